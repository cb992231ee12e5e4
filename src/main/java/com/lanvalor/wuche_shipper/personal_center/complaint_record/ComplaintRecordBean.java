/*
 * Holds one page of complaint records in the BaseBean envelope, reached through getData and its
 * RecordsPage. Each RecordsBean is Serializable, so a whole record can travel in an Intent. Its
 * image list is declared as an ArrayList, which is Serializable, so the pictures travel with the
 * record.
 */
package com.lanvalor.wuche_shipper.personal_center.complaint_record;

import com.lanvalor.wuche_shipper.common.RecordsPage;
import com.xu.xbase.bases.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of the shipper's complaints, filed by or against them. */
public class ComplaintRecordBean extends BaseBean {
    private RecordsPage<RecordsBean> data;

    public RecordsPage<RecordsBean> getData() {
        return data;
    }

    /** One complaint; the details screen gets it as the extra "bean". */
    public static class RecordsBean implements Serializable {
        private String code;
        /**
         * An abnormalFrom of 0 means the shipper is the one complained against; the list then
         * shows driverName as 被投诉人, and as 投诉人 otherwise.
         */
        private int abnormalFrom;
        /**
         * The other party's name, whichever side filed the complaint.
         */
        private String driverName;
        private String mainOrderNumber;
        private String abnormalTypeName;
        private String abnormalRemark;
        private String address;
        private String occurrenceTime;
        private ArrayList<String> abnormalImageList;
        /**
         * A string flag where "1" marks the complaint as handled; the list treats every other
         * value as still in progress.
         */
        private String isHandle;
        private String handleIdea;
        /**
         * "1" means satisfied and "2" unsatisfied; any other value, null included, means not yet
         * rated.
         */
        private String satisfy;
        private String abnormalFeedback;

        public String getCode() {
            return code;
        }

        public int getAbnormalFrom() {
            return abnormalFrom;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getMainOrderNumber() {
            return mainOrderNumber;
        }

        public String getAbnormalTypeName() {
            return abnormalTypeName;
        }

        public String getAbnormalRemark() {
            return abnormalRemark;
        }

        public String getAddress() {
            return address;
        }

        public String getOccurrenceTime() {
            return occurrenceTime;
        }

        public ArrayList<String> getAbnormalImageList() {
            return abnormalImageList;
        }

        public String getIsHandle() {
            return isHandle;
        }

        public String getHandleIdea() {
            return handleIdea;
        }

        public String getSatisfy() {
            return satisfy;
        }

        public String getAbnormalFeedback() {
            return abnormalFeedback;
        }
    }
}
