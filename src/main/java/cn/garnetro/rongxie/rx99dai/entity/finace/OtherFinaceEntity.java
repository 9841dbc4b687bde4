/*
 * Carries five string fields and copies them through Android Parcels. writeToParcel writes them in
 * a fixed order, and the protected constructor, reached through CREATOR, reads them back in that
 * same order. The getters and setters only store and return the strings.
 */
package cn.garnetro.rongxie.rx99dai.entity.finace;

import android.os.Parcel;
import android.os.Parcelable;

public class OtherFinaceEntity implements Parcelable {
    private String id;
    private String zichan_name;
    private String zichan_jine;
    private String zichan_num;
    private String beizhu;

    /**
     * Android finds this static field by name to rebuild instances from a parcel. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<OtherFinaceEntity> CREATOR = new Creator<OtherFinaceEntity>() {
        @Override
        public OtherFinaceEntity createFromParcel(Parcel in) {
            return new OtherFinaceEntity(in);
        }

        @Override
        public OtherFinaceEntity[] newArray(int size) {
            return new OtherFinaceEntity[size];
        }
    };

    /**
     * Field order here must match writeToParcel exactly, since a Parcel stores values by position,
     * not by name. A null string written there reads back as null.
     */
    protected OtherFinaceEntity(Parcel in){
        id = in.readString();
        zichan_name = in.readString();
        zichan_jine = in.readString();
        zichan_num = in.readString();
        beizhu = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZichan_name() {
        return zichan_name;
    }

    public void setZichan_name(String zichan_name) {
        this.zichan_name = zichan_name;
    }

    public String getZichan_jine() {
        return zichan_jine;
    }

    public void setZichan_jine(String zichan_jine) {
        this.zichan_jine = zichan_jine;
    }

    public String getZichan_num() {
        return zichan_num;
    }

    public void setZichan_num(String zichan_num) {
        this.zichan_num = zichan_num;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(zichan_name);
        dest.writeString(zichan_jine);
        dest.writeString(zichan_num);
        dest.writeString(beizhu);
    }
}
