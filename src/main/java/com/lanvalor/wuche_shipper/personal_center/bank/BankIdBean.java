package com.lanvalor.wuche_shipper.personal_center.bank;

/**
 * The bank-card OCR answer: the card number ("无" when none was read) and the bank's name.
 */
public class BankIdBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bankCardNumber;
        private String bankName;

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
