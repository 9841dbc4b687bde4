package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.CarSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView;

/**
 * A driving licence's points. The city's licence query site runs in the screen's web view
 * with the scripts the server sends; the test plays that site (its page loads, the scripts run,
 * the answer page shows its token). The licence number and date come from the OCR stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseScoreActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
        System.setProperty("ocr.token", "ocr-token");
        System.setProperty("ocr.drivingLicense", "{\"证号\":\"310101198506201122\",\"初次领证日期\":\"20120620\",\"姓名\":\"李娜\"}");
    }

    @AfterClass
    public static void a() {
        System.clearProperty("ocr.token");
        System.clearProperty("ocr.drivingLicense");
    }

    /** The system web view that shows the page of an X5 web view (no X5 core here). */
    private static ShadowWebView page(X5CoreWebView view) {
        return shadowOf((WebView) view.getView());
    }

    /** The page finished loading. */
    private static void pageLoaded(X5CoreWebView view) throws Exception {
        WebView web = (WebView) view.getView();
        page(view).getWebViewClient().onPageFinished(web, page(view).getLastLoadedUrl());
        AppRun.settle();
    }

    /** The script the screen ran in the page has run. */
    private static void scriptRan(X5CoreWebView view) throws Exception {
        page(view).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        AppRun.settle();
    }

    /** The query screen as a user without saved licences gets it from the 驾驶证查分 tile. */
    private static LicenseScoreActivity queryScreen(String mobile) throws Exception {
        SignIn.as(mobile);
        SpUtils.putString("city", "上海");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LicenseScoreActivity query = (LicenseScoreActivity) ToolSteps.openTool(home, "1003", "驾驶证查分");
        pageLoaded(query.binding.webView);
        scriptRan(query.binding.webView);
        return query;
    }

    @Test
    public void aLicencesPointsAreQueried() throws Exception {
        LicenseScoreActivity query = queryScreen(CarSteps.SECOND_OWNER);
        UserSteps.tap(query.binding.ivShibieZb);
        CarSteps.takePicture(query);
        assertEquals("310101198506201122", query.binding.editNum.getText().toString());
        assertEquals("2012-06-20", query.binding.tvRq.getText().toString());
        query.binding.editBh.setText("310100654321");
        query.binding.editYym.setText("k7m2");
        UserSteps.tap(query.binding.buttonLogin);
        assertEquals("document.getElementById('jszh').value='310101198506201122';"
                        + "document.getElementById('dabh').value='310100654321';"
                        + "document.getElementById('yzm').value='k7m2';document.getElementById('query').click();",
                page(query.binding.webView).getLastEvaluatedJavascript());
        scriptRan(query.binding.webView);

        // the screen reads the answer page every 2 seconds; the page shows the site's token
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
        Object script = page(query.binding.webView).getJavascriptInterface("local_obj");
        Method showSource = script.getClass().getMethod("showSource", String.class);
        showSource.setAccessible(true);
        showSource.invoke(script, "<head><title>驾驶证查询</title></head><body><p>查询成功</p><p>jsz_token=3f9a0c12be45d678</p></body>");
        AppRun.settle();

        LicenseDetailActivity detail = (LicenseDetailActivity) AppRun.next(query);
        assertEquals("310101198506201122", detail.binding.tvJsznum.getText().toString());
        assertEquals("0", detail.binding.tvWznum.getText().toString());
    }

    @Test
    public void wrongInputIsRefused() throws Exception {
        LicenseScoreActivity query = queryScreen("13700001909");
        query.binding.editNum.setText("31010119850620");
        UserSteps.tap(query.binding.buttonLogin);
        assertEquals("请输入正确的驾驶证号码", UserSteps.toast());
        query.binding.editNum.setText("310101198506201122");
        query.binding.editBh.setText("310100654321");
        UserSteps.tapAgain(query.binding.buttonLogin);
        assertEquals("验证码不能为空", UserSteps.toast());
        query.binding.editYym.setText("k7m2");
        UserSteps.tapAgain(query.binding.buttonLogin);
        assertEquals("请选择驾驶证领证日期", UserSteps.toast());
    }
}
