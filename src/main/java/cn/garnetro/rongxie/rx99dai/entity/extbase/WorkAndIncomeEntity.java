package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

/**
 * The user's work and income (工作收入) details.
 */
public class WorkAndIncomeEntity extends BaseEntity<WorkAndIncomeEntity.RowsBean> {

    /**
     * Each row carries only the BaseBean fields.
     */
    public static class RowsBean extends BaseBean {
    }
}
