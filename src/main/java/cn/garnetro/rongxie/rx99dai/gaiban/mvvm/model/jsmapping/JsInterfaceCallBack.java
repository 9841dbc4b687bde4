/*
 * Generic one-method callback that hands a single typed result back to its caller.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.jsmapping;

public interface JsInterfaceCallBack<T> {

    void onResult(T data);
}
