/*
 * Holds a home-data payload: three string values and three lists, named indexbanner, channeltitle
 * and hotpro, that are exposed only through getters. The outer class, IndexbannerBean and
 * ChanneltitleBean are plain holders with no Parcelable support. HotproBean implements Parcelable,
 * so single entries can be written to a Parcel on their own. In HotproBean, writeToParcel and the
 * Parcel constructor walk the same 23 String fields in the same order, and that shared order is
 * what makes a round trip lossless.
 */
package cn.garnetro.rongxie.rx99dai.entity.loan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The outer holder is neither Parcelable nor Serializable, so of its contents only HotproBean
 * entries can be parcelled.
 */
public class ShouyeDataV2Entity {

    /**
     * Sqcount and hotproCount are Strings, not ints, so a caller that needs a number must parse
     * them and deal with null or non-numeric text.
     */
    private String                    Sqcount;
    private String                    hotproCount;
    /**
     * Also held as a String, so any check against it is a string comparison and must allow for
     * null.
     */
    private String                    isOpenXiangXi;
    /**
     * The getters hand back these list references themselves, so a caller that changes a returned
     * list changes this object. Each list is null if nothing filled it.
     */
    private List<IndexbannerBean>   indexbanner;
    private List<ChanneltitleBean>  channeltitle;
    private List<HotproBean>        hotpro;

    public String getSqcount() {
        return Sqcount;
    }

    public List<IndexbannerBean> getIndexbanner() {
        return indexbanner;
    }

    public List<ChanneltitleBean> getChanneltitle() {
        return channeltitle;
    }

    public String getHotproCount() {
        return hotproCount;
    }

    public List<HotproBean> getHotpro() {
        return hotpro;
    }

    public String getIsOpenXiangXi() {
        return isOpenXiangXi;
    }

    /**
     * Id and CpId are primitive ints, so an absent value reads as 0 rather than null. Of the
     * fields, only Id and ImageUrl have setters.
     */
    public static class IndexbannerBean {

        private int    Id;
        private String LinkUrl;
        private String LinkName;
        private int    CpId;
        private String ImageUrl;
        /**
         * isopenjiekou is kept as a String here, matching the same-named field in HotproBean.
         */
        private String isopenjiekou;
        /**
         * isshow, SortId and Addtime have no accessor in this class, so code outside it cannot
         * reach them through methods.
         */
        private int    isshow;
        private int    SortId;
        private String Addtime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public String getLinkName() {
            return LinkName;
        }

        public int getCpId() {
            return CpId;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getIsopenjiekou() {
            return isopenjiekou;
        }
    }

    /**
     * Id is an int here while HotproBean keeps its Id as a String, so comparing ids across the two
     * types needs a conversion.
     */
    public static class ChanneltitleBean {

        private int    Id;
        private String Title;
        /**
         * jeDepict and Depict are separate fields, each with only a getter.
         */
        private String jeDepict;
        private String Depict;
        private String Addtime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getJeDepict() {
            return jeDepict;
        }

        public String getDepict() {
            return Depict;
        }
    }

    /**
     * Every field is a String, including ones that may hold numbers, and every field has both a
     * getter and a setter. Instances come either from the public no-arg constructor or from a
     * Parcel through CREATOR.
     */
    public static class HotproBean implements Parcelable {

        private String Id;
        private String Title;
        private String Comment;
        private String Lilv;
        private String Lilvtype;
        private String Photo;
        private String Shenqingcount;
        private String Tzlink;
        private String dkfs;
        private String jobtypes;
        private String pjed;
        private String maxed;
        private String pjqx;
        private String dkqx;
        private String pjshijian;
        private String maxshijian;
        private String edfw;
        private String Shenqingtiaojian;
        private String Shenqingziliao;
        private String qita;
        private String LuntanId;
        private String isopenjiekou;
        /**
         * result is last in both the write order and the read order. A new field must be added to
         * writeToParcel and to the Parcel constructor at the same position.
         */
        private String result;


        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public String getLilv() {
            return Lilv;
        }

        public void setLilv(String Lilv) {
            this.Lilv = Lilv;
        }

        public String getLilvtype() {
            return Lilvtype;
        }

        public void setLilvtype(String Lilvtype) {
            this.Lilvtype = Lilvtype;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public String getShenqingcount() {
            return Shenqingcount;
        }

        public void setShenqingcount(String Shenqingcount) {
            this.Shenqingcount = Shenqingcount;
        }

        public String getTzlink() {
            return Tzlink;
        }

        public void setTzlink(String Tzlink) {
            this.Tzlink = Tzlink;
        }

        public String getDkfs() {
            return dkfs;
        }

        public void setDkfs(String dkfs) {
            this.dkfs = dkfs;
        }

        public String getJobtypes() {
            return jobtypes;
        }

        public void setJobtypes(String jobtypes) {
            this.jobtypes = jobtypes;
        }

        public String getPjed() {
            return pjed;
        }

        public void setPjed(String pjed) {
            this.pjed = pjed;
        }

        public String getMaxed() {
            return maxed;
        }

        public void setMaxed(String maxed) {
            this.maxed = maxed;
        }

        public String getPjqx() {
            return pjqx;
        }

        public void setPjqx(String pjqx) {
            this.pjqx = pjqx;
        }

        public String getDkqx() {
            return dkqx;
        }

        public void setDkqx(String dkqx) {
            this.dkqx = dkqx;
        }

        public String getPjshijian() {
            return pjshijian;
        }

        public void setPjshijian(String pjshijian) {
            this.pjshijian = pjshijian;
        }

        public String getMaxshijian() {
            return maxshijian;
        }

        public void setMaxshijian(String maxshijian) {
            this.maxshijian = maxshijian;
        }

        public String getEdfw() {
            return edfw;
        }

        public void setEdfw(String edfw) {
            this.edfw = edfw;
        }

        public String getShenqingtiaojian() {
            return Shenqingtiaojian;
        }

        public void setShenqingtiaojian(String Shenqingtiaojian) {
            this.Shenqingtiaojian = Shenqingtiaojian;
        }

        public String getShenqingziliao() {
            return Shenqingziliao;
        }

        public void setShenqingziliao(String Shenqingziliao) {
            this.Shenqingziliao = Shenqingziliao;
        }

        public String getQita() {
            return qita;
        }

        public void setQita(String qita) {
            this.qita = qita;
        }

        public String getLuntanId() {
            return LuntanId;
        }

        public void setLuntanId(String LuntanId) {
            this.LuntanId = LuntanId;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getIsopenjiekou() {
            return isopenjiekou;
        }

        public void setIsopenjiekou(String isopenjiekou) {
            this.isopenjiekou = isopenjiekou;
        }

        /**
         * Leaves all 23 fields null. Such an object still round-trips, because writeString accepts
         * null and readString gives null back.
         */
        public HotproBean() {
        }

        @Override
        public int describeContents() {
            // A value of 0 says the parcelled form holds no file descriptors, which matches the
            // fact that only Strings are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract with the Parcel constructor: Id first, result last. For
            // example, writing result before isopenjiekou here while the constructor reads
            // isopenjiekou first would swap those two values on the other side.
            dest.writeString(this.Id);
            dest.writeString(this.Title);
            dest.writeString(this.Comment);
            dest.writeString(this.Lilv);
            dest.writeString(this.Lilvtype);
            dest.writeString(this.Photo);
            dest.writeString(this.Shenqingcount);
            dest.writeString(this.Tzlink);
            dest.writeString(this.dkfs);
            dest.writeString(this.jobtypes);
            dest.writeString(this.pjed);
            dest.writeString(this.maxed);
            dest.writeString(this.pjqx);
            dest.writeString(this.dkqx);
            dest.writeString(this.pjshijian);
            dest.writeString(this.maxshijian);
            dest.writeString(this.edfw);
            dest.writeString(this.Shenqingtiaojian);
            dest.writeString(this.Shenqingziliao);
            dest.writeString(this.qita);
            dest.writeString(this.LuntanId);
            dest.writeString(this.isopenjiekou);
            dest.writeString(this.result);
        }

        /**
         * A Parcel carries no field names, so position alone decides which of the 23 strings lands
         * in which field. The reads must therefore follow writeToParcel line for line.
         */
        protected HotproBean(Parcel in) {
            this.Id = in.readString();
            this.Title = in.readString();
            this.Comment = in.readString();
            this.Lilv = in.readString();
            this.Lilvtype = in.readString();
            this.Photo = in.readString();
            this.Shenqingcount = in.readString();
            this.Tzlink = in.readString();
            this.dkfs = in.readString();
            this.jobtypes = in.readString();
            this.pjed = in.readString();
            this.maxed = in.readString();
            this.pjqx = in.readString();
            this.dkqx = in.readString();
            this.pjshijian = in.readString();
            this.maxshijian = in.readString();
            this.edfw = in.readString();
            this.Shenqingtiaojian = in.readString();
            this.Shenqingziliao = in.readString();
            this.qita = in.readString();
            this.LuntanId = in.readString();
            this.isopenjiekou = in.readString();
            this.result = in.readString();
        }

        /**
         * The framework looks this field up by the exact name CREATOR to rebuild entries,
         * including when a list of HotproBean is read back. newArray only allocates an array
         * filled with nulls.
         */
        public static final Parcelable.Creator<HotproBean> CREATOR = new Parcelable.Creator<HotproBean>() {
            @Override
            public HotproBean createFromParcel(Parcel source) {
                return new HotproBean(source);
            }

            @Override
            public HotproBean[] newArray(int size) {
                return new HotproBean[size];
            }
        };
    }
}
