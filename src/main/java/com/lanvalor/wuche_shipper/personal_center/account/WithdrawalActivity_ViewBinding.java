/*
 * Binds WithdrawalActivity's amount and remark fields and its save button to the views of an
 * inflated layout, and routes save clicks to the activity's onClick through a debouncing listener.
 * The button is kept in a field so unbind can detach its listener; unbind then clears every
 * reference and may run only once, since a second call finds target null and throws.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
    protected T target;

    private View view2131230821;

    @UiThread
    public WithdrawalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        // A required-view lookup fails at bind time if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view2131230821 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_money = null;
        target.et_remark = null;

        view2131230821.setOnClickListener(null);
        view2131230821 = null;

        this.target = null;
    }
}
