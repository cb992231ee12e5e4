/*
 * Builds the start screen and restores a saved login. initView adds one button per ENTRIES row
 * and, if a token was saved under "wc_token", copies it into UrlContent.TOKEN and into the shared
 * request headers. onResume then checks UrlContent.TOKEN each time this screen comes back. The
 * mLoginAsked flag decides whether the login screen is opened automatically.
 */
package com.lanvalor.wuche_shipper;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuche_shipper.home.send_goods.uploadImage.InsuranceAgreementActivity;
import com.lanvalor.wuche_shipper.personal_center.complaint_record.ComplaintRecordActivity;
import com.lanvalor.wuche_shipper.personal_center.my_comment.CommentListActivity;
import com.lanvalor.wuche_shipper.personal_center.account.AccountActivity;
import com.lanvalor.wuche_shipper.personal_center.user_info.UserInfoActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.DataStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.bank.AddBankCardActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.tools.SPUtils;

/**
 * The start: restores the saved login, or asks for one, and lists the screens that nothing else
 * opens.
 */
public class MainActivity extends WCBaseActivity {
    /**
     * Each row is a String label followed by the activity class its button opens. initView casts
     * the two cells in that order, and the buttons appear in the order of the rows.
     */
    private static final Object[][] ENTRIES = {
            {"登录", LoginActivity.class},
            {"选择地址", SelectAddressActivity.class},
            {"保险协议", InsuranceAgreementActivity.class},
            {"投诉记录", ComplaintRecordActivity.class},
            {"我的评价", CommentListActivity.class},
            {"我的账户", AccountActivity.class},
            {"个人信息", UserInfoActivity.class},
            {"数据统计", DataStatisticsActivity.class},
            {"添加银行卡", AddBankCardActivity.class},
    };
    /**
     * Set when the login screen is opened automatically with no token. It is cleared as soon as a
     * token is seen, so each logged-out spell triggers at most one automatic opening.
     */
    private boolean mLoginAsked;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        appBar(getString(R.string.app_name));
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        LinearLayout entries = findViewById(R.id.ll_entries);
        // The loop variable is final so that each anonymous listener captures its own row and
        // opens that row's class.
        for (final Object[] entry : ENTRIES) {
            Button button = new Button(this);
            button.setText((String) entry[0]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity((Class<?>) entry[1]);
                }
            });
            entries.addView(button);
        }
        // When nothing has been saved, the default "" comes back. The isEmpty check then leaves
        // TOKEN and the headers untouched, so onResume finds no login.
        String token = (String) SPUtils.get(this, "wc_token", "");
        if (!TextUtils.isEmpty(token)) {
            UrlContent.TOKEN = token;
            // The headers are cleared first so that no earlier Authorization value stays beside
            // the restored one. A token such as "abc" is sent as "Bearer abc", together with the
            // fixed device id.
            mHeaders.clear();
            mHeaders.put("Authorization", "Bearer " + token);
            mHeaders.put("deviceId", UrlContent.DEVICE_ID);
        }
    }

    /**
     * With no login (none saved at the start, or a logout since), asks for one; once until a login
     * is made, so backing out of the login screen leaves this screen open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(UrlContent.TOKEN)) {
            mLoginAsked = false;
        } else if (!mLoginAsked) {
            mLoginAsked = true;
            openActivity(LoginActivity.class);
        }
    }
}
