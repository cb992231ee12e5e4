/*
 * Binds the certification screen to a CertificationActivity. The constructor stores 32 single
 * views (text and edit fields, layouts and two check boxes) plus a list of 16 text views in the
 * activity's fields, and routes clicks from eight views to the activity's onClick. unbind, which
 * may run only once, nulls every one of those fields, detaches the eight listeners and releases
 * the activity.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  /**
   * The bound activity; it is null after unbind.
   */
  protected T target;

  /**
   * Eight views are held only for detaching click listeners in unbind. Four of them, the save
   * button and three image rows, have no activity field at all.
   */
  private View view2131231339;

  private View view2131231058;

  private View view2131230848;

  private View view2131230849;

  private View view2131230821;

  private View view2131231055;

  private View view2131231056;

  private View view2131231057;

  /**
   * Main thread only. Views are looked up in a fixed order, and the first one that is missing or
   * of the wrong class stops binding with IllegalStateException. Fields assigned before that point
   * stay set on the activity.
   */
  @UiThread
  public CertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_identityNumber = Utils.findRequiredViewAsType(source, R.id.et_identityNumber, "field 'et_identityNumber'", EditText.class);
    // A view that is both a field and a click target is found once and cast to the field's class.
    // That same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_accountCity, "field 'tv_accountCity' and method 'onClick'");
    target.tv_accountCity = Utils.castView(view, R.id.tv_accountCity, "field 'tv_accountCity'", TextView.class);
    view2131231339 = view;
    // Debounced: a click that comes before the main thread has finished an earlier debounced click
    // is dropped. All eight click targets share the activity's onClick, which has to branch on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_linkName = Utils.findRequiredViewAsType(source, R.id.et_linkName, "field 'et_linkName'", EditText.class);
    target.tv_authStatus = Utils.findRequiredViewAsType(source, R.id.tv_authStatus, "field 'tv_authStatus'", TextView.class);
    target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tv_text4'", TextView.class);
    target.et_companyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'et_companyName'", EditText.class);
    target.et_businessLicenseImgNumber = Utils.findRequiredViewAsType(source, R.id.et_businessLicenseImgNumber, "field 'et_businessLicenseImgNumber'", EditText.class);
    // Layouts are bound as LinearLayout, RelativeLayout or ConstraintLayout. The layout must use
    // those classes or subclasses of them, or the cast throws.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_image4, "field 'll_image4' and method 'onClick'");
    target.ll_image4 = Utils.castView(view, R.id.ll_image4, "field 'll_image4'", LinearLayout.class);
    view2131231058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_legalName = Utils.findRequiredViewAsType(source, R.id.et_legalName, "field 'et_legalName'", EditText.class);
    target.et_legalNumber = Utils.findRequiredViewAsType(source, R.id.et_legalNumber, "field 'et_legalNumber'", EditText.class);
    target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
    target.et_branch = Utils.findRequiredViewAsType(source, R.id.et_branch, "field 'et_branch'", EditText.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
    target.et_prefix = Utils.findRequiredViewAsType(source, R.id.et_prefix, "field 'et_prefix'", EditText.class);
    target.tv_text1_1 = Utils.findRequiredViewAsType(source, R.id.tv_text1_1, "field 'tv_text1_1'", TextView.class);
    target.tv_text2_1 = Utils.findRequiredViewAsType(source, R.id.tv_text2_1, "field 'tv_text2_1'", TextView.class);
    target.tv_text3_1 = Utils.findRequiredViewAsType(source, R.id.tv_text3_1, "field 'tv_text3_1'", TextView.class);
    target.tv_text4_1 = Utils.findRequiredViewAsType(source, R.id.tv_text4_1, "field 'tv_text4_1'", TextView.class);
    target.tv_idTime1 = Utils.findRequiredViewAsType(source, R.id.tv_idTime1, "field 'tv_idTime1'", TextView.class);
    target.tv_idText1 = Utils.findRequiredViewAsType(source, R.id.tv_idText1, "field 'tv_idText1'", TextView.class);
    target.tv_idTime2 = Utils.findRequiredViewAsType(source, R.id.tv_idTime2, "field 'tv_idTime2'", TextView.class);
    target.tv_idText2 = Utils.findRequiredViewAsType(source, R.id.tv_idText2, "field 'tv_idText2'", TextView.class);
    // The two constraint layouts are kept as fields and also take clicks.
    view = Utils.findRequiredView(source, R.id.cl_layout1, "field 'cl_layout1' and method 'onClick'");
    target.cl_layout1 = Utils.castView(view, R.id.cl_layout1, "field 'cl_layout1'", ConstraintLayout.class);
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_layout2, "field 'cl_layout2' and method 'onClick'");
    target.cl_layout2 = Utils.castView(view, R.id.cl_layout2, "field 'cl_layout2'", ConstraintLayout.class);
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check boxes are bound as fields only; no click listener is attached to them here.
    target.cbLongTerm = Utils.findRequiredViewAsType(source, R.id.cb_longTerm, "field 'cbLongTerm'", CheckBox.class);
    target.cbLongTerm2 = Utils.findRequiredViewAsType(source, R.id.cb_longTerm2, "field 'cbLongTerm2'", CheckBox.class);
    // The remaining four views bind clicks only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image1, "method 'onClick'");
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image2, "method 'onClick'");
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image3, "method 'onClick'");
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Sixteen text views, ids tv1 to tv16, are gathered into one list in that order, so index 0 is
    // tv1 and index 15 is tv16. Each one is required, so a single missing id fails the whole
    // constructor.
    target.tv = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv1, "field 'tv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv2, "field 'tv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv3, "field 'tv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv4, "field 'tv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv5, "field 'tv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv6, "field 'tv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv7, "field 'tv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv8, "field 'tv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv9, "field 'tv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv10, "field 'tv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv11, "field 'tv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv12, "field 'tv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv13, "field 'tv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv14, "field 'tv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv15, "field 'tv'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv16, "field 'tv'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since the target is null once unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_identityNumber = null;
    target.tv_accountCity = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
    target.et_address = null;
    target.et_linkName = null;
    target.tv_authStatus = null;
    target.tv_text4 = null;
    target.et_companyName = null;
    target.et_businessLicenseImgNumber = null;
    target.ll_layout = null;
    target.ll_image4 = null;
    target.et_legalName = null;
    target.et_legalNumber = null;
    target.ll_layout1 = null;
    target.et_branch = null;
    target.rl_layout = null;
    target.ll_layout2 = null;
    target.et_prefix = null;
    target.tv_text1_1 = null;
    target.tv_text2_1 = null;
    target.tv_text3_1 = null;
    target.tv_text4_1 = null;
    target.tv_idTime1 = null;
    target.tv_idText1 = null;
    target.tv_idTime2 = null;
    target.tv_idText2 = null;
    target.cl_layout1 = null;
    target.cl_layout2 = null;
    target.cbLongTerm = null;
    target.cbLongTerm2 = null;
    // Clearing the list field drops the activity's reference to all sixteen views at once.
    target.tv = null;

    // Each listener is detached before its field is cleared, because the field is the only handle
    // left to that view.
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
