/*
 * A screen that only inflates the shared title layout and sets its app bar title. It makes no
 * request and sets up no other views.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class BankBalanceActivity extends WCBaseActivity {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_title;
    }

    @Override
    protected void initView() {
        appBar("银行余额");
    }
}
