/*
 * Holds the branch list answer. Its data is a plain list rather than a page, and each entry pairs
 * a display name with a branch code.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/** The branches a shipper can log in to. */
public class BranchCodeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String groupName;
        private String code;

        public String getGroupName() {
            return groupName;
        }

        public String getCode() {
            return code;
        }
    }
}
