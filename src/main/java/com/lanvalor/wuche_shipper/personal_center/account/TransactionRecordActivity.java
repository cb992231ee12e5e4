/*
 * Shows the transaction list through a single presenter, with page as the only paging state.
 * request sends page as pageNum, together with a code for the step that asked: 200 for the first
 * load, 201 for a pull refresh, 202 for the next page. The first answer and each refresh replace
 * the list, while later pages are appended. failed steps page back so that a failed next page can
 * be asked for again.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 交易记录: the account's records, 10 a page, newest first; pull to refresh, the next page at the
 * end of a full one.
 */
public class TransactionRecordActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout mLinearLayout;
    TransactionRecordAdapter mTransactionRecordAdapter;

    private BasePresenterImpl mPresenter;
    /**
     * One-based. It goes back to 1 on refresh, is raised before each next-page request and is
     * lowered again when that request fails.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected void initView() {
        appBar("交易记录");
        mSwipeRefreshLayout = findViewById(R.id.swipe_layout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mLinearLayout = findViewById(R.id.default_img);
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        request(200);
    }

    private void request(int code) {
        // Cleared so that pageNum is the only parameter sent, whatever an earlier request put in
        // mParams.
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.TRANSACTION_RECORD_URL, mParams, mHeaders, code);
    }

    @Override
    public void onRefresh() {
        // Back to the first page. Its answer replaces the whole list instead of being appended.
        page = 1;
        request(201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so that the page being asked for is the current one. After the
        // first page, this sends pageNum 2.
        page++;
        request(202);
    }

    @Override
    public void success(String data) {
        hideDialog();
        // The first answer is handled like a refresh once the loading dialog is gone.
        refresh(data);
    }

    @Override
    public void refresh(String data) {
        // Stops the pull spinner; this has no effect on the first load, when no pull is running.
        mSwipeRefreshLayout.setRefreshing(false);
        List<TransactionRecordBean.RecordsBean> list = JsonUtils.GsonToBean(data, TransactionRecordBean.class).getData().getRecords();
        // The adapter is built on the first answer, and the load-more listener is attached only
        // then. Later refreshes just swap in the new rows.
        if (mTransactionRecordAdapter == null) {
            mTransactionRecordAdapter = new TransactionRecordAdapter(list);
            mRecyclerView.setAdapter(mTransactionRecordAdapter);
            mTransactionRecordAdapter.setOnLoadMoreListener(this, mRecyclerView);
        } else {
            mTransactionRecordAdapter.setNewData(list);
        }
        // Fewer than 10 rows marks the last page. For example, 7 rows ends loading more. A page of
        // exactly 10 keeps it on, and if the next page then comes back empty, loadMore ends it.
        if (10 > list.size()) {
            mTransactionRecordAdapter.loadMoreEnd();
        }
        // The default_img placeholder shows only when the first page is empty.
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        List<TransactionRecordBean.RecordsBean> list = JsonUtils.GsonToBean(data, TransactionRecordBean.class).getData().getRecords();
        // New rows go after those already shown, in the order the server sent them.
        mTransactionRecordAdapter.addData(list);
        if (10 > list.size()) {
            mTransactionRecordAdapter.loadMoreEnd();
        } else {
            mTransactionRecordAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String message) {
        hideDialog();
        // Stops the pull spinner whichever request failed.
        mSwipeRefreshLayout.setRefreshing(false);
        // Only load-more leaves the page above 1: the failed page is asked for again next time.
        if (page > 1) {
            page--;
            mTransactionRecordAdapter.loadMoreFail();
        }
        toastShow(message);
    }

    @Override
    public void others(String data, int code) {
    }
}
