/*
 * Fills one full-page weather card from a saved city record. bind first parses the record's stored
 * JSON. If that gives a weather object, the card shows it at once. If it gives null, bind observes
 * the weather script from WeatherModel and requests fresh weather for the record's province, city
 * and county. On success it writes the time, flag and JSON back into the same record object, shows
 * the result and saves it. showWeather spreads one QqWeather over the current-conditions views,
 * the air-quality arc, the hourly list, the daily summary and chart, and six index texts, then
 * hands an icon to the listener.
 */
package cn.garnetro.rongxie.rx99dai.adapter.weather;

import android.animation.Animator;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.LayoutNewWeatherItemBinding;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeather;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherCarshEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherJsEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.WeatherModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.WeatherChart;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeatherHolder extends RecyclerView.ViewHolder{
    private TextView degreeView;
    private Context context;
    private ArrayList<QqWeather.Index> indexes = new ArrayList<>();
    private LayoutNewWeatherItemBinding binding;
    private boolean canScroll = false;
    private String province;
    private String city;
    /**
     * Receives the current-weather icon as the last step of showWeather.
     */
    private onWeatherHolderListener listener;
    private String county;
    private QqWeather weather;
    /**
     * The record this holder was last bound to; the network callback compares it to drop results
     * meant for an earlier record.
     */
    private WeatherCarshEntity entity;
    /**
     * These colours start from the constructor values and are replaced by setBackgroundColors, so
     * later binds and late network results use the newest ones.
     */
    private int colorTop;
    private int colorMiddle;
    private int colorBottom;

    public WeatherHolder(View itemView, LayoutNewWeatherItemBinding binding, Context context, int colorTop, int colorMiddle, int colorBottom, onWeatherHolderListener listener) {
        super(itemView);
        this.binding = binding;
        this.context = context;
        degreeView = itemView.findViewById(R.id.tv_wendu);
        this.colorTop = colorTop;
        this.colorMiddle = colorMiddle;
        this.colorBottom = colorBottom;
        this.listener = listener;
    }

    public void bind(WeatherCarshEntity item) {
        entity = item;
        // Captured per call so the asynchronous callback can tell whether this holder has been
        // rebound since the request began.
        final WeatherCarshEntity boundItem = item;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.myWeatherChart.getLayoutParams();
        // Chart height is half the screen height using integer math, so a 1920-pixel screen gives
        // 960 and a 1921-pixel one also gives 960.
        params.height = context.getResources().getDisplayMetrics().heightPixels * 1 / 2;
        binding.myWeatherChart.setLayoutParams(params);
        weather = GsonUtil.fromJson(item.getWeatherJson(),new TypeToken<QqWeather>(){});
        province = item.getProvince();
        city = item.getCity();
        county = item.getCounty();
        if (weather != null) {
            showWeather(weather);
            setBackgroundColors(colorTop, colorMiddle, colorBottom);
        } else {
            // The context is cast to LifecycleOwner, so it must be one, for example the hosting
            // activity. Every value the observer receives starts another weather request.
            WeatherModel.getInstance().loadWeatherJs().observe((LifecycleOwner) context, new Observer<WeatherJsEntity>() {
                @Override
                public void onChanged(@Nullable WeatherJsEntity weatherJsEntity) {
                    WeatherModel.getInstance().requestWeather(weatherJsEntity, province, city, county, new RetrofitNetListener<QqWeather>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // Any request failure shows one fixed bottom toast and leaves the
                            // record and card unchanged.
                            ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        }

                        @Override
                        public void onSuccess(QqWeather weather) {
                            // The holder now shows another item, so this result belongs elsewhere.
                            if (entity != boundItem) {
                                return;
                            }
                            // A result of "fail" shows the server's message and returns before the
                            // record is touched.
                            if (weather.getResult().equals("fail")) {
                                ToastUtils.showBottomToast(weather.getMsg());
                                return;
                            }
                            // The record is updated in place. The adapter holds the same object,
                            // so the next bind parses this fresh JSON instead of requesting again.
                            entity.setUpdateTime((new Date()).getTime());
                            entity.setisShow("0");
                            entity.setWeatherJson(GsonUtil.toJson(weather));
                            showWeather(weather);
                            // Colours come from the fields, so a change made while the request was
                            // running is kept.
                            binding.linearTodayBg.setBackgroundColor(colorTop);
                            binding.linearRecyclerBg.setBackgroundColor(colorMiddle);
                            binding.myWeatherChart.setBackgroundColor(colorBottom);
                            // The stored copy is matched by province, city and county, the same
                            // key the city list uses when deleting.
                            entity.saveOrUpdate("province = ? and city = ? and county = ?", entity.getProvince(), entity.getCity(), entity.getCounty());
                        }
                    });
                }
            });
        }
    }

    private void showWeather(QqWeather weather) {
        if (weather == null) {
            return;
        }
        // An exception at any step stops the steps after it; views already set keep their new
        // values.
        try {
            indexes = weather.getIndex();
            degreeView.setText(weather.getRealTime().getDegree() + "°");
            binding.tvWeatherType.setText(weather.getRealTime().getWeather());
            binding.tvWeatherDetail.setText(weather.getRealTime().getHumidity() + " " + weather.getRealTime().getWind_direction() + " " + weather.getRealTime().getWind_power());
            // The AQI is rounded for display, so 57.6 shows as 58.
            binding.tvAirQuality.setText(String.valueOf(Math.round(weather.getAir().getAqi())));
            binding.tvAirClass.setText(weather.getAir().getAqi_name());
            // The arc animates to a progress value that CustomUtils derives from the rounded AQI
            // level; the listener only logs.
            binding.arcWidget.animateTo(CustomUtils.aqiLevelToProgress(Math.round(weather.getAir().getAqi_level())), new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    Logger.e("Weather" + "   onAnimationStart canScroll = " + canScroll);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    Logger.e("Weather" + "   onAnimationCancel canScroll = " + canScroll);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            //24h
            showHourly(weather.getHourlyEntities(), weather.getRise());
            //daily
            showDaily(weather.getDaylyEntities());
            //指数
            binding.tvYdzs.setText(weather.getIndex().get(1).getInfo());
            // Index entries are read by fixed position (1, 0, 3, 5, 2, 4). A list shorter than six
            // throws, and the icon callback below never runs.
            binding.tvZwxzs.setText(weather.getIndex().get(0).getInfo());
            binding.tvGmyf.setText(weather.getIndex().get(3).getInfo());
            binding.tvXczs.setText(weather.getIndex().get(5).getInfo());
            binding.tvWr.setText(weather.getIndex().get(2).getInfo());
            binding.tvCyzs.setText(weather.getIndex().get(4).getInfo());
            // This icon is chosen from the real-time weather text, not from a weather code.
            listener.onIconReady(new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), WeatherModel.getInstance().getWeatherIconForText(weather.getRealTime().getWeather()).getValue())));
        } catch (Exception e) {

        }
    }

    /**
     * Each call installs a new horizontal layout manager and adapter, replacing what the list had.
     */
    public void showHourly(ArrayList<QqWeather.HourlyEntity> dataHourly, QqWeather.Rise rise) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerWeather.setLayoutManager(layoutManager);
        binding.recyclerWeather.setAdapter(new CommonAdapter<QqWeather.HourlyEntity>(context, R.layout.item_weather_hour, dataHourly) {
            @Override
            protected void convert(ViewHolder helper, QqWeather.HourlyEntity item, int position) {
                helper.setText(R.id.tv_time, dataHourly.get(position).getUpdate_time());
                // Each hour's time is checked against sunrise and sunset. Night hours prefix the
                // code with "n", so "01" becomes "n01". An empty code still maps to plain "0".
                if (CustomUtils.isDaytime(rise.getSunrise(), rise.getSunset(), dataHourly.get(position).getUpdate_time())) {
                    helper.setImageBitmap(R.id.iv_item_weather, BitmapFactory.decodeResource(mContext.getResources(), WeatherModel.getInstance().getWeatherIcon(dataHourly.get(position).getWeather_code().isEmpty() ? "0" : dataHourly.get(position).getWeather_code()).getValue()));
                }
                else {
                    helper.setImageBitmap(R.id.iv_item_weather, BitmapFactory.decodeResource(mContext.getResources(), WeatherModel.getInstance().getWeatherIcon(dataHourly.get(position).getWeather_code().isEmpty() ? "0" : "n" + dataHourly.get(position).getWeather_code()).getValue()));
                }
                helper.setText(R.id.tv_item_temperature, dataHourly.get(position).getDegree() + "°");
            }
        });
    }

    /**
     * Builds parallel lists with one entry per distinct formatted date. An entry whose date was
     * already seen is skipped, so every list keeps the same length and index i means the same day
     * in each.
     */
    private void showDaily(ArrayList<QqWeather.DaylyEntity> dailyEntities) {
        ArrayList<String> windDirection = new ArrayList<>();
        ArrayList<String> windPower = new ArrayList<>();
        ArrayList<String> times = new ArrayList<>();
        ArrayList<Float> minTemps = new ArrayList<>();
        ArrayList<Float> maxTemps = new ArrayList<>();
        ArrayList<String> shortTime = new ArrayList<>();
        ArrayList<String> temps = new ArrayList<>();
        ArrayList<String> dayWeathers = new ArrayList<>();
        ArrayList<String> nightWeathers = new ArrayList<>();
        ArrayList<Bitmap> weatherCode = new ArrayList<>();
        ArrayList<Bitmap> weatherCodeDay = new ArrayList<>();
        Logger.e("dailies = " + dailyEntities.size());
        for (int i = 0; i < dailyEntities.size(); i ++) {
            if (!times.contains(CustomUtils.formatDate(dailyEntities.get(i).getTime()))) {
                windDirection.add(dailyEntities.get(i).getNight_wind_direction());
                windPower.add(dailyEntities.get(i).getNight_wind_power());
                // The "°" sign is stripped and empty text counts as 0, so "28°" gives 28.0 and ""
                // gives 0.0; other text that is not a number throws.
                minTemps.add(Float.valueOf(dailyEntities.get(i).getMax_degree().replace("°", "").isEmpty() ? "0" : dailyEntities.get(i).getMax_degree().replace("°", "")));
                maxTemps.add(Float.valueOf(dailyEntities.get(i).getMin_degree().replace("°", "").isEmpty() ? "0" : dailyEntities.get(i).getMin_degree().replace("°", "")));
                shortTime.add(CustomUtils.formatShortDate(dailyEntities.get(i).getTime()));
                times.add(CustomUtils.formatDate(dailyEntities.get(i).getTime()));
                temps.add(dailyEntities.get(i).getMax_degree() + "°/" + dailyEntities.get(i).getMin_degree() + "°");
                dayWeathers.add(dailyEntities.get(i).getDay_weather().trim());
                nightWeathers.add(dailyEntities.get(i).getNight_weather().trim());
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = 0;
                // Night icons use the "n"-prefixed code and day icons the plain code, each falling
                // back to "0" when the code is empty.
                weatherCode.add(BitmapFactory.decodeResource(context.getResources(), WeatherModel.getInstance().getWeatherIcon(dailyEntities.get(i).getNight_weather_code().isEmpty() ? "0" : "n" + dailyEntities.get(i).getNight_weather_code()).getValue(), opts));
                weatherCodeDay.add(BitmapFactory.decodeResource(context.getResources(), WeatherModel.getInstance().getWeatherIcon(dailyEntities.get(i).getDay_weather_code().isEmpty() ? "0" : dailyEntities.get(i).getDay_weather_code()).getValue(), opts));
            }
        }

        // Index 1 is shown as today and index 2 as tomorrow, so at least three distinct dates are
        // needed. Math.round turns 25.5 into 26.
        binding.tvTodayTemperature.setText(Math.round(minTemps.get(1)) + "°/" + Math.round(maxTemps.get(1)) + "°");
        binding.tvTodayWeather.setText(dayWeathers.get(1));
        binding.ivTodayWeather.setImageBitmap(weatherCodeDay.get(1));
        binding.ivTomorrowWeather.setImageBitmap(weatherCodeDay.get(2));
        binding.tvTomorrowWeather.setText(dayWeathers.get(2));
        binding.tvTomorrowTemperature.setText(Math.round(minTemps.get(2)) + "°/" + Math.round(maxTemps.get(2)) + "°");
        List<ArrayList<Float>> data = new ArrayList<>();
        data.add(minTemps);
        data.add(maxTemps);
        // The chart takes two series, minTemps first then maxTemps, plus the other lists aligned
        // by day index.
        WeatherChart chart = new WeatherChart(context, data, true, windDirection, windPower, weatherCode, weatherCodeDay, "A", shortTime, dayWeathers, nightWeathers, times);
        chart.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The old chart is removed first so a rebind does not stack charts in the container.
        binding.myWeatherChart.removeAllViews();
        binding.myWeatherChart.addView(chart);
    }

    /**
     * Stores the colours for later binds and network results, and paints this card right away.
     */
    public void setBackgroundColors(int colorTop, int colorMiddle, int colorBottom){
        this.colorTop = colorTop;
        this.colorMiddle = colorMiddle;
        this.colorBottom = colorBottom;
        binding.linearTodayBg.setBackgroundColor(colorTop);
        binding.linearRecyclerBg.setBackgroundColor(colorMiddle);
        binding.myWeatherChart.setBackgroundColor(colorBottom);
    }

    public interface onWeatherHolderListener {
        void onIconReady(BitmapDrawable icon);
    }
}
