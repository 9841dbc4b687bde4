package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import java.util.List;

/**
 * 汽车品牌实体对象
 */
public class CarPinpaiEntity {

    /**
     * No default is set, so this stays null when the answer has no data array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {//品牌属性
        /**
         * An int, unlike the other fields, so a missing id reads as 0.
         */
        private int CarBrandID;
        private String brand_name;
        private String brand_logo;
        /**
         * First letter of the brand's pinyin, used to group the list, e.g. "A".
         */
        private String brand_initial;

        public int getCarBrandID() {
            return CarBrandID;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public String getBrand_initial() {
            return brand_initial;
        }
    }
}
