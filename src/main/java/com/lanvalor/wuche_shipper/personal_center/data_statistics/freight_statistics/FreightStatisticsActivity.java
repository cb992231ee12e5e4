/*
 * The screen queries the waybill list endpoint with a creation-date range and search text, lists
 * records a page at a time and shows a fee total from each reply. The date picker, search, reset
 * and pull-to-refresh all go through refreshData, which restarts at page 1, and reaching the
 * list's end calls onLoadMoreRequested. Every request clears and refills the shared mParams map,
 * and page is the counter that load-more, refresh and failure handling share.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameBean;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.Date;
import java.util.List;

/**
 * Freight list of status-5 waybills, filtered by creation date range and search text, paged, with
 * a total fee in tv_text. success() builds the adapter, so refresh() and loadMore() rely on it
 * existing; refreshData() asks for success() until it does.
 */
public class FreightStatisticsActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    private TimePickerView mPvTime;
    /**
     * Each start or end click sets this just before the picker opens, so the one shared picker
     * knows which label and bound to fill.
     */
    private int time;// 0 开始时间 1 结束时间
    private FreightStatisticsAdapter mFreightStatisticsAdapter;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_text)
    TextView tv_text;

    private BasePresenterImpl mPresenter;
    private List<GoodsNameBean.RecordsBean> mRecords;
    /**
     * These start empty, go back to empty on reset and are sent as they stand with each request.
     */
    private String gmtCreatedStart = "", gmtCreatedEnd = "", mSearchInfo = "";
    /**
     * This is the page most recently requested: refreshData sets it to 1, onLoadMoreRequested
     * raises it before sending and failed steps it back.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_freight_statistics;
    }

    @Override
    protected void initView() {
        appBar("运费统计");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("重置");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("gmtCreatedStart", gmtCreatedStart);
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);
        mParams.put("status", 5);
        // The first request goes out with code 200 before any adapter exists, and it has no
        // searchInfo key because mSearchInfo is still empty here.
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, mParams, mHeaders, 200);

        //时间选择器
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // With time at 0 the picked day fills the start label and bound, otherwise the end
                // ones; both bounds get " 00:00:00" appended to the getTime text.
                if (time == 0) {
                    tv_startTime.setText(getTime(date));
                    gmtCreatedStart = getTime(date) + " 00:00:00";
                } else {
                    tv_endTime.setText(getTime(date));
                    gmtCreatedEnd = getTime(date) + " 00:00:00";
                }
                // Each pick reloads from page 1 at once; nothing waits for the other bound to be
                // chosen.
                refreshData();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    @OnClick({R.id.iv_search, R.id.tv_startTime, R.id.tv_endTime, R.id.tv_right_text})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_startTime://开始时间
                time = 0;
                mPvTime.show();
                break;

            case R.id.tv_endTime://结束时间
                time = 1;
                mPvTime.show();
                break;

            case R.id.iv_search://搜索
                // The search text is read only on this click, so editing the field alone changes
                // nothing until search is pressed.
                mSearchInfo = getETString(et_content);
                showDialog();
                refreshData();
                break;

            case R.id.tv_right_text://重置
                // Reset clears both bounds, the search text and the three inputs, then reloads;
                // unlike search, it shows no dialog.
                gmtCreatedStart = "";
                gmtCreatedEnd = "";
                mSearchInfo = "";
                tv_startTime.setText("开始时间");
                tv_endTime.setText("结束时间");
                et_content.setText("");
                refreshData();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh takes the same path as a filter change, so it keeps the current filters.
        refreshData();
    }

    private void refreshData() {
        // Paging restarts here, and mParams is cleared first so no key from an earlier request
        // survives.
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("gmtCreatedStart", gmtCreatedStart);
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);
        mParams.put("status", 5);
        mParams.put("searchInfo", mSearchInfo);
        // Code 200 sends the reply to success, which builds the adapter; once an adapter exists,
        // 201 is used so that refresh only replaces its data.
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, mParams, mHeaders, mFreightStatisticsAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("gmtCreatedStart", gmtCreatedStart);
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);
        mParams.put("status", 5);
        mParams.put("searchInfo", mSearchInfo);
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, mParams, mHeaders, 202);
    }

    @Override
    public void others(String msg, int requestCode) {

    }

    @Override
    public void success(String msg) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        ShippingStatisticsBean shippingStatisticsBean = JsonUtils.GsonToBean(msg, ShippingStatisticsBean.class);
        List<ShippingStatisticsBean.RecordsBean> records = shippingStatisticsBean.getData().getRecords();
        // A new adapter is built on every call and replaces any earlier one with its listeners, so
        // item clicks and load-more are wired again below.
        mFreightStatisticsAdapter = new FreightStatisticsAdapter(records);
        mRecyclerView.setAdapter(mFreightStatisticsAdapter);
        mFreightStatisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked record is read from the adapter's current data, which includes
                // appended pages, so position matches the right waybill.
                List<ShippingStatisticsBean.RecordsBean> data = adapter.getData();
                // mBundle is shared, so it is cleared first and only the code key reaches
                // WaybillInfoActivity.
                mBundle.clear();
                mBundle.putString("code", data.get(position).getCode());
                openActivity(WaybillInfoActivity.class, mBundle);
            }
        });
        mFreightStatisticsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A page is taken to hold 10 records: a reply with 7 ends load-more so no further page is
        // asked for, while 10 leaves it open.
        if (10 > records.size())
            mFreightStatisticsAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // The fee total comes from the reply's sum object, not from adding up the listed records.
        tv_text.setText(shippingStatisticsBean.getData().getSumObject().getShipperDeliveryFee());
    }

    @Override
    public void refresh(String msg) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        ShippingStatisticsBean shippingStatisticsBean = JsonUtils.GsonToBean(msg, ShippingStatisticsBean.class);
        List<ShippingStatisticsBean.RecordsBean> records = shippingStatisticsBean.getData().getRecords();
        // This reuses the adapter that success built and replaces its list with the page-1
        // records.
        mFreightStatisticsAdapter.setNewData(records);
        if (10 > records.size())
            mFreightStatisticsAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        tv_text.setText(shippingStatisticsBean.getData().getSumObject().getShipperDeliveryFee());
    }

    @Override
    public void loadMore(String msg) {
        ShippingStatisticsBean shippingStatisticsBean = JsonUtils.GsonToBean(msg, ShippingStatisticsBean.class);
        List<ShippingStatisticsBean.RecordsBean> records = shippingStatisticsBean.getData().getRecords();
        // The page is appended: with 10 records loadMoreComplete lets the next scroll ask for
        // another page, and with fewer, for example 4, loadMoreEnd stops paging.
        mFreightStatisticsAdapter.addData(records);
        if (10 > records.size()) {
            mFreightStatisticsAdapter.loadMoreEnd();
        } else {
            mFreightStatisticsAdapter.loadMoreComplete();
        }
        tv_text.setText(shippingStatisticsBean.getData().getSumObject().getShipperDeliveryFee());
    }

    @Override
    public void failed(String failedStr) {
        // A failed request of any kind stops the dialog and the refresh spinner.
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only load-more leaves the page above 1: the failed page is asked for again next time.
        if (page > 1) {
            page--;
            mFreightStatisticsAdapter.loadMoreFail();
        }
    }
}
