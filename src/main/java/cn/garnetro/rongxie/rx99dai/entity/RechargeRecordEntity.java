package cn.garnetro.rongxie.rx99dai.entity;

import java.util.List;

/**
 * One month of phone top-up (话费充值) records. RechargeModel flattens the months and stamps each
 * record with its month.
 */
public class RechargeRecordEntity {

    /**
     * The month the whole group belongs to. Each record's own month is empty until set from this.
     */
    private String month;
    private List<RecordBean> list;

    public String getMonth() {
        return month;
    }

    public List<RecordBean> getList() {
        return list;
    }

    public static class RecordBean {

        /**
         * Not read from each record. RechargeModel fills it with setMonth from the group's month
         * so flattened records keep their month.
         */
        private String month;
        private String title;
        private String mobile;
        private String ordertime;
        private String money;
        /**
         * The state as text, e.g. "充值成功" or "充值失败".
         */
        private String status;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getTitle() {
            return title;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public String getMoney() {
            return money;
        }

        /**
         * Compared as text, so any wording other than the known states must be treated as a state
         * of its own.
         */
        public String getStatus() {
            return status;
        }
    }
}
