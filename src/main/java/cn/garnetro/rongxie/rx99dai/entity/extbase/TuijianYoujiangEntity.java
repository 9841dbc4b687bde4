/*
 * Binds BaseEntity to a bean of four String fields: AlreadyTakenMoney, InvitedCount, InvitedMoney
 * and MayTakenMoney.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

public class TuijianYoujiangEntity extends BaseEntity<TuijianYoujiangEntity.RowsBean> {

    public static class RowsBean extends BaseBean{

        /**
         * These values are text, so any sum or comparison needs parsing. BigDecimal keeps decimal
         * text exact: new BigDecimal("0.1").add(new BigDecimal("0.2")) gives 0.3, where doubles
         * give 0.30000000000000004. A null field throws when parsed, so check for null first.
         */
        private String AlreadyTakenMoney;
        private String InvitedCount;
        private String InvitedMoney;
        private String MayTakenMoney;

        public String getInvitedCount() {
            return InvitedCount;
        }

        public void setInvitedCount(String InvitedCount) {
            this.InvitedCount = InvitedCount;
        }

        public String getInvitedMoney() {
            return InvitedMoney;
        }

        public void setInvitedMoney(String InvitedMoney) {
            this.InvitedMoney = InvitedMoney;
        }

        public String getAlreadyTakenMoney() {
            return AlreadyTakenMoney;
        }

        public void setAlreadyTakenMoney(String AlreadyTakenMoney) {
            this.AlreadyTakenMoney = AlreadyTakenMoney;
        }

        public String getMayTakenMoney() {
            return MayTakenMoney;
        }

        public void setMayTakenMoney(String MayTakenMoney) {
            this.MayTakenMoney = MayTakenMoney;
        }
    }

}
