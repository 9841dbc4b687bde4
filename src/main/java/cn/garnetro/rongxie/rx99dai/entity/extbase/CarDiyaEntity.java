package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

/**
 * Answer of the car pledge (车辆抵押) query.
 */
public class CarDiyaEntity extends BaseEntity<CarDiyaEntity.RowsBean> {

    /**
     * Only the result, msg and id of BaseBean are read from each row.
     */
    public static class RowsBean extends BaseBean {
    }
}
