package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import android.support.annotation.Nullable;

import java.util.List;

/** The county list: one row a county name; the chosen row is marked. */
public class SelectAddressCountyAdapter extends SelectAddressAdapter {

    public SelectAddressCountyAdapter(@Nullable List<SelectAddressBean.RecordsBean> list) {
        super(list);
    }

    @Override
    protected String name(SelectAddressBean.RecordsBean item) {
        return item.getCountyName();
    }
}
