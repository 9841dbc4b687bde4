package cn.garnetro.rongxie.rx99dai.entity.car;

import cn.garnetro.rongxie.rx99dai.entity.base.StatusBean;

/**
 * Answer of the violation information query of one car.
 */
public class WeiZhangMsgEntity extends StatusBean {
}
