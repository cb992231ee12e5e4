/*
 * Holds one page of comments in the BaseBean envelope, reached through a RecordsPage;
 * CommentListAdapter renders each RecordsBean.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import com.lanvalor.wuche_shipper.common.RecordsPage;
import com.xu.xbase.bases.BaseBean;

/** One page of comments: the shipper's own, or those about the shipper. */
public class CommentListBean extends BaseBean {
    private RecordsPage<RecordsBean> data;

    public RecordsPage<RecordsBean> getData() {
        return data;
    }

    public static class RecordsBean {
        private String driverName;
        /**
         * Kept as text; the list appends 分 to it without parsing.
         */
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
