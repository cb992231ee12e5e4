/*
 * Shows the invoice list screen, which has the shared title layout, the title 发票列表 and a back
 * arrow.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class InvoiceListActivity extends WCBaseActivity {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_title;
    }

    @Override
    protected void initView() {
        appBar("发票列表");
    }
}
