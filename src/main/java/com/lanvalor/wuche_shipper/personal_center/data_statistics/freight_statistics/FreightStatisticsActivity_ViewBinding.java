/*
 * Connects FreightStatisticsActivity's annotated fields to views found in the given source view
 * and sends taps on four of them to its onClick. A view that is both a field and a click target is
 * found once, cast to the field's type and kept in a private field. unbind later nulls every
 * target field and detaches those four listeners, and after that the activity must not touch the
 * views.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class FreightStatisticsActivity_ViewBinding<T extends FreightStatisticsActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields exist only so unbind can clear the click listeners; the field views are
   * reached through target.
   */
  private View view2131231547;

  private View view2131231412;

  private View view2131231525;

  private View view2131231021;

  @UiThread
  public FreightStatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // is not of the given class.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tv_startTime' and method 'onClick'");
    // castView checks that the found view is a TextView before assigning it, so a wrong view type
    // in the layout fails here rather than later.
    target.tv_startTime = Utils.castView(view, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    view2131231547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime' and method 'onClick'");
    target.tv_endTime = Utils.castView(view, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    view2131231412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view2131231525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // iv_search has no field in the activity, so only its click is bound and the view is kept just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are nulled before the listeners are removed, so afterwards the activity's view
    // fields are null.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.mLinearLayout = null;
    target.tv_right_text = null;
    target.et_content = null;
    target.tv_text = null;

    view2131231547.setOnClickListener(null);
    view2131231547 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131231525.setOnClickListener(null);
    view2131231525 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;

    this.target = null;
  }
}
