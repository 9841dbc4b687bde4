/*
 * Binds BaseEntity to a Serializable bean of ten String fields that does not extend BaseBean, so
 * all of its state is its own fields and all of it is written by Java serialization.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

import java.io.Serializable;

public class CreCardEntity extends BaseEntity<CreCardEntity.CreditCardBean> {

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class structure;
     * adding, removing or retyping a field makes instances serialized before that change fail to
     * read back.
     */
    public static class CreditCardBean implements Serializable {

        private String feiyongshuoming;
        private String imageurl;
        private String jichuxinxi;
        /**
         * This bean uses a lowercase title, while CreCardChoiceEntity's bean uses Title; a
         * case-sensitive JSON mapper fills each one only from its own spelling of the key.
         */
        private String title;
        private String kazhong;
        private String shenqingtiaojian;
        private String oldlink;
        private String youhui;
        private String shenqingcount;
        /**
         * Id has a getter but no setter, so other code cannot assign it; it is filled only by
         * reflection-based means such as JSON mapping or deserialization, and otherwise stays
         * null.
         */
        private String Id;

        public String getId() {
            return Id;
        }

        public String getFeiyongshuoming() {
            return feiyongshuoming;
        }

        public void setFeiyongshuoming(String feiyongshuoming) {
            this.feiyongshuoming = feiyongshuoming;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getJichuxinxi() {
            return jichuxinxi;
        }

        public void setJichuxinxi(String jichuxinxi) {
            this.jichuxinxi = jichuxinxi;
        }

        public String getKazhong() {
            return kazhong;
        }

        public void setKazhong(String kazhong) {
            this.kazhong = kazhong;
        }

        public String getOldlink() {
            return oldlink;
        }

        public void setOldlink(String oldlink) {
            this.oldlink = oldlink;
        }

        public String getShenqingcount() {
            return shenqingcount;
        }

        public void setShenqingcount(String shenqingcount) {
            this.shenqingcount = shenqingcount;
        }

        public String getShenqingtiaojian() {
            return shenqingtiaojian;
        }

        public void setShenqingtiaojian(String shenqingtiaojian) {
            this.shenqingtiaojian = shenqingtiaojian;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getYouhui() {
            return youhui;
        }

        public void setYouhui(String youhui) {
            this.youhui = youhui;
        }
    }

}
