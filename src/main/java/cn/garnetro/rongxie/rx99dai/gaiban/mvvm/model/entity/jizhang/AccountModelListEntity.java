/*
 * Models a list response of account records: Rows holds RowsBean entries, each with a result
 * string and two lists, zc and sr, of ModelBean. Only ModelBean is Parcelable, so single records
 * can be passed between Android components while the outer wrappers cannot. Every ModelBean value,
 * including money, is a String, so any numeric handling is left to callers. writeToParcel and the
 * protected Parcel constructor must move the sixteen fields in the same order.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AccountModelListEntity {

    /**
     * No setter is declared for Rows, and getRows returns the stored list itself, so a change made
     * through it is seen by every holder of this object.
     */
    private List<RowsBean> Rows;

    public List<RowsBean> getRows() {
        return Rows;
    }

    /**
     * Groups records into the two lists zc and sr; both are plain references and may be null until
     * set.
     */
    public static class RowsBean {
        private String result;
        private List<ModelBean> zc;
        private List<ModelBean> sr;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public List<ModelBean> getZc() {
            return zc;
        }

        public void setZc(List<ModelBean> zc) {
            this.zc = zc;
        }

        public List<ModelBean> getSr() {
            return sr;
        }

        public void setSr(List<ModelBean> sr) {
            this.sr = sr;
        }

        /**
         * One account record. It implements Parcelable while its containers do not, so it can be
         * sent on its own, for example as an Intent extra.
         */
        public static class ModelBean implements Parcelable {

            private String result;
            private String token;
            private String id;
            private String name;
            private String jztype;
            private String typeid;
            /**
             * money is stored as text, so a value such as "12.50" must be parsed by the caller
             * before any arithmetic.
             */
            private String money;
            private String note;
            private String imgurl;
            private String account;
            private String indexs;
            private String imgurls;
            private String codeType;
            private String msg;
            private String typename;
            private String time;

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getJztype() {
                return jztype;
            }

            public void setJztype(String jztype) {
                this.jztype = jztype;
            }

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getIndexs() {
                return indexs;
            }

            public void setIndexs(String indexs) {
                this.indexs = indexs;
            }

            public String getImgurls() {
                return imgurls;
            }

            public void setImgurls(String imgurls) {
                this.imgurls = imgurls;
            }

            public String getCodeType() {
                return codeType;
            }

            public void setCodeType(String codeType) {
                this.codeType = codeType;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            /**
             * typename and time have getters but no setters; inside the class only the Parcel
             * constructor assigns them.
             */
            public String getTypename() {
                return typename;
            }

            public String getTime() {
                return time;
            }

            /**
             * Returns 0 because the record holds only strings and no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.result);
                dest.writeString(this.msg);
                dest.writeString(this.token);
                dest.writeString(this.id);
                dest.writeString(this.name);
                dest.writeString(this.jztype);
                dest.writeString(this.typeid);
                dest.writeString(this.typename);
                dest.writeString(this.time);
                dest.writeString(this.money);
                dest.writeString(this.note);
                dest.writeString(this.imgurl);
                dest.writeString(this.account);
                dest.writeString(this.indexs);
                dest.writeString(this.imgurls);
                dest.writeString(this.codeType);
            }

            /**
             * Needed because declaring the Parcel constructor removes Java's implicit no-argument
             * constructor.
             */
            public ModelBean() {
            }

            /**
             * Mirrors writeToParcel read for read. A Parcel holds no field names, so correctness
             * depends entirely on the order.
             */
            protected ModelBean(Parcel in) {
                this.result = in.readString();
                this.msg = in.readString();
                this.token = in.readString();
                this.id = in.readString();
                this.name = in.readString();
                this.jztype = in.readString();
                this.typeid = in.readString();
                this.typename = in.readString();
                this.time = in.readString();
                this.money = in.readString();
                this.note = in.readString();
                this.imgurl = in.readString();
                this.account = in.readString();
                this.indexs = in.readString();
                this.imgurls = in.readString();
                this.codeType = in.readString();
            }

            /**
             * The platform looks this field up by name to rebuild records, so it must stay public,
             * static and named CREATOR.
             */
            public static final Parcelable.Creator<ModelBean> CREATOR = new Parcelable.Creator<ModelBean>() {
                @Override
                public ModelBean createFromParcel(Parcel source) {
                    return new ModelBean(source);
                }

                @Override
                public ModelBean[] newArray(int size) {
                    return new ModelBean[size];
                }
            };
        }
    }
}
