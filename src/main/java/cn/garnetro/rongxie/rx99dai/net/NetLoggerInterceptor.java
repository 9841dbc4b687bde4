package cn.garnetro.rongxie.rx99dai.net;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 网络请求日志拦截器：打印请求方法、地址、响应码和耗时
 */
public class NetLoggerInterceptor implements Interceptor {
    private static final String TAG = "NetLogger";

    /**
     * 为true时同时打印请求体和响应体
     */
    private final boolean logBody;

    public NetLoggerInterceptor(boolean logBody) {
        this.logBody = logBody;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        if (logBody && request.body() != null) {
            Buffer buffer = new Buffer();
            // The body is copied into a buffer so it can be logged. A body that can be written
            // only once cannot then be sent.
            request.body().writeTo(buffer);
            Log.d(TAG, buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, "<-- HTTP FAILED: " + e);
            // Rethrow so the failure still reaches the caller after being logged.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        if (logBody && response.body() != null) {
            // peekBody buffers a copy and leaves the original body unread for the caller.
            // Long.MAX_VALUE means no size cap.
            Log.d(TAG, response.peekBody(Long.MAX_VALUE).string());
        }
        return response;
    }
}
