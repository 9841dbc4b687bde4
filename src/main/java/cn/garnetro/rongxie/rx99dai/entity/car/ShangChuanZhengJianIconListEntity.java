/*
 * Pairs one item's data (file, path, imageURL, a Bitmap and a boolean flag) with the views that
 * show it: two AppCompatTextViews, an ImageView and an AppCompatImageView. A caller holding the
 * entry can therefore find and update the matching views. It is a plain holder with no Parcelable
 * support and no logic beyond getters, setters and toString.
 */
package cn.garnetro.rongxie.rx99dai.entity.car;

import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;

public class ShangChuanZhengJianIconListEntity {

    private String file;
    private ImageView mImageView;
    private AppCompatImageView mAppCompatImageView;
    private AppCompatTextView mTextView;
    /**
     * Stays false until setFlag is called. Nothing in this class reads it, so its meaning is set
     * entirely by callers.
     */
    private boolean flag;
    private Bitmap mBitmap;
    private AppCompatTextView mTvChongXinShangChuan;
    private String path;
    private String imageURL;

    @Override
    public String toString() {
        // Appends each view and the Bitmap through their own toString, so the output shows object
        // descriptions rather than image contents; flag is quoted like the strings.
        return "ShangChuanZhengJianIconListEntity{" +
                "file='" + file + '\'' +
                ", mImageView='" + mImageView + '\'' +
                ", mAppCompatImageView='" + mAppCompatImageView + '\'' +
                ", mTextView='" + mTextView + '\'' +
                ", flag='" + flag + '\'' +
                ", mBitmap='" + mBitmap + '\'' +
                ", mTvChongXinShangChuan='" + mTvChongXinShangChuan + '\'' +
                ", path='" + path + '\'' +
                ", imageURL='" + imageURL + '\'' +
                '}';
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * These accessor names drop the m prefix of mTvChongXinShangChuan, as the accessors of the
     * other view and bitmap fields do.
     */
    public AppCompatTextView getTvChongXinShangChuan() {
        return mTvChongXinShangChuan;
    }

    public void setTvChongXinShangChuan(AppCompatTextView mTvChongXinShangChuan) {
        this.mTvChongXinShangChuan = mTvChongXinShangChuan;
    }

    public AppCompatImageView getAppCompatImageView() {
        return mAppCompatImageView;
    }

    public void setAppCompatImageView(AppCompatImageView mAppCompatImageView) {
        this.mAppCompatImageView = mAppCompatImageView;
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public void setImageView(ImageView mImageView) {
        this.mImageView = mImageView;
    }


    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }


    public AppCompatTextView getTextView() {
        return mTextView;
    }

    public void setTextView(AppCompatTextView mTextView) {
        this.mTextView = mTextView;
    }


    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }
}
