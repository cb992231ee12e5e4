/*
 * Lists comments under two tabs, loading them a page at a time from the comment endpoint through a
 * presenter. Choosing a tab, which also runs the first load from initView, resets to page 1 and
 * asks with code 200, and that reply builds a fresh adapter in success. Pull-to-refresh asks with
 * 201 so refresh replaces the rows, and scrolling to the end asks with 202 so loadMore appends.
 * The page number and the chosen tab index are shared fields that getData reads, so each caller
 * sets them before calling it.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class CommentListActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;

    private CommentListAdapter mCommentListAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * The index of the chosen label, 0 or 1, is what getData sends as commentType, so reordering
     * these changes which list each tab asks for.
     */
    private String[] mTitles = {"我评论的", "评论我的"};
    /**
     * One-based page number sent as pageNum. It is reset to 1 on each tab change and refresh,
     * raised by load-more, and lowered again if that load-more fails.
     */
    private int page = 1;
    private int mPosition = 0;

    @Override
    protected void initView() {
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSegmentTabLayout.setTabData(mTitles);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSegmentTabLayout.setOnTabSelectListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Calling the handler directly runs the first load for tab 0, which also shows the loading
        // dialog.
        onTabSelect(0);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Until a tab load has built the adapter, 200 builds it through success.
        getData(mCommentListAdapter == null ? 200 : 201);
    }

    /**
     * The shared params are cleared first so no key from another request lingers. The code passed
     * in decides which callback gets the reply.
     */
    private void getData(int onSuccessCode) {
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("commentType", mPosition);
        mPresenter.getData(UrlContent.COMMENT_FORM_URL, mParams, mHeaders, onSuccessCode);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getData(202);
    }


    /**
     * A new adapter is built for each reply, not reused, so a tab switch drops the other tab's
     * rows and its load-more state. The load-more listener is attached to each new adapter.
     */
    @Override
    public void success(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        List<CommentListBean.RecordsBean> records = JsonUtils.GsonToBean(data, CommentListBean.class).getData().getRecords();
        mCommentListAdapter = new CommentListAdapter(records);
        mRecyclerView.setAdapter(mCommentListAdapter);
        mCommentListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A page shorter than 10 records is taken as the last one: 7 records ends load-more, while
        // exactly 10 leaves it open for page 2.
        if (10 > records.size()) {
            mCommentListAdapter.loadMoreEnd();
        }

        // The empty placeholder shows only when this first page has no records.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reuses the adapter built by success and only swaps its rows. There is no dialog to hide,
     * since a pull refresh never opened one.
     */
    @Override
    public void refresh(String data) {
        mSwipeRefreshLayout.setRefreshing(false);
        List<CommentListBean.RecordsBean> records = JsonUtils.GsonToBean(data, CommentListBean.class).getData().getRecords();
        mCommentListAdapter.setNewData(records);
        if (10 > records.size()) {
            mCommentListAdapter.loadMoreEnd();
        }

        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        // Appends to the rows already shown.
        List<CommentListBean.RecordsBean> records = JsonUtils.GsonToBean(data, CommentListBean.class).getData().getRecords();
        mCommentListAdapter.addData(records);
        // On a full page, loadMoreComplete lets the adapter ask for the next page; a short page
        // ends load-more until a refresh or a tab change.
        if (10 > records.size()) {
            mCommentListAdapter.loadMoreEnd();
        } else {
            mCommentListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String json, int onSuccessCode) {

    }

    @Override
    public void failed(String message) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only load-more leaves the page above 1: the failed page is asked for again next time.
        if (page > 1) {
            page--;
            mCommentListAdapter.loadMoreFail();
        }
        toastShow(message);
    }

    @Override
    public void onTabSelect(int position) {
        // Resets page to 1 before loading, so switching tabs after scrolling starts at the top of
        // the new list.
        showDialog();
        mPosition = position;
        page = 1;
        getData(200);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_comment_list;
    }
}
