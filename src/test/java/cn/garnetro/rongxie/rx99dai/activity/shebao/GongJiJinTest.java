package cn.garnetro.rongxie.rx99dai.activity.shebao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.FinanceSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView;

/**
 * E2 查公积金 (Services 2006): the linked account's page, the 公积金 site of the city for a user
 * without data, and the page that retrieves a forgotten account number (a screen nothing in the
 * tree starts, opened from its manifest entry).
 */
@RunWith(RobolectricTestRunner.class)
public class GongJiJinTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static String page(X5CoreWebView web) {
        return shadowOf((WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void theLinkedAccountIsShown() throws Exception {
        SpUtils.putString("city", "北京市");
        SignIn.as(FinanceSteps.ZHANG);
        Activity detail = ToolSteps.openTool("2006", "查公积金");
        assertTrue(detail instanceof GongJiJinDetailActivity);
        assertEquals(Backend.baseUrl() + "tools/gongjijin/detail?account=1101234567",
                page(detail.findViewById(R.id.webView_gengxin)));
        assertEquals("2018-11-30", ((TextView) detail.findViewById(R.id.tv_gongjijin_jine)).getText().toString());
    }

    @Test
    public void withoutDataTheCitysSiteOpens() throws Exception {
        SignIn.as(FinanceSteps.LI);
        SpUtils.putString("city", "深圳市");
        Activity login = ToolSteps.openTool("2006", "查公积金");
        assertTrue(login instanceof GongJiJinLoginActivity);
        assertEquals(Backend.baseUrl() + "tools/gongjijin/login?city=%E6%B7%B1%E5%9C%B3",
                page(login.findViewById(R.id.wv_gongju)));
    }

    @Test
    public void theAccountNumberPageOpens() throws Exception {
        String url = Backend.baseUrl() + "tools/gongjijin/findnum";
        Activity find = AppRun.start(ObtainCPFNumberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ObtainCPFNumberActivity.class).putExtra("findpwd", url));
        assertEquals(url, shadowOf((WebView) find.findViewById(R.id.wv_gongjijin_accounts)).getLastLoadedUrl());
    }

    @Test
    public void loggedOutTheTileAsksToLogIn() throws Exception {
        assertTrue(ToolSteps.openTool("2006", "查公积金") instanceof LoginNewActivity);
    }
}
