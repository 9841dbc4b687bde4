package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils 2.6's RequestCall (com.zhy.http.okhttp, not served): runs a built
 * request on OkHttp's dispatcher. The callback's onBefore, then onResponse or onError, then
 * onAfter are called on the main thread; the response is turned into the callback's type
 * (parseNetworkResponse) on the network thread. A status outside 2xx is an error.
 */
public class RequestCall {

    private final Request request;
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        // Only posted, so onBefore runs on a later main-loop turn; okhttputils calls it directly
        // on the thread calling execute.
        mainThread.post(() -> callback.onBefore(request, id));
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainThread.post(() -> {
                    callback.onError(call, e, id);
                    callback.onAfter(id);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is " + response.code());
                    }
                    T result = callback.parseNetworkResponse(response, id);
                    mainThread.post(() -> {
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    mainThread.post(() -> {
                        callback.onError(call, e, id);
                        callback.onAfter(id);
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
