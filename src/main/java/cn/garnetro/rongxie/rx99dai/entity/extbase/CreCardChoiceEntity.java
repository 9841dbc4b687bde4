/*
 * Binds BaseEntity to a bean of Title, yinhang, imageurl and an int Id, and adds a Gson factory
 * that builds one bean from a JSON string.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

import com.google.gson.Gson;

public class CreCardChoiceEntity extends BaseEntity<CreCardChoiceEntity.RowsBean> {

    public static class RowsBean {

        private String Title;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        private String yinhang;
        private String imageurl;
        private int Id;

        /**
         * Creates a fresh Gson on each call and matches JSON keys to field names by exact case, so
         * Title and Id must be spelled that way. A null or empty string yields null, malformed
         * JSON throws, and an absent Id stays 0.
         */
        public static RowsBean objectFromData(String str) {
            return new Gson().fromJson(str, RowsBean.class);
        }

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

        public void setId(int id) {
            this.Id = id;
        }
    }

}
