/*
 * Describes one tool entry that is both stored through LitePal, by extending DataSupport, and
 * passed between Android components as a Parcelable. An entry can nest further sections through
 * detailArray, a list of UtilListEntity whose own lists hold UtilItemEntity again, so parceling
 * recurses through the two classes. The @Column annotations shape the LitePal table: name and code
 * may not be null, and several string columns carry a default. writeToParcel and the protected
 * Parcel constructor must move the same fields in the same order.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban;

import android.os.Parcel;
import android.os.Parcelable;

import cn.garnetro.rongxie.rx99dai.entity.CarDataEntry;

import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class UtilItemEntity extends DataSupport implements Parcelable{
    /**
     * Held as a Java long, so an entry whose click time was never set reads back as 0.
     */
    @Column(defaultValue = "undefined")
    private long clickTime;
    private String flag;
    /**
     * Declared non-nullable for the LitePal table, so an insert without name or code fails the
     * column constraint.
     */
    @Column(nullable = false)
    private String name;
    @Column(nullable = false)
    private String code;

    /**
     * This CarDataEntry payload exists only in memory; it is not written to the parcel.
     */
    private CarDataEntry data;

    @Column(defaultValue = "undefined")
    private String url;

    @Column(defaultValue = "undefined")
    private String photo;

    @Column(defaultValue = "undefined")
    private String js;

    @Column(defaultValue = "undefined")
    private String needjs;

    @Column(defaultValue = "undefined")
    private String needtoubu;

    private String notopenurl;

    private String detail;

    /**
     * Nested sections shown under this entry; they are parceled as a typed list through
     * UtilListEntity.CREATOR.
     */
    private List<UtilListEntity> detailArray;

    private String isShare;
    private String sharetitle;
    private String sharecontent;
    private String isCanUse;//是否可点击
    private String productid;//产品id

    public String getFlag() {
        return flag;
    }

    public CarDataEntry getData() {
        return data;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setData(CarDataEntry data) {
        this.data = data;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getNeedjs() {
        return needjs;
    }

    public void setNeedjs(String needjs) {
        this.needjs = needjs;
    }

    public String getNeedtoubu() {
        return needtoubu;
    }

    public void setNeedtoubu(String needtoubu) {
        this.needtoubu = needtoubu;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public String getNotopenurl() {
        return notopenurl;
    }

    public void setNotopenurl(String notopenurl) {
        this.notopenurl = notopenurl;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public List<UtilListEntity> getDetailArray() {
        return detailArray;
    }

    public void setDetailArray(List<UtilListEntity> detailArray) {
        this.detailArray = detailArray;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public void setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public String getIsCanUse() {
        return isCanUse;
    }

    public void setIsCanUse(String isCanUse) {
        this.isCanUse = isCanUse;
    }

    /**
     * Declared explicitly because the protected Parcel constructor removes Java's implicit
     * no-argument constructor, and callers that build an empty entry need it.
     */
    public UtilItemEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.clickTime);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.url);
        dest.writeString(this.photo);
        dest.writeString(this.js);
        dest.writeString(this.needjs);
        dest.writeString(this.needtoubu);
        dest.writeString(this.notopenurl);
        dest.writeString(this.detail);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null rather than an empty list.
        dest.writeTypedList(this.detailArray);
        dest.writeString(this.isShare);
        dest.writeString(this.sharetitle);
        dest.writeString(this.sharecontent);
        dest.writeString(this.isCanUse);
    }

    /**
     * Reads in exactly the order writeToParcel writes. clickTime must be read with readLong to
     * match writeLong, or every later value shifts.
     */
    protected UtilItemEntity(Parcel in) {
        this.clickTime = in.readLong();
        this.name = in.readString();
        this.code = in.readString();
        this.url = in.readString();
        this.photo = in.readString();
        this.js = in.readString();
        this.needjs = in.readString();
        this.needtoubu = in.readString();
        this.notopenurl = in.readString();
        this.detail = in.readString();
        this.detailArray = in.createTypedArrayList(UtilListEntity.CREATOR);
        this.isShare = in.readString();
        this.sharetitle = in.readString();
        this.sharecontent = in.readString();
        this.isCanUse = in.readString();
    }

    /**
     * Looked up by name when UtilListEntity reads its list through readList, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<UtilItemEntity> CREATOR = new Creator<UtilItemEntity>() {
        @Override
        public UtilItemEntity createFromParcel(Parcel source) {
            return new UtilItemEntity(source);
        }

        @Override
        public UtilItemEntity[] newArray(int size) {
            return new UtilItemEntity[size];
        }
    };
}
