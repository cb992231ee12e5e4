/*
 * Shows the receipt statistics screen, which has the shared title layout, the title 收货统计 and a
 * back arrow.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.receipt_statistics;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class ReceiptStatisticsActivity extends WCBaseActivity {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_title;
    }

    @Override
    protected void initView() {
        appBar("收货统计");
    }
}
