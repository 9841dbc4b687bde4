/*
 * Holds two lists from one response: data, whose entries give a series id, a series name and a
 * maker, and ZT, whose entries each wrap one ZT string. Both lists stay null when their keys are
 * absent.
 */
package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import java.util.List;

/**
 * 车系型号实体对象
 */
public class CarSeriesEntity {
    private List<DataBean> data;
    /**
     * Field names match JSON keys exactly, including upper case, so ZT must keep this spelling for
     * a field-name mapper to fill it.
     */
    private List<ZTBean> ZT;

    public List<ZTBean> getZT() {
        return ZT;
    }

    public void setZT(List<ZTBean> ZT) {
        this.ZT = ZT;
    }


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {//车系属性存储数据
        /**
         * Stored as a double, so a whole-number id such as 12 comes back as 12.0 and must be cast
         * before it is shown or compared as an integer.
         */
        private double CarSeriesID;
        private String CarSeriesName;
        private String Makers;

        public double getCarSeriesID() {
            return CarSeriesID;
        }

        public void setCarSeriesID(double CarSeriesID) {
            this.CarSeriesID = CarSeriesID;
        }

        public String getCarSeriesName() {
            return CarSeriesName;
        }

        public void setCarSeriesName(String CarSeriesName) {
            this.CarSeriesName = CarSeriesName;
        }

        public String getMakers() {
            return Makers;
        }

        public void setMakers(String Makers) {
            this.Makers = Makers;
        }
    }

    public static class ZTBean {
        private String ZT;

        public String getZT() {
            return ZT;
        }

        public void setZT(String ZT) {
            this.ZT = ZT;
        }
    }


}
