package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import java.util.List;

/**
 * 银行信息实体对象
 */
public class BankEntity {

    /**
     * No default is set, so this stays null when the answer has no ds array.
     */
    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    /**
     * One bank: name, logo, service phone, and the pages of its deposit rates (存款利率), loan
     * rates (贷款利率) and official site (官网).
     */
    public static class DsBean {
        private String bankname;
        private String banklogo;
        /**
         * The phone number is kept as text, so leading zeros and separators stay as sent.
         */
        private String bankcall;
        private String c_lilv_url;
        private String d_lilv_url;
        private String guanwang;

        public String getBankname() {
            return bankname;
        }

        public String getBanklogo() {
            return banklogo;
        }

        public String getBankcall() {
            return bankcall;
        }

        public String getC_lilv_url() {
            return c_lilv_url;
        }

        public String getD_lilv_url() {
            return d_lilv_url;
        }

        public String getGuanwang() {
            return guanwang;
        }
    }
}
