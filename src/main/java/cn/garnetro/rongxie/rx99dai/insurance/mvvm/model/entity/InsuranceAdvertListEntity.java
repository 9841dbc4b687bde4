/*
 * Carries an advert reply: the fields inherited from BaseBean, a nested DataBean that splits
 * adverts into five named lists, and a searchkey string. InsuranceNetService can hold one instance
 * through setAdvertList, so other callers can read it back through getAdvertList.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

public class InsuranceAdvertListEntity extends BaseBean {

    /**
     * Null until set; callers reading a slot list must check both this object and the list itself.
     */
    private DataBean data;
    /**
     * Sits at the top level of the reply object, alongside data rather than inside it.
     */
    private String searchkey;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getSearchkey() {
        return searchkey;
    }

    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    /**
     * Each list is one advert slot holding InsuranceAdvertEntity items; a slot that was never set
     * stays null rather than empty.
     */
    public static class DataBean {
        private List<InsuranceAdvertEntity> baoxian_bottom;

        private List<InsuranceAdvertEntity> baoxian_center;

        private List<InsuranceAdvertEntity> baoxian_top;

        private List<InsuranceAdvertEntity> loginalert;

        private List<InsuranceAdvertEntity> uploadbaodan;

        public List<InsuranceAdvertEntity> getBaoxian_bottom() {
            return baoxian_bottom;
        }

        public void setBaoxian_bottom(List<InsuranceAdvertEntity> baoxian_bottom) {
            this.baoxian_bottom = baoxian_bottom;
        }

        public List<InsuranceAdvertEntity> getBaoxian_center() {
            return baoxian_center;
        }

        public void setBaoxian_center(List<InsuranceAdvertEntity> baoxian_center) {
            this.baoxian_center = baoxian_center;
        }

        public List<InsuranceAdvertEntity> getBaoxian_top() {
            return baoxian_top;
        }

        public void setBaoxian_top(List<InsuranceAdvertEntity> baoxian_top) {
            this.baoxian_top = baoxian_top;
        }

        public List<InsuranceAdvertEntity> getLoginalert() {
            return loginalert;
        }

        public void setLoginalert(List<InsuranceAdvertEntity> loginalert) {
            this.loginalert = loginalert;
        }

        public List<InsuranceAdvertEntity> getUploadbaodan() {
            return uploadbaodan;
        }

        public void setUploadbaodan(List<InsuranceAdvertEntity> uploadbaodan) {
            this.uploadbaodan = uploadbaodan;
        }
    }
}
