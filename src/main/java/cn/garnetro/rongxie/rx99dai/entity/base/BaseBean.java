package cn.garnetro.rongxie.rx99dai.entity.base;

/**
 * The common part of every decrypted answer: the result code ("suc", "fail", "token", ...), the
 * message to show and the record id. Subclasses add their own fields.
 */
public class BaseBean {

    /**
     * Compared as text, e.g. "suc". It is null when the answer has no "result", so compare with
     * the literal first.
     */
    private String result;
    private String msg;
    private String id;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getId() {
        return id;
    }

    /**
     * Overridden by records that keep their id in a field of their own (BaoXianEntry).
     */
    public void setId(String id) {
        // The base version only stores the value; getId returns what was set last.
        this.id = id;
    }
}
