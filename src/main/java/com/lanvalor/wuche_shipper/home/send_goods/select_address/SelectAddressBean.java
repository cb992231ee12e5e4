/*
 * Parsed answer for the province, city and county lists. data is a RecordsPage whose records are
 * RecordsBean rows. One row type serves all three levels, and each of the three address adapters
 * reads only the name getter of its own level.
 */
package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import com.lanvalor.wuche_shipper.common.RecordsPage;
import com.xu.xbase.bases.BaseBean;

/** A list of provinces, cities or counties: each record fills the code and name of its level. */
public class SelectAddressBean extends BaseBean {
    private RecordsPage<RecordsBean> data;

    public RecordsPage<RecordsBean> getData() {
        return data;
    }

    /**
     * In a row, the code and name of the other levels may be absent, so read only the pair that
     * belongs to the list's level.
     */
    public static class RecordsBean {
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        private String countyCode;
        private String countyName;

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getCountyName() {
            return countyName;
        }
    }
}
