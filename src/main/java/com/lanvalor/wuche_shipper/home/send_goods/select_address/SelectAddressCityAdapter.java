package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import android.support.annotation.Nullable;

import java.util.List;

/** The city list: one row a city name; the chosen row is marked. */
public class SelectAddressCityAdapter extends SelectAddressAdapter {

    public SelectAddressCityAdapter(@Nullable List<SelectAddressBean.RecordsBean> list) {
        super(list);
    }

    @Override
    protected String name(SelectAddressBean.RecordsBean item) {
        return item.getCityName();
    }
}
