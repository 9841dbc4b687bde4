package cn.garnetro.rongxie.rx99dai.mvvm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.garnetro.rongxie.rx99dai.entity.WeiChangeEntuty;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.net.RXNetService;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * WeiZhangModel asks the violation service for a city's query rules and hands the decrypted,
 * parsed answer to its LiveData. The service is given a canned answer here, so the model's own
 * request building, decryption and parsing run without a network.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiZhangModelTest {

    private Field serviceField;
    private Object realService;
    private Map<String, String> sent;
    private String answer;

    @BeforeClass
    public static void ioRunsAtOnce() {
        // IO-scheduled work runs on the calling thread, so the request is made inside
        // getQueryParam. Delivery posted to the main looper still needs the idle() calls below.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @AfterClass
    public static void resetHooks() {
        // RxJavaHooks are static, so they are reset before other test classes run in the same JVM.
        RxJavaHooks.reset();
    }

    /** Puts a service in front of RetrofitUtils that answers the violation query with {@link #answer}. */
    @SuppressWarnings("unchecked")
    @Before
    public void cannedService() throws Exception {
        // serviceZj is private; swapping it on the singleton routes the model's calls to the
        // proxy.
        serviceField = RetrofitUtils.class.getDeclaredField("serviceZj");
        serviceField.setAccessible(true);
        // Kept so @After can put it back, because the singleton outlives each test.
        realService = serviceField.get(RetrofitUtils.getInstance());
        RXNetService canned = (RXNetService) Proxy.newProxyInstance(RXNetService.class.getClassLoader(),
                new Class<?>[]{RXNetService.class}, (proxy, method, args) -> {
                    // Any other service method fails the test, so the model may make only this
                    // call.
                    assertEquals("queryViolationRecords", method.getName());
                    sent = (Map<String, String>) args[0];
                    // The answer is encrypted with RetrofitUtils' own method and wrapped as {"d":
                    // ...}, the shape the model decrypts.
                    String d = RetrofitUtils.getInstance().encryptString(answer);
                    return Observable.just(GsonUtil.fromJson("{\"d\":\"" + d + "\"}", AesEntity.RowsBean.class));
                });
        serviceField.set(RetrofitUtils.getInstance(), canned);
    }

    @After
    public void realServiceBack() throws Exception {
        serviceField.set(RetrofitUtils.getInstance(), realService);
    }

    @Test
    public void theCityRulesReachTheLiveData() {
        answer = "{\"status\":\"suc\",\"msg\":\"\",\"engineno\":\"6\",\"frameno\":\"0\",\"line\":\"2\"}";

        LiveData<WeiChangeEntuty.WeiZhangDataBywc> rules = WeiZhangModel.getInstance().getQueryParam("京", "token-1");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("getqueryparam", sent.get("type"));
        // The request's d field is the encrypted JSON of the city prefix and the token.
        assertEquals("{\"fixname\":\"京\",\"token\":\"token-1\"}", RetrofitUtils.getInstance().decryptString(sent.get("d")));
        WeiChangeEntuty.WeiZhangDataBywc value = rules.getValue();
        assertEquals("suc", value.getStatus());
        assertEquals("6", value.getEngineno());
        assertEquals("0", value.getFrameno());
        assertEquals("2", value.getLine());
        // the model keeps the last rules for the screens
        assertEquals("2", WeiZhangModel.getInstance().getWeiZhangDataBywc().getLine());
    }

    @Test
    public void anExpiredSessionAnswerNeverReachesTheLiveData() {
        // A result of "token" marks an expired session.
        answer = "{\"result\":\"token\",\"msg\":\"登录已失效\"}";

        LiveData<WeiChangeEntuty.WeiZhangDataBywc> rules = WeiZhangModel.getInstance().getQueryParam("沪", "old-token");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("getqueryparam", sent.get("type"));
        // For an expired session the model posts nothing, so the LiveData value stays null.
        assertNull(rules.getValue());
    }
}
