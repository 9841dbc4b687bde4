package cn.garnetro.rongxie.rx99dai.entity.car;

/**
 * Answer of the violation information query of one car.
 */
public class WeiZhangMsgEntity {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
