package cn.garnetro.rongxie.rx99dai.entity.car;

import cn.garnetro.rongxie.rx99dai.entity.base.StatusBean;

/**
 * Answer of submitting the car owner's details (车主信息): status and msg, and result.
 */
public class CarZhuXinXiEntity extends StatusBean {

    private String result;

    /**
     * A separate key from status, and null unless the answer sends it.
     */
    public String getResult() {
        return result;
    }
}
