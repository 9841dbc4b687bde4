/*
 * Represents one titled section of tool entries, optionally flagged as a banner and carrying an
 * AdvertEntity. The section is Parcelable so it can nest inside UtilItemEntity.detailArray and be
 * passed between components.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban;

import android.os.Parcel;
import android.os.Parcelable;

import cn.garnetro.rongxie.rx99dai.entity.extbase.advert.AdvertEntity;

import java.util.ArrayList;
import java.util.List;

public class UtilListEntity implements Parcelable {
    private String title;
    private List<UtilItemEntity> list;
    private boolean isBanner = false;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<UtilItemEntity> getList() {
        return list;
    }

    public void setList(List<UtilItemEntity> list) {
        this.list = list;
    }

    public UtilListEntity() {

    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Starts from an empty ArrayList because readList only appends, so a list written as null
     * comes back empty, not null.
     */
    protected UtilListEntity(Parcel in) {
        this.title = in.readString();
        this.list = new ArrayList<>();
        in.readList(this.list, UtilItemEntity.class.getClassLoader());
        // isBanner travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        this.isBanner = in.readByte() != 0;
        this.advertEntity = in.readParcelable(AdvertEntity.class.getClassLoader());
    }

    public boolean isBanner() {
        return isBanner;
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    public AdvertEntity getAdvertEntity() {
        return advertEntity;
    }

    public void setAdvertEntity(AdvertEntity advertEntity) {
        this.advertEntity = advertEntity;
    }

    private AdvertEntity advertEntity;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeList stores each item together with its class name, so reading needs
        // UtilItemEntity's class loader, which the constructor passes.
        dest.writeList(this.list);
        dest.writeByte(this.isBanner ? (byte) 1 : (byte) 0);
        // A null advert is written as a null class name and read back as null.
        dest.writeParcelable(this.advertEntity, flags);
    }

    public static final Creator<UtilListEntity> CREATOR = new Creator<UtilListEntity>() {
        @Override
        public UtilListEntity createFromParcel(Parcel source) {
            return new UtilListEntity(source);
        }

        @Override
        public UtilListEntity[] newArray(int size) {
            return new UtilListEntity[size];
        }
    };
}
