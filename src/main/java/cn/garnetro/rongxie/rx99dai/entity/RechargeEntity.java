package cn.garnetro.rongxie.rx99dai.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

/**
 * Answer of the recharge options query (type support) for a phone number.
 */
public class RechargeEntity extends BaseBean {
}
