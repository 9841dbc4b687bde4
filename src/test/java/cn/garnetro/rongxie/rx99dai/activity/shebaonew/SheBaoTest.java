package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.testing.FinanceSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView;

/**
 * E1 查社保 (Services 2005): a user whose account is linked sees its page; one who has none yet
 * gets the 社保 site of the city to log in to; a city without a site says so.
 */
@RunWith(RobolectricTestRunner.class)
public class SheBaoTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    static String page(Activity activity) {
        X5CoreWebView web = activity.findViewById(R.id.wv_gongju);
        return shadowOf((WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void theLinkedAccountIsShown() throws Exception {
        SpUtils.putString("city", "北京市");
        SignIn.as(FinanceSteps.ZHANG);
        Activity detail = ToolSteps.openTool("2005", "查社保");
        assertTrue(detail instanceof SheBaoDetailActivity);
        assertEquals(Backend.baseUrl() + "tools/shebao/detail?account=110101198001011234", page(detail));
        assertEquals("更新时间：2018-11-30", ((TextView) detail.findViewById(R.id.tv_gongju_update_time)).getText().toString());
    }

    @Test
    public void withoutDataTheCitysSiteOpensOrTheCityIsNotOpen() throws Exception {
        SignIn.as(FinanceSteps.LI);
        SpUtils.putString("city", "上海市");
        Activity login = ToolSteps.openTool("2005", "查社保");
        assertTrue(login instanceof SheBaoLoginActivity);
        assertEquals(Backend.baseUrl() + "tools/shebao/login?city=%E4%B8%8A%E6%B5%B7", page(login));

        SpUtils.putString("city", "广州市");
        assertEquals(null, ToolSteps.openTool("2005", "查社保"));
        assertTrue(UserSteps.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\n")
                .contains("您所选择的城市暂未开放,敬请期待!"));
    }
}
