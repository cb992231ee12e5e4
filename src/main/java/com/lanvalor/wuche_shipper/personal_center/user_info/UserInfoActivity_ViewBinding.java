/*
 * Puts the profile screen's three displayed views into its fields and routes clicks on six views
 * to onClick, then undoes both on unbind. Each clickable view is kept in a field of its own so
 * unbind can remove its listener. The avatar and the name are each both a field and a click
 * target, so one lookup feeds both the cast and the listener.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields holds one click target found in the constructor, so unbind can detach
   * it.
   */
  private View view2131231003;

  private View view2131231465;

  private View view2131231088;

  private View view2131231480;

  private View view2131231095;

  private View view2131231464;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, since the same view is both the iv_header field and a click
    // target. castView fails, naming the field, if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onClick'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    view2131231003 = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap on
    // the avatar does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    view2131231480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_phone is only a field, so it has no stored view or listener.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // tv_log_out and tv_logout are separate ids on separate views; onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'onClick'");
    view2131231464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_password, "method 'onClick'");
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    view2131231465 = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_header = null;
    target.tv_name = null;
    target.tv_phone = null;

    // Each listener is removed before its field is dropped, since the listener holds target.
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131231480.setOnClickListener(null);
    view2131231480 = null;
    view2131231464.setOnClickListener(null);
    view2131231464 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231465.setOnClickListener(null);
    view2131231465 = null;

    // Clearing target last marks the binding as used, which the check at the top relies on.
    this.target = null;
  }
}
