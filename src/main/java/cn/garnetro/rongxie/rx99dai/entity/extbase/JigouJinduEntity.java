/*
 * Binds BaseEntity to a bean of nine fields that mixes Strings with numeric types:
 * shenqingchanpinId, BuyId and CreditperiodType are int, and dkje is double.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

public class JigouJinduEntity extends BaseEntity<JigouJinduEntity.RowsBean> {

    public static class RowsBean extends BaseBean {
        /**
         * Several of these names match fields in ApplyHelpInfoEntity's bean, where every field is
         * a String. Here the numeric fields default to 0 or 0.0 when unset, so an absent value
         * reads as zero instead of null.
         */
        private String city;
        private int shenqingchanpinId;
        private int BuyId;
        private String shenqingchanpin;
        private String XAddTime;
        private String BuyName;
        private String ID;
        /**
         * A double holds decimal values only approximately, so 0.1 plus 0.2 gives
         * 0.30000000000000004; format the value before display and avoid exact equality checks.
         */
        private double dkje;
        /**
         * Typed as int, so code here compares numbers directly, whereas the String field of the
         * same name in ApplyHelpInfoEntity needs parsing first, for example "3" to 3.
         */
        private int CreditperiodType;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getShenqingchanpin() {
            return shenqingchanpin;
        }

        public void setShenqingchanpin(String shenqingchanpin) {
            this.shenqingchanpin = shenqingchanpin;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public double getDkje() {
            return dkje;
        }

        public void setDkje(double dkje) {
            this.dkje = dkje;
        }

        public int getCreditperiodType() {
            return CreditperiodType;
        }

        public void setCreditperiodType(int CreditperiodType) {
            this.CreditperiodType = CreditperiodType;
        }

        public int getShenqingchanpinId() {
            return shenqingchanpinId;
        }

        public void setShenqingchanpinId(int shenqingchanpinId) {
            this.shenqingchanpinId = shenqingchanpinId;
        }

        public int getBuyId() {
            return BuyId;
        }

        public void setBuyId(int BuyId) {
            this.BuyId = BuyId;
        }

        public String getBuyName() {
            return BuyName;
        }

        public void setBuyName(String BuyName) {
            this.BuyName = BuyName;
        }

        public String getXAddTime() {
            return XAddTime;
        }

        public void setXAddTime(String XAddTime) {
            this.XAddTime = XAddTime;
        }
    }

}
