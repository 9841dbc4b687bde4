/*
 * Holds the ds list of entries, each with an int id, a name, a url, an image, a pinyin and a
 * shouzimu string.
 */
package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import java.util.List;

public class ExpressCompEntity {

    /**
     * There are no setters at either level, so values only arrive through reflection-based
     * mapping. The list is null when ds is absent.
     */
    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    public static class DsBean {
        private int id;
        private String name;
        private String url;
        private String img;

        private String pinyin;
        private String shouzimu;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getShouzimu() {
            return shouzimu;
        }
    }
}
