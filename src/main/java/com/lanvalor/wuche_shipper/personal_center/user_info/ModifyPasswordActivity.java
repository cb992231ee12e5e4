/*
 * Shows the change-password screen, which has the shared title layout, the title 修改密码 and a back
 * arrow.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class ModifyPasswordActivity extends WCBaseActivity {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_title;
    }

    @Override
    protected void initView() {
        appBar("修改密码");
    }
}
