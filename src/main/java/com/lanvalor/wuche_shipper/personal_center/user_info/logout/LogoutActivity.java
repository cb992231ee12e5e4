/*
 * Shows the account-cancellation screen, which has the shared title layout, the title 注销账号 and a
 * back arrow.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class LogoutActivity extends WCBaseActivity {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_title;
    }

    @Override
    protected void initView() {
        appBar("注销账号");
    }
}
