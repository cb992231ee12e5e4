/*
 * Opens the data statistics menu from the logged-in main screen's entry and checks that each of
 * its four rows starts the matching statistics screen, identified by class and by the text in its
 * tv_title.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.AppTestSupport;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics.FreightStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list.InvoiceListActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.receipt_statistics.ReceiptStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataStatisticsActivityTest extends AppTestSupport {

    @Test
    public void menuOpensItsFourScreens() throws Exception {
        DataStatisticsActivity menu = openEntry(startLoggedIn(), "数据统计", DataStatisticsActivity.class);
        assertEquals("数据统计", title(menu));
        // Rows rl_layout1 to rl_layout4 map to shipping, receipt, freight and the invoice list, in
        // that order. The menu stays open, so each screen is read through next on the same menu.
        click(menu, R.id.rl_layout1);
        assertEquals("发货统计", title(next(menu, ShippingStatisticsActivity.class)));
        click(menu, R.id.rl_layout2);
        assertEquals("收货统计", title(next(menu, ReceiptStatisticsActivity.class)));
        click(menu, R.id.rl_layout3);
        assertEquals("运费统计", title(next(menu, FreightStatisticsActivity.class)));
        click(menu, R.id.rl_layout4);
        assertEquals("发票列表", title(next(menu, InvoiceListActivity.class)));
    }

    /**
     * Assumes the layout has a tv_title TextView; without one the call throws a
     * NullPointerException.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }
}
