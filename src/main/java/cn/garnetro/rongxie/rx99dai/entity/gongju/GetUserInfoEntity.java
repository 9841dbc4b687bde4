package cn.garnetro.rongxie.rx99dai.entity.gongju;

import java.util.List;

/**
 * The user's saved social security (社保) or housing fund (公积金) accounts.
 */
public class GetUserInfoEntity {

    /**
     * The result as the server sends it, kept as text.
     */
    private String result;
    /**
     * No default is set, so this stays null when the answer has no list. Check it before
     * iterating.
     */
    private List<ListBean> list;

    public String getResult() {
        return result;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One account: the holder's name and ID card number, the account number (账号), the employer
     * (公司名称), the last update, the payment state (缴存状态), the city, the id of this entry and
     * its flag.
     */
    public static class ListBean {

        private String name;
        private String idcard;
        private String zh;
        private String gsmc;
        /**
         * Kept as the text sent. No date is parsed here.
         */
        private String lasttime;
        private String jczt;
        private String city;
        private String userId;
        private String flag;

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getZh() {
            return zh;
        }

        public String getGsmc() {
            return gsmc;
        }

        public String getLasttime() {
            return lasttime;
        }

        public String getJczt() {
            return jczt;
        }

        public String getCity() {
            return city;
        }

        public String getUserId() {
            return userId;
        }

        public String getFlag() {
            return flag;
        }
    }
}
