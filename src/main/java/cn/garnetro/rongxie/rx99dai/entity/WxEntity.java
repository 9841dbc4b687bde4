package cn.garnetro.rongxie.rx99dai.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

/**
 * Answer of the WeChat Pay prepaid order (type pre_order): result "suc" or the message to show.
 */
public class WxEntity extends BaseBean {
}
