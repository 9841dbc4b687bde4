/*
 * Holds one zodiac record (a name, its pinyin, a dizhi string, a description and a drawable
 * resource id) and lets it be passed between Android components as a Parcelable. The public
 * constructor fills every field at once. writeToParcel and the protected Parcel constructor form a
 * pair that must keep the same field order, and CREATOR is how the platform reaches that
 * constructor.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.constellation;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;

public class ZodiacEntity implements Parcelable{
    /**
     * 星座名称
     */
    private String name;
    /**
     * 星座的拼音
     */
    private String pinyin;
    /**
     * 地支
     */
    private String dizhi;
    /**
     * 描述
     */
    private String describe;
    /**
     * 图片id
     */
    private int resId;

    public ZodiacEntity(String name, String pinyin, String dizhi, String describe, @DrawableRes  int resId) {
        this.name = name;
        this.pinyin = pinyin;
        this.dizhi = dizhi;
        this.describe = describe;
        this.resId = resId;
    }

    /**
     * 获取星座名
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * 设置星座名
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * 星座的拼音
     * @return
     */
    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.pinyin);
        dest.writeString(this.describe);
        dest.writeString(this.dizhi);
        dest.writeInt(this.resId);
    }

    protected ZodiacEntity(Parcel in) {
        this.name = in.readString();
        this.pinyin = in.readString();
        this.describe = in.readString();
        this.dizhi = in.readString();
        this.resId = in.readInt();
    }

    public static final Parcelable.Creator<ZodiacEntity> CREATOR = new Parcelable.Creator<ZodiacEntity>() {
        @Override
        public ZodiacEntity createFromParcel(Parcel source) {
            return new ZodiacEntity(source);
        }

        @Override
        public ZodiacEntity[] newArray(int size) {
            return new ZodiacEntity[size];
        }
    };
}
