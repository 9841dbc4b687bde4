package cn.garnetro.rongxie.rx99dai.entity.car;

import cn.garnetro.rongxie.rx99dai.entity.base.StatusBean;

/**
 * Answer of uploading the documents of a violation order.
 */
public class UpLoadChaWeiZhangEntity extends StatusBean {
}
