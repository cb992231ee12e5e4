/*
 * Shows the forgotten-password screen, which has the shared title layout, the title 忘记密码 and a
 * back arrow.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class ForgetActivity extends WCBaseActivity {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_title;
    }

    @Override
    protected void initView() {
        appBar("忘记密码");
    }
}
