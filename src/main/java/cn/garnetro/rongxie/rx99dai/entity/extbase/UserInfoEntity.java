/*
 * Binds BaseEntity to a read-only bean of nineteen String fields with getters and no setters, so
 * values enter only through reflection-based filling such as JSON mapping.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

public class UserInfoEntity extends BaseEntity<UserInfoEntity.RowsBean> {

    /**
     * With no setters, code cannot change an instance in place. To alter a value, it builds a new
     * instance through the mapper or copies values into a bean that has setters, such as
     * HelpChoiceProductEntity's for the five keys the two share.
     */
    public static class RowsBean extends BaseBean {

        private String name;
        private String photo;
        private String mobile;
        /**
         * city is also a String field in JigouJinduEntity's bean, so values from the two beans
         * compare directly with equals.
         */
        private String city;
        private String sex;
        private String chushengYear;
        private String shengfenzheng;
        private String baoxian;
        private String shebao;
        private String gongjijin;
        private String CreditRecord;
        /**
         * IsShops, IsCar and CreditRecord keep capital first letters, so a case-sensitive JSON
         * mapper fills them only from keys spelled the same way; any field left unfilled returns
         * null from its getter.
         */
        private String IsShops;
        private String IsCar;
        private String JobType;
        private String wanggouzhanghao;
        private String shoujirenzheng;
        private String zhengxinbaogao;
        private String havexinyongka;
        private String zhima;

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCity() {
            return city;
        }

        public String getSex() {
            return sex;
        }

        public String getChushengYear() {
            return chushengYear;
        }

        public String getShengfenzheng() {
            return shengfenzheng;
        }

        public String getCreditRecord() {
            return CreditRecord;
        }

        public String getShebao() {
            return shebao;
        }

        public String getGongjijin() {
            return gongjijin;
        }

        public String getJobType() {
            return JobType;
        }

        public String getHavexinyongka() {
            return havexinyongka;
        }

        public String getZhima() {
            return zhima;
        }

        public String getBaoxian() {
            return baoxian;
        }

        public String getIsCar() {
            return IsCar;
        }

        public String getIsShops() {
            return IsShops;
        }

        public String getWanggouzhanghao() {
            return wanggouzhanghao;
        }

        public String getShoujirenzheng() {
            return shoujirenzheng;
        }

        public String getZhengxinbaogao() {
            return zhengxinbaogao;
        }
    }

}
