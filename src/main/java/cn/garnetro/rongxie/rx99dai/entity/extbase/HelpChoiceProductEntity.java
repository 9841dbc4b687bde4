/*
 * Binds BaseEntity to a bean of six String fields with full getters and setters, so code can build
 * and change instances as well as a mapper can.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

public class HelpChoiceProductEntity extends BaseEntity<HelpChoiceProductEntity.RowsBean> {

    public static class RowsBean extends BaseBean{

        /**
         * Five keys here (havexinyongka, zhima, JobType, shoujirenzheng and zhengxinbaogao) also
         * appear in UserInfoEntity's bean, which has no setters. Copying between the two goes
         * field by field through these setters.
         */
        private String havexinyongka;
        private String zhima;
        private String wangdianBuyer;
        /**
         * JobType keeps its capital J, so a case-sensitive JSON mapper fills it only from the key
         * spelled JobType.
         */
        private String JobType;
        private String shoujirenzheng;
        private String zhengxinbaogao;

        public String getHavexinyongka() {
            return havexinyongka;
        }

        public void setHavexinyongka(String havexinyongka) {
            this.havexinyongka = havexinyongka;
        }

        public String getZhima() {
            return zhima;
        }

        public void setZhima(String zhima) {
            this.zhima = zhima;
        }

        public String getWangdianBuyer() {
            return wangdianBuyer;
        }

        public void setWangdianBuyer(String wangdianBuyer) {
            this.wangdianBuyer = wangdianBuyer;
        }

        public String getJobType() {
            return JobType;
        }

        public void setJobType(String JobType) {
            this.JobType = JobType;
        }

        public String getShoujirenzheng() {
            return shoujirenzheng;
        }

        public void setShoujirenzheng(String shoujirenzheng) {
            this.shoujirenzheng = shoujirenzheng;
        }

        public String getZhengxinbaogao() {
            return zhengxinbaogao;
        }

        public void setZhengxinbaogao(String zhengxinbaogao) {
            this.zhengxinbaogao = zhengxinbaogao;
        }
    }

}
