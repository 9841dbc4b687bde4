package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.mineutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.testing.LifeSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * A tool category of the "更多服务" tab opens its own grid of the tools the server lists under it,
 * and those open as on the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryUtilActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void aCategoryShowsItsToolsWhichOpen() throws Exception {
        Activity category = LifeSteps.openTile("出行工具");
        assertTrue(category instanceof CategoryUtilActivity);
        assertEquals("出行工具", ((TextView) category.findViewById(R.id.tv_titlebar_title)).getText().toString());
        assertNotNull(UserSteps.find(category, "附近路况"));

        UserSteps.tap(category, "年检须知");
        Activity page = UserSteps.next(category);
        assertTrue(page instanceof GongjuLinkWebViewActivity);
        WebView web = page.findViewById(R.id.webView);
        assertEquals(Backend.baseUrl() + "app/page/wangye_6", shadowOf(web).getLastLoadedUrl());
    }
}
