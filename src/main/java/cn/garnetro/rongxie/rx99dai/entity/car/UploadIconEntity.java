package cn.garnetro.rongxie.rx99dai.entity.car;

import cn.garnetro.rongxie.rx99dai.entity.base.StatusBean;

/**
 * Answer of uploading the user's avatar (its url, the new picture, is not read).
 */
public class UploadIconEntity extends StatusBean {
}
