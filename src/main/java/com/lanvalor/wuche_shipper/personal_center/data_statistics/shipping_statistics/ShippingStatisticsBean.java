/*
 * Holds one page of waybill records plus a sum object, both under data in the BaseBean envelope;
 * FreightStatisticsAdapter renders the records. Every amount is a string as received, so any
 * arithmetic must parse it first.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/** One page of waybills with the delivery fee summed over every waybill the filters match. */
public class ShippingStatisticsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * Covers every waybill the filters match, not just this page, so it need not equal the sum
         * of these records.
         */
        private SumObjectBean sumObject;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public SumObjectBean getSumObject() {
            return sumObject;
        }
    }

    public static class SumObjectBean {
        /**
         * Kept as text, like the per-record fee.
         */
        private String shipperDeliveryFee;

        public String getShipperDeliveryFee() {
            return shipperDeliveryFee;
        }
    }

    public static class RecordsBean {
        private String code;
        private String orderNumber;
        private String gmtCreated;
        private String shipperDeliveryFee;

        public String getCode() {
            return code;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getShipperDeliveryFee() {
            return shipperDeliveryFee;
        }
    }
}
