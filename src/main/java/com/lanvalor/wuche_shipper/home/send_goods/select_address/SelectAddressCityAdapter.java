package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/** The city list: one row a city name; the chosen row is marked. */
public class SelectAddressCityAdapter extends BaseQuickAdapter<SelectAddressBean.RecordsBean, BaseViewHolder> {
    private int mSelected = -1;

    public SelectAddressCityAdapter(@Nullable List<SelectAddressBean.RecordsBean> list) {
        super(R.layout.item_select_address, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectAddressBean.RecordsBean item) {
        holder.setText(R.id.tv_name, item.getCityName());
        holder.getView(R.id.tv_name).setSelected(holder.getLayoutPosition() == mSelected);
    }

    /** Marks the row at that position as chosen; -1 clears the mark. */
    public void notify(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }
}
