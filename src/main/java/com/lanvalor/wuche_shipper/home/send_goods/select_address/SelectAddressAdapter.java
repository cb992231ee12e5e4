package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvalor.wuche_shipper.R;

import java.util.List;

/** The province list: one row a province name; the chosen row is marked. */
public class SelectAddressAdapter extends BaseQuickAdapter<SelectAddressBean.RecordsBean, BaseViewHolder> {
    private int mSelected = -1;

    public SelectAddressAdapter(@Nullable List<SelectAddressBean.RecordsBean> list) {
        super(R.layout.item_select_address, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectAddressBean.RecordsBean item) {
        holder.setText(R.id.tv_name, name(item));
        holder.getView(R.id.tv_name).setSelected(holder.getLayoutPosition() == mSelected);
    }

    /** The name a row shows: the province's here, the city's or county's in the subclasses. */
    protected String name(SelectAddressBean.RecordsBean item) {
        return item.getProvinceName();
    }

    /** Marks the row at that position as chosen; -1 clears the mark. */
    public void notify(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }
}
