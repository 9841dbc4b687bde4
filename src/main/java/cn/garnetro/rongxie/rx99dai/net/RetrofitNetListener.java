/*
 * Callbacks for a request's start, typed result, failure and completion.
 */
package cn.garnetro.rongxie.rx99dai.net;

public interface RetrofitNetListener<T> {
    void onStart();

    void onSuccess(T t);

    void onFailure(Throwable th);

    void onComplete();
}
