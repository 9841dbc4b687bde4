package cn.garnetro.rongxie.rx99dai.entity.car;

/**
 * Answer of the Alipay order for paying violations (违章代缴): on result "suc" msg carries the
 * signed order string for the pay SDK, otherwise the error text.
 */
public class AlipayWzdjEntity {

    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
