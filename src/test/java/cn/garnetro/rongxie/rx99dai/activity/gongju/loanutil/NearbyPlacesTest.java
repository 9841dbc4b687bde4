package cn.garnetro.rongxie.rx99dai.activity.gongju.loanutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.LifeSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * Nearby places (周边搜索) and the nearby traffic page: the place search runs around the position of
 * the run (the Baidu location stand-in: Beijing by default) over the places set for the run.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void noPlaces() {
        System.clearProperty("poi.places");
    }

    @Test
    public void nearbyBanksAreListedNearestFirstAndARouteOpens() throws Exception {
        System.setProperty("poi.places", "["
                + "{\"name\":\"中国银行(东单支行)\",\"address\":\"东长安街1号\",\"phone\":\"010-65120000\",\"lat\":39.9100,\"lng\":116.4200,\"tag\":\"银行\"},"
                + "{\"name\":\"工商银行(王府井支行)\",\"address\":\"王府井大街8号\",\"phone\":\"\",\"lat\":39.9090,\"lng\":116.4000,\"tag\":\"银行\"},"
                + "{\"name\":\"中石化加油站\",\"address\":\"建国门内大街\",\"lat\":39.9080,\"lng\":116.4010,\"tag\":\"加油站\"},"
                + "{\"name\":\"建设银行(外滩支行)\",\"address\":\"上海中山东一路\",\"lat\":31.2400,\"lng\":121.4900,\"tag\":\"银行\"}]");
        Activity search = LifeSteps.openTile("附近银行");
        assertTrue(search instanceof BaiduSerchPoiActivity);

        RecyclerView list = search.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the header row of the pull-to-refresh list comes first, then the two banks within reach
        assertEquals("工商银行(王府井支行)", rowText(list, 0, R.id.tv_name));
        assertEquals("中国银行(东单支行)", rowText(list, 1, R.id.tv_name));
        assertEquals("215米", rowText(list, 0, R.id.tv_distance));
        assertNull(UserSteps.find(search, "中石化加油站"));
        assertNull(UserSteps.find(search, "建设银行(外滩支行)"));

        row(list, 1).findViewById(R.id.ll_daozheli).performClick();
        Activity route = UserSteps.next(search);
        assertTrue(route instanceof BaiDuRouteLineActivity);
        WebView web = route.findViewById(R.id.webView);
        assertEquals("https://app.example/baiduditu.htm?s1=116.3975&s2=39.9087&e1=116.42&e2=39.91",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theBankFilterNarrowsToOneBankAndItsFirstEntryBringsBackAll() throws Exception {
        System.setProperty("poi.places", "["
                + "{\"name\":\"中国工商银行(王府井支行)\",\"address\":\"王府井大街8号\",\"lat\":39.9090,\"lng\":116.4000,\"tag\":\"银行\"},"
                + "{\"name\":\"中国银行(东单支行)\",\"address\":\"东长安街1号\",\"lat\":39.9100,\"lng\":116.4200,\"tag\":\"银行\"}]");
        Activity search = LifeSteps.openTile("附近银行");
        RecyclerView list = search.findViewById(R.id.recyclerView);

        UserSteps.tap(search, R.id.ll_near_bank);
        UserSteps.tap(search, "中国工商银行");
        assertEquals("中国工商银行", UserSteps.text(search, R.id.tv_near_bank));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("中国工商银行(王府井支行)", rowText(list, 0, R.id.tv_name));
        assertNull(UserSteps.find(search, "中国银行(东单支行)"));

        UserSteps.waitOutTapThrottle();
        UserSteps.tap(search, R.id.ll_near_bank);
        UserSteps.tap(search, "所有银行");
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("中国工商银行(王府井支行)", rowText(list, 0, R.id.tv_name));
        assertEquals("中国银行(东单支行)", rowText(list, 1, R.id.tv_name));
    }

    @Test
    public void noPlaceAroundSaysSo() throws Exception {
        // as the "药店" tile starts the search
        Intent pharmacies = new Intent(RuntimeEnvironment.getApplication(), BaiduSerchPoiActivity.class)
                .putExtra("baidu.local.title", "药店").putExtra("baidu.local.poi", "药店");
        AppRun.start(BaiduSerchPoiActivity.class, pharmacies);
        assertEquals("--暂无周边搜索数据--", UserSteps.toast());
    }

    @Test
    public void nearbyTrafficOpensAroundThePosition() throws Exception {
        Activity route = LifeSteps.openTile("附近路况");
        assertTrue(route instanceof BaiDuRouteLineActivity);
        assertEquals("附近路况", ((TextView) route.findViewById(R.id.tv_titlebar_title)).getText().toString());
        WebView web = route.findViewById(R.id.webView);
        assertEquals("https://app.example/baidujiaotong.htm?s1=116.3975&s2=39.9087", shadowOf(web).getLastLoadedUrl());
    }

    private static android.view.View row(RecyclerView list, int index) {
        android.view.View row = null;
        int seen = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View child = list.getChildAt(i);
            if (child.findViewById(R.id.tv_name) != null) {
                if (seen++ == index) {
                    row = child;
                }
            }
        }
        assertNotNull("no row " + index, row);
        return row;
    }

    private static String rowText(RecyclerView list, int index, int id) {
        return ((TextView) row(list, index).findViewById(id)).getText().toString();
    }
}
