package cn.garnetro.rongxie.rx99dai.entity.car;

/**
 * Answer of submitting an on-the-spot ticket (现场单) for payment.
 */
public class SubmitOrderXianChangDanEntity {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
