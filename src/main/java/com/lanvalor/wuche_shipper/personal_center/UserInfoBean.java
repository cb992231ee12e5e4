/*
 * The parsed user-info answer. data holds the account's settings, flags, balance and profile, all
 * as strings. appRoleConfig adds further settings as key/value pairs.
 */
package com.lanvalor.wuche_shipper.personal_center;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/** The logged-in user's data. */
public class UserInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String authStatus;
        private String isIndependentCheckout;
        private String phone;
        private String staffType;
        private String isTax;
        private String elecSignType;
        private String fillAndSignLimitOnOff;
        private String branchCode;
        private String branchPhone;
        private String idcardDueWarn;
        /**
         * Each element holds one setting; finding a given one means scanning the list for its
         * configKey.
         */
        private List<AppRoleConfig> appRoleConfig;
        /**
         * Kept as text like the other fields, so it has to be parsed before any sum or comparison.
         */
        private String balance;
        private String headImg;
        private String name;

        public String getAuthStatus() {
            return authStatus;
        }

        public String getIsIndependentCheckout() {
            return isIndependentCheckout;
        }

        public String getPhone() {
            return phone;
        }

        public String getStaffType() {
            return staffType;
        }

        public String getIsTax() {
            return isTax;
        }

        public String getElecSignType() {
            return elecSignType;
        }

        public String getFillAndSignLimitOnOff() {
            return fillAndSignLimitOnOff;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getBranchPhone() {
            return branchPhone;
        }

        public String getIdcardDueWarn() {
            return idcardDueWarn;
        }

        public List<AppRoleConfig> getAppRoleConfig() {
            return appRoleConfig;
        }

        public String getBalance() {
            return balance;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One configurable setting. Both the key and the value are strings, and the value has no fixed
     * type.
     */
    public static class AppRoleConfig {
        private String configKey;
        private String configValue;

        public String getConfigKey() {
            return configKey;
        }

        public String getConfigValue() {
            return configValue;
        }
    }
}
