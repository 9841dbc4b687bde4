/*
 * Holds two lists from one response: yinhang entries with an int Id, a name and an image url, and
 * xinyongka entries with a string Id and descriptive text fields. The lists are independent, and
 * nothing here links an entry in one to an entry in the other.
 */
package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import java.io.Serializable;
import java.util.List;

public class CreCardIndexEntity {
    /**
     * Stays null rather than empty when the key is absent, so iterate only after a null check; the
     * same holds for xinyongka.
     */
    private List<YinhangBean> yinhang;

    private List<XinyongkaBean> xinyongka;

    public List<YinhangBean> getYinhang() {
        return yinhang;
    }

    public void setYinhang(List<YinhangBean> yinhang) {
        this.yinhang = yinhang;
    }

    public List<XinyongkaBean> getXinyongka() {
        return xinyongka;
    }

    public void setXinyongka(List<XinyongkaBean> xinyongka) {
        this.xinyongka = xinyongka;
    }

    public static class YinhangBean {
        /**
         * An int here but a String in XinyongkaBean, so the two ids cannot be compared directly
         * without converting one of them.
         */
        private int Id;
        private String yinhang;
        private String imageurl;

        public String getYinhang() {
            return yinhang;
        }

        public void setYinhang(String yinhang) {
            this.yinhang = yinhang;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }

    /**
     * Serializable, unlike YinhangBean and the outer class, so a single entry can be written with
     * Java serialization, for example into a Bundle, without its list.
     */
    public static class XinyongkaBean implements Serializable {
        /**
         * The capital name matches the key "Id" for a field-name mapper; changing its case stops
         * the value from being filled.
         */
        private String Id;
        private String title;
        private String imageurl;
        private String kazhong;
        /**
         * Kept as a string, so a count must be parsed before any arithmetic, and text that is not
         * a number will fail that parse.
         */
        private String shenqingcount;
        private String youhui;
        private String jichuxinxi;
        private String feiyongshuoming;
        private String shenqingtiaojian;
        private String oldlink;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getKazhong() {
            return kazhong;
        }

        public void setKazhong(String kazhong) {
            this.kazhong = kazhong;
        }

        public String getShenqingcount() {
            return shenqingcount;
        }

        public void setShenqingcount(String shenqingcount) {
            this.shenqingcount = shenqingcount;
        }

        public String getYouhui() {
            return youhui;
        }

        public void setYouhui(String youhui) {
            this.youhui = youhui;
        }

        public String getJichuxinxi() {
            return jichuxinxi;
        }

        public void setJichuxinxi(String jichuxinxi) {
            this.jichuxinxi = jichuxinxi;
        }

        public String getFeiyongshuoming() {
            return feiyongshuoming;
        }

        public void setFeiyongshuoming(String feiyongshuoming) {
            this.feiyongshuoming = feiyongshuoming;
        }

        public String getShenqingtiaojian() {
            return shenqingtiaojian;
        }

        public void setShenqingtiaojian(String shenqingtiaojian) {
            this.shenqingtiaojian = shenqingtiaojian;
        }

        public String getOldlink() {
            return oldlink;
        }

        public void setOldlink(String oldlink) {
            this.oldlink = oldlink;
        }
    }
}
