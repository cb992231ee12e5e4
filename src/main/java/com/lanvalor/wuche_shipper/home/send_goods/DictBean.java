package com.lanvalor.wuche_shipper.home.send_goods;

import java.util.List;

/**
 * The dictionary answer: one entry per requested type, each with its list of names and codes.
 */
public class DictBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<DictListBean> dictList;

        public List<DictListBean> getDictList() {
            return dictList;
        }
    }

    public static class DictListBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
