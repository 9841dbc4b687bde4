/*
 * Binds BaseEntity to a bean that adds four String fields, q, ID, needyz and ts, to BaseBean.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

public class HelpLoanStep1Entity extends BaseEntity<HelpLoanStep1Entity.RowsBean> {

    public static class RowsBean extends BaseBean{

        private String q;
        private String ID;
        private String needyz;
        /**
         * ts has a getter but no setter, so only reflection-based filling such as JSON mapping can
         * give it a value; otherwise getTs returns null.
         */
        private String ts;

        public String getTs() {
            return ts;
        }

        public String getNeedyz() {
            return needyz;
        }

        public void setNeedyz(String needyz) {
            this.needyz = needyz;
        }

        public String getQ() {
            return q;
        }

        public void setQ(String q) {
            this.q = q;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }

}
