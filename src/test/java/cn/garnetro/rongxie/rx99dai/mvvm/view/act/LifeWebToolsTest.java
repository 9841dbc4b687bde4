package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.LifeSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * The web tools of everyday life: the web bookkeeping pages (AccountActivity, which nothing in the
 * app starts, so it is started from its manifest entry), the almanac (万年历, tool 3001) and
 * translation (翻译, tool 3004), each shown in the in-app web page.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeWebToolsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static String page(Activity web) {
        assertEquals(GongjuLinkWebViewActivity.class, web.getClass());
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void theWebBookkeepingPagesOpenForTheUser() throws Exception {
        SignIn.as("13800138000");
        Activity tools = AppRun.start(AccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        tools.findViewById(R.id.ll_renqingwanglai).performClick();
        AppRun.settle();
        Activity web = UserSteps.next(tools);
        assertEquals(Backend.baseUrl() + "tools/RQWL/RQWL?apptype=android&uid=" + UserInfoModel.getInstance().getUserId(), page(web));
        assertEquals("人情往来", ((android.widget.TextView) web.findViewById(R.id.tv_titlebar_title)).getText().toString());
    }

    @Test
    public void theAlmanacOpensFromItsTile() throws Exception {
        Activity web = LifeSteps.openTile("万年历");
        assertEquals("https://calendar.example/Html/wannianli/wnl_index.html?comfrom=android&wnl_xingzuo=1", page(web));
    }

    @Test
    public void translationOpensFromItsTile() throws Exception {
        Activity web = LifeSteps.openTile("翻译");
        assertEquals("https://fanyi.baidu.com/", page(web));
    }
}
