/*
 * Lets the user pick a province, then a city, then a county from three side-by-side lists, and
 * returns the chosen names and codes to the calling screen. Each list is filled by a presenter
 * request. The request's type number (11, 12 or 13) tells others() which adapter gets the parsed
 * records. Tapping a province or a city requests the next level's data and clears the county code,
 * so confirming works only after a county has been tapped since the last province or city change.
 */
package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 地址选择界面
 */
public class SelectAddressActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Passed as the result code, not the request code, in setResult, so callers must compare
     * resultCode with 103 before reading the extras.
     */
    public static final int SELECT_ADDRESS_CODE = 103;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    @BindView(R.id.recycler_view2)
    RecyclerView recycler_view2;
    @BindView(R.id.recycler_view3)
    RecyclerView recycler_view3;
    @BindView(R.id.view_line)
    View view_line;

    /**
     * All three adapters start with no data and are filled in others() when their request returns.
     */
    private SelectAddressAdapter mProvinceAdapter;
    private SelectAddressCityAdapter mCityAdapter;
    private SelectAddressCountyAdapter mCountyAdapter;
    private BasePresenterImpl mPresenter;

    private String mProvinceName;
    private String mProvinceCode;
    private String mCityName;
    private String mCityCode;
    private String mCountyName;
    /**
     * Null (nothing tapped yet) or empty (reset by a province or city tap) means no county is
     * chosen; onClick checks this before returning a result.
     */
    private String mCountyCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initView() {
        // The loading dialog shown here is hidden by others() or failed() when the province
        // request ends.
        showDialogCancelable();  //显示加载进度条
        appBar("地址选择");  //设置标题
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");
        //为RecyclerView设置布局管理器
        setRecycleViewLayoutManager(recycler_view1);
        setRecycleViewLayoutManager(recycler_view2);
        setRecycleViewLayoutManager(recycler_view3);
        //实例化适配器
        mProvinceAdapter = new SelectAddressAdapter(null);
        mCityAdapter = new SelectAddressCityAdapter(null);
        mCountyAdapter = new SelectAddressCountyAdapter(null);
        //recyclerView加载该适配器
        recycler_view1.setAdapter(mProvinceAdapter);
        recycler_view2.setAdapter(mCityAdapter);
        recycler_view3.setAdapter(mCountyAdapter);
        //实例化P层
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        //获取省份数据
        mParams.clear();
        // mParams is shared by all three requests and cleared before each one, so a provinceCode
        // left from an earlier tap never goes out with a later call; type 11 sends the reply to
        // the province list.
        mPresenter.getData(UrlContent.PROVINCES_URL, mParams, mHeaders, 11);
        //适配器监听实现
        mProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped province and gives the city and county adapters -1, which is no
                // row index, since their earlier picks belong to another province.
                mProvinceAdapter.notify(position);
                mCityAdapter.notify(-1);
                mCountyAdapter.notify(-1);
                List<SelectAddressBean.RecordsBean> list = adapter.getData();
                //显示加载进度条
                showDialogCancelable();
                //点击条目后获取所选省下的市数据
                mParams.clear();
                mParams.put("provinceCode", list.get(position).getProvinceCode());
                // The code sent is read from the tapped record, and type 12 routes the reply into
                // the city list.
                mPresenter.getData(UrlContent.CITES_URL, mParams, mHeaders, 12);
                //隐藏县区列表
                recycler_view3.setVisibility(View.INVISIBLE);
                view_line.setVisibility(View.VISIBLE);
                //重置区代码
                mCountyCode = "";
                //获取选中的省的信息
                mProvinceName = list.get(position).getProvinceName();
                // Clearing mCountyCode above forces a new county pick before confirming; the
                // county list stays hidden until a city is tapped, because its rows belong to the
                // old province.
                mProvinceCode = list.get(position).getProvinceCode();
            }
        });
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCityAdapter.notify(position);
                mCountyAdapter.notify(-1);
                List<SelectAddressBean.RecordsBean> list = adapter.getData();
                //显示加载进度条
                showDialogCancelable();
                mParams.clear();
                //点击条目后获取所选市下的县区数据
                mParams.put("cityCode", list.get(position).getCityCode());
                // Type 13 routes the reply to the county list, which is made visible at once,
                // before the data arrives.
                mPresenter.getData(UrlContent.COUNTIES_URL, mParams, mHeaders, 13);
                //显示县区列表
                recycler_view3.setVisibility(View.VISIBLE);
                mCityAdapter.notify(position);
                //重置区代码
                mCountyCode = "";
                //获取选中的市的信息
                mCityName = list.get(position).getCityName();
                // The county code is reset here too, so a county chosen under another city cannot
                // be confirmed.
                mCityCode = list.get(position).getCityCode();
            }
        });
        mCountyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCountyAdapter.notify(position);
                List<SelectAddressBean.RecordsBean> list = adapter.getData();
                //获取选中的县区信息
                mCountyCode = list.get(position).getCountyCode();
                // This listener is the only place that fills mCountyCode from data, which unlocks
                // the confirm button.
                mCountyName = list.get(position).getCountyName();
            }
        });
    }

    @OnClick({R.id.tv_right_text})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right_text:
                // With no county picked, the screen stays open and shows a toast instead of
                // returning.
                if (TextUtils.isEmpty(mCountyCode)) {
                    toastShow("请选择县区");
                    return;
                }
                Intent intent = new Intent();
                // Names are joined with no separator: province "A", city "B" and county "C" give
                // "ABC". The "code" extra carries the county code.
                intent.putExtra("city", mProvinceName + mCityName + mCountyName);
                intent.putExtra("code", mCountyCode);
                intent.putExtra("provinceCode", mProvinceCode);
                intent.putExtra("cityCode", mCityCode);
                setResult(SELECT_ADDRESS_CODE, intent);
                finish();
                break;
        }
    }

    @Override
    public void failed(String message) {
        // Shows the presenter's message and hides the loading dialog; every list keeps its
        // previous data.
        toastShow(message);
        hideDialogCancelable();
    }

    //数据填充结果回调（P层回调）
    @Override
    public void others(String data, int type) {
        // Parse errors are only printed, and the dialog is hidden afterwards in every case; type
        // values other than 11 to 13 are ignored.
        try {
            SelectAddressBean selectAddress = JsonUtils.GsonToBean(data, SelectAddressBean.class);
            switch (type) {
                case 11:
                    mProvinceAdapter.setNewData(selectAddress.getData().getRecords());
                    break;
                case 12:
                    mCityAdapter.setNewData(selectAddress.getData().getRecords());
                    break;
                case 13:
                    mCountyAdapter.setNewData(selectAddress.getData().getRecords());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideDialogCancelable();
    }

    /**
     * This and the next two callbacks are empty; this screen uses only others() and failed().
     */
    @Override
    public void success(String message) {
    }

    @Override
    public void refresh(String message) {
    }

    @Override
    public void loadMore(String message) {
    }
}
