package cn.garnetro.rongxie.rx99dai.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

/**
 * The account information of the user's social security or housing fund login.
 */
public class GetAccountInfo extends BaseBean {
}
