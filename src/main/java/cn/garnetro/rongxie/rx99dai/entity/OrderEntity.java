package cn.garnetro.rongxie.rx99dai.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

/**
 * Answer of saving or submitting a phone top-up order.
 */
public class OrderEntity extends BaseBean {
}
