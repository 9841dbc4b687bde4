/*
 * Binds BaseEntity to a Serializable bean of twelve String fields, so each record can be written
 * with Java serialization and passed wherever a Serializable is required. No field is numeric or
 * boolean: every value is stored and returned as text, and an unset value reads back as null
 * rather than zero or false.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

import java.io.Serializable;

public class ApplyHelpInfoEntity extends BaseEntity<ApplyHelpInfoEntity.ApplyHelpInfoBean> {

    /**
     * Java serialization writes the fields declared here; fields inherited from BaseBean go along
     * only if BaseBean is itself Serializable, and otherwise they are rebuilt by its no-argument
     * constructor when reading.
     */
    public static class ApplyHelpInfoBean extends BaseBean implements Serializable {

        private String shenqingchanpin;
        private String dkType;
        /**
         * IsVIP and IsSales are Strings, not booleans, so a caller compares text instead of
         * testing a flag, and null means the value was never set.
         */
        private String IsVIP;
        private String BuyId;
        private String BuyName;
        private String shenqingchanpinId;
        private String IsSales;
        private String ID;
        private String XAddTime;
        /**
         * dkje is text here, while JigouJinduEntity declares dkje as a double and
         * CreditperiodType, BuyId and shenqingchanpinId as int; moving a value across needs
         * parsing, for example the String "5000" becoming 5000.0.
         */
        private String dkje;
        private String CreditperiodType;
        private String mdstatus1;

        public String getShenqingchanpin() {
            return shenqingchanpin;
        }

        public void setShenqingchanpin(String shenqingchanpin) {
            this.shenqingchanpin = shenqingchanpin;
        }

        public String getDkType() {
            return dkType;
        }

        public void setDkType(String dkType) {
            this.dkType = dkType;
        }

        public String getIsVIP() {
            return IsVIP;
        }

        public void setIsVIP(String IsVIP) {
            this.IsVIP = IsVIP;
        }

        public String getBuyId() {
            return BuyId;
        }

        public void setBuyId(String BuyId) {
            this.BuyId = BuyId;
        }

        public String getBuyName() {
            return BuyName;
        }

        public void setBuyName(String BuyName) {
            this.BuyName = BuyName;
        }

        public String getShenqingchanpinId() {
            return shenqingchanpinId;
        }

        public void setShenqingchanpinId(String shenqingchanpinId) {
            this.shenqingchanpinId = shenqingchanpinId;
        }

        public String getIsSales() {
            return IsSales;
        }

        public void setIsSales(String IsSales) {
            this.IsSales = IsSales;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getXAddTime() {
            return XAddTime;
        }

        public void setXAddTime(String XAddTime) {
            this.XAddTime = XAddTime;
        }

        public String getDkje() {
            return dkje;
        }

        public void setDkje(String dkje) {
            this.dkje = dkje;
        }

        public String getCreditperiodType() {
            return CreditperiodType;
        }

        public void setCreditperiodType(String CreditperiodType) {
            this.CreditperiodType = CreditperiodType;
        }

        public String getMdstatus1() {
            return mdstatus1;
        }

        public void setMdstatus1(String mdstatus1) {
            this.mdstatus1 = mdstatus1;
        }
    }

}
