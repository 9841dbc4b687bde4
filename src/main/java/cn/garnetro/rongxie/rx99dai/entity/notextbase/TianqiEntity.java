package cn.garnetro.rongxie.rx99dai.entity.notextbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

/**
 * Answer of the weather forecast (天气预报) query.
 */
public class TianqiEntity extends BaseBean {
}
