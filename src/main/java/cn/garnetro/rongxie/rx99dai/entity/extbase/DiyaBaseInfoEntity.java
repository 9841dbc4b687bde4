/*
 * Binds BaseEntity to a bean that adds two String fields, ts and age, to BaseBean.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

public class DiyaBaseInfoEntity extends BaseEntity<DiyaBaseInfoEntity.DiyaBaseInfoBean> {

    public static class DiyaBaseInfoBean extends BaseBean {

        private String ts;
        /**
         * age is text, not a number; compare it or compute with it only after parsing, and expect
         * null when it is unset.
         */
        private String age;

        public String getTs() {
            return ts;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }

}
