package cn.garnetro.rongxie.rx99dai.entity.gongju.qrcode;

import android.graphics.drawable.Drawable;

/**
 * One logo that can be put in the middle of a QR code: its picture and its name.
 */
public class QRCodeEntity {

    /**
     * Both fields start null and are set only through the setters.
     */
    private Drawable drawable;
    private String name;

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
