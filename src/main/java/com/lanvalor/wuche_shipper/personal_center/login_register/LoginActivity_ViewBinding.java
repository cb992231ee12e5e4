/*
 * Wires LoginActivity's annotated fields and click handler to a layout. The constructor looks up
 * five views by id with type checks and gives five clickable views a debouncing listener that
 * forwards each click to target.onClick. Each clicked view is kept in its own field. unbind undoes
 * this: it nulls the target's view fields, removes each listener, drops the stored views and
 * clears target, so a second unbind throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * T lets the binding work for LoginActivity or a subclass, since it only touches inherited fields
 * and onClick.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131231519;

  private View view2131231558;

  private View view2131231419;

  private View view2131230810;

  private View view2131231043;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type,
    // so a layout change fails at binding time instead of later.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.cb_show_password = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cb_show_password'", CheckBox.class);
    target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view2131230810 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives while one is still
    // being handled, so a double tap on login does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view2131231519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "method 'onClick'");
    view2131231558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_branch, "method 'onClick'");
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind finds a target; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_password = null;
    target.cb_show_password = null;
    target.tv_branch = null;
    target.checkbox = null;

    // The listener is removed before the view reference is dropped, so the view holds no listener
    // pointing at the target.
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
    view2131231558.setOnClickListener(null);
    view2131231558 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;

    this.target = null;
  }
}
