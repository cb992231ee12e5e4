/*
 * Lets the user pick the city of their bank account in two steps. initView asks for the provinces
 * with request code 200. A province tap stores its name and code and asks for that province's
 * cities with code 201. A city tap returns both names and both codes to the caller and closes.
 * success always fills the province list and refresh always fills the city list, so the presenter
 * must deliver the 200 answer to success and the 201 answer to refresh.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressAdapter;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressBean;
import com.lanvalor.wuche_shipper.home.send_goods.select_address.SelectAddressCityAdapter;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * The account's city: the provinces, then the cities of the chosen one. Choosing a city returns
 * result code 110 with province, city, provinceCode and cityCode.
 */
public class SelectCityActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Handed to setResult in place of RESULT_OK, so callers must match this value in
     * onActivityResult.
     */
    public static final int SELECT_CITY_CODE = 110;
    /**
     * The province list; recycler_view2 holds the chosen province's cities.
     */
    RecyclerView recycler_view1;
    RecyclerView recycler_view2;
    private SelectAddressAdapter mProvinceAdapter;
    private SelectAddressCityAdapter mCityAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Set on each province tap and read when a city is chosen, so a later province tap replaces
     * them.
     */
    private String mProvinceName;
    private String mProvinceCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        appBar("选择开户城市");
        recycler_view1 = findViewById(R.id.recycler_view1);
        recycler_view2 = findViewById(R.id.recycler_view2);
        setRecycleViewLayoutManager(recycler_view1);
        setRecycleViewLayoutManager(recycler_view2);
        // Both adapters start with no data; the lists fill when the answers arrive.
        mProvinceAdapter = new SelectAddressAdapter(null);
        mCityAdapter = new SelectAddressCityAdapter(null);
        recycler_view1.setAdapter(mProvinceAdapter);
        recycler_view2.setAdapter(mCityAdapter);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Cancelable, so the user can dismiss the wait; success, refresh and failed each hide it
        // again.
        showDialogCancelable();
        // mParams is shared with the province-tap request, so it is cleared first to drop a stale
        // provinceCode.
        mParams.clear();
        mPresenter.getData(UrlContent.PROVINCES_URL, mParams, mHeaders, 200);
        mProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mProvinceAdapter.notify(position);
                SelectAddressBean.RecordsBean province = mProvinceAdapter.getData().get(position);
                mProvinceName = province.getProvinceName();
                mProvinceCode = province.getProvinceCode();
                showDialogCancelable();
                mParams.clear();
                mParams.put("provinceCode", mProvinceCode);
                // Code 201 marks the city request; its answer replaces the city list, so tapping
                // another province swaps in that province's cities.
                mPresenter.getData(UrlContent.CITES_URL, mParams, mHeaders, 201);
            }
        });
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectAddressBean.RecordsBean city = mCityAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("province", mProvinceName);
                intent.putExtra("city", city.getCityName());
                intent.putExtra("provinceCode", mProvinceCode);
                intent.putExtra("cityCode", city.getCityCode());
                // The result is set before finish so the caller receives it.
                setResult(SELECT_CITY_CODE, intent);
                finish();
            }
        });
    }

    /**
     * Province and city answers share the SelectAddressBean shape, so both lists are unpacked the
     * same way.
     */
    private List<SelectAddressBean.RecordsBean> records(String response) {
        return JsonUtils.GsonToBean(response, SelectAddressBean.class).getData().getRecords();
    }

    @Override
    public void success(String response) {
        hideDialogCancelable();
        // The province answer replaces the whole province list.
        mProvinceAdapter.setNewData(records(response));
    }

    @Override
    public void refresh(String response) {
        hideDialogCancelable();
        // The city answer replaces any earlier province's cities.
        mCityAdapter.setNewData(records(response));
    }

    /**
     * No paging is used here, so this stays empty.
     */
    @Override
    public void loadMore(String response) {
    }

    @Override
    public void failed(String message) {
        // A failure of either request only hides the dialog and shows the message; both lists keep
        // what they had.
        hideDialogCancelable();
        toastShow(message);
    }

    @Override
    public void others(String response, int code) {
    }
}
