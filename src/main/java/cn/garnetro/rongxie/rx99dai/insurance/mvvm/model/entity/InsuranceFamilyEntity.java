package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 描述: 家庭成员列表, the people the user has insured before.
 */
public class InsuranceFamilyEntity extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Only the name of each person is kept from the answer.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
