/*
 * Binds BaseEntity to an empty bean that adds nothing to what BaseBean already provides.
 */
package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

public class DianzanEntity extends BaseEntity<DianzanEntity.RowsBean> {

    public static class RowsBean extends BaseBean{
    }


}
