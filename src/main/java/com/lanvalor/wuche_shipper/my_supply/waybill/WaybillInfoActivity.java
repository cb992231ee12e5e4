/*
 * Shows one waybill. initView links the checkbox to the expandable section, shows the loading
 * dialog and requests WAYBILL_INFO_URL with the "code" extra and the shared headers. success
 * parses the JSON answer, keeps the record in mData and copies each field into its view. failed
 * hides the dialog and shows the message. onClick does nothing until mData is set; after that it
 * dials the driver or opens the loading or unloading pictures in ViewPagerActivity.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import net.cachapa.expandablelayout.ExpandableLayout;

import java.util.ArrayList;

/**
 * One waybill, loaded by the extra "code", each field in the bound view of its name. The views
 * are bound by the checked-in WaybillInfoActivity_ViewBinding.
 */
public class WaybillInfoActivity extends WCBaseActivity implements BaseView<String> {
    CheckBox checkbox;
    ExpandableLayout mExpandableLayout;
    RecyclerView mRecyclerView;
    TextView tv_orderNumber;
    ImageView iv_headImg;
    TextView tv_driverName;
    AppCompatRatingBar rating_bar;
    TextView tv_driverScore, tv_driverHistoryCount, tv_carNumber, tv_shipperAddress, tv_consigneeAddress,
            tv_shipperName, tv_shipperPhone, tv_consigneeName, tv_consigneePhone, tv_coalTypeName,
            tv_distance, tv_loadQuantity, tv_unloadQuantity, tv_limitWastageAmount, tv_detailGoodsTotal,
            tv_insuranceFee;
    RelativeLayout rl_insuranceFee;
    TextView tv_price, tv_deliveryFeeDeserved;
    RelativeLayout rl_extraFee;
    TextView tv_extraFee;
    RelativeLayout rl_shipperDeliveryFee;
    TextView tv_shipperDeliveryFee, tv_gmtCreated, tv_fillTime, tv_signTime;
    RelativeLayout rl_settleTime;
    TextView tv_settleTime;
    RelativeLayout rl_payTime;
    TextView tv_payTime, tv_billingTypeName, tv_coalName;
    RelativeLayout rl_load;
    RelativeLayout rl_unload;
    ImageView iv_image;
    TextView tv_text;
    View view1, view2;
    TextView tv_transportType, tv_insuranceFee1;

    /**
     * Null until success runs. onClick uses it as a guard, so taps made before the answer arrives,
     * or after a failed request, are ignored.
     */
    private WaybillInfoBean.DataBean mData;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_waybill_info;
    }

    @Override
    protected void initView() {
        appBar("运单详情");
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The section's expanded state follows the checkbox on every change.
                mExpandableLayout.setExpanded(isChecked);
            }
        });
        // The dialog is shown before the request and hidden again in either success or failed.
        showDialog();
        // mParams belongs to the base class and may hold values from earlier requests, so it is
        // cleared first and "code" is the only parameter sent.
        mParams.clear();
        mParams.put("code", getIntent().getStringExtra("code"));
        // Request code 200 is also what TransactionRecordActivity uses for its first load. Here
        // only success and failed act on the answer.
        new BasePresenterImpl(this, this, new BaseModelImpl()).getData(UrlContent.WAYBILL_INFO_URL, mParams, mHeaders, 200);
    }

    /** tv_extraFee, rl_transportationTrack and rl_vehicleTrajectory have no screen to open. */
    @Override
    public void onClick(View v) {
        // super runs first, so whatever the base class handles still works while mData is null.
        super.onClick(v);
        if (mData == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_phone:
                // ACTION_DIAL only opens the dialer with the driver's number filled in, so no call
                // permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mData.getDriverPhone())));
                break;

            case R.id.rl_load:
                showPictures(mData.getLoadImageList());
                break;

            case R.id.rl_unload:
                showPictures(mData.getUnloadImageList());
                break;
        }
    }

    /**
     * Opens the pager at the first picture. A null or empty list opens nothing. mBundle is cleared
     * so that no extras from an earlier opening remain.
     */
    private void showPictures(ArrayList<String> images) {
        if (images == null || images.isEmpty()) {
            return;
        }
        mBundle.clear();
        mBundle.putSerializable("imageList", images);
        mBundle.putInt("page", 0);
        openActivity(ViewPagerActivity.class, mBundle);
    }

    @Override
    public void success(String msg) {
        hideDialog();
        // Storing the record in mData is what enables the phone and picture taps.
        WaybillInfoBean.DataBean d = JsonUtils.GsonToBean(msg, WaybillInfoBean.class).getData();
        mData = d;
        tv_orderNumber.setText(d.getOrderNumber());
        Glide.with(this).load(d.getDriverHeadImg()).apply(mCircleRequestOptions).into(iv_headImg);
        tv_driverName.setText(d.getDriverName());
        // An empty or missing average gives 0 stars and "0.0". Otherwise the text is parsed: "4.5"
        // gives 4.5 stars and "4.5", and "5" shows as "5.0" because the float is joined to a
        // string.
        float score = TextUtils.isEmpty(d.getDriverAverage()) ? 0f : Float.parseFloat(d.getDriverAverage());
        rating_bar.setRating(score);
        tv_driverScore.setText(score + "");
        tv_driverHistoryCount.setText(d.getDriverHistoryCount());
        tv_carNumber.setText(d.getCarNumber());
        tv_shipperAddress.setText(d.getShipperAddress());
        tv_consigneeAddress.setText(d.getConsigneeAddress());
        tv_shipperName.setText(d.getShipperName());
        tv_shipperPhone.setText(d.getShipperPhone());
        tv_consigneeName.setText(d.getConsigneeName());
        tv_consigneePhone.setText(d.getConsigneePhone());
        tv_coalTypeName.setText(d.getCoalTypeName());
        tv_distance.setText(d.getDistance());
        tv_loadQuantity.setText(d.getLoadQuantity());
        tv_unloadQuantity.setText(d.getUnloadQuantity());
        tv_limitWastageAmount.setText(d.getLimitWastageAmount());
        tv_detailGoodsTotal.setText(d.getDetailGoodsTotal());
        tv_insuranceFee.setText(d.getInsuranceFee());
        tv_price.setText(d.getPrice());
        tv_deliveryFeeDeserved.setText(d.getDeliveryFeeDeserved());
        tv_extraFee.setText(d.getExtraFee());
        tv_shipperDeliveryFee.setText(d.getShipperDeliveryFee());
        tv_gmtCreated.setText(d.getGmtCreated());
        tv_fillTime.setText(d.getFillTime());
        tv_signTime.setText(d.getSignTime());
        tv_settleTime.setText(d.getSettleTime());
        tv_payTime.setText(d.getPayTime());
        tv_billingTypeName.setText(d.getBillingTypeName());
        tv_coalName.setText(d.getCoalName());
        tv_transportType.setText(d.getTransportType());
    }

    /**
     * This screen makes a single request with no paging, so refresh, loadMore and others have
     * nothing to do.
     */
    @Override
    public void refresh(String msg) {
    }

    @Override
    public void loadMore(String msg) {
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void others(String msg, int code) {
    }
}
