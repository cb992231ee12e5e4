/*
 * Holds the login answer in the BaseBean envelope. data gives the access token, the party whose
 * code identifies the user, and the branch. The branch carries a config map, and one entry of that
 * map is exposed here with its configValue as a string. A reader walks from data to branch, config
 * map and entry, and any level may be null if the answer left it out.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import com.xu.xbase.bases.BaseBean;

/** The answer to a login: the token, the user's party and branch. */
public class LoginBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;
        private PartyBean party;
        private BranchBean branch;

        public String getAccess_token() {
            return access_token;
        }

        public PartyBean getParty() {
            return party;
        }

        public BranchBean getBranch() {
            return branch;
        }
    }

    public static class PartyBean {
        private String code;

        public String getCode() {
            return code;
        }
    }

    public static class BranchBean {
        private String code;
        private ConfigMapBean partyGroupConfigCacheMap;

        public String getCode() {
            return code;
        }

        public ConfigMapBean getPartyGroupConfigCacheMap() {
            return partyGroupConfigCacheMap;
        }
    }

    public static class ConfigMapBean {
        /**
         * This is the only entry of the config map that has a field here.
         */
        private ConfigBean orderDetailOperate_secondUploadDetail;

        public ConfigBean getOrderDetailOperate_secondUploadDetail() {
            return orderDetailOperate_secondUploadDetail;
        }
    }

    public static class ConfigBean {
        private String configValue;

        public String getConfigValue() {
            return configValue;
        }
    }
}
