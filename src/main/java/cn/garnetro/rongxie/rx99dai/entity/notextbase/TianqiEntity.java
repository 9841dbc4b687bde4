package cn.garnetro.rongxie.rx99dai.entity.notextbase;

/**
 * Answer of the weather forecast (天气预报) query.
 */
public class TianqiEntity {

    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
