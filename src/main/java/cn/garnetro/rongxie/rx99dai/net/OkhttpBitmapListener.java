/*
 * Same four callbacks as OkHttpUtilsLisenter, except that a successful result arrives as a Bitmap.
 */
package cn.garnetro.rongxie.rx99dai.net;

import android.graphics.Bitmap;

import okhttp3.Call;
import okhttp3.Request;

public interface OkhttpBitmapListener {
    void onResponse(Bitmap response, int id);

    void onError(Call call, Exception e, int id);

    void onRequest(Request request, int id);

    void onProgress(int progress);
}
