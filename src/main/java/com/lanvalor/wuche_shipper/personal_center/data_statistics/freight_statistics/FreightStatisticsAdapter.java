/*
 * Fills a freight-statistics row from the RecordsBean that ShippingStatisticsBean pages carry, so
 * both statistics screens read one response type. The three values are shown as received, and the
 * fee is not formatted.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsBean;

import java.util.List;

/** A row per waybill: order number, creation time and the shipper's delivery fee. */
public class FreightStatisticsAdapter extends BaseQuickAdapter<ShippingStatisticsBean.RecordsBean, BaseViewHolder> {
    /**
     * The data may be null; BaseQuickAdapter then starts with an empty list until new data is set.
     */
    public FreightStatisticsAdapter(@Nullable List<ShippingStatisticsBean.RecordsBean> data) {
        super(R.layout.item_freight_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingStatisticsBean.RecordsBean item) {
        helper.setText(R.id.tv_orderNumber, item.getOrderNumber());
        helper.setText(R.id.tv_gmtCreated, item.getGmtCreated());
        helper.setText(R.id.tv_shipperDeliveryFee, item.getShipperDeliveryFee());
    }
}
