package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.life.OverrideUrlWebActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.LifeSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * The web tools of the "更多服务" tab: pages the server lists with the way to open them (the
 * user's token appended, shared, landscape, stacked pages).
 */
@RunWith(RobolectricTestRunner.class)
public class WebToolTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static String loaded(Activity page) {
        WebView web = page.findViewById(R.id.webView);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void aSignedInToolPageGetsTheUsersToken() throws Exception {
        SignIn.as("13800138000");
        Activity page = LifeSteps.openTile("我的保单助手");
        assertTrue(page instanceof GongjuLinkWebViewActivity);
        assertEquals(Backend.baseUrl() + "app/page/ad_upload?uid=101&cityName=北京市&token="
                + UserInfoModel.getInstance().getToken() + "&comefrom=android", loaded(page));
        assertEquals("我的保单助手", ((TextView) page.findViewById(R.id.tv_titlebar_title)).getText().toString());
    }

    @Test
    public void eachWebToolOpensAsTheServerSays() throws Exception {
        Activity main = AppRun.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.ll_shenghuo).performClick();
        AppRun.settle();
        // the car insurance link
        assertEquals(Backend.baseUrl() + "app/page/wangye_3", loaded(tile(main, "车险计算")));
        // stacked pages
        Activity stacked = tile(main, "油价查询");
        assertTrue(stacked instanceof OverrideUrlWebActivity);
        WebView first = stacked.findViewById(R.id.web_view);
        assertEquals(Backend.baseUrl() + "app/page/wangye_1", shadowOf(first).getLastLoadedUrl());
        // a shared page: the share button offers it
        Activity shared = tile(main, "保险知识");
        assertTrue(loaded(shared).startsWith(Backend.baseUrl() + "app/page/wangye_7?uid=&"));
        shared.findViewById(R.id.ll_share).performClick();
        AppRun.settle();
        UMWeb page = (UMWeb) ShareAction.lastForTest().getMedia();
        assertEquals(loaded(shared), page.getUrl());
        assertEquals("保险知识", page.getTitle());
        // a landscape page
        Activity landscape = tile(main, "房贷计算器");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscape.getRequestedOrientation());
        assertEquals(Backend.baseUrl() + "app/page/wangye_4", loaded(landscape));
    }

    /**
     * Taps the tile of that name on the shown tab, as a user scrolling down to it; the screen it
     * opened. A tile takes one tap in 2 s (the list reuses its views), so the user waits that long.
     */
    private static Activity tile(Activity main, String name) throws Exception {
        Thread.sleep(2100);
        View tile = LifeSteps.scrollTo(main, name);
        assertNotNull("no tile " + name, tile);
        UserSteps.clickable(tile).performClick();
        AppRun.settle();
        return UserSteps.next(main);
    }

    @Test
    public void theTokenPageAsksAGuestToSignIn() throws Exception {
        assertTrue(LifeSteps.openTile("我的保单助手") instanceof LoginNewActivity);
    }
}
