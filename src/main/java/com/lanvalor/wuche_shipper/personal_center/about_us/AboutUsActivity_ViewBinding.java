/*
 * Connects an about screen's layout to an AboutUsActivity. The constructor looks up each required
 * view in a source view, stores eight of them in the activity's fields, and routes clicks from six
 * of them to the activity's single onClick method. unbind undoes this by nulling the activity
 * fields, detaching each click listener and dropping the target, and it can run only once per
 * binding.
 */
package com.lanvalor.wuche_shipper.personal_center.about_us;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Each of these view fields keeps one clickable view so that unbind can remove its listener
   * later. That includes views the activity holds no field for.
   */
  private View view2131231591;

  private View view2131231014;

  private View view2131231062;

  private View view2131231063;

  private View view2131231563;

  private View view2131231561;

  /**
   * Must run on the main thread. If a required view is missing from source, or is not of the
   * requested class, the lookup throws IllegalStateException, and the quoted description names the
   * field or method in the message.
   */
  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tv_version' and method 'onClick'");
    target.tv_version = Utils.castView(view, R.id.tv_version, "field 'tv_version'", TextView.class);
    view2131231591 = view;
    // The debouncing listener drops a click that arrives before the main thread has finished
    // handling an earlier debounced click, so a quick double tap reaches onClick once. Every
    // clickable view passes itself to the same onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'iv_logo' and method 'onClick'");
    target.iv_logo = Utils.castView(view, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    view2131231014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_appName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'tv_appName'", TextView.class);
    target.tv_url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tv_url'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_versionNumber = Utils.findRequiredViewAsType(source, R.id.tv_versionNumber, "field 'tv_versionNumber'", TextView.class);
    // From here on, views are bound only for clicks, so the local view is kept in a field purely
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout1, "method 'onClick'");
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text3, "method 'onClick'");
    view2131231563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text2, "method 'onClick'");
    view2131231561 = view;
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
    // A second call finds the target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_version = null;
    target.iv_logo = null;
    target.tv_appName = null;
    target.tv_url = null;
    target.tv_tel = null;
    target.tv_text = null;
    target.tv_text1 = null;
    target.tv_versionNumber = null;

    // Removing each listener breaks the view's reference to the anonymous listener, which holds
    // the activity through the captured target.
    view2131231591.setOnClickListener(null);
    view2131231591 = null;
    view2131231014.setOnClickListener(null);
    view2131231014 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231563.setOnClickListener(null);
    view2131231563 = null;
    view2131231561.setOnClickListener(null);
    view2131231561 = null;

    // Cleared last, after the fields it was needed for.
    this.target = null;
  }
}
