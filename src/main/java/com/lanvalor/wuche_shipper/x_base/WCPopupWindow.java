/*
 * Builds a confirmation popup from popup_wc. The constructor inflates the layout, keeps its four
 * text views and makes the popup the click listener of both buttons. It also sets a
 * half-transparent dark background. setShow fills the texts before the popup is shown. A tap on
 * either button dismisses the popup first and then reports to the mClickListener inherited from
 * BasePopupWindow, if one is set.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * A question with a title, a message and two buttons. Confirm hands "1" to the ClickListener,
 * cancel "0"; both close the popup.
 */
public class WCPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private final TextView tv_popup_title;
    private final TextView tv_popup_message;
    private final TextView tv_cancel;
    private final TextView tv_confirm;

    public WCPopupWindow(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_wc, null);
        tv_popup_title = view.findViewById(R.id.tv_popup_title);
        tv_popup_message = view.findViewById(R.id.tv_popup_message);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        setContentView(view);
        // 0x80000000 is black at half alpha, which dims whatever lies behind the popup.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    /** Sets the texts; an empty button text keeps that button's own word. */
    public void setShow(String title, String message, String cancel, String confirm) {
        tv_popup_title.setText(title);
        tv_popup_message.setText(message);
        // A null text also falls back, because TextUtils.isEmpty treats null as empty.
        tv_cancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
        tv_confirm.setText(TextUtils.isEmpty(confirm) ? "确定" : confirm);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mClickListener != null) {
            // Only the two buttons carry this listener, and any id other than tv_confirm maps to
            // "0".
            mClickListener.onClickListener(v.getId() == R.id.tv_confirm ? "1" : "0");
        }
    }
}
