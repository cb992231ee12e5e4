/*
 * Binds the four menu rows of DataStatisticsActivity to its onClick and later detaches them. The
 * constructor finds each row in the source view, keeps it in a field and sets a debouncing
 * listener that passes the tapped view to target.onClick. unbind clears those listeners and
 * fields, so it must run once, after construction.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class DataStatisticsActivity_ViewBinding<T extends DataStatisticsActivity> implements Unbinder {
    protected T target;

    /**
     * There is one field per bound row, kept only so unbind can remove that row's listener.
     */
    private View view2131231235;
    private View view2131231236;
    private View view2131231237;
    private View view2131231238;

    @UiThread
    public DataStatisticsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout lacks this id, and its message names
        // the onClick method.
        view = Utils.findRequiredView(source, R.id.rl_layout1, "method 'onClick'");
        view2131231235 = view;
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap opens the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout2, "method 'onClick'");
        view2131231236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout3, "method 'onClick'");
        view2131231237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout4, "method 'onClick'");
        view2131231238 = view;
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
        // A second unbind finds target already null and throws instead of touching views that were
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131231235.setOnClickListener(null);
        view2131231235 = null;
        view2131231236.setOnClickListener(null);
        view2131231236 = null;
        view2131231237.setOnClickListener(null);
        view2131231237 = null;
        view2131231238.setOnClickListener(null);
        view2131231238 = null;

        this.target = null;
    }
}
