/*
 * Wraps the app's network access: AES helpers that build and encrypt small JSON strings,
 * callback-style OkHttpUtils requests for text and bitmaps, and RxJava 1 Observable wrappers over
 * two RXNetService instances taken from RxApplication. Most Observable wrappers pass the service
 * call through a filter that hands the answer's text to handleTokenExpired, so an expired-login
 * answer is dropped before it reaches subscribers. For encrypted answers that text is the
 * decrypted "d" field; for plain JSON it is the entity serialized back with GsonUtil. When a token
 * has expired, handleTokenExpired logs the user out and shows a dialog on the main thread that
 * leads to the login screen. Callers usually get the shared instance through getInstance.
 */
package cn.garnetro.rongxie.rx99dai.net;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.BaoXianEntry;
import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.GetAccountInfo;
import cn.garnetro.rongxie.rx99dai.entity.JiaShiZhengEntity;
import cn.garnetro.rongxie.rx99dai.entity.PeriodEntity;
import cn.garnetro.rongxie.rx99dai.entity.ShebaoDataSourceRes;
import cn.garnetro.rongxie.rx99dai.entity.WeiChangeEntuty;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CarDiyaEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CheckCreditRes;
import cn.garnetro.rongxie.rx99dai.entity.extbase.ChepaiEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardChoiceEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DianzanEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DiyaBaseInfoEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.JinghuaEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.LuntanZhuyeEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.MyHuitieEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.OtherInfoEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.SimpleSectionEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.TieziShareEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.WorkAndIncomeEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.advert.AdvertEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.shebao.ShebaoTimeEntity;
import cn.garnetro.rongxie.rx99dai.entity.gongju.ShebaoJsRes;
import cn.garnetro.rongxie.rx99dai.entity.loan.ShouyeDataV2Entity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.BankEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CreCardIndexEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ExpressCompEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ExpressHistoryEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.FanyiEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.InteractEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.SectionEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.TianqiEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.WannianliEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherBg;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherJsEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.utils.encryptrelated.AESOperator;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.NetWorkStateUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Retrofit工具类
 */
public class RetrofitUtils {
    /**
     * Primary service, read from the application when this object is built; the upload,
     * row-loading, home-page, forum and binary-download wrappers go through it.
     */
    private RXNetService service = RxApplication.getInstance().getNetService();
    /**
     * Second service from the application's alternate getter; driving-licence, violation,
     * social-fund, tool, weather, express and business-card wrappers go through it.
     */
    private RXNetService serviceZj = RxApplication.getInstance().getNetServiceAlt();
    /**
     * volatile makes the fully built instance visible to other threads once getInstance's
     * double-checked lock assigns it.
     */
    private static volatile RetrofitUtils retrofitUtils;

    /**
     * The constructor is public, so code can also create its own instances. Each new instance
     * reads both services from RxApplication, so RxApplication.getInstance() must already return a
     * set-up application.
     */
    public RetrofitUtils() {
    }

    public static RetrofitUtils getInstance() {
        // First null check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (null == retrofitUtils) {
            synchronized (RetrofitUtils.class) {
                if (null == retrofitUtils) {
                    retrofitUtils = new RetrofitUtils();
                }
            }
        }
        return retrofitUtils;
    }

    /**
     * @param objects 待加密对象 必须是偶数个 一定是 k-v
     * @return 返回加密好的密文字符串
     */
    public String encryptJsonPairs(String... objects) {
        // Builds a flat JSON object from alternating keys and values, with every token quoted. It
        // encrypts the result with AESOperator and returns the ciphertext, or null if encryption
        // throws. Values are appended as they are, with no escaping.
        if (objects.length % 2 != 0) {
            throw new IllegalStateException("加密参数个数必须是2的倍数!!!");
        }
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        int position = 0;
        // position counts from 1. Odd positions are keys and get a colon, even positions are
        // values and get a comma unless they are last. For example, ("a","1","b","2") gives
        // {"a":"1","b":"2"}.
        for (String object : objects) {
            position++;
            sb.append("\"");
            sb.append(object);
            sb.append("\"");
            if (position % 2 == 1) {
                sb.append(":");
            } else if (position != objects.length) {
                sb.append(",");
            }
        }
        sb.append("}");

        /**
         * 加密参数
         */

        String jsonString = sb.toString();
        String encryptValue = null;
        try {
            // AESOperator is a shared instance; any exception from it is caught below and leaves
            // encryptValue null.
            encryptValue = AESOperator.getInstance().encrypt(jsonString);
            // Every occurrence of sql in the ciphertext is replaced by six asterisks before the
            // value is returned; the other pair builders and encryptJson do the same.
            if (encryptValue.contains("sql")) {
                encryptValue = encryptValue.replace("sql","******");
            }
        } catch (Exception e) {
            // The exception is only printed, so callers must be ready for a null return instead of
            // a thrown error.
            e.printStackTrace();
        }
        return encryptValue;
    }

    /**
     * @param objects 待加密对象 必须是偶数个 一定是 k-v
     * @return 返回加密好的密文字符串
     */
    public String encryptJsonPairsRaw(boolean isRaw, String... objects) {
        // Same JSON building as encryptJsonPairs. When isRaw is true, the last value is written
        // without quotes, so it can carry a number, boolean, array or nested object.
        if (objects.length % 2 != 0) {
            throw new IllegalStateException("加密参数个数必须是2的倍数!!!");
        }
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        int position = 0;
        for (String object : objects) {
            position++;
            // The raw test looks only at the final token. For example, isRaw=true with
            // ("ids","[1,2]") gives {"ids":[1,2]}; with isRaw=false it gives {"ids":"[1,2]"}.
            if (position == objects.length && isRaw) {

            } else {

                sb.append("\"");
            }
            sb.append(object);

            if (position == objects.length && isRaw) {

            } else {

                sb.append("\"");
            }
            // Separators follow the same odd/even rule as encryptJsonPairs, so raw output only
            // changes the quoting.
            if (position % 2 == 1) {
                sb.append(":");
            } else if (position != objects.length) {
                sb.append(",");
            }
        }
        sb.append("}");

        /**
         * 加密参数
         */

        String jsonString = sb.toString();
        String encryptValue = null;
        try {
            encryptValue = AESOperator.getInstance().encrypt(jsonString);
            if (encryptValue.contains("sql")) {
                encryptValue = encryptValue.replace("sql","******");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptValue;
    }

    /**
     * @param objects 待加密对象 必须是偶数个 一定是 k-v
     * @return 返回加密好的密文字符串
     */
    public String encryptJsonList(List objects) {

        // List version of the pair builder. Elements are turned into text through
        // StringBuffer.append(Object), which uses each element's toString inside quotes.
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        int position = 0;
        for (Object object : objects) {

            sb.append("\"");
            sb.append(object);
            sb.append("\"");
            // Here position is zero-based and is incremented at the end of the loop. Even indexes
            // are keys and get a colon; odd indexes get a comma unless they are the last index,
            // size()-1. For example, ["k","v","x","y"] gives {"k":"v","x":"y"}.
            if (position % 2 ==0) {
                sb.append(":");
            } else if (position != objects.size()-1) {
                sb.append(",");
            }
            position++;
        }
        sb.append("}");

        /**
         * 加密参数
         */

        String jsonString = sb.toString();
        String encryptValue = null;
        try {
            encryptValue = AESOperator.getInstance().encrypt(jsonString);
            if (encryptValue.contains("sql")) {
                encryptValue = encryptValue.replace("sql","******");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The ciphertext, or null, is written to the Logger error channel on every call.
        Logger.e("encryptValue = " + encryptValue );
        return encryptValue;
    }

    /**
     * 密文解密函数
     *
     * @param encryptValue 要解密的密文
     * @return 返回解密好的明文字符串
     */
    public String decryptString(String encryptValue) {
        String decryptText = null;
        try {
            // Decrypts with the shared AESOperator. An exception is printed and null is returned,
            // so callers such as the token filters receive null when decryption fails.
            decryptText = AESOperator.getInstance().decrypt(encryptValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptText;
    }

    /**
     * 明文加密函数
     *
     * @param decryptValue 要加密的明文
     * @return 返回加密好的密文字符串
     */
    public String encryptString(String decryptValue) {
        String encryptValue = null;
        try {
            // Plain encryption of the given text, without the sql replacement used by the JSON
            // pair builders; null on failure.
            encryptValue = AESOperator.getInstance().encrypt(decryptValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptValue;
    }


    /**
     * 获取需要签名的map
     *
     * @param objects 必须是偶数个 一定是 k-v
     * @return
     */
    public Map<String, String> buildParamMap(String... objects) {
        if (objects.length < 2 && objects.length % 2 != 0) {
            throw new IllegalStateException("参数个数必须是2的倍数!!!");
        }
        // ArrayMap keeps keys unique, so a repeated key keeps only the value from its last pair.
        Map<String, String> signMap = new ArrayMap<>();

        // Each odd index i puts objects[i-1] as key and objects[i] as value. For example,
        // ("page","1","size","20") gives {page=1, size=20}. No encryption is done here; the map
        // goes straight to the Retrofit wrappers or to a signer.
        for (int i = 0; i < objects.length; i++) {
            if (i % 2 == 1) {
                signMap.put(objects[i - 1], objects[i]);
            }
        }
        return signMap;
    }

    /**
     * 构建json对象字符串
     *
     * @param objects k1 v1 k2 v2
     *                Java中直接输出Integer（对象）或int时不加双引号，输出String时加双引号
     * @return
     */
    public String buildJsonObject(Object... objects) {
        // Builds JSON without encryption. Boolean and Integer arguments are written bare, and
        // every other object, including Long, Double and null, is written in quotes through its
        // string form.
        if (objects.length % 2 != 0) {
            throw new IllegalStateException("参数个数必须是2的倍数!!!");
        }
        StringBuffer result = new StringBuffer();
        result.append("{");
        int position = 0;
        for (Object object : objects) {
            position++;
            // The type test applies to keys as well as values. For example,
            // ("page",1,"vip",true,"name","x") gives {"page":1,"vip":true,"name":"x"}, and an
            // Integer key would appear unquoted.
            if (object instanceof Boolean || object instanceof Integer) {
                result.append(object);
            } else {
                result.append("\"");
                result.append(object);
                result.append("\"");
            }
            if (position % 2 == 1) {
                result.append(":");
            } else if (position != objects.length) {
                result.append(",");
            }
        }
        result.append("}");
        return result.toString();
    }

    /**
     * Same layout as buildJsonObject, but quoted tokens are wrapped in backslash-quote pairs, so
     * the output can be placed inside another JSON string literal. For example, ("a","b",1,2)
     * gives {\"a\":\"b\",1:2}.
     */
    public String buildEscapedJsonObject(Object... objects) {
        if (objects.length % 2 != 0) {
            throw new IllegalStateException("参数个数必须是2的倍数!!!");
        }
        StringBuffer result = new StringBuffer();
        result.append("{");
        int position = 0;
        for (Object object : objects) {
            position++;
            if (object instanceof Boolean || object instanceof Integer) {
                result.append(object);
            } else {
                // The Java literal produces two characters, a backslash and a quote, on each side
                // of the token.
                result.append("\\\"");
                result.append(object);
                result.append("\\\"");
            }
            if (position % 2 == 1) {
                result.append(":");
            } else if (position != objects.length) {
                result.append(",");
            }
        }
        result.append("}");
        return result.toString();
    }

    public Func1<AesEntity, String> decryptDataFunc() {
        // Returns a mapper for use in map(): it turns an AesEntity into the decrypted text of its
        // d field, or null when decryption throws.
        return res -> decryptString(res.getD());
    }

    /**
     * get请求
     *
     * @param lisenter GET请求
     */
    public void getWithParams(final OkHttpUtilsLisenter lisenter, String path, String... objects) {
        if (objects.length < 2 && objects.length % 2 != 0) {
            throw new IllegalStateException("参数个数必须是2的倍数!!!");
        }

        // Callback-style GET through OkHttpUtils. Keys and values are added as query parameters in
        // pairs, the same way as buildParamMap.
        GetBuilder getBuilder = OkHttpUtils.get();

        // The base URL comes from the rx.toolapi.url system property, with a built-in fallback
        // when the property is unset; path is appended directly, so it must not repeat the
        // separator the base already ends with.
        getBuilder.url(System.getProperty("rx.toolapi.url", "https://tool-api.example/") + path);

        // Only odd indexes add a parameter, pairing objects[i-1] with objects[i]. For example,
        // ("city","x","day","1") adds city=x and day=1.
        for (int i = 0; i < objects.length; i++) {
            if (i % 2 == 1) {
                getBuilder.addParams(objects[i - 1], objects[i]);
            }
        }

        // The callback forwards onBefore to onRequest and onAfter to onProgress, calling super
        // first. Error and response are passed through unchanged along with the request id.
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                lisenter.onRequest(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                lisenter.onProgress(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                lisenter.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                lisenter.onResponse(response, id);
            }
        });
    }

    /**
     * post请求
     *
     * @param lisenter POST请求
     */
    public void postWithParams(final OkHttpUtilsLisenter lisenter, String urlBase, String urlPath, String... objects) {
        if (objects.length < 2 && objects.length % 2 != 0) {
            throw new IllegalStateException("参数个数必须是2的倍数!!!");
        }

        // Form POST whose full URL is urlBase + urlPath as given by the caller. Pairs become form
        // fields in the same odd-index way as getWithParams.
        PostFormBuilder postReuqestBuilder = OkHttpUtils.post();

        postReuqestBuilder.url(urlBase + urlPath);

        for (int i = 0; i < objects.length; i++) {
            if (i % 2 == 1) {
                postReuqestBuilder.addParams(objects[i - 1], objects[i]);
            }
        }

        // Listener wiring matches getWithParams, so onRequest fires before sending and onProgress
        // after the call ends, whether it succeeded or failed.
        postReuqestBuilder.build().execute(new StringCallback() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                lisenter.onRequest(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                lisenter.onProgress(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                lisenter.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                lisenter.onResponse(response, id);
            }
        });
    }

    /**
     * 下载图片的接口
     */
    public void downloadBitmap(final OkhttpBitmapListener lisenter, String urlPath) {
        // GET of an absolute URL decoded into a Bitmap by OkHttpUtils' BitmapCallback; the
        // response may still hand a null bitmap to the listener.
        OkHttpUtils.get().url(urlPath).build().execute(new BitmapCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                lisenter.onError(call, e, id);
            }

            @Override
            public void onResponse(Bitmap bitmap, int id) {
                // Logs only whether the bitmap is null before passing it on.
                Logger.i("bitmap == null + " + (bitmap == null));
                lisenter.onResponse(bitmap, id);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                lisenter.onRequest(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                lisenter.onProgress(id);
            }
        });
    }

    /**
     * post请求 返回bitmap
     *
     * @param lisenter POST请求
     */
    public void postBitmapWithParams(final OkhttpBitmapListener lisenter, String urlPath, String... objects) {
        if (objects.length < 2 && objects.length % 2 != 0) {
            throw new IllegalStateException("参数个数必须是2的倍数!!!");
        }

        // Form POST that returns an image. Unlike postWithParams, the base is fixed to
        // HttpUrlApi.apiBaseUrl and only the path is passed in.
        PostFormBuilder postReuqestBuilder = OkHttpUtils.post();

        postReuqestBuilder.url(HttpUrlApi.apiBaseUrl + urlPath);

        for (int i = 0; i < objects.length; i++) {
            if (i % 2 == 1) {
                postReuqestBuilder.addParams(objects[i - 1], objects[i]);
            }
        }

        // The listener receives the same four events as downloadBitmap, here forwarded from a
        // BitmapCallback.
        postReuqestBuilder.build().execute(new BitmapCallback() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                lisenter.onRequest(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                lisenter.onProgress(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                lisenter.onError(call, e, id);
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                lisenter.onResponse(response, id);
            }
        });
    }


    /**
     * get请求 不带参数
     *
     * @param lisenter GET请求
     */
    public void getStringByPath(String urlPath, final OkHttpUtilsLisenter lisenter) {

        // Parameterless GET against the same configurable tool base URL as getWithParams; any
        // query string must already be part of urlPath.
        GetBuilder getBuilder = OkHttpUtils.get();

        // 1.获取GetBuilder的实例
        // 2.添加 get里面的url
        getBuilder.url(System.getProperty("rx.toolapi.url", "https://tool-api.example/") + urlPath);

        // Callback forwarding is the same as in getWithParams.
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                lisenter.onRequest(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                lisenter.onProgress(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                lisenter.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                lisenter.onResponse(response, id);
            }
        });
    }

    /**
     * get请求 不带参数
     *
     * @param lisenter GET请求
     */
    public void getStringByPathParts(String basePath, String urlPath, final OkHttpUtilsLisenter lisenter) {

        // Parameterless GET where the caller supplies both base and path, which are simply joined.
        GetBuilder getBuilder = OkHttpUtils.get();

        // 1.获取GetBuilder的实例
        // 2.添加 get里面的url
        getBuilder.url(basePath + urlPath);

        // Callback forwarding is the same as in getWithParams.
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                lisenter.onRequest(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                lisenter.onProgress(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                lisenter.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                lisenter.onResponse(response, id);
            }
        });
    }

    private Observable<AesEntity> queryPrimaryByName(String name) {
        // Posts an already prepared string, such as the output of the encryption helpers, and
        // yields the raw encrypted envelope. The token check is applied later, per row, in
        // loadRowsPrimary.
        return service.postEncryptedData(name);
    }

    public Observable<AesEntity> uploadPrimary(String name, MultipartBody.Part part) {
        // Multipart upload on the primary service with no token check; the caller gets every
        // answer, including expired-login ones.
        return service.uploadEncryptedFile(name, part);
    }

    public Observable<AesEntity> uploadSecondary(String name, MultipartBody.Part part) {
        // Upload on the second service; an answer whose decrypted d shows an expired token is
        // dropped after handleTokenExpired has triggered the logout dialog.
        return serviceZj.uploadViolationFile(name, part)
                .filter(res -> !handleTokenExpired(decryptString(res.getD())));
    }

    public Observable<AesEntity.RowsBean> loadRowsPrimary(String name) {
        // Sends the prepared string, splits the envelope into one emission per row with toRows,
        // and runs the token check on each row's own d field. The request is subscribed on the io
        // scheduler, and immediate keeps the later steps on the thread that delivered the answer.
        return Observable.just(name)
                .flatMap(this::queryPrimaryByName)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .flatMap(this::toRows)
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    private Observable<AesEntity> querySecondaryByName(String name) {
        // Here the token check runs once on the whole envelope, before any splitting into rows.
        return service.postNoTokenData(name).filter(entity -> !handleTokenExpired(decryptString(entity.getD())));
    }

    public Observable<AesEntity.RowsBean> loadRowsSecondary(String name) {
        // Differs from loadRowsPrimary in where the check happens: an expired envelope is dropped
        // whole, and rows of a valid one are emitted without further checks.
        return Observable.just(name)
                .flatMap(this::querySecondaryByName)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .flatMap(this::toRows);
    }

    public Observable<AesEntity> queryAesEntity(Map<String, String> query) {
        // Map-based POST on the primary service, filtered on the decrypted d field of the
        // envelope.
        return service.postDecryptedData(query)
                .filter(entity -> !handleTokenExpired(decryptString(entity.getD())));
    }

    public Observable<CheckCreditRes> queryCheckCredit(Map<String, String> query) {
        // Returned without a token filter, so an expired-login answer reaches the subscriber as an
        // ordinary CheckCreditRes.
        return serviceZj.checkCredit(query);
    }

    /**
     * 业务类
     */

    public Observable<DefaultEntity> queryDefaultEntityFiltered(Map<String, String> query) {
        // These answers are plain JSON (no "d"): the response object, serialized back to JSON, is
        // what handleTokenExpired checks.
        return service.fetchDefaultData(query)
                .filter(res -> !handleTokenExpired(GsonUtil.toJson(res)));
    }

    /**
     * Plain JSON answer: the list itself is serialized back with GsonUtil and searched for the
     * token marker, so an expired answer yields no list.
     */
    public Observable<List<ShouyeDataV2Entity.HotproBean>> queryHotproList(Map<String, String> query) {
        return service.listHotPros(query)
                .filter(res -> !handleTokenExpired(GsonUtil.toJson(res)));
    }

    public Observable<ShouyeDataV2Entity.HotproBean> queryHotproBean(Map<String, String> query) {
        // Same serialize-and-check filter as queryHotproList, applied to a single bean.
        return service.fetchHotPro(query)
                .filter(res -> !handleTokenExpired(GsonUtil.toJson(res)));
    }

    public Observable<WorkAndIncomeEntity> queryWorkAndIncome(Map<String, String> query) {
        // The following wrappers up to queryCreCard pass the service Observable through unchanged,
        // with no token check and no scheduler.
        return service.queryWorkAndIncome(query);
    }

    public Observable<OtherInfoEntity> queryOtherInfo(Map<String, String> query) {
        return service.queryOtherInfo(query);
    }

    public Observable<DiyaBaseInfoEntity> queryDiyaBaseInfo(Map<String, String> query) {
        return service.queryPledgeBaseInfo(query);
    }

    public Observable<ChepaiEntity> queryChepai(Map<String, String> query) {
        return service.queryPlateNumber(query);
    }

    public Observable<CarDiyaEntity> queryCarDiya(Map<String, String> query) {
        return service.queryCarPledge(query);
    }

    public Observable<CreCardChoiceEntity> queryCreCardChoice(Map<String, String> query) {
        return service.queryCreditCardChoice(query);
    }

    public Observable<CreCardEntity> queryCreCard(Map<String, String> query) {
        return service.queryCreditCard(query);
    }

    public Observable<BaseBean> queryBaseBean(Map<String, String> query) {
        // BaseBean answers are checked by serializing them back to JSON; postZhengxinLog sends
        // through this method, so an expired login during logging also triggers the logout dialog.
        return service.queryBaseInfo(query)
                .filter(res -> !handleTokenExpired(GsonUtil.toJson(res)));
    }

    public Observable<CreCardIndexEntity> queryCreCardIndex(Map<String, String> query) {
        // Unfiltered pass-through.
        return service.queryCreditCardIndex(query);
    }

    public Observable<ShouyeDataV2Entity> queryShouyeDataV2(Map<String, String> query) {
        // Home-page data goes through the serialize-and-check filter before reaching the
        // subscriber.
        return service.queryHomeData(query)
                .filter(res -> !handleTokenExpired(GsonUtil.toJson(res)));
    }

    public Observable<SectionEntity> querySection(Map<String, String> query){
        // The forum wrappers from here to queryTieziShare forward to the primary service without a
        // token check or scheduler.
        return service.querySectionList(query);
    }
    public Observable<SimpleSectionEntity> querySimpleSection(Map<String, String> query){
        return service.querySimpleSectionList(query);
    }

    public Observable<InteractEntity> queryInteract(Map<String, String> query){
        return service.queryInteractList(query);
    }

    public Observable<DianzanEntity> queryDianzan(Map<String, String> query){
        return service.queryLikeList(query);
    }

    public Observable<JinghuaEntity> queryJinghua(Map<String, String> query){
        return service.queryEssenceList(query);
    }

    public Observable<MyHuitieEntity> queryMyHuitie(Map<String, String> query){
        return service.queryMyInvitationList(query);
    }
    public Observable<DefaultEntity> queryDefaultEntity(Map<String, String> query){
        // Unlike queryDefaultEntityFiltered, this DefaultEntity wrapper has no token filter.
        return service.queryForumDefault(query);
    }

    public Observable<LuntanZhuyeEntity> queryLuntanZhuye(Map<String, String> query){
        return service.queryForumHome(query);
    }
    public Observable<TieziShareEntity> queryTieziShare(Map<String, String> query){
        return service.queryPostShare(query);
    }

    public void postZhengxinLog(final String userId, final String loginName,final String zxType, final String status, final String errorLog) {
        // Fire-and-forget upload of a log entry. The parameters are put into a fresh ArrayMap
        // inside flatMap, so building the map and the request both happen on the io scheduler
        // after subscription. Returns nothing to the caller.
        Observable.just(new ArrayMap<String, String>())
                .flatMap(map -> {
                    map.put("type", "zhengxinLog");
                    map.put("userid", userId);
                    map.put("loginName", loginName);
                    // SystemType is always sent as Android, regardless of the arguments.
                    map.put("SystemType", "Android");
                    map.put("zxtype", zxType);
                    map.put("status", status);
                    // Only when status equals 错误 is the current network state, from
                    // NetWorkStateUtils, added to the end of errorLog. For example, an error text
                    // E with network state W is sent as EW; any other status sends errorLog as
                    // given.
                    if (TextUtils.equals(status, "错误")) {
                        String network = NetWorkStateUtils.getNetworkState();
                        map.put("errorLog", errorLog + network);
                    } else {
                        map.put("errorLog", errorLog);
                    }
                    // Routed through queryBaseBean, so the answer passes the serialize-and-check
                    // token filter.
                    return queryBaseBean(map);
                })
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        handleBean(bean);
                    }

                    private void handleBean(BaseBean bean) {

                    }
                });
    }

    public Observable<AesEntity> queryAesEntityBySecondary(Map<String, String> query) {
        // Map-based query on the second service, filtered on the decrypted envelope d.
        return serviceZj.queryViolationDeposit(query)
                .filter(entity -> !handleTokenExpired(decryptString(entity.getD())));
    }

    public Observable<AesEntity.RowsBean> queryRowsBySecondary(String name) {
        // Same as loadRowsPrimary but using the second service's postNoTokenData. Each row is
        // checked on its own decrypted d after toRows has split the envelope.
        return Observable.just(name)
                .flatMap(sign -> serviceZj.postNoTokenData(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .flatMap(this::toRows)
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    /**
     * 驾驶证相关
     */

    public Observable<JiaShiZhengEntity.JSZBean> queryJiaShiZheng(Map<String, String> query) {
        // Driving-licence info and URL wrappers forward to the second service with no token check.
        return serviceZj.getDrivingLicenseInfo(query);
    }

    public Observable<JiaShiZhengEntity.CxUrl> queryCxUrl(Map<String, String> query) {
        return serviceZj.getDrivingLicenseUrl(query);
    }

    public Observable<AesEntity.RowsBean> queryRowsLogged(Map<String, String> query) {
        // The second service already yields rows here. Each row is logged on the Logger error
        // channel and passed on without a token check.
        return Observable.just(query)
                .flatMap(sign -> serviceZj.getDrivingLicenseRows(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .map(rowsBean -> {
                    Logger.e("rowsBean = " + String.valueOf(rowsBean));
                    return rowsBean;
                });
    }

    /**
     * 违章相关
     */

    public Observable<WeiChangeEntuty.JianCheng> queryJianCheng(Map<String, String> query) {
        return serviceZj.queryCarAbbreviation(query);
    }

    public Observable<WeiChangeEntuty.WeiZhangType> queryWeiZhangType(Map<String, String> query) {
        return serviceZj.queryViolationTypes(query);
    }

    public Observable<AesEntity.RowsBean> queryRowsFiltered(Map<String, String> query) {
        // Pattern for the violation and social-fund row wrappers that follow: wrap the map in
        // just, call the service in flatMap, subscribe on io, keep delivery on the answering
        // thread, and drop rows whose decrypted d shows an expired token.
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryViolationRecords(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> queryViolationDetailRows(Map<String, String> query) {
        // Violation details, following the same rows-with-token-filter pattern.
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryViolationDetails(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> queryViolationFineRows(Map<String, String> query) {
        // Fine lookup, following the same rows-with-token-filter pattern.
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryViolationFine(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> queryViolationPointsRows(Map<String, String> query) {
        // Points lookup, following the same rows-with-token-filter pattern.
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryViolationPoints(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> queryViolationCityRows(Map<String, String> query) {
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryViolationCity(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> queryViolationVehicleRows(Map<String, String> query) {
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryViolationVehicle(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> queryViolationOrderRows(Map<String, String> query) {
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryViolationOrder(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> queryViolationPaymentRows(Map<String, String> query) {
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryViolationPayment(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> queryAlipayViolationRows(Map<String, String> query) {
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryAlipayViolation(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> queryViolationAlertRows(Map<String, String> query) {
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryAlipayViolationRecords(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> queryViolationNoticeRows(Map<String, String> query) {
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryViolationNotice(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> queryViolationRegionRows(Map<String, String> query) {
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryViolationRegion(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> queryViolationHistoryRows(Map<String, String> query) {
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryViolationHistory(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> queryViolationProgressRows(Map<String, String> query) {
        // Unlike its neighbours, this wrapper has no token filter, so every row the service
        // returns reaches the subscriber.
        return Observable.just(query)
                .flatMap(sign -> serviceZj.submitViolationQuery(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate());
    }

    public Observable<AesEntity.RowsBean> queryViolationFeedbackRows(Map<String, String> query) {
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryViolationFeedback(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> queryViolationExtraRows(Map<String, String> query) {
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryViolationExtra(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> querySocialFundSummaryRows(Map<String, String> query) {
        return Observable.just(query)
                .flatMap(sign -> serviceZj.querySocialFundSummary(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> querySocialFundItemsRows(Map<String, String> query) {
        return Observable.just(query)
                .flatMap(sign -> serviceZj.querySocialFundItems(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<AesEntity.RowsBean> queryViolationStatusRows(final Map<String, String> query) {
        // flatMap ignores its lambda argument and uses the captured query; both are the same map,
        // so the request is the same.
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryViolationStatus(query))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())));
    }

    public Observable<ArrayList<BaoXianEntry>> queryBaoXianList() {
        // Insurance list with no arguments, no token check and no scheduler.
        return serviceZj.listInsurance();
    }

    public Observable<AesEntity.RowsBean> queryViolationCaseRows(final Map<String, String> query) {
        // The filter is placed before subscribeOn here. subscribeOn still moves the whole chain,
        // so the token check also runs on the io scheduler.
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryViolationCase(query))
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate());
    }

    public Observable<AesEntity.RowsBean> queryCarValuationRows(final Map<String, String> query) {
        // Car valuation follows the same ordering as queryViolationCaseRows.
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryCarValuation(query))
                .filter(bean -> !handleTokenExpired(decryptString(bean.getD())))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate());
    }

    /**
     * 工具类
     */

    public Observable<ShebaoJsRes> queryShebaoJs(String url) {
        // The caller passes a whole URL string to the service, with no token check.
        return serviceZj.fetchShebaoJs(url);
    }

    public Observable<GetAccountInfo> queryAccountInfo(Map<String, String> query) {
        // Unfiltered pass-through.
        return serviceZj.queryAccountInfo(query);
    }

    public Observable<ShebaoTimeEntity> queryShebaoTime(Map<String, String> query) {
        // Plain JSON answer checked by serializing it back with GsonUtil.
        return serviceZj.queryShebaoTime(query)
                .filter(res -> !handleTokenExpired(GsonUtil.toJson(res)));
    }

    public Observable<AesEntity> querySocialSecurityPayment(Map<String, String> query) {
        // The encrypted tool and fund queries that follow up to querySocialSecurityDetail each
        // drop an answer whose decrypted d shows an expired token.
        return serviceZj.querySocialSecurityPayment(query)
                .filter(res -> !handleTokenExpired(decryptString(res.getD())));
    }

    public Observable<AesEntity> queryToolCategory(Map<String, String> query) {
        return serviceZj.queryToolCategory(query)
                .filter(res -> !handleTokenExpired(decryptString(res.getD())));
    }

    public Observable<AesEntity> queryToolAddress(Map<String, String> query) {
        return serviceZj.queryToolAddress(query)
                .filter(res -> !handleTokenExpired(decryptString(res.getD())));
    }

    public Observable<AesEntity> querySocialFundBalance(Map<String, String> query) {
        return serviceZj.querySocialFundBalance(query)
                .filter(res -> !handleTokenExpired(decryptString(res.getD())));
    }

    public Observable<AesEntity> querySocialFundRecords(Map<String, String> query) {
        return serviceZj.querySocialFundRecords(query)
                .filter(res -> !handleTokenExpired(decryptString(res.getD())));
    }

    public Observable<AesEntity> querySocialFundRemark(Map<String, String> query) {
        return serviceZj.querySocialFundRemark(query)
                .filter(res -> !handleTokenExpired(decryptString(res.getD())));
    }

    public Observable<AesEntity> querySocialFundDetail(Map<String, String> query) {
        return serviceZj.querySocialFundDetail(query)
                .filter(res -> !handleTokenExpired(decryptString(res.getD())));
    }

    public Observable<AesEntity> querySocialFundStatus(Map<String, String> query) {
        return serviceZj.querySocialFundStatus(query)
                .filter(res -> !handleTokenExpired(decryptString(res.getD())));
    }

    public Observable<AesEntity> querySocialFundRate(Map<String, String> query) {
        return serviceZj.querySocialFundRate(query)
                .filter(res -> !handleTokenExpired(decryptString(res.getD())));
    }

    public Observable<AesEntity> queryHousingFundDetail(Map<String, String> query) {
        return serviceZj.queryHousingFundDetail(query)
                .filter(res -> !handleTokenExpired(decryptString(res.getD())));
    }

    public Observable<AesEntity> querySocialSecurityDetail(Map<String, String> query) {
        return serviceZj.querySocialSecurityDetail(query)
                .filter(res -> !handleTokenExpired(decryptString(res.getD())));
    }

    public Observable<CitySbOrGjjStatusRes> queryCitySbStatus(Map<String, String> query) {
        // The city status wrappers for social security and housing fund have no token filter.
        return serviceZj.querySocialSecurityStatus(query);
    }

    public Observable<CitySbOrGjjStatusRes> queryCityGjjStatus(Map<String, String> query) {
        return serviceZj.queryHousingFundStatus(query);
    }

    public Observable<ShebaoDataSourceRes> queryShebaoDataSource(Map<String, String> query) {
        // Data-source answers are checked by serializing them back to JSON.
        return serviceZj.queryHousingFundSummary(query)
                .filter(res -> !handleTokenExpired(GsonUtil.toJson(res)));
    }

    public Observable<TianqiEntity> queryTianqi(Map<String, String> query) {
        // Weather, calendar, translation, bank and express wrappers forward to the second service
        // with no token check or scheduler.
        return serviceZj.queryWeatherForecast(query);
    }

    public Observable<WeatherEntity> queryWeather(Map<String, String> query) {
        return serviceZj.queryWeatherDetail(query);
    }

    public Observable<AesEntity> queryAesEntityByString(String body) {
        return serviceZj.fetchRawData(body)
                .filter(res -> !handleTokenExpired(encryptString(res.getD())));
    }

    public Observable<WannianliEntity> queryWannianli(Map<String, String> query) {
        return serviceZj.queryLunarCalendar(query);
    }

    public Observable<FanyiEntity> queryFanyi(String body) {
        return serviceZj.fetchTranslation(body);
    }

    public Observable<BankEntity> queryBank(Map<String, String> query) {
        return serviceZj.queryBankInfo(query);
    }

    public Observable<ExpressCompEntity> queryExpressComp(Map<String, String> query) {
        return serviceZj.queryExpressCompany(query);
    }

    public Observable<ExpressHistoryEntity> queryExpressHistory(Map<String, String> query) {
        return serviceZj.queryExpressHistory(query);
    }

    public Observable<AesEntity> queryNotesPrimary(Map<String, String> query) {
        // Both note queries return the encrypted envelope without a token check; callers decrypt d
        // themselves, for example with decryptDataFunc.
        return this.serviceZj.fetchNotesPrimary(query);
    }

    public Observable<AesEntity> queryNotesSecondary(Map<String, String> query) {
        return this.serviceZj.fetchNotesSecondary(query);
    }

    public Observable<WeatherJsEntity> queryWeatherJs(String body) {
        return this.serviceZj.fetchWeatherJs(body);
    }

    public Observable<Object> queryObject(String body) {
        // Yields whatever the converter produces for an untyped Object, with no token check.
        return this.serviceZj.fetchObject(body);
    }

    public Observable<AdvertEntity> queryAdvert(Map<String, String> query) {
        // Only this wrapper sets subscribeOn itself; the others leave threading to the caller.
        return this.serviceZj.fetchAdvert(query).subscribeOn(Schedulers.io());
    }

    public Observable<Bitmap> downloadDecodedBitmap(String url) {
        // Fetches the raw body on io and decodes its byte stream with BitmapFactory, which yields
        // null when the bytes are not a decodable image. Delivery then switches to the Android
        // main thread.
        return this.service.fetchResponseBody(url).subscribeOn(Schedulers.io())
                .map(responseBody -> BitmapFactory.decodeStream(responseBody.byteStream()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBody> downloadResponseBody(String url) {
        // Returns the undecoded body; the subscriber owns it and must read and close it.
        return this.service.fetchResponseBody(url);
    }

    private Observable<AesEntity.RowsBean> toRows(AesEntity entity) {
        // Turns each envelope into one emission per row. An empty rows list completes without
        // emitting anything.
        return Observable.from(entity.getRows());
    }

    /**
     * 登录失效时退出登录，弹窗提示后跳转到登录页
     *
     * @return 是否为登录失效的返回
     */
    public boolean handleTokenExpired(String json) {
        // Detects an expired login by finding the exact text "result":"token" anywhere in the
        // string, which callers build from decrypted d, serialized entities or a result field.
        // Text without it returns false immediately, and the response passes the callers' filters.
        if (json.contains("\"result\":\"token\"")) {
            String msgString;
            // A string without the text Rows is read as a single BaseBean, and its msg becomes the
            // dialog text.
            if (!json.contains("Rows")) {
                BaseBean bean = GsonUtil.fromJson(json, BaseBean.class);
                msgString = bean.getMsg();
            } else {
                // With Rows present, the string is read as a BaseEntity of BaseBean rows, and the
                // first row's msg is used.
                BaseEntity<BaseBean> entity = GsonUtil.fromJson(json, new TypeToken<BaseEntity<BaseBean>>() {
                });
                if (entity.getRows().size() > 0) {
                    BaseBean bean = entity.getRows().get(0);
                    msgString = bean.getMsg();
                } else {
                    // An expired marker with an empty rows list returns false without logging out,
                    // so that response is delivered to the subscriber.
                    return false;
                }
            }
            UserInfoModel model = UserInfoModel.getInstance();
            // The phone number is read before logout() runs, so the value is taken from the
            // logged-in state and can be passed to the login screen.
            String phoneString = model.getAllMobile();
            model.logout();
            final String msg = msgString;
            // The top activity is captured on the calling thread, usually a network thread, before
            // the hop to the main thread.
            final Activity activity = RxApplication.getInstance().getTopActivity();
            // Filters call this method off the main thread, so subscribing on
            // AndroidSchedulers.mainThread() moves the dialog work to the UI thread.
            Observable.just(null)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        // With no activity in front, the logout has already happened but no dialog
                        // or navigation follows.
                        if (activity == null) {
                            return;
                        }
                        // The dialog shows the server message. Pressing the confirm button opens
                        // LoginNewActivity with the login title and the saved phone number as
                        // extras; both branches below build the same intent.
                        MdDialogUtils.showCancelableConfirmDialog(activity, "提示", msg, "确定", false, v -> {
                            if (activity instanceof MainActivity) {
                                new IntentUtils.Builder(activity)
                                        .putExtra("view.Title", activity.getString(R.string.login))
                                        .putExtra("phone", phoneString)
                                        .setClass(LoginNewActivity.class)
                                        .build()
                                        .startActivity(false);
                            } else {
                                new IntentUtils.Builder(activity)
                                        .putExtra("view.Title", activity.getString(R.string.login))
                                        .putExtra("phone", phoneString)
                                        .setClass(LoginNewActivity.class)
                                        .build()
                                        .startActivity(false);
                            }
                        });
                    });
            // Returning true makes every calling filter drop the response, so the subscriber
            // receives no item for it.
            return true;
        } else {
            return false;
        }
    }

    public Observable<WeatherBg> queryWeatherBg(Map<String, String> query) {
        // Unfiltered pass-through.
        return this.serviceZj.queryWeatherBackground(query);
    }

    public Observable<AesEntity> queryAesEntityDecrypted(String jsonObject) {
        // Encrypted envelope checked on its decrypted d, decrypting through the shared
        // getInstance() object.
        return this.serviceZj.postSafetyData(jsonObject).filter(aesEntity -> !handleTokenExpired(getInstance().decryptString(aesEntity.getD())));
    }

    public Observable<PeriodEntity> queryPeriod(String jsonObject) {
        // Only the entity's result text is passed to the check, so the match depends on that field
        // alone.
        return this.serviceZj.postPeriodData(jsonObject).filter(entity -> !this.handleTokenExpired(entity.getResult()));
    }

    public Observable<AesEntity> queryAesEntityDecryptedMap(Map<String, String> query) {
        // Same decrypted-d check as queryAesEntityDecrypted, sent as a map.
        return this.serviceZj.querySafetyDevice(query).filter(aesEntity -> !handleTokenExpired(getInstance().decryptString(aesEntity.getD())));
    }

    public Observable<AesEntity.RowsBean> queryRowsLoggedAlt(Map<String, String> query) {
        // Maintenance rows are logged one by one and passed on with no token check, following
        // queryRowsLogged.
        return Observable.just(query)
                .flatMap(sign -> serviceZj.queryMaintenance(sign))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
                .map(rowsBean -> {
                    Logger.e("rowsBean = " + String.valueOf(rowsBean));
                    return rowsBean;
                });
    }

    public Observable<AesEntity.RowsBean> queryRowsByString(String jsonObject) {
        // The second service already yields rows; each one is dropped if its decrypted d shows an
        // expired token.
        return serviceZj.postRechargeData(jsonObject)
                .filter(aesEntity -> !handleTokenExpired(getInstance().decryptString(aesEntity.getD())));
    }

    public Observable<AesEntity.RowsBean> queryRowsByStringAlt(String jsonObject) {
        // Phone-bill rows use the same per-row check.
        return this.serviceZj.postPhoneBillData(jsonObject).filter(aesEntity -> !this.handleTokenExpired(getInstance().decryptString(aesEntity.getD())));
    }

    public Observable<AesEntity.RowsBean> queryRowsFilteredAlt(Map<String, String> query) {
        // Wealth rows use the same per-row check, sent as a map.
        return this.serviceZj.queryWealth(query).filter(aesEntity -> !this.handleTokenExpired(getInstance().decryptString(aesEntity.getD())));
    }

    public Observable<AesEntity> saveBusinessCardProfile(Map<String, String> query) {
        // The business-card wrappers from here to countBusinessCards forward the map to the second
        // service and return the encrypted envelope without a token check.
        return this.serviceZj.saveBusinessCardProfile(query);
    }

    public Observable<AesEntity> saveBusinessCardContact(Map<String, String> query) {
        return this.serviceZj.saveBusinessCardContact(query);
    }

    public Observable<AesEntity> saveBusinessCardCompany(Map<String, String> query) {
        return this.serviceZj.saveBusinessCardCompany(query);
    }

    public Observable<AesEntity> saveBusinessCardImage(Map<String, String> query) {
        return this.serviceZj.saveBusinessCardImage(query);
    }

    public Observable<AesEntity> saveBusinessCardTemplate(Map<String, String> query) {
        return this.serviceZj.saveBusinessCardTemplate(query);
    }

    public Observable<AesEntity> saveBusinessCardQrCode(Map<String, String> query) {
        return this.serviceZj.saveBusinessCardQrCode(query);
    }

    public Observable<AesEntity> shareBusinessCard(Map<String, String> query) {
        return this.serviceZj.shareBusinessCard(query);
    }

    public Observable<AesEntity> listBusinessCards(Map<String, String> query) {
        return this.serviceZj.listBusinessCards(query);
    }

    public Observable<AesEntity> deleteBusinessCard(Map<String, String> query) {
        return this.serviceZj.deleteBusinessCard(query);
    }

    public Observable<AesEntity> collectBusinessCard(Map<String, String> query) {
        return this.serviceZj.collectBusinessCard(query);
    }

    public Observable<AesEntity> searchBusinessCards(Map<String, String> query) {
        return this.serviceZj.searchBusinessCards(query);
    }

    public Observable<AesEntity> updateBusinessCardStatus(Map<String, String> query) {
        return this.serviceZj.updateBusinessCardStatus(query);
    }

    public Observable<AesEntity> countBusinessCards(Map<String, String> query) {
        // countBusinessCards
        return this.serviceZj.countBusinessCards(query);
    }

    /**
     * 明文json加密函数
     *
     * @param jsonString 要加密的json字符串
     * @return 返回加密好的密文字符串
     */
    public String encryptJson(String jsonString) {
        // Encrypts JSON that is already built, such as output from buildJsonObject. It applies the
        // same sql replacement as the pair builders, logs the result, and returns null if
        // encryption throws.
        String encryptValue;
        try {
            encryptValue = AESOperator.getInstance().encrypt(jsonString);
            if (encryptValue.contains("sql")) {
                encryptValue = encryptValue.replace("sql", "******");
            }
        } catch (Exception e) {
            e.printStackTrace();
            encryptValue = null;
        }
        Logger.e("encryptValue = " + encryptValue);
        return encryptValue;
    }

    /**
     * 最后一个值不加双引号
     *
     * @param objects 待加密对象 必须是偶数个 一定是 k-v
     * @return 返回加密好的密文字符串
     */
    public String encryptJsonPairsLastRaw(String... objects) {
        // Like encryptJsonPairsRaw with isRaw always true: the final value is appended without
        // quotes or separator. For example, ("ids","[1,2]","obj","{\"a\":1}") gives
        // {"ids":"[1,2]","obj":{"a":1}} before encryption.
        if (objects.length % 2 != 0) {
            throw new IllegalStateException("加密参数个数必须是2的倍数!!!");
        }
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        int position = 0;
        for (String object : objects) {
            position++;
            if (position == objects.length) {
                sb.append(object);
            } else {
                sb.append("\"");
                sb.append(object);
                sb.append("\"");
                // Separators are only needed before the last token, so the odd/even rule lives
                // inside the quoted branch.
                if (position % 2 == 1) {
                    sb.append(":");
                } else if (position != objects.length) {
                    sb.append(",");
                }
            }
        }
        sb.append("}");

        String jsonString = sb.toString();
        String encryptValue = null;
        try {
            encryptValue = AESOperator.getInstance().encrypt(jsonString);
            if (encryptValue.contains("sql")) {
                encryptValue = encryptValue.replace("sql", "******");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The ciphertext, or null, is logged on every call, as in encryptJsonList.
        Logger.e("encryptValue = " + encryptValue);
        return encryptValue;
    }
}
