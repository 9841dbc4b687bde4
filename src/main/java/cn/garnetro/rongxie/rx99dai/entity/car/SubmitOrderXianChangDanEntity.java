package cn.garnetro.rongxie.rx99dai.entity.car;

import cn.garnetro.rongxie.rx99dai.entity.base.StatusBean;

/**
 * Answer of submitting an on-the-spot ticket (现场单) for payment.
 */
public class SubmitOrderXianChangDanEntity extends StatusBean {
}
