/*
 * Carries a foreground colour int, a background colour int and an optional Bitmap as a Parcelable,
 * so the three values can be written to an Android Parcel together and rebuilt on the other side.
 * writeToParcel and the Parcel constructor must agree on order: both ints first, then the bitmap.
 * CREATOR is the hook the framework calls to rebuild instances.
 */
package cn.garnetro.rongxie.rx99dai.entity.gongju.qrcode;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class QRCodeBean implements Parcelable {

    /**
     * color and bgColor are plain ints with no validation, written and read back unchanged.
     */
    private int    color;
    private int    bgColor;
    /**
     * May be null; writeParcelable records a null marker for it and readParcelable then returns
     * null.
     */
    private Bitmap mBitmap;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.color);
        dest.writeInt(this.bgColor);
        // The bitmap goes last, after both ints, and the caller's flags are passed through
        // unchanged.
        dest.writeParcelable(this.mBitmap, flags);
    }

    public QRCodeBean() {
    }

    protected QRCodeBean(Parcel in) {
        // Reads mirror the write order exactly; swapping these two lines would put the background
        // value into color.
        this.color = in.readInt();
        this.bgColor = in.readInt();
        this.mBitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Parcelable.Creator<QRCodeBean> CREATOR = new Parcelable.Creator<QRCodeBean>() {
        @Override
        public QRCodeBean createFromParcel(Parcel source) {
            return new QRCodeBean(source);
        }

        @Override
        public QRCodeBean[] newArray(int size) {
            return new QRCodeBean[size];
        }
    };
}
