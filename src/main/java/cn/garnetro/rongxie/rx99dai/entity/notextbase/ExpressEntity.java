package cn.garnetro.rongxie.rx99dai.entity.notextbase;

/**
 * One guess of the express company (快递公司) of a tracking number; comCode is the company's code,
 * e.g. "shunfeng".
 */
public class ExpressEntity {

    /**
     * Null when the guess carries no company code.
     */
    private String comCode;

    public String getComCode() {
        return comCode;
    }
}
