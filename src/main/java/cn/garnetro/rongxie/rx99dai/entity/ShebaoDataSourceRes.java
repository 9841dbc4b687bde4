package cn.garnetro.rongxie.rx99dai.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

/**
 * The data sources of a city's social security or housing fund query.
 */
public class ShebaoDataSourceRes extends BaseBean {
}
