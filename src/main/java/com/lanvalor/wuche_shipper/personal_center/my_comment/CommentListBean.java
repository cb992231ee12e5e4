package com.lanvalor.wuche_shipper.personal_center.my_comment;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/** One page of comments: the shipper's own, or those about the shipper. */
public class CommentListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String driverName;
        private String score;
        private String content;
        private String gmtCreated;

        public String getDriverName() {
            return driverName;
        }

        public String getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }
    }
}
