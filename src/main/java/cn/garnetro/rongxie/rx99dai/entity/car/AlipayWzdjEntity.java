package cn.garnetro.rongxie.rx99dai.entity.car;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

/**
 * Answer of the Alipay order for paying violations (违章代缴): on result "suc" msg carries the
 * signed order string for the pay SDK, otherwise the error text.
 */
public class AlipayWzdjEntity extends BaseBean {
}
