/*
 * Binds ComplaintRecordActivity's four view fields and its back button to views in source, and
 * undoes that in unbind. The constructor looks each view up by id as a required view of the given
 * type, and routes iv_back clicks through a debouncing listener to the activity's onClick. unbind
 * clears the fields and the click listener, then drops the target, so a second call throws.
 */
package com.lanvalor.wuche_shipper.personal_center.complaint_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.flyco.tablayout.SegmentTabLayout;

public class ComplaintRecordActivity_ViewBinding<T extends ComplaintRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View view2131230994;

  @UiThread
  public ComplaintRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSegmentTabLayout = null;
    target.mLinearLayout = null;

    // Detaching the listener drops its reference to the activity along with the field.
    view2131230994.setOnClickListener(null);
    view2131230994 = null;

    this.target = null;
  }
}
