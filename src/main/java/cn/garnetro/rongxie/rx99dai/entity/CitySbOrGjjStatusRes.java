package cn.garnetro.rongxie.rx99dai.entity;

import java.util.List;

/**
 * The cities whose social security (社保) or housing fund (公积金) can be looked up, each with the
 * page to open and its flag.
 */
public class CitySbOrGjjStatusRes {

    /**
     * Null when the answer has no "list" key, since Gson leaves absent fields unset. Check it
     * before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String city;
        private String url;
        private String flag;

        public String getCity() {
            return city;
        }

        public String getUrl() {
            return url;
        }

        public String getFlag() {
            return flag;
        }
    }
}
