package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.gongju.loanutil.BaiduSerchPoiActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.testing.FinanceSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * D5 银行 (Services 2004): the banks, one bank's branches and cash machines nearby (the place
 * search of the run), its rates and its hotline.
 */
@RunWith(RobolectricTestRunner.class)
public class BankTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void noPlaces() {
        System.clearProperty("poi.places");
    }

    @Test
    public void aBanksBranchesRatesAndHotline() throws Exception {
        System.setProperty("poi.places", "["
                + "{\"name\":\"建设银行(王府井支行)\",\"address\":\"王府井大街20号\",\"phone\":\"010-65250000\",\"lat\":39.9100,\"lng\":116.4050,\"tag\":\"银行\"},"
                + "{\"name\":\"建设银行ATM(东方广场)\",\"address\":\"东长安街1号\",\"phone\":\"\",\"lat\":39.9090,\"lng\":116.4100,\"tag\":\"银行\"},"
                + "{\"name\":\"工商银行(东单支行)\",\"address\":\"东单北大街\",\"phone\":\"\",\"lat\":39.9120,\"lng\":116.4150,\"tag\":\"银行\"}]");
        SignIn.as(FinanceSteps.ZHANG);
        Activity bank = ToolSteps.openTool("2004", "银行助手");
        assertTrue(bank instanceof BankActivity);
        ViewGroup banner = bank.findViewById(R.id.convenientBanner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        // the user swipes to the second bank
        pages.setCurrentItem(1);
        assertTrue(UserSteps.texts(pages, "\n").contains("建设银行\n95533\n"));

        Activity branches = FinanceSteps.open(bank, bank.findViewById(R.id.ll_wangdian));
        assertTrue(branches instanceof BaiduSerchPoiActivity);
        assertEquals("建设银行网点", ((TextView) branches.findViewById(R.id.tv_titlebar_title)).getText().toString());
        RecyclerView list = branches.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        String shown = UserSteps.texts(list, "\n");
        assertTrue(shown, shown.contains("建设银行(王府井支行)") && shown.contains("建设银行ATM(东方广场)"));
        assertTrue(shown, !shown.contains("工商银行"));

        Activity rates = FinanceSteps.open(bank, bank.findViewById(R.id.ll_cunkuanlilv));
        assertEquals("建设银行存款利率", ((TextView) rates.findViewById(R.id.tv_titlebar_title)).getText().toString());
        assertEquals(Backend.baseUrl() + "tools/caiwu/lilv?kind=cunkuan&bank=%E5%BB%BA%E8%AE%BE%E9%93%B6%E8%A1%8C",
                shadowOf((WebView) rates.findViewById(R.id.webView)).getLastLoadedUrl());

        UserSteps.tap(bank.findViewById(R.id.ll_rengongfuwu));
        Intent dial = shadowOf(bank).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95533", dial.getDataString());
    }

    @Test
    public void loggedOutTheTileAsksToLogIn() throws Exception {
        assertTrue(ToolSteps.openTool("2004", "银行助手") instanceof LoginNewActivity);
    }
}
