package cn.garnetro.rongxie.rx99dai.entity.gongju;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

/**
 * Answer of deleting one saved social security or housing fund account.
 */
public class DeleteUserInfoEntity extends BaseBean {
}
