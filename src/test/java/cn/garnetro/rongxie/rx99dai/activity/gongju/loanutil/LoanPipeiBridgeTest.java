package cn.garnetro.rongxie.rx99dai.activity.gongju.loanutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import backend.Backend;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.loan.LoanProductDetailActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.LineBridgeWebView;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * D2 贷款匹配 (a screen nothing in the tree starts, opened from its manifest entry): the matching
 * page for the stored city talks to the screen through the JS bridge: a message carrying a product
 * id opens that product's detail screen, and the page's callback is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanPipeiBridgeTest {

    /**
     * The screen parses the page's message on an io thread; run that work at once.
     */
    @BeforeClass
    public static void ioRunsAtOnce() {
        Backend.start();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @AfterClass
    public static void resetHooks() {
        // Puts back the real io scheduler so other test classes do not run that work at once.
        RxJavaHooks.reset();
    }

    @Test
    public void aMessageOfThePageOpensTheProductAndIsAnswered() throws Exception {
        // Stored before the screen is built, because the page url takes the city as it is on
        // creation.
        SpUtils.putString("city", "上海");
        LoanPipeiActivity activity = Robolectric.buildActivity(LoanPipeiActivity.class).setup().get();

        LineBridgeWebView webView = activity.findViewById(R.id.webView);
        ShadowWebView page = shadowOf((WebView) webView);
        assertEquals(Backend.baseUrl() + "tools/dkmatch/match-index.html?cityName=上海&apptype=android",
                page.getLastLoadedUrl());

        // what the page runs: window.jsBridge.postMessage(...)
        Object bridge = page.getJavascriptInterface("jsBridge");
        assertNotNull("the screen opened the bridge", bridge);
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        // The bridge's class need not be public, so setAccessible lets reflection call it the way
        // the page would.
        postMessage.setAccessible(true);
        // The message is JSON whose data field is itself a JSON string, hence the double escaping.
        // Here data is {"id":"13"} and callbackId is cb_7.
        postMessage.invoke(bridge, "{\"data\":\"{\\\"id\\\":\\\"13\\\"}\",\"callbackId\":\"cb_7\"}");
        // Runs what the bridge posted to the main thread: both the screen start and the answer to
        // the page.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the product screen was opened", started);
        assertEquals(LoanProductDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("13", started.getStringExtra("curloan.product_id"));

        String answer = page.getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:window.onJsBridgeMessage("));
        // The answer carries cb_7 as responseId inside an escaped JSON string, matching the
        // callbackId that was sent.
        assertTrue(answer, answer.contains("\\\"responseId\\\":\\\"cb_7\\\""));

        // the product's details, from the stand-in
        Activity detail = AppRun.start(LoanProductDetailActivity.class, started);
        assertEquals("企业主经营贷", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }
}
