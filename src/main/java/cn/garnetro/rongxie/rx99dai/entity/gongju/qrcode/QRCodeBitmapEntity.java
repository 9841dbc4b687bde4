/*
 * Wraps a single, possibly null Bitmap as a Parcelable so it can be written to an Android Parcel
 * and rebuilt through CREATOR. Because only one value is written, the write and the read need no
 * ordering beyond that single call.
 */
package cn.garnetro.rongxie.rx99dai.entity.gongju.qrcode;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class QRCodeBitmapEntity implements Parcelable {

    private Bitmap mBitmap;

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
        // A null bitmap is written as a null marker, so the rebuilt object also holds null.
        dest.writeParcelable(this.mBitmap, flags);
    }

    public QRCodeBitmapEntity() {
    }

    protected QRCodeBitmapEntity(Parcel in) {
        // Bitmap's class loader is passed so the framework can instantiate the bitmap while
        // reading it back.
        this.mBitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Parcelable.Creator<QRCodeBitmapEntity> CREATOR = new Parcelable.Creator<QRCodeBitmapEntity>() {
        @Override
        public QRCodeBitmapEntity createFromParcel(Parcel source) {
            return new QRCodeBitmapEntity(source);
        }

        @Override
        public QRCodeBitmapEntity[] newArray(int size) {
            return new QRCodeBitmapEntity[size];
        }
    };
}
