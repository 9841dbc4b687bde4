package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Stand-in for okhttputils 2.6 (com.zhy.http.okhttp, not served): builds requests that run on an
 * OkHttp client (the one given to initClient, or a plain one) and answers through callbacks on
 * the main thread.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient;

    private OkHttpUtils(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /** Later requests run on this client (its cookie jar, interceptors and timeouts). */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        // Each call replaces the instance; okhttputils keeps the first instance and ignores later
        // clients.
        synchronized (OkHttpUtils.class) {
            instance = new OkHttpUtils(okHttpClient != null ? okHttpClient : new OkHttpClient());
        }
        return instance;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(new OkHttpClient());
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
