package cn.garnetro.rongxie.rx99dai.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

/**
 * Answer of refreshing the social security (社保) and housing fund (公积金) data.
 */
public class SheBaoAndGongJiJinUpdateRes extends BaseBean {
}
