/*
 * Attaches InsuranceAgreementActivity's grid field to the inflated layout and forwards btn_save
 * taps to onClick; unbind() detaches both.
 */
package com.lanvalor.wuche_shipper.home.send_goods.uploadImage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class InsuranceAgreementActivity_ViewBinding<T extends InsuranceAgreementActivity> implements Unbinder {
  protected T target;

  private View view2131230821;

  @UiThread
  public InsuranceAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks a RecyclerView with this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // btn_save has no field; only the view is kept, in the field below, so that unbind() can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131230821 = view;
    // Debouncing drops rapid repeat taps, so one save tap returns one result.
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
    // Calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    view2131230821.setOnClickListener(null);
    view2131230821 = null;

    this.target = null;
  }
}
