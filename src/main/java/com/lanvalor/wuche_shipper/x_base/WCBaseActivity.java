/*
 * Adds shared helpers for screens on top of BasesActivity. appBar wires the title bar, and its
 * back arrow reaches onClick, which finishes the screen. A single lazily made ProgressDialog
 * serves both the cancelable and the non-cancelable loading calls and is dismissed in onDestroy.
 * Small helpers parse, format and filter numbers and text. A subclass that overrides onClick
 * should pass iv_back on to super so that back still closes the screen.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BasesActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import cn.jpush.android.api.JPushInterface;

/**
 * The base of every screen: the title bar, the loading dialog, toasts, navigation and small
 * formatting helpers.
 */
public abstract class WCBaseActivity extends BasesActivity implements View.OnClickListener {
    /** Glide options that crop a head image to a circle. */
    public static RequestOptions mCircleRequestOptions = RequestOptions.circleCropTransform();

    /**
     * Created on the first show and reused afterwards, so repeated show calls never stack dialogs.
     */
    private ProgressDialog mDialog;

    /** Sets the title bar's title; its back arrow closes the screen. */
    protected void appBar(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // The activity is the listener, so back taps reach onClick below; the layout must hold
        // both tv_title and iv_back.
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Not cancelable, so the back key cannot dismiss it and a matching hideDialog must follow.
     */
    protected void showDialog() {
        showLoading(false);
    }

    protected void hideDialog() {
        // Does nothing when no dialog has been shown yet.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    protected void showDialogCancelable() {
        showLoading(true);
    }

    /**
     * Hides the same dialog as hideDialog, so either hide closes either kind of show.
     */
    protected void hideDialogCancelable() {
        hideDialog();
    }

    private void showLoading(boolean cancelable) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setMessage("加载中...");
        }
        // Set on every call, because the single dialog may switch between the two kinds.
        mDialog.setCancelable(cancelable);
        // Skipped while the activity is finishing, because showing a dialog on a closing window
        // can fail.
        if (!isFinishing()) {
            mDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog window does not outlive the activity.
        hideDialog();
        super.onDestroy();
    }

    protected void toastShow(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    /**
     * Trimmed, so input of only spaces reads as empty.
     */
    protected String getETString(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** Lets the field take a decimal number with at most that many decimals. */
    protected void setEditText(EditText editText, final int decimals) {
        // Allows digits and a decimal point, with no sign.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would be after the edit: dest before the change, then the
                // new characters, then dest after the change.
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                int dot = result.indexOf('.');
                // Returning "" rejects the edit and null accepts it. With decimals 2, typing 5
                // into "3.14" gives "3.145", which has three digits after the dot, so the edit is
                // refused.
                return dot >= 0 && result.length() - dot - 1 > decimals ? "" : null;
            }
        }});
    }

    /**
     * Null, empty or unparsable text gives 0, so callers cannot tell a bad entry from zero.
     */
    protected double getDouble(String text) {
        try {
            return TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected String getTime(Date date) {
        // Gives year-month-day with zero padding, in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    protected String getStringText(String text) {
        // Turns null into "" so callers can concatenate or display the text without a null check.
        return text == null ? "" : text;
    }

    /** A number without trailing zeros ("12.50" gives "12.5"); empty gives "0". */
    public static String getNumber(String text) {
        // TextUtils.isEmpty also treats null as empty.
        if (TextUtils.isEmpty(text)) {
            return "0";
        }
        try {
            // toPlainString avoids exponent form: "100.00" strips to 1E+2 but prints as "100".
            return new BigDecimal(text).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Text that is not a number comes back unchanged.
            return text;
        }
    }

    /** Registers the logged-in user with the push service. */
    protected void setALiasAndTags() {
        // The alias is UrlContent.USER_CODE, so call this only after that value is set; 100 is the
        // sequence number JPush hands back with the result of this call.
        JPushInterface.setAlias(this, 100, UrlContent.USER_CODE);
    }

    protected void setRecycleViewLayoutManager(RecyclerView recyclerView) {
        // A vertical list, which is the LinearLayoutManager default.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
