package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.CarSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * A used car's value. The valuation site's page runs in the screen's web view; the test plays
 * that page: it finishes loading and hands its HTML to the screen's script interface.
 */
@RunWith(RobolectricTestRunner.class)
public class CarValuationActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The valuation page in the screen's web view finishes and its script sends the page's HTML. */
    static void valuationPageAnswers(Activity screen) throws Exception {
        Field field = screen.getClass().getDeclaredField(screen instanceof CarValuationActivity ? "webView" : "bridgeWebView");
        field.setAccessible(true);
        WebView page = (WebView) field.get(screen);
        String url = shadowOf(page).getLastLoadedUrl();
        // the page, whose script the screen trusts, comes over an encrypted connection
        assertTrue(url, url.startsWith("https://"));
        shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        ToolSteps.waitFor(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:window.local_obj.showSource"));
        assertEquals("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');",
                shadowOf(page).getLastLoadedUrl());
        Object script = shadowOf(page).getJavascriptInterface("local_obj");
        Method showSource = script.getClass().getMethod("showSource", String.class);
        showSource.invoke(script, "<head><title>二手车估价</title></head><body><div id=\"content\"><div class=\"item\">估价结果</div></div></body>");
        AppRun.settle();
    }

    @Test
    public void aCarIsValued() throws Exception {
        SignIn.as(CarSteps.OWNER);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CarValuationActivity valuation = (CarValuationActivity) ToolSteps.openTool(home, "1002", "车辆估值");
        assertNotNull(UserSteps.find(valuation, "大众 朗逸 2015款 1.6L 自动舒适版"));

        UserSteps.tap(valuation.binding.brandLabel);
        Activity brands = AppRun.next(valuation);
        UserSteps.tap(brands, "本田");
        UserSteps.tap(brands, "思域");
        UserSteps.tap(AppRun.next(brands), "1.5T 劲动版");
        UserSteps.tap(valuation.binding.timeLabel);
        CarSteps.wheel(valuation, "year", 2016);
        CarSteps.wheel(valuation, "month", 7);
        UserSteps.tap(valuation, "确定");
        assertEquals("2016年07月", valuation.binding.timeLabel.getText().toString());
        valuation.binding.mileageInput.setText("3.2");
        UserSteps.tap(valuation.binding.evaluateButton);
        valuationPageAnswers(valuation);

        CarValueDetailsActivity details = (CarValueDetailsActivity) AppRun.next(valuation);
        assertEquals("思域 2016款 1.5T 劲动版", details.binding.brandText.getText().toString());
        assertEquals("新车含税价: 14.99万", details.binding.priceText.getText().toString());
        assertEquals("2016年07月/3.2万公里", details.binding.yearText.getText().toString());
    }

    @Test
    public void aValuationNeedsTheModelDateAndMileage() throws Exception {
        SignIn.as(CarSteps.OWNER);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CarValuationActivity valuation = (CarValuationActivity) ToolSteps.openTool(home, "1005", "二手车估价");
        assertEquals("车抵押估价", valuation.binding.titlebarBack.tvTitlebarTitle.getText().toString());
        UserSteps.tap(valuation.binding.evaluateButton);
        assertEquals("请选择车型", UserSteps.toast());
        assertNull(AppRun.next(valuation));
    }
}
