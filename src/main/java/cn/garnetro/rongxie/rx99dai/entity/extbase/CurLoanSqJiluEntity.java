/*
 * Binds BaseEntity to a bean of Name, Photo, Url and ID Strings plus an untyped isOpneSDK value.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

public class CurLoanSqJiluEntity extends BaseEntity<CurLoanSqJiluEntity.RowsBean> {

    public static class RowsBean extends BaseBean{

        private String Name;
        private String Photo;
        private String Url;
        private String ID;
        /**
         * Declared as Object, so it holds whatever type the filler supplies. With Gson, a JSON
         * string stays a String, a number becomes a Double (1 reads as 1.0), and true becomes a
         * Boolean, so callers check the type before casting.
         */
        private Object isOpneSDK;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public Object getIsOpneSDK() {
            return isOpneSDK;
        }

        public void setIsOpneSDK(Object isOpneSDK) {
            this.isOpneSDK = isOpneSDK;
        }
    }


}
