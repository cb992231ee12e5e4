/*
 * The parsed balance answer. data holds the bank balance and the platform balance as strings,
 * exactly as the server sends them, so they need parsing before any arithmetic.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.xu.xbase.bases.BaseBean;

/** The user's bank and platform balances. */
public class BalanceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mybankBalance;
        private String platformBalance;

        public String getMybankBalance() {
            return mybankBalance;
        }

        public String getPlatformBalance() {
            return platformBalance;
        }
    }
}
