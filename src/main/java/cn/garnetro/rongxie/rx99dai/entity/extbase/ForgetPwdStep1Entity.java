/*
 * Binds BaseEntity to an empty bean that adds nothing beyond the members BaseBean already
 * provides.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

public class ForgetPwdStep1Entity extends BaseEntity<ForgetPwdStep1Entity.ForgetPwdStep1Bean> {

    public static class ForgetPwdStep1Bean extends BaseBean{


    }

}
