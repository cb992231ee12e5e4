/*
 * Fills each complaint-record row from a ComplaintRecordBean.RecordsBean and turns the record's
 * coded fields into Chinese labels.
 */
package com.lanvalor.wuche_shipper.personal_center.complaint_record;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/** A row per complaint: the other party, order number, type, time, handled or not and the rating. */
public class ComplaintRecordAdapter extends BaseQuickAdapter<ComplaintRecordBean.RecordsBean, BaseViewHolder> {

    public ComplaintRecordAdapter(List<ComplaintRecordBean.RecordsBean> data) {
        super(R.layout.item_complaint_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintRecordBean.RecordsBean item) {
        // Only the satisfy values "1" and "2" count as rated; any other value, null included,
        // hides the rating text.
        boolean rated = "1".equals(item.getSatisfy()) || "2".equals(item.getSatisfy());
        // When abnormalFrom is 0, driverName is labelled as the person complained against, and
        // otherwise as the complainant. An isHandle of "1" reads 已处理 and anything else 处理中. A
        // satisfy of "1" reads 满意 and "2" reads 不满意.
        helper.setText(R.id.tv_name, (item.getAbnormalFrom() == 0 ? "被投诉人：" : "投诉人：") + item.getDriverName())
                .setText(R.id.tv_orderNumber, "订单编号：" + item.getMainOrderNumber())
                .setText(R.id.tv_type, item.getAbnormalTypeName())
                .setText(R.id.tv_time, item.getOccurrenceTime())
                .setText(R.id.tv_status, "1".equals(item.getIsHandle()) ? "已处理" : "处理中")
                .setText(R.id.tv_satisfy, "1".equals(item.getSatisfy()) ? "满意" : "不满意")
                .setGone(R.id.tv_satisfy, rated);
    }
}
