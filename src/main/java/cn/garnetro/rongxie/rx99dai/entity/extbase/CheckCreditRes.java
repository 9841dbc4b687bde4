package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

/**
 * Answer of the credit check (征信查询).
 */
public class CheckCreditRes extends BaseEntity<CheckCreditRes.RowsBean> {

    /**
     * Each row holds just the result, msg and id of BaseBean.
     */
    public static class RowsBean extends BaseBean {
    }
}
