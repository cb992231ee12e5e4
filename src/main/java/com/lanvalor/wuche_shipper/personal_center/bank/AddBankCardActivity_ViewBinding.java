/*
 * Binds AddBankCardActivity's text and edit fields to an inflated layout and routes taps on the
 * bank, account type, city, save and image views to the activity's single onClick. Views that are
 * both fields and click targets are found once, cast into their field and given a debouncing
 * listener, while the save button and image view get only a listener. Each clicked view is kept in
 * its own field so unbind can remove its listener; unbind clears all references and throws if
 * called a second time.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
    protected T target;

    private View view2131231354;
    private View view2131231342;
    private View view2131230821;
    private View view2131231004;
    private View view2131231339;

    @UiThread
    public AddBankCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, so a failed lookup can report
        // which binding needed the missing id; castView then checks the type.
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tv_bank' and method 'onClick'");
        target.tv_bank = Utils.castView(view, R.id.tv_bank, "field 'tv_bank'", TextView.class);
        view2131231354 = view;
        // Each listener calls the same onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_accountType, "field 'tv_accountType' and method 'onClick'");
        target.tv_accountType = Utils.castView(view, R.id.tv_accountType, "field 'tv_accountType'", TextView.class);
        view2131231342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_bankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bankCardNumber, "field 'et_bankCardNumber'", EditText.class);
        target.et_accountHolderName = Utils.findRequiredViewAsType(source, R.id.et_accountHolderName, "field 'et_accountHolderName'", EditText.class);
        target.et_reservedPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_reservedPhoneNumber, "field 'et_reservedPhoneNumber'", EditText.class);
        target.et_accountOpening = Utils.findRequiredViewAsType(source, R.id.et_accountOpening, "field 'et_accountOpening'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_accountCity, "field 'tv_accountCity' and method 'onClick'");
        target.tv_accountCity = Utils.castView(view, R.id.tv_accountCity, "field 'tv_accountCity'", TextView.class);
        view2131231339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // Bound for clicks only: onClick reaches the button and the image view through v, so the
        // activity keeps no field for them.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view2131230821 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_image, "method 'onClick'");
        view2131231004 = view;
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
        // A null target means unbind already ran; throwing here stops a second pass from calling
        // setOnClickListener on the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_bank = null;
        target.tv_accountType = null;
        target.et_bankCardNumber = null;
        target.et_accountHolderName = null;
        target.et_reservedPhoneNumber = null;
        target.et_accountOpening = null;
        target.tv_accountCity = null;
        target.tv_name = null;

        // Listeners are detached before the view fields are nulled, so the views no longer hold
        // anonymous listeners that reference target.
        view2131231354.setOnClickListener(null);
        view2131231354 = null;
        view2131231342.setOnClickListener(null);
        view2131231342 = null;
        view2131231339.setOnClickListener(null);
        view2131231339 = null;
        view2131230821.setOnClickListener(null);
        view2131230821 = null;
        view2131231004.setOnClickListener(null);
        view2131231004 = null;

        this.target = null;
    }
}
