package cn.garnetro.rongxie.rx99dai.entity.car;

/**
 * Answer of submitting the car owner's details (车主信息): status and msg, and result.
 */
public class CarZhuXinXiEntity {

    private String status;
    private String msg;
    private String result;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }
}
