package cn.garnetro.rongxie.rx99dai.entity.car;

/**
 * Answer of uploading the documents of a violation order.
 */
public class UpLoadChaWeiZhangEntity {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
