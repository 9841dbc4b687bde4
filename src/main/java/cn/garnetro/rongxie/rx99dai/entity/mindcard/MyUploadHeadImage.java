/*
 * Adds a suc string and a photo string to BaseBean's members, each read and written through its
 * own accessor.
 */
package cn.garnetro.rongxie.rx99dai.entity.mindcard;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

public class MyUploadHeadImage extends BaseBean {
    private String suc;
    private String photo;

    public String getSuc() {
        return suc;
    }

    public void setSuc(String suc) {
        this.suc = suc;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
