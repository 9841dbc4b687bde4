package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

/**
 * The user's own replies (我的回帖) in the forum.
 */
public class MyHuitieEntity extends BaseEntity<MyHuitieEntity.RowsBean> {

    /**
     * Each row carries only the BaseBean fields.
     */
    public static class RowsBean extends BaseBean {
    }
}
