package com.lanvalor.wuche_shipper.home.send_goods.goods;

/** Goods names; only the type of RecordsBean is used (FreightStatisticsActivity's mRecords). */
public class GoodsNameBean {
    public static class RecordsBean {
    }
}
