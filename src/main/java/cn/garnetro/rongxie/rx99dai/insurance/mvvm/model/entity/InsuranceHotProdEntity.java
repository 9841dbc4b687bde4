package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 描述: 热门产品
 */
public class InsuranceHotProdEntity extends BaseBean {

    /**
     * Each item is the same InsuranceProdEntity that the product list uses.
     */
    private List<InsuranceProdEntity> data;

    public List<InsuranceProdEntity> getData() {
        return data;
    }
}
