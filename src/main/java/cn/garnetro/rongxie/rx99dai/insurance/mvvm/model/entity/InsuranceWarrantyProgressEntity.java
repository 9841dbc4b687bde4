package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 描述: 保单处理进度, one entry per step.
 */
public class InsuranceWarrantyProgressEntity extends BaseBean {

    /**
     * Returned as held, so null when the answer set no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One step of the progress. Every field is the server's text as received; time and endtime are
     * not parsed here.
     */
    public static class DataBean {

        private String title;
        private String status;
        private String time;
        private String endtime;

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
