package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

/**
 * 描述: 热门搜索词, as one comma-separated string, e.g. "重疾险,意外险".
 */
public class InsuranceHotSearchKeyEntity extends BaseBean {

    /**
     * All keys arrive in one string and have to be split on the commas.
     */
    private String hotsearchkey;

    public String getHotsearchkey() {
        return hotsearchkey;
    }
}
