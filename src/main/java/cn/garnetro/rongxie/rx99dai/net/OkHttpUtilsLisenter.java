/*
 * Callback set for a request whose result is a String; every method except onProgress also
 * receives the request id.
 */
package cn.garnetro.rongxie.rx99dai.net;

import okhttp3.Call;
import okhttp3.Request;

public interface OkHttpUtilsLisenter
{
    void onResponse(String response, int id);

    void onError(Call call, Exception e, int id);

    void onRequest(Request request, int id);

    void onProgress(int progress);
}
