package cn.garnetro.rongxie.rx99dai.entity.notextbase;

/**
 * The express companies whose pinyin starts with a given prefix (type get_ltd_name); the same
 * company list as ExpressCompEntity.
 */
public class ExpressHistoryEntity extends ExpressCompEntity {
}
