/*
 * Binds the account screen. Three amount text views go into the activity's fields, and three row
 * views forward clicks to its onClick. unbind, which is allowed once, nulls those fields, removes
 * the three listeners and drops the activity.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  protected T target;

  /**
   * These clickable rows are kept only so unbind can detach their listeners; the activity has no
   * fields for them.
   */
  private View view2131231105;

  private View view2131231114;

  private View view2131231042;

  /**
   * Runs on the main thread. Each lookup throws IllegalStateException when the view is absent from
   * source or is not a TextView where one is required.
   */
  @UiThread
  public AccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_platformBalance = Utils.findRequiredViewAsType(source, R.id.tv_platformBalance, "field 'tv_platformBalance'", TextView.class);
    target.tv_bankBalance = Utils.findRequiredViewAsType(source, R.id.tv_bankBalance, "field 'tv_bankBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_transaction_record, "method 'onClick'");
    view2131231105 = view;
    // Debounced, so a click arriving before the main thread finishes an earlier debounced click is
    // dropped. All three rows call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawal, "method 'onClick'");
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bankBalance, "method 'onClick'");
    view2131231042 = view;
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
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_money = null;
    target.tv_platformBalance = null;
    target.tv_bankBalance = null;

    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;

    this.target = null;
  }
}
