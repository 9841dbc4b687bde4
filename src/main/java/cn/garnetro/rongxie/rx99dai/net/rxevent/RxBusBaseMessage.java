/*
 * Pairs an integer code with a payload for RxBus coded posts.
 */
package cn.garnetro.rongxie.rx99dai.net.rxevent;

/**
 * <RxBus传递的对象基类>
 */
public class RxBusBaseMessage {
    private int code;
    private Object object;

    public RxBusBaseMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    /**
     * Leaves code 0 and payload null.
     */
    public RxBusBaseMessage(){

    }

    public int getCode() {
        return code;
    }
    public Object getObject() {
        return object;
    }
}
