package cn.garnetro.rongxie.rx99dai.entity.car;

import cn.garnetro.rongxie.rx99dai.entity.base.StatusBean;

/**
 * Answer of uploading one image: on status "suc" url is where the server keeps it.
 */
public class UpLoadImgToServer extends StatusBean {

    private String url;

    /**
     * Null unless status is "suc".
     */
    public String getUrl() {
        return url;
    }
}
