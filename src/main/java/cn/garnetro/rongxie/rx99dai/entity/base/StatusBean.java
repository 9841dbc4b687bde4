package cn.garnetro.rongxie.rx99dai.entity.base;

/**
 * The common part of the answers that report their outcome in "status" ("suc" or an error
 * status) with the message to show. Subclasses add their own fields.
 */
public class StatusBean {

    /**
     * Null when absent, so check it with "suc".equals(status) rather than status.equals.
     */
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
