/*
 * Lists the user's complaint records in two tabs, complaints made and complaints received, with
 * pull-to-refresh and paged loading. Every request sends abnormalFrom from the selected tab,
 * pageNum and the "code" extra as orderDetailCode through one presenter. Page-1 loads use request
 * code 200 while no adapter exists and 201 once one does, and later pages use 202. success builds
 * the adapter, refresh replaces its data, and loadMore appends to it. A tapped row opens
 * ComplaintDetailsActivity with that record.
 */
package com.lanvalor.wuche_shipper.personal_center.complaint_record;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 投诉记录
 */
public class ComplaintRecordActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;


    private BasePresenterImpl mPresenter;
    /**
     * Index order matches onTabSelect: tab 0 sets abnormalFrom 0, tab 1 sets abnormalFrom 1.
     */
    private final String[] mTitles={"我投诉的","投诉我的"};
    private int abnormalFrom=0; //0 是我投诉的  1是投诉我的
    /**
     * Page last requested: reset to 1 by onResume, onTabSelect and onRefresh, raised by load-more,
     * and lowered again when that request fails.
     */
    private int page=1;
    private ComplaintRecordAdapter mComplaintRecordAdapter;//投诉记录列表的适配器


    /**
     * Read once from the "code" extra and sent as orderDetailCode with every request; null when
     * the extra is absent.
     */
    private String mCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_complaint_record;
    }

    @Override
    protected void initView() {
        setRecycleViewLayoutManager(mRecyclerView);
        mCode = getIntent().getStringExtra("code");
        mSegmentTabLayout.setTabData(mTitles);
        // The activity handles both refresh and tab selection itself.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSegmentTabLayout.setOnTabSelectListener(this);
        mPresenter=new BasePresenterImpl(this,this,new BaseModelImpl());
    }


    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onTabSelect(int position) {
        page=1;
        // Positions other than 0 and 1 keep the current side.
        switch (position){
            case 0:
                abnormalFrom=0;
                break;
            case 1:
                abnormalFrom=1;
                break;
        }
        // Reuses onResume's page-1 request with the new side.
        onResume();
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, so the list is fetched again, e.g. after rating a
        // complaint on the details page.
        showDialog();
        page=1;
        mParams.clear();
        mParams.put("abnormalFrom",abnormalFrom);
        mParams.put("pageNum",page);
        mParams.put("orderDetailCode",mCode);
        // The dialog opened above is closed in success, refresh or failed.
        mPresenter.getData(UrlContent.COMPLAINT_RECORD_URL, mParams, mHeaders,mComplaintRecordAdapter==null?200:201);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        page=1;
        mParams.clear();
        mParams.put("abnormalFrom",abnormalFrom);
        mParams.put("pageNum",page);
        mParams.put("orderDetailCode",mCode);
        // Code 201 goes to refresh, which relies on the adapter built by the first load; until a
        // first load has built it, 200 builds it through success, as in onResume.
        mPresenter.getData(UrlContent.COMPLAINT_RECORD_URL, mParams, mHeaders,mComplaintRecordAdapter==null?200:201);
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request: after page 1, the next scroll asks for pageNum 2,
        // and failed steps it back to 1.
        page++;
        mParams.clear();
        mParams.put("abnormalFrom",abnormalFrom);
        mParams.put("pageNum",page);
        mParams.put("orderDetailCode",mCode);
        mPresenter.getData(UrlContent.COMPLAINT_RECORD_URL, mParams, mHeaders,202);
    }


    @Override
    public void success(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        ComplaintRecordBean complaintRecordBean = JsonUtils.GsonToBean(data, ComplaintRecordBean.class);
        final List<ComplaintRecordBean.RecordsBean> list = complaintRecordBean.getData().getRecords();
        // Each success reply builds a new adapter, replacing the old one together with its click
        // and load-more listeners.
        mComplaintRecordAdapter=new ComplaintRecordAdapter(list);
        mRecyclerView.setAdapter(mComplaintRecordAdapter);
        mComplaintRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the record from the adapter's current data, so rows added by load-more
                // open the right record.
                List data = adapter.getData();
                mBundle.clear();
                mBundle.putSerializable("bean", (Serializable) data.get(position));
                openActivity(ComplaintDetailsActivity.class,mBundle);
            }
        });
        mComplaintRecordAdapter.setOnLoadMoreListener(this,mRecyclerView);
        // Fewer than 10 records is taken as the last page; e.g. 7 rows stop further load-more,
        // while exactly 10 leave it on.
        if (10>list.size()) {//展示加载完全
            mComplaintRecordAdapter.loadMoreEnd();
        }
        // The empty-state view shows only when the page has no records.
        mLinearLayout.setVisibility(list.isEmpty()?View.VISIBLE:View.GONE);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        // Stops the pull-to-refresh spinner.
        mSwipeRefreshLayout.setRefreshing(false);
        ComplaintRecordBean complaintRecordBean = JsonUtils.GsonToBean(data, ComplaintRecordBean.class);
        List<ComplaintRecordBean.RecordsBean> list = complaintRecordBean.getData().getRecords();
        // setNewData swaps in page 1 on the existing adapter, keeping the listeners set in
        // success.
        mComplaintRecordAdapter.setNewData(list);
        if (10>list.size()) {//展示加载完全
            mComplaintRecordAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(list.isEmpty()?View.VISIBLE:View.GONE);
    }

    @Override
    public void loadMore(String data) {
        // No dialog or spinner is opened for load-more, so none is closed here.
        ComplaintRecordBean complaintRecordBean = JsonUtils.GsonToBean(data, ComplaintRecordBean.class);
        List<ComplaintRecordBean.RecordsBean> list = complaintRecordBean.getData().getRecords();
        mComplaintRecordAdapter.addData(list);
        // Fewer than 10 rows ends paging; 10 or more mark this page done and allow another
        // request.
        if (10>list.size()) {//展示加载完全
            mComplaintRecordAdapter.loadMoreEnd();
        }else {
            mComplaintRecordAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String data, int requestCode) {

    }

    @Override
    public void failed(String message) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only load-more leaves the page above 1: the failed page is asked for again next time.
        if (page>1) {
            page--;
            mComplaintRecordAdapter.loadMoreFail();
        }
        toastShow(message);
    }

}
