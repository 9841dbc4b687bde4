package cn.garnetro.rongxie.rx99dai.entity.extbase.shebao;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

/**
 * The time of the last social security (社保) update.
 */
public class ShebaoTimeEntity extends BaseEntity<ShebaoTimeEntity.RowsBean> {

    /**
     * Adds no fields of its own to BaseBean.
     */
    public static class RowsBean extends BaseBean {
    }
}
