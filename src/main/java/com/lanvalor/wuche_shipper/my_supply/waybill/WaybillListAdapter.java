/*
 * Fills each row of the waybill list from one record. Each row sets a status label for statuses 1
 * to 5, loads the driver's avatar and shows order, driver, rating, vehicle, load weight and price
 * text. It then decides which action buttons appear. Each button's visibility combines the
 * record's status with per-record flags and with UrlContent switches that must equal "1". Taps on
 * the action buttons and the phone icon are registered as child clicks, so the adapter's
 * item-child click callback receives them with the view id.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class WaybillListAdapter extends BaseQuickAdapter<WaybillListBean.RecordsBean, BaseViewHolder> {

    /**
     * Passes the row layout and the initial records to BaseQuickAdapter, which accepts a null list
     * as empty.
     */
    public WaybillListAdapter(@Nullable List<WaybillListBean.RecordsBean> data) {
        super(R.layout.item_waybill_list,
                data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaybillListBean.RecordsBean item) {
        // Child click ids are registered on each bind. A button hidden below still has its id
        // registered but cannot be tapped while gone.
        helper.addOnClickListener(R.id.ll_loading)
                .addOnClickListener(R.id.ll_loadConfirm)
                .addOnClickListener(R.id.ll_cancel)
                .addOnClickListener(R.id.ll_cancelConfirm)
                .addOnClickListener(R.id.ll_unload)
                .addOnClickListener(R.id.ll_unloadConfirm)
                .addOnClickListener(R.id.ll_reload)
                .addOnClickListener(R.id.ll_reUnload)
                .addOnClickListener(R.id.ll_accounting)
                .addOnClickListener(R.id.ll_invoicing)
                .addOnClickListener(R.id.ll_applyForPayment)
                .addOnClickListener(R.id.ll_evaluation)
                .addOnClickListener(R.id.ll_viewReviews)
                .addOnClickListener(R.id.ll_complaint)
                .addOnClickListener(R.id.ll_complaintRecord)
                .addOnClickListener(R.id.ll_transferOrder)
                .addOnClickListener(R.id.iv_phone)
                .addOnClickListener(R.id.ll_payInAdvance);

        // Maps status to a label: 1 order accepted, 2 loaded, 3 unloaded, 4 settled, 5 paid. Any
        // other value sets no text here.
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_status, "已接单");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_status, "已装货");
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.tv_status, "已卸货");
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.tv_status, "已结算");
        } else if (item.getStatus() == 5) {
            helper.setText(R.id.tv_status, "已打款");
        }
        // Glide loads the avatar asynchronously with the shared circular options from
        // MainActivity, so the image may appear after convert returns.
        Glide.with(mContext)
                .load(item.getDriverHeadImg())
                .apply(MainActivity.mCircleRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_headImg));


        helper.setText(R.id.tv_orderNumber, item.getOrderCode());
        helper.setText(R.id.tv_driverName, item.getDriverName());
        // An empty average gives 0, shown as "0.0". A value such as "4.5" sets 4.5 stars and the
        // text "4.5". A non-numeric string makes parseFloat throw NumberFormatException.
        float rating_score = TextUtils.isEmpty(item.getDriverAverage()) ? 0f : Float.parseFloat(item.getDriverAverage());
        helper.setRating(R.id.rating_bar, rating_score);
        helper.setText(R.id.tv_driverScore, rating_score + "");
        helper.setText(R.id.tv_driverHistoryCount, item.getDriverHistoryCount());

        helper.setText(R.id.tv_carNumber, item.getVehicleLicense());
        //重量
        String temp = (new BigDecimal(0)).compareTo(item.getLoadQuantity()) == 0 ? "0" :
                item.getLoadQuantity().stripTrailingZeros().toPlainString();
        // The quantity is tested with compareTo so that any zero, whatever its scale (for example
        // 0.00), prints as "0". Otherwise trailing zeros are stripped and printed without
        // exponent: 10.00 becomes 1E+1 and then "10", and 12.500 becomes "12.5". The unit name
        // follows directly, as in "12.5" plus the unit.
        String loadWeight = String.format("%s%s", temp, item.getCoalUnitName());
        helper.setText(R.id.tv_loadWeight, loadWeight);
        // The price text is followed directly by the trunk name, with no separator.
        helper.setText(R.id.tv_price, item.getPrice() + item.getIsTrunkName());

        //取消运单
        helper.setGone(R.id.ll_cancel, item.getStatus() == 1 && item.getIsCancel() == 0);
        //确认取消运单
        helper.setGone(R.id.ll_cancelConfirm, item.getStatus() == 1 && item.getIsCancel() == 1 && item.getCancelType() == 0);
        //装货确认按钮
        helper.setGone(R.id.ll_loadConfirm, item.getStatus() == 2 && item.getIsLoadingConfirm() == 0);
        //卸货确认按钮
        helper.setGone(R.id.ll_unloadConfirm, item.getStatus() == 3 && item.getIsUnloadingConfirm() == 0);
        //补录参数
        helper.setGone(R.id.ll_reload, (item.getStatus() == 2 || item.getStatus() == 3) && UrlContent.SECOND_UPLOAD_DETAIL.equals("1"));
        //二次卸货确认按钮
        helper.setGone(R.id.ll_reUnload, item.getStatus() == 3 && UrlContent.SECOND_UPLOAD_DETAIL.equals("1"));
        //独立结算---核算按钮
        helper.setGone(R.id.ll_accounting, item.getStatus() == 3 && item.getIsUnloadingConfirm() == 1 && UrlContent.INDEPENDENT_CHECKOUT.equals("1") && UrlContent.ACCOUNTING.equals("1"));
        //开票按钮
        helper.setGone(R.id.ll_invoicing, item.getStatus() == 5 && item.getInvoiceStatus() == 0);
        //独立结算---申请结算按钮
        helper.setGone(R.id.ll_applyForPayment, item.getStatus() == 4 && (item.getApplyStatus() == 0 || item.getApplyStatus() == 2) && UrlContent.APPLY_FOR_MONEY.equals("1"));
        //评价按钮
        helper.setGone(R.id.ll_evaluation, (item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5) && item.getIsShipmentComment() == 0);
        //查看评价按钮
        helper.setGone(R.id.ll_viewReviews, (item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5) && item.getIsShipmentComment() == 1);
        //投诉按钮
        helper.setGone(R.id.ll_complaint, item.getStatus() == 1 || item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4);
        //投诉记录
        helper.setGone(R.id.ll_complaintRecord,  item.getStatus() == 1 || item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5);
        //预付款
        helper.setGone(R.id.ll_payInAdvance, (item.getStatus() == 2 || item.getStatus() == 3) && item.getIsLoadingConfirm() == 1 && item.getIsMonthlyOrder().equals("0"));
    }
}
