/*
 * The parsed waybill-info answer, read by WaybillInfoActivity.success through
 * JsonUtils.GsonToBean. data holds one DataBean whose fields are filled by matching JSON key
 * names, so renaming a field stops it from being filled. Every value, including amounts,
 * quantities and times, is kept as a String and written straight into a text view. The only
 * exceptions are driverAverage, which is parsed to a float, and the two picture lists.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import com.xu.xbase.bases.BaseBean;

import java.util.ArrayList;

/** One waybill as the waybill info screen shows it, with its loading and unloading pictures. */
public class WaybillInfoBean extends BaseBean {
    /**
     * Null when the answer has no "data" key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every field keeps the server's text unchanged, so any arithmetic on quantities or fees needs
     * parsing first.
     */
    public static class DataBean {
        private String orderNumber;
        private String driverHeadImg;
        private String driverName;
        /**
         * Parsed with Float.parseFloat when not empty, so the value must be either absent, empty
         * or numeric text.
         */
        private String driverAverage;
        private String driverHistoryCount;
        /**
         * Not shown in any view. It is used only to fill the dial intent when the phone icon is
         * tapped.
         */
        private String driverPhone;
        private String carNumber;
        private String shipperAddress;
        private String consigneeAddress;
        private String shipperName;
        private String shipperPhone;
        private String consigneeName;
        private String consigneePhone;
        private String coalTypeName;
        private String distance;
        private String loadQuantity;
        private String unloadQuantity;
        private String limitWastageAmount;
        private String detailGoodsTotal;
        private String insuranceFee;
        private String price;
        private String deliveryFeeDeserved;
        private String extraFee;
        private String shipperDeliveryFee;
        /**
         * The time fields are shown exactly as sent, with no formatting on the client.
         */
        private String gmtCreated;
        private String fillTime;
        private String signTime;
        private String settleTime;
        private String payTime;
        private String billingTypeName;
        private String coalName;
        private String transportType;
        /**
         * Declared as ArrayList rather than List because WaybillInfoActivity passes the list
         * itself into a Bundle with putSerializable for ViewPagerActivity. Each entry is a picture
         * address that Glide loads.
         */
        private ArrayList<String> loadImageList;
        /**
         * Opened from rl_unload the same way; a null or empty list means the tap opens nothing.
         */
        private ArrayList<String> unloadImageList;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getDriverHeadImg() {
            return driverHeadImg;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverAverage() {
            return driverAverage;
        }

        public String getDriverHistoryCount() {
            return driverHistoryCount;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getShipperAddress() {
            return shipperAddress;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public String getDistance() {
            return distance;
        }

        public String getLoadQuantity() {
            return loadQuantity;
        }

        public String getUnloadQuantity() {
            return unloadQuantity;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public String getDetailGoodsTotal() {
            return detailGoodsTotal;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public String getPrice() {
            return price;
        }

        public String getDeliveryFeeDeserved() {
            return deliveryFeeDeserved;
        }

        public String getExtraFee() {
            return extraFee;
        }

        public String getShipperDeliveryFee() {
            return shipperDeliveryFee;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getFillTime() {
            return fillTime;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public String getCoalName() {
            return coalName;
        }

        public String getTransportType() {
            return transportType;
        }

        public ArrayList<String> getLoadImageList() {
            return loadImageList;
        }

        public ArrayList<String> getUnloadImageList() {
            return unloadImageList;
        }
    }
}
