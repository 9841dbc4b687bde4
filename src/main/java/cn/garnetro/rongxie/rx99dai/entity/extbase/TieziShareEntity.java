package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

/**
 * Answer of sharing a forum post (帖子分享).
 */
public class TieziShareEntity extends BaseEntity<TieziShareEntity.RowsBean> {

    /**
     * A row is read for the BaseBean fields only.
     */
    public static class RowsBean extends BaseBean {
    }
}
