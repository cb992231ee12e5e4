/*
 * Connects ComplaintDetailsActivity to its layout. The constructor looks up each required view in
 * source and stores it in the activity's matching field. It then wires the satisfied and
 * unsatisfied buttons to the activity's onClick through debouncing listeners. unbind reverses this
 * once by clearing every field and both listeners, and a second call throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.personal_center.complaint_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Written by hand in the form ButterKnife 8.4.0 generates (no annotation processor runs here): it
 * fills the fields of ComplaintDetailsActivity and routes the two rating buttons to onClick.
 */
public class ComplaintDetailsActivity_ViewBinding<T extends ComplaintDetailsActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The satisfied button, kept only so unbind can remove its listener.
   */
  private View view2131230820;

  /**
   * The unsatisfied button, kept for the same reason.
   */
  private View view2131230823;

  /**
   * Must run on the UI thread. A missing view or a view of another type throws
   * IllegalStateException, so the layout must contain every one of these ids.
   */
  @UiThread
  public ComplaintDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted names are used only in the error message when the lookup fails.
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    target.tv_complaintDescription = Utils.findRequiredViewAsType(source, R.id.tv_complaintDescription, "field 'tv_complaintDescription'", TextView.class);
    target.tv_sit = Utils.findRequiredViewAsType(source, R.id.tv_sit, "field 'tv_sit'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_feedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
    target.tv_satisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction, "field 'tv_satisfaction'", TextView.class);
    target.tv_processingStatus = Utils.findRequiredViewAsType(source, R.id.tv_processingStatus, "field 'tv_processingStatus'", TextView.class);
    target.tv_processResult = Utils.findRequiredViewAsType(source, R.id.tv_processResult, "field 'tv_processResult'", TextView.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    // Kept as a plain View, so any view type is accepted for this id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
    target.cl_layout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'cl_layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_satisfied, "method 'onClick'");
    view2131230820 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap sends one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClick and pass the tapped view, so the activity can tell
        // them apart by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unSatisfied, "method 'onClick'");
    view2131230823 = view;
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
    // A second unbind fails here, before it reaches the already-nulled button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_text = null;
    target.tv_name = null;
    target.tv_orderNumber = null;
    target.tv_complaintDescription = null;
    target.tv_sit = null;
    target.tv_time = null;
    target.mRecyclerView = null;
    target.tv_feedback = null;
    target.tv_satisfaction = null;
    target.tv_processingStatus = null;
    target.tv_processResult = null;
    target.et_feedback = null;
    target.view = null;
    target.ll_layout1 = null;
    target.cl_layout = null;

    // The listeners are removed so the buttons no longer hold the activity through the anonymous
    // listener classes.
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;

    // Done last, so the null check above catches any later call.
    this.target = null;
  }
}
