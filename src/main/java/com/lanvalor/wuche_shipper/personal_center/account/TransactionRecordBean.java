/*
 * Holds one page of account transaction records in the BaseBean envelope. getData gives a
 * RecordsPage whose entries are RecordsBean rows, and each row is a money movement whose values
 * are kept as the strings received.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.lanvalor.wuche_shipper.common.RecordsPage;
import com.xu.xbase.bases.BaseBean;

/** One page of the account's transaction records. */
public class TransactionRecordBean extends BaseBean {
    /**
     * The page wrapper; the rows are its records, and it stays null until something fills it.
     */
    private RecordsPage<RecordsBean> data;

    public RecordsPage<RecordsBean> getData() {
        return data;
    }

    public static class RecordsBean {
        /** 0 充值, 1 保证金, 2 运费, 3 保费, 4 罚款, 5 提现, 6 信息费. */
        private String paidItem;
        private String gmtCreated;
        private String orderDetailNumber;
        /** The platform balance after this record. */
        private String accountAmount;
        /** "0" income, otherwise expense. */
        private String paidFeeType;
        /**
         * The amount moved by this record; paidFeeType tells whether it came in or went out.
         */
        private String paidAmount;

        public String getPaidItem() {
            return paidItem;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getOrderDetailNumber() {
            return orderDetailNumber;
        }

        public String getAccountAmount() {
            return accountAmount;
        }

        public String getPaidFeeType() {
            return paidFeeType;
        }

        public String getPaidAmount() {
            return paidAmount;
        }
    }
}
