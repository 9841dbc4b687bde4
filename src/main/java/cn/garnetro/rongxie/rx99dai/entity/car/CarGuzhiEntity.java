/*
 * Holds two lists: ZT entries of one string each, and DataBean rows of nineteen strings. A
 * DataBean can travel through an Android Parcel. writeToParcel flattens it, and the Parcel
 * constructor, called by CREATOR, rebuilds it, so those two methods must visit the fields in the
 * same order. The outer class and ZTBean expose getters only.
 */
package cn.garnetro.rongxie.rx99dai.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * No method here assigns ZT or data, so both read back null unless other code fills the private
 * fields directly.
 */
public class CarGuzhiEntity {

    private List<ZTBean> ZT;
    private List<DataBean> data;

    public List<ZTBean> getZT() {
        return ZT;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One-field wrapper with a getter only; no code in this class ever assigns its ZT string.
     */
    public static class ZTBean {

        private String ZT;

        public String getZT() {
            return ZT;
        }

    }

    /**
     * Parcelable row in which every field is carried as a string, null included, since
     * Parcel.writeString accepts null and readString gives it back as null.
     */
    public static class DataBean implements Parcelable {

        private String X;
        private String src;
        private String SJ_c;
        private String SJ_c_f;
        private String SJ2_c;
        private String SJ2_c_f;
        private String SJ3_c;
        private String SJ3_c_f;
        private String diyajia;
        private String licheng;
        private String shangpaidate;
        private String carname;
        private String bid;
        private String sid;
        private String cid;
        private String num1;
        private String num2;
        private String num3;
        private String delid;

        public String getX() {
            return X;
        }

        public void setX(String X) {
            this.X = X;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getSJ_c() {
            return SJ_c;
        }

        public void setSJ_c(String SJ_c) {
            this.SJ_c = SJ_c;
        }

        public String getSJ_c_f() {
            return SJ_c_f;
        }

        public void setSJ_c_f(String SJ_c_f) {
            this.SJ_c_f = SJ_c_f;
        }

        public String getSJ2_c() {
            return SJ2_c;
        }

        public void setSJ2_c(String SJ2_c) {
            this.SJ2_c = SJ2_c;
        }

        public String getSJ2_c_f() {
            return SJ2_c_f;
        }

        public void setSJ2_c_f(String SJ2_c_f) {
            this.SJ2_c_f = SJ2_c_f;
        }

        public String getSJ3_c() {
            return SJ3_c;
        }

        public void setSJ3_c(String SJ3_c) {
            this.SJ3_c = SJ3_c;
        }

        public String getSJ3_c_f() {
            return SJ3_c_f;
        }

        public void setSJ3_c_f(String SJ3_c_f) {
            this.SJ3_c_f = SJ3_c_f;
        }

        public String getDiyajia() {
            return diyajia;
        }

        public void setDiyajia(String diyajia) {
            this.diyajia = diyajia;
        }

        public String getLicheng() {
            return licheng;
        }

        public void setLicheng(String licheng) {
            this.licheng = licheng;
        }

        public String getShangpaidate() {
            return shangpaidate;
        }

        public void setShangpaidate(String shangpaidate) {
            this.shangpaidate = shangpaidate;
        }

        public String getCarname() {
            return carname;
        }

        public void setCarname(String carname) {
            this.carname = carname;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getNum1() {
            return num1;
        }

        public void setNum1(String num1) {
            this.num1 = num1;
        }

        public String getNum2() {
            return num2;
        }

        public void setNum2(String num2) {
            this.num2 = num2;
        }

        public String getNum3() {
            return num3;
        }

        public void setNum3(String num3) {
            this.num3 = num3;
        }

        public String getDelid() {
            return delid;
        }

        public void setDelid(String delid) {
            this.delid = delid;
        }

        /**
         * Explicit no-argument constructor; declaring the Parcel constructor removes the implicit
         * default one, so without this line new DataBean() would no longer compile.
         */
        public DataBean() {
        }

        /**
         * Writes the nineteen fields in a fixed order, X first and delid last. Adding, removing or
         * reordering a line here needs the same change in the Parcel constructor, or every later
         * field is read into the wrong slot. For example, swapping src and SJ_c here alone would
         * put the SJ_c value into src on the receiving side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.X);
            dest.writeString(this.src);
            dest.writeString(this.SJ_c);
            dest.writeString(this.SJ_c_f);
            dest.writeString(this.SJ2_c);
            dest.writeString(this.SJ2_c_f);
            dest.writeString(this.SJ3_c);
            dest.writeString(this.SJ3_c_f);
            dest.writeString(this.diyajia);
            dest.writeString(this.licheng);
            dest.writeString(this.shangpaidate);
            dest.writeString(this.carname);
            dest.writeString(this.bid);
            dest.writeString(this.sid);
            dest.writeString(this.cid);
            dest.writeString(this.num1);
            dest.writeString(this.num2);
            dest.writeString(this.num3);
            dest.writeString(this.delid);
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads the strings back in exactly the order writeToParcel wrote them; the Parcel carries
         * no field names, so position alone decides which value lands where.
         */
        protected DataBean(Parcel in) {
            this.X = in.readString();
            this.src = in.readString();
            this.SJ_c = in.readString();
            this.SJ_c_f = in.readString();
            this.SJ2_c = in.readString();
            this.SJ2_c_f = in.readString();
            this.SJ3_c = in.readString();
            this.SJ3_c_f = in.readString();
            this.diyajia = in.readString();
            this.licheng = in.readString();
            this.shangpaidate = in.readString();
            this.carname = in.readString();
            this.bid = in.readString();
            this.sid = in.readString();
            this.cid = in.readString();
            this.num1 = in.readString();
            this.num2 = in.readString();
            this.num3 = in.readString();
            this.delid = in.readString();
        }

        /**
         * Factory that the Android Parcelable machinery looks up by the name CREATOR;
         * createFromParcel delegates to the Parcel constructor, and newArray only allocates an
         * array of nulls of the given size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
