package cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin;

import android.animation.AnimatorListenerAdapter;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.LayoutWeatherItemBinding;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeather;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherCarshEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.mvvm.model.WeatherModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeatherViewModel;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.WeatherChart;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One city's weather page of WeatherDetailsActivity: current conditions, air quality, 24 hours,
 * the coming days and the living indexes. A city without stored weather loads it when its page is
 * first shown; pulling down reloads it. While the page scrolls, the host's title bar and
 * background follow, and the other pages are scrolled along.
 */
public class WeatherFragment extends BaseBindingFragment<LayoutWeatherItemBinding> {

    /**
     * Argument key for the parcelled city, read back only when the fragment is recreated.
     */
    private static final String KEY_CITY = "weather_city_entity";
    /**
     * Past this alpha the host's title bar turns solid and shows the city's weather.
     */
    private static final int TITLE_BAR_ALPHA = 140;

    /**
     * The host's own entity for this city, so weather loaded here is seen in its city list.
     */
    private WeatherCarshEntity entity;
    /**
     * Set by the host after creation and may stay null; every use checks it.
     */
    private OnInteraction interaction;
    private WeatherViewModel weatherViewModel;
    /**
     * 0 (page at the top) to 255 (scrolled past the current conditions).
     */
    private int headerAlpha = 0;

    /**
     * @param maxImageNum the number of background images; the host picks the background itself
     */
    public static WeatherFragment newInstance(WeatherCarshEntity entity, String maxImageNum) {
        WeatherFragment fragment = new WeatherFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CITY, entity);
        fragment.setArguments(bundle);
        fragment.entity = entity;
        return fragment;
    }

    @Override
    public void handleArguments(Bundle args) {
        // Only a recreated fragment lacks the host's instance.
        if (entity == null) {
            entity = args.getParcelable(KEY_CITY);
        }
    }

    public void setInteraction(OnInteraction interaction) {
        this.interaction = interaction;
    }

    /**
     * Province, city and county run together: the key the host finds this page by.
     */
    public String getLocationName() {
        return entity.getProvince() + entity.getCity() + entity.getCounty();
    }

    public int getHeaderAlpha() {
        return headerAlpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_weather_item;
    }

    @Override
    protected void initViews() {
        // Scoped to this fragment, so each city page has its own WeatherViewModel.
        weatherViewModel = ViewModelProviders.of(this).get(WeatherViewModel.class);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.myWeatherChart.getLayoutParams();
        // The daily chart takes half the screen height.
        params.height = resources.getDisplayMetrics().heightPixels / 2;
        binding.myWeatherChart.setLayoutParams(params);
        // Black at alpha 160 of 255, about 63%, behind the text panels and the chart.
        int panelColor = Color.argb(160, 0, 0, 0);
        binding.linearTodayBg.setBackgroundColor(panelColor);
        binding.linearRecyclerBg.setBackgroundColor(panelColor);
        binding.myWeatherChart.setBackgroundColor(panelColor);

        binding.canOverScrollView.setOnScrollChanged((x, y) -> onPageScrolled(y));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadWeather(true));

        // Stored weather shows at once. With none, showWeather returns and the page stays blank
        // until loadData.
        showWeather(storedWeather());
    }

    /**
     * Runs when the page is first shown.
     */
    @Override
    protected void loadData() {
        // Stored weather is never reloaded here; only a pull refreshes it.
        if (storedWeather() == null) {
            loadWeather(false);
        }
    }

    /**
     * Parsed anew from the entity's JSON on each call.
     */
    private QqWeather storedWeather() {
        return GsonUtil.fromJson(entity.getWeatherJson(), new TypeToken<QqWeather>() {
        });
    }

    private void onPageScrolled(int y) {
        // linearShow has height 0 before layout. Half the screen is used instead then, which also
        // keeps the division below from dividing by zero.
        int range = binding.linearShow.getHeight();
        if (range <= 0) {
            range = resources.getDisplayMetrics().heightPixels / 2;
        }
        // Scroll mapped to alpha. With a range of 600, y 300 gives 127 and y 900 gives 382,
        // clamped to 255. Overscroll above the top (negative y) gives 0.
        headerAlpha = Math.max(0, Math.min(255, y * 255 / range));
        // Pages scrolled along by the host only keep their alpha; the page shown drives the host.
        if (interaction == null || !getUserVisibleHint()) {
            return;
        }
        View background = interaction.getBackgroundView();
        // The background view may have no drawable.
        if (background.getBackground() != null) {
            background.getBackground().setAlpha(headerAlpha);
        }
        // The same blue is used both ways; only the alpha switches between 255 and 0 at
        // TITLE_BAR_ALPHA.
        if (headerAlpha >= TITLE_BAR_ALPHA) {
            interaction.getHeaderView().setBackgroundColor(Color.argb(255, 0, 99, 176));
            interaction.showTitleBar();
        } else {
            interaction.getHeaderView().setBackgroundColor(Color.argb(0, 0, 99, 176));
            interaction.hideTitleBar();
        }
        // The scroll y, not a page index, is passed as the position.
        interaction.selectPage(y);
    }

    /**
     * @param refresh true for a pull-down: the host also picks a new background
     */
    private void loadWeather(boolean refresh) {
        // Loading shows before the request; finishLoading hides it on every outcome.
        if (interaction != null) {
            interaction.showLoading();
        }
        QqWeather qqWeather = new QqWeather();
        // A null or "fail" script result ends loading with no toast.
        weatherViewModel.getWeatherJs().observe(this, weatherJs -> {
            if (weatherJs == null || "fail".equals(weatherJs.getResult())) {
                finishLoading();
                return;
            }
            weatherViewModel.refreshWeather(qqWeather, weatherJs, binding.refreshLayout, null,
                    entity.getProvince(), entity.getCity(), entity.getCounty())
                    .observe(this, weather -> {
                        finishLoading();
                        // Flag 1 is a complete answer; anything else failed.
                        if (weather == null || weather.getFlag() != 1) {
                            ToastUtils.showBottomToast("获取天气信息失败，请稍候重试.");
                            return;
                        }
                        // Stored first, so the entity the host reads in updateWeather already
                        // holds this weather and its time.
                        storeWeather(weather);
                        showWeather(weather);
                        if (interaction != null) {
                            interaction.updateWeather(weather, entity.getCity(), entity.getCounty());
                            // Only a pull asks the host for a new background.
                            if (refresh) {
                                interaction.refreshTabs();
                            }
                        }
                    });
        });
    }

    private void finishLoading() {
        binding.refreshLayout.finishRefresh();
        if (interaction != null) {
            interaction.hideLoading();
        }
    }

    private void storeWeather(QqWeather weather) {
        // Update time in epoch milliseconds.
        entity.setUpdateTime(new Date().getTime());
        entity.setWeatherJson(GsonUtil.toJson(weather));
        // The first city is the one row flagged isShow "1"; the others are kept by their names.
        if ("1".equals(entity.getisShow())) {
            entity.saveOrUpdate("isShow = ? ", "1");
        } else {
            entity.setisShow("0");
            entity.saveOrUpdate("province = ? and city = ? and county = ?",
                    entity.getProvince(), entity.getCity(), entity.getCounty());
        }
        // A city just added in the host has a page but no entry in its list yet.
        if (interaction != null && !interaction.getCityEntities().contains(entity)) {
            interaction.getCityEntities().add(entity);
        }
    }

    private void showWeather(QqWeather weather) {
        if (weather == null) {
            return;
        }
        // A missing part of the answer stops the page from filling further, as in WeatherHolder.
        try {
            QqWeather.RealTime realTime = weather.getRealTime();
            binding.tvWendu.setText(realTime.getDegree() + "°");
            binding.tvUpdateTime.setText(realTime.getUpdate_time());
            binding.tvWeatherType.setText(realTime.getWeather());
            binding.tvWeatherDetail.setText(realTime.getHumidity() + " " + realTime.getWind_direction() + " " + realTime.getWind_power());
            // AQI values are rounded to whole numbers for the text and the arc.
            binding.tvAirQuality.setText(String.valueOf(Math.round(weather.getAir().getAqi())));
            binding.tvAirClass.setText(weather.getAir().getAqi_name());
            binding.arcWidget.animateTo(CustomUtils.aqiLevelToProgress(Math.round(weather.getAir().getAqi_level())),
                    new AnimatorListenerAdapter() {
                    });
            showHourly(weather.getHourlyEntities(), weather.getRise());
            showDaily(weather.getDaylyEntities());
            //指数：紫外线、运动、污染扩散、感冒、穿衣、洗车
            binding.tvZwxzs.setText(weather.getIndex().get(0).getInfo());
            binding.tvYdzs.setText(weather.getIndex().get(1).getInfo());
            binding.tvWr.setText(weather.getIndex().get(2).getInfo());
            binding.tvGmyf.setText(weather.getIndex().get(3).getInfo());
            binding.tvCyzs.setText(weather.getIndex().get(4).getInfo());
            binding.tvXczs.setText(weather.getIndex().get(5).getInfo());
        } catch (Exception e) {
            // the rest of the page stays as it was
        }
    }

    /**
     * A new layout manager and adapter are made on each call, and the answer's list is used
     * directly.
     */
    private void showHourly(ArrayList<QqWeather.HourlyEntity> hourly, QqWeather.Rise rise) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerWeather.setLayoutManager(layoutManager);
        binding.recyclerWeather.setAdapter(new CommonAdapter<QqWeather.HourlyEntity>(context, R.layout.item_weather_hour, hourly) {
            @Override
            protected void convert(ViewHolder helper, QqWeather.HourlyEntity item, int position) {
                // An empty weather code uses icon "0" before any day or night test.
                helper.setText(R.id.tv_time, item.getUpdate_time());
                // Night hours use the "n" icons.
                String code = item.getWeather_code().isEmpty() ? "0"
                        : CustomUtils.isDaytime(rise.getSunrise(), rise.getSunset(), item.getUpdate_time())
                        ? item.getWeather_code() : "n" + item.getWeather_code();
                helper.setImageBitmap(R.id.iv_item_weather, weatherIcon(code));
                helper.setText(R.id.tv_item_temperature, item.getDegree() + "°");
            }
        });
    }

    /**
     * Decodes a new bitmap on each call, including every hourly row bind.
     */
    private Bitmap weatherIcon(String code) {
        return BitmapFactory.decodeResource(resources, WeatherModel.getInstance().getWeatherIcon(code).getValue());
    }

    /**
     * The daily list starts with yesterday: positions 1 and 2 are today and tomorrow. Days repeated
     * in the answer are shown once.
     */
    private void showDaily(ArrayList<QqWeather.DaylyEntity> daily) {
        ArrayList<String> windDirections = new ArrayList<>();
        ArrayList<String> windPowers = new ArrayList<>();
        ArrayList<Float> maxTemps = new ArrayList<>();
        ArrayList<Float> minTemps = new ArrayList<>();
        ArrayList<String> dayNames = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<String> dayWeathers = new ArrayList<>();
        ArrayList<String> nightWeathers = new ArrayList<>();
        ArrayList<Bitmap> nightIcons = new ArrayList<>();
        ArrayList<Bitmap> dayIcons = new ArrayList<>();
        for (QqWeather.DaylyEntity day : daily) {
            // Days are told apart by their formatted date; the first entry for a date wins.
            String date = CustomUtils.formatDate(day.getTime());
            if (dates.contains(date)) {
                continue;
            }
            dates.add(date);
            dayNames.add(CustomUtils.formatShortDate(day.getTime()));
            // The chart's wind row uses the night wind.
            windDirections.add(day.getNight_wind_direction());
            windPowers.add(day.getNight_wind_power());
            maxTemps.add(degree(day.getMax_degree()));
            minTemps.add(degree(day.getMin_degree()));
            dayWeathers.add(day.getDay_weather().trim());
            nightWeathers.add(day.getNight_weather().trim());
            // Night icons get the "n" prefix and day icons don't. An empty code falls back to "0"
            // for either.
            nightIcons.add(weatherIcon(day.getNight_weather_code().isEmpty() ? "0" : "n" + day.getNight_weather_code()));
            dayIcons.add(weatherIcon(day.getDay_weather_code().isEmpty() ? "0" : day.getDay_weather_code()));
        }

        // Fewer than three distinct days throw here. showWeather's catch then leaves the today,
        // tomorrow and chart views as they were.
        binding.tvTodayTemperature.setText(Math.round(maxTemps.get(1)) + "°/" + Math.round(minTemps.get(1)) + "°");
        binding.tvTodayWeather.setText(dayWeathers.get(1));
        binding.ivTodayWeather.setImageBitmap(dayIcons.get(1));
        binding.tvTomorrowTemperature.setText(Math.round(maxTemps.get(2)) + "°/" + Math.round(minTemps.get(2)) + "°");
        binding.tvTomorrowWeather.setText(dayWeathers.get(2));
        binding.ivTomorrowWeather.setImageBitmap(dayIcons.get(2));

        // The series order is max, then min.
        List<ArrayList<Float>> data = new ArrayList<>();
        data.add(maxTemps);
        data.add(minTemps);
        // All the lists run in parallel, one entry per distinct day.
        WeatherChart chart = new WeatherChart(context, data, true, windDirections, windPowers, nightIcons, dayIcons,
                "A", dayNames, dayWeathers, nightWeathers, dates);
        chart.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The old chart is removed before the new one is added, so reloads never stack charts.
        binding.myWeatherChart.removeAllViews();
        binding.myWeatherChart.addView(chart);
    }

    /**
     * "25°" or "25" as a number; blank is 0.
     */
    private static float degree(String value) {
        // For example, "-3°" gives -3.0 and " 25 " gives 25.0. Text that is not a number throws
        // NumberFormatException, which showWeather catches.
        String number = value.replace("°", "").trim();
        return number.isEmpty() ? 0 : Float.valueOf(number);
    }

    @Override
    protected void releaseResources() {

    }

    /**
     * What the page needs of its host.
     */
    public interface OnInteraction {

        /**
         * The title bar, made solid once the page is scrolled past its current conditions.
         */
        View getHeaderView();

        /**
         * The view behind the pages; its background fades in as the page scrolls.
         */
        View getBackgroundView();

        /**
         * Weather was loaded for the city and county.
         */
        void updateWeather(QqWeather weather, String city, String county);

        /**
         * Scrolls every page to the same position.
         */
        void selectPage(int position);

        void showTitleBar();

        void hideTitleBar();

        void showLoading();

        void hideLoading();

        /**
         * The host's cities, parallel to its pages.
         */
        ArrayList<WeatherCarshEntity> getCityEntities();

        /**
         * Picks the background for the page shown.
         */
        void refreshTabs();
    }
}
