package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

/**
 * The current loan products (实时贷).
 */
public class CurLoanProductEntity extends BaseEntity<CurLoanProductEntity.RowsBean> {

    /**
     * Each row is read for the BaseBean fields only.
     */
    public static class RowsBean extends BaseBean {
    }
}
