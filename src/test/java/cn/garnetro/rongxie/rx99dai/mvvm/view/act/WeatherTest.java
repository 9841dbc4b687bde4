package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.weather.WeatherAdapter;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherCarshEntity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * The weather of my city and of the cities I keep (WeatherDetailsActivity, which only the legacy
 * home tabs started: it is started from its manifest entry with the extras they put): a page per
 * city, filled from the weather service the server's weather script names, kept in the database,
 * and the city list to add cities from the city picker.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The weather screen as the legacy home opened it for the located city ("qqWeater": no weather loaded yet). */
    static Activity weatherOf(String province, String city, String county) throws Exception {
        AppRun.runStartedServices(); // the app's start-up work (the weather icons)
        return AppRun.start(WeatherDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), WeatherDetailsActivity.class)
                .putExtra("City", city).putExtra("provice", province).putExtra("count", county).putExtra("num", "10"));
    }

    /** The page of one city. */
    static View page(Activity weather, int index) {
        ViewPager pager = weather.findViewById(R.id.viewpager);
        return ((WeatherAdapter) pager.getAdapter()).getItem(index).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theWeatherOfMyCityAndOfACityIKeep() throws Exception {
        Activity weather = weatherOf("北京市", "北京市", "东城区");
        View beijing = page(weather, 0);
        assertTrue(text(beijing, R.id.tv_wendu).matches("-?\\d+°"));
        assertFalse(text(beijing, R.id.tv_weather_type).isEmpty());
        assertFalse(text(beijing, R.id.tv_air_class).isEmpty());
        assertEquals("北京市 东城区", text(weather.findViewById(R.id.titlebar), R.id.tv_location));
        List<WeatherCarshEntity> kept = LitePal.where("isShow = ?", "1").find(WeatherCarshEntity.class);
        assertEquals("北京市", kept.get(0).getCity());
        assertTrue(kept.get(0).getWeatherJson().contains("realTime"));

        // the city list: add 上海 from the city picker's hot cities
        weather.findViewById(R.id.linear_showcity).performClick();
        AppRun.settle();
        Activity cities = UserSteps.next(weather);
        assertTrue(UserSteps.find(cities, "北京市 东城区") != null);
        UserSteps.tap(cities, "＋ 添加城市");
        Activity picker = UserSteps.next(cities);
        UserSteps.tap(picker, "上海");
        UserSteps.returnResult(picker, cities);
        UserSteps.returnResult(cities, weather);

        View shanghai = page(weather, 1);
        assertTrue(text(shanghai, R.id.tv_wendu).matches("-?\\d+°"));
        List<WeatherCarshEntity> saved = LitePal.where("city = ?", "上海").find(WeatherCarshEntity.class);
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getWeatherJson().contains("realTime"));

        // the next visit shows both cities, 上海 from the database
        Activity again = weatherOf("北京市", "北京市", "东城区");
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.linear)).getChildCount());
    }

    @Test
    public void aCityTheWeatherServiceDoesNotKnowGetsNoWeather() throws Exception {
        Activity weather = weatherOf("江苏省", "南京市", "");
        assertEquals("获取天气信息失败，请稍候重试.", UserSteps.toast());
        assertEquals("", text(page(weather, 0), R.id.tv_weather_type));
    }
}
