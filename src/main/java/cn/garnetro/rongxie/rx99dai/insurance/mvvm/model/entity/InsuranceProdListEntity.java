package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

import java.util.List;

/**
 * 描述: 产品列表: one page of products and the channels (频道) to show as tabs.
 */
public class InsuranceProdListEntity extends BaseBean {

    /**
     * data holds only one page of products.
     */
    private List<InsuranceProdEntity> data;
    /**
     * Each channel gives the name for a tab and the id that goes with it.
     */
    private List<ChannellistBean> channellist;

    public List<InsuranceProdEntity> getData() {
        return data;
    }

    public List<ChannellistBean> getChannellist() {
        return channellist;
    }

    public static class ChannellistBean {

        private String channelid;
        private String channelname;

        public String getChannelid() {
            return channelid;
        }

        public String getChannelname() {
            return channelname;
        }
    }
}
