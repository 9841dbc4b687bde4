package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.constellation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sign of the zodiac (星座): its Chinese name, its dates ("03.21-04.19"), its English name and
 * its picture. Parcelable, so the chosen sign can be returned from the choice screen.
 */
public class ConstellationEntity implements Parcelable {

    private String name;
    private String date;
    private String englishName;
    /**
     * An Android resource id. It is parcelled as a plain int, so it only means something inside
     * this same app build.
     */
    private int resId;

    public ConstellationEntity(String name, String date, String englishName, int resId) {
        this.name = name;
        this.date = date;
        this.englishName = englishName;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getEnglishName() {
        return englishName;
    }

    public int getResId() {
        return resId;
    }

    /**
     * 0: the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as name, date, English name, picture; the Parcel constructor reads in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(date);
        dest.writeString(englishName);
        dest.writeInt(resId);
    }

    /**
     * Reads must match writeToParcel one for one. A skipped read shifts every later value into the
     * wrong field.
     */
    protected ConstellationEntity(Parcel in) {
        name = in.readString();
        date = in.readString();
        englishName = in.readString();
        resId = in.readInt();
    }

    public static final Creator<ConstellationEntity> CREATOR = new Creator<ConstellationEntity>() {
        @Override
        public ConstellationEntity createFromParcel(Parcel in) {
            return new ConstellationEntity(in);
        }

        @Override
        public ConstellationEntity[] newArray(int size) {
            return new ConstellationEntity[size];
        }
    };
}
