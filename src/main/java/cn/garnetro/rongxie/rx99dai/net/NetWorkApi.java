/*
 * Builds and caches the app's HTTP clients and Retrofit instances behind one lazily created
 * singleton. A 30-second OkHttpClient with a persistent cookie jar is created first and also
 * installed into OkHttpUtils. A 120-second client is derived from it, so both share the cookies
 * and the logging interceptor. The user Retrofit uses the short client against apiBaseUrl, and the
 * gongju Retrofit uses the long client against gongjuBaseUrl. Each is built on its first request
 * and reused afterwards.
 */
package cn.garnetro.rongxie.rx99dai.net;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkApi {
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed instance.
     */
    private static volatile NetWorkApi instance = null;

    private OkHttpClient okHttpClient;// 普通超时client
    private OkHttpClient longTimeoutClient;// 长超时client

    private Retrofit userRetrofit;// 普通超时retrofit
    private Retrofit gongjuRetrofit;// 长超时retrofit

    public static NetWorkApi getInstance() {
        if (instance == null) {
            synchronized (NetWorkApi.class) {
                if (instance == null) {
                    instance = new NetWorkApi();
                }
            }
        }
        return instance;
    }

    /**
     * The context is used only on the first call, to open the cookie store; later calls return the
     * cached client and ignore it. No write timeout is set, so OkHttp's 10-second default applies.
     */
    public OkHttpClient getOkHttpClient(Context context) {
        if (null == okHttpClient) {

            CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(context));

            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                    .addInterceptor(new NetLoggerInterceptor(false))
                    .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                    .readTimeout(30000L, TimeUnit.MILLISECONDS)
                    .cookieJar(cookieJar);

            okHttpClient = okHttpClientBuilder.build();
            // 适用于OkhttpUtil
            OkHttpUtils.initClient(okHttpClient);

        }
        return okHttpClient;
    }

    private OkHttpClient getLongTimeoutClient(Context context) {
        if (longTimeoutClient == null) {
            // newBuilder copies the interceptor and cookie jar and shares the connection pool, so
            // only the three timeouts differ. Calling this first also creates the base client and
            // initialises OkHttpUtils.
            longTimeoutClient = getOkHttpClient(context).newBuilder()
                    .connectTimeout(120 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(120 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(120 * 1000, TimeUnit.MILLISECONDS)
                    .build();
        }
        return longTimeoutClient;
    }

    public Retrofit getUserRetrofit(Context context) {
        if (userRetrofit == null) {
            OkHttpClient client = getOkHttpClient(context);
            // Gson turns JSON bodies into entity types, and the RxJava adapter lets service
            // methods return rx Observables.
            userRetrofit = new Retrofit.Builder()
                    .baseUrl(HttpUrlApi.apiBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        return userRetrofit;
    }

    public Retrofit getGongjuRetrofit(Context context) {
        if (gongjuRetrofit == null) {
            OkHttpClient client = getLongTimeoutClient(context);
            gongjuRetrofit = new Retrofit.Builder()
                    .baseUrl(HttpUrlApi.gongjuBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        return gongjuRetrofit;
    }
}
