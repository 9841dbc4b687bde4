package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.banner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One advert picture: the image to show, the page it links to and how many seconds a full-screen
 * advert stays (exposureTime). Parcelable, as AdvertEntity parcels its lists of these.
 */
public class BannerEntity implements Parcelable {

    private String pictureAddress;
    private String chainedAddress;
    /**
     * Kept as text, so it must be parsed to a number before it can time the advert.
     */
    private String exposureTime;

    public String getPictureAddress() {
        return pictureAddress;
    }

    public String getChainedAddress() {
        return chainedAddress;
    }

    public String getExposureTime() {
        return exposureTime;
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Written as picture, link, exposure time; the Parcel constructor reads in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pictureAddress);
        dest.writeString(chainedAddress);
        dest.writeString(exposureTime);
    }

    /**
     * Must read the same fields in the same order as writeToParcel. A new field goes into both at
     * the same place.
     */
    protected BannerEntity(Parcel in) {
        pictureAddress = in.readString();
        chainedAddress = in.readString();
        exposureTime = in.readString();
    }

    public static final Creator<BannerEntity> CREATOR = new Creator<BannerEntity>() {
        @Override
        public BannerEntity createFromParcel(Parcel in) {
            return new BannerEntity(in);
        }

        @Override
        public BannerEntity[] newArray(int size) {
            return new BannerEntity[size];
        }
    };
}
