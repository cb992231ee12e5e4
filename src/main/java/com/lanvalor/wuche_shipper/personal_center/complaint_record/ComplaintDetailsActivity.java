/*
 * Shows one complaint record passed in through the intent extra "bean" and lets the user rate how
 * it was handled. initView fills the text views from that record, lays its images in a grid that
 * opens ViewPagerActivity at the tapped position, and picks which rating or feedback blocks show
 * from the record's handled flag, side and satisfy value. The two rating buttons post the record
 * code, a satisfy value and the feedback text to the satisfaction endpoint through the presenter
 * built at the end of initView. A reply with status 0 closes the page; any other reply only shows
 * its message.
 */
package com.lanvalor.wuche_shipper.personal_center.complaint_record;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.ShowPictureAdapter;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;

/**
 * 投诉详情页面
 */
public class ComplaintDetailsActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_complaintDescription)
    TextView tv_complaintDescription;
    @BindView(R.id.tv_sit)
    TextView tv_sit;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_feedback)
    TextView tv_feedback;
    @BindView(R.id.tv_satisfaction)
    TextView tv_satisfaction;

    @BindView(R.id.tv_processingStatus)
    TextView tv_processingStatus;
    @BindView(R.id.tv_processResult)
    TextView tv_processResult;
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.cl_layout)
    ConstraintLayout cl_layout;

    /**
     * Created only after a record is read; when the "bean" extra is missing, initView returns
     * before this and it stays null.
     */
    private BasePresenterImpl mPresenter;

    /**
     * Code of the shown record, sent as "code" in the satisfaction request.
     */
    private String mCode;

    @Override
    protected void initView() {
        appBar("投诉详情");

        // Four images per row.
        GridLayoutManager manager=new GridLayoutManager(this,4);
        mRecyclerView.setLayoutManager(manager);

        // ComplaintRecordActivity puts the tapped record here under "bean"; without it the page
        // keeps only its title and the empty grid.
        ComplaintRecordBean.RecordsBean recordsBean= (ComplaintRecordBean.RecordsBean) getIntent().getSerializableExtra("bean");
        if (recordsBean==null){
            return;
        }
        mCode=recordsBean.getCode();

        // abnormalFrom 0 labels the named person as the one complained about, any other value as
        // the complainant.
        tv_text.setText(recordsBean.getAbnormalFrom()==0?"被投诉人：":"投诉人：");
        tv_name.setText(recordsBean.getDriverName());
        tv_orderNumber.setText(recordsBean.getMainOrderNumber());//订单编号
        // Joins type name and remark with a full-width colon, e.g. "Delay" and "late by an hour"
        // give "Delay：late by an hour".
        tv_complaintDescription.setText(String.format("%s：%s",recordsBean.getAbnormalTypeName(),recordsBean.getAbnormalRemark()));//投诉描述
        tv_sit.setText(recordsBean.getAddress());//地点
        tv_time.setText(recordsBean.getOccurrenceTime());//时间

        final ArrayList<String> abnormalImageList=recordsBean.getAbnormalImageList();//投诉图片

        ShowPictureAdapter showPictureAdapter=new ShowPictureAdapter(abnormalImageList);
        mRecyclerView.setAdapter(showPictureAdapter);
        // Hides the grid and the view below it when the list is null or empty, so an empty picture
        // area takes no space.
        if (abnormalImageList==null||abnormalImageList.isEmpty()){
            mRecyclerView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }

        // Only the string "1" counts as handled; null or any other value shows 处理中.
        boolean handled=recordsBean.getIsHandle()!=null&&recordsBean.getIsHandle().equals("1");
        tv_processingStatus.setText(handled?"已处理":"处理中");//处理状态
        tv_processResult.setText(recordsBean.getHandleIdea());

        // The rating block is only changed here for handled complaints the user raised, and shows
        // only while satisfy is "0"; otherwise its visibility stays as the layout sets it.
        if (handled&&recordsBean.getAbnormalFrom()==0){//后台已处理 并且为我发起的投诉
            cl_layout.setVisibility(recordsBean.getSatisfy().equals("0")?View.VISIBLE:View.GONE);
        }
        // The block with the earlier rating and feedback does the opposite: hidden while satisfy
        // is "0", shown for any other value.
        ll_layout1.setVisibility(recordsBean.getSatisfy().equals("0")?View.GONE:View.VISIBLE);



        // Only "1" reads as satisfied; "2" or any other value reads as not satisfied.
        tv_satisfaction.setText(recordsBean.getSatisfy().equals("1")?"满意":"不满意");//是否满意
        tv_feedback.setText(recordsBean.getAbnormalFeedback());

        showPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mBundle is shared, so it is cleared before the image list and tapped position
                // are put in for the pager.
                mBundle.clear();
                mBundle.putSerializable("imageList", abnormalImageList);
                mBundle.putInt("page",position);
                openActivity(ViewPagerActivity.class,mBundle);
            }
        });

        mPresenter=new BasePresenterImpl(this,this,new BaseModelImpl());
    }

    @Override
    @OnClick({R.id.btn_satisfied,R.id.btn_unSatisfied})
    public void onClick(View view) {
        super.onClick(view);
        // Both buttons build the same request and differ only in satisfy, 1 or 2.
        switch (view.getId()){
            case R.id.btn_satisfied:
                showDialog();
                // mParams is shared and cleared first so no keys from other requests are sent.
                mParams.clear();
                mParams.put("code",mCode);
                mParams.put("satisfy", 1);//满意度 1满意 2不满意
                mParams.put("abnormalFeedback",getETString(et_feedback));
                mPresenter.postData(UrlContent.SATISFY_URL, mParams, mHeaders, 200);
                break;
            case R.id.btn_unSatisfied:
                showDialog();
                mParams.clear();
                mParams.put("code",mCode);
                mParams.put("satisfy", 2);//满意度 1满意 2不满意
                mParams.put("abnormalFeedback",getETString(et_feedback));
                mPresenter.postData(UrlContent.SATISFY_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_complaint_details;
    }

    @Override
    public void success(String data) {
        hideDialog();
        // Status 0 closes the page; any other status keeps it open with the server message shown.
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        if (baseBean.status==0){
            finish();
        }

    }

    @Override
    public void failed(String message) {
        // Shows the error and closes the dialog opened in onClick; the page stays open so the user
        // can press a button again.
        toastShow(message);
        hideDialog();
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void others(String data, int requestCode) {

    }
}
