/*
 * Menu screen for the data-statistics section: it sets the title bar, uses the
 * activity_data_statistics layout and routes taps on four rows to four separate statistics or list
 * screens. DataStatisticsActivity_ViewBinding wires those rows to onClick.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics;

import android.view.View;

import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics.FreightStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list.InvoiceListActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.receipt_statistics.ReceiptStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class DataStatisticsActivity extends WCBaseActivity{

    @Override
    protected void initView() {
        appBar("数据统计");
    }

    @OnClick({R.id.rl_layout1, R.id.rl_layout2, R.id.rl_layout3, R.id.rl_layout4})
    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch only opens a screen, and any id
        // outside the four cases does nothing.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_layout1://发货统计
                openActivity(ShippingStatisticsActivity.class);
                break;

            case R.id.rl_layout2://收货统计
                openActivity(ReceiptStatisticsActivity.class);
                break;

            case R.id.rl_layout3://运费统计
                openActivity(FreightStatisticsActivity.class);
                break;

            case R.id.rl_layout4://发票列表
                openActivity(InvoiceListActivity.class);
                break;
        }
    }

    @Override
    protected int getContentViewX() {
        // The base activity inflates this layout; it must contain all four rl_layout ids or
        // binding fails.
        return R.layout.activity_data_statistics;
    }
}
