package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

/**
 * The insurance labels (标签) of the home page (type shouyebiaoqian) and the groups of insured
 * people (type getrenqun). The answer has the shape of the category answer: result, msg and a data
 * list of name, biaoqianid and logourl, so DataBean is InsuranceCategoryEntity.DataBean.
 */
public class InsuranceLabelEntity extends InsuranceCategoryEntity {
}
