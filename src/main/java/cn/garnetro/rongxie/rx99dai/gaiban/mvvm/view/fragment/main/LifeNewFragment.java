/*
 * Drives the life tab: a calendar header, a weather card, and a list of life tools with advert
 * banner rows spliced into it. initViews creates four view models, registers observers and loads
 * the tool list and the cached weather, then wires pull-to-refresh and clicks. Tool data comes
 * from the account view model's cache or from the network, and fills lifeList in place; the
 * adapter then shows it. Weather comes from the application-wide QqWeather, or is fetched when
 * missing, pulled or stale, and an RxBus event under code 0 makes the card re-read it.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.fragment.main;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.FragmentShenghuoGaiBinding;
import cn.garnetro.rongxie.rx99dai.entity.extbase.advert.AdvertEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.WannianliEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeather;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.banner.BannerEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.TotalToolListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.UiFlag;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.UtilHasBannerAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.AccountViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.LoanUrilsModel;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.WeatherDetailsActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DateViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeatherViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description : 高版本的生活页面
 */

public class LifeNewFragment extends BaseBindingFragment<FragmentShenghuoGaiBinding> {
    /**
     * Obtained in initViews before anything else runs; every load and observer method below
     * depends on these being non-null.
     */
    private DateViewModel dateViewModel;
    private DatabaseViewModel databaseViewModel;
    private AccountViewModel accountViewModel;
    private WeatherViewModel weatherViewModel;
    /**
     * province and cityCode are read from the application's temp value and temp name in
     * loadLocation, and are written back there after a successful weather fetch.
     */
    private String province;
    private String cityCode;
    /**
     * Set by showCalendar and consumed by openToolLink, which refuses to navigate while it is
     * still null.
     */
    private String url;
    private String location;

    /**
     * Set true only by pull-to-refresh and cleared when fetchLifeData errors or completes; while
     * true, the tool-list cache and the stored calendar are skipped.
     */
    private boolean isRefreshing = false;
    private UtilHasBannerAdapter adapter;
    /**
     * This is the same list object handed to the adapter; the code only clears, refills or inserts
     * into it and never reassigns it, so notifyDataSetChanged is enough to redraw.
     */
    private List<UtilListEntity> lifeList = new ArrayList<>();
    /**
     * Last non-null weather passed to updateQqWeatherViews, serialized as JSON for the weather
     * details screen.
     */
    private QqWeather qqWeather;

    @Override
    protected void initViews() {
        dateViewModel = ViewModelProviders.of(this).get(DateViewModel.class);
        databaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        weatherViewModel = ViewModelProviders.of(this).get(WeatherViewModel.class);

        // Observers are registered before the loads so that calendar results arriving from the
        // view models have a subscriber.
        observeViewModels();

        loadLifeData();
        loadLocation();

        subscribeRxBus();

        initListeners();
    }

    /**
     * 订阅rxbus
     */
    private void subscribeRxBus() {
        // The subscription is handed to addSubscription so it ends with the fragment rather than
        // outliving it.
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class)
                .subscribe(code -> {
                    // Only 46 re-reads the location; other values such as the 45 this fragment
                    // posts after a weather fetch are ignored, so the fragment does not react to
                    // its own event.
                    if (code == 46) {
                        loadLocation();
                    }
                }));
    }

    private void loadLocation() {
        province = RxApplication.getInstance().getTempValue();
        cityCode = RxApplication.getInstance().getTempName();
        // Joined with a single space, e.g. city "X" and district "Y" give "X Y".
        location = RxApplication.getInstance().getCityName() + " " +
                RxApplication.getInstance().getDistrictName();
        // Passing the cached weather may be null, in which case updateQqWeatherViews falls through
        // to a network fetch.
        updateQqWeatherViews(RxApplication.getInstance().getQqWeather());
    }

    /**
     * Stores the bean globally and records the refresh time that onHiddenChanged later compares
     * against; only requestWeather calls this.
     */
    private void updateWeatherViews(WeatherEntity.WeatherBean weatherBean) {
        RxApplication.getInstance().setWeatherBean(weatherBean);
        SpUtils.putLong("refresh_time", new Date().getTime());
        String temp = weatherBean.getTemp();
        String windDirection = weatherBean.getWinddirect();
        String windPower = weatherBean.getWindpower();
        String weather = weatherBean.getWeather();
        String templow = weatherBean.getTemplow();
        String temphigh = weatherBean.getTemphigh();

        // Temperature range is low then high, e.g. templow 12 and temphigh 20 render as "12°/20°".
        RxViewUtils.setTextWithRx(binding.temperatureText, temp + "°");
        RxViewUtils.setTextWithRx(binding.temperatureRangeText, templow + "°/" + temphigh + "°");
        RxViewUtils.setTextWithRx(binding.humidityText, "相对湿度 " + weatherBean.getHumidity() + "%");
        RxViewUtils.setTextWithRx(binding.fengliText, windDirection + windPower);
        RxViewUtils.setTextWithRx(binding.weatherText, weather);

        // The weather text is mapped by the view model to an image URL, loaded as an animated GIF
        // with the same drawable as placeholder and error image; each call registers a new
        // observer on this fragment.
        weatherViewModel.loadWeatherText(weatherBean.getWeather()).observe(this, url -> {
            Glide.with(this).load(url).asGif()
                    .placeholder(R.drawable.zjc2_shouyebannerbg2)
                    .error(R.drawable.zjc2_shouyebannerbg2)
                    .into(binding.weatherBgImage);
        });
    }

    private void updateQqWeatherViews(QqWeather qqWeather) {
        Logger.e("生活的天气刷新");
        // A null weather triggers fetchQqWeather, whose success callback calls back into this
        // method with the fetched data.
        if (qqWeather == null) {
            fetchQqWeather();
            return;
        }
        // Stored before the realTime check, so the details screen still receives the object even
        // when no real-time block is present.
        this.qqWeather = qqWeather;
        QqWeather.RealTime realTime = qqWeather.getRealTime();
        if (realTime == null) {
            return;
        }
        String temp = realTime.getDegree();
        String windDirection = realTime.getWind_direction();
        String windPower = realTime.getWind_power();
        // Trimmed and stripped of newlines so the label fits on one line.
        String weatherName = realTime.getWeather().trim().replace("\n", "");
        String humidity = realTime.getHumidity();
        //第二天的温度
        QqWeather.DaylyEntity daylyEntity = (QqWeather.DaylyEntity) qqWeather.getDaylyEntities().get(1);
        String templow = daylyEntity.getMin_degree();
        String temphigh = daylyEntity.getMax_degree();

        RxViewUtils.setTextWithRx(binding.temperatureText, temp + "°");
        RxViewUtils.setTextWithRx(binding.temperatureRangeText, templow + "°/" + temphigh + "°");
        RxViewUtils.setTextWithRx(binding.fengliText, windDirection + windPower);
        RxViewUtils.setTextWithRx(binding.weatherText, weatherName);
        // Humidity is shown as returned here, without the "相对湿度" label and "%" that
        // updateWeatherViews adds.
        RxViewUtils.setTextWithRx(binding.humidityText, humidity);

        weatherViewModel.loadWeatherText(qqWeather.getRealTime().getWeather()).observe(this, url -> {
            Glide.with(this).load(url).asGif()
                    .placeholder(R.drawable.zjc2_shouyebannerbg2)
                    .error(R.drawable.zjc2_shouyebannerbg2)
                    .into(binding.weatherBgImage);
        });
    }

    private void loadLifeData() {
        if (!isRefreshing) {
            // On first display with a cached tool list, no network request is made; a
            // pull-to-refresh always goes to the network.
            TotalToolListEntity cachedTotalToolList = accountViewModel.getCachedTotalToolList();
            if (cachedTotalToolList != null) {
                List<UtilListEntity> lifeList = cachedTotalToolList.getLife();
                this.lifeList.clear();
                // A null life list from the cache leaves lifeList empty but still refreshes the
                // adapter.
                if (lifeList != null) this.lifeList.addAll(lifeList);
                refreshAdapter();
            } else {
                fetchLifeData();
            }
        } else {
            fetchLifeData();
        }
    }

    private void fetchLifeData() {
        // The map runs on an io thread and stores the result in both the view model and the
        // database; only the extracted life list crosses back to the main thread, where it
        // replaces lifeList.
        accountViewModel.getTotalToolList()
                .compose(bindToLifecycle())
                .observeOn(Schedulers.io())
                .map(alltoolBean -> {
                    accountViewModel.setTotalToolList(alltoolBean);
                    databaseViewModel.saveToolList(alltoolBean);
                    return alltoolBean.getLife();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(lifeList -> {
                    this.lifeList.clear();
                    this.lifeList.addAll(lifeList);
                })
                .subscribe(childrenBeans -> {
                    refreshAdapter();
                }, throwable -> {
                    // Error and completion both stop the refresh spinner, but only when a pull
                    // started it; a first-load failure leaves the list as it was.
                    if (isRefreshing) {
                        isRefreshing = false;
                        binding.refreshLayout.finishRefresh();
                    }
                }, () -> {
                    if (isRefreshing) {
                        isRefreshing = false;
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * The adapter is built once, on the first call; later calls only notify. Banners are requested
     * first in both paths, but they arrive asynchronously and notify again themselves.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            addAdvertBanners();
            adapter = new UtilHasBannerAdapter(context, lifeList, UiFlag.LIFE_FRAGMENT);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setAdapter(adapter);
        } else {
            addAdvertBanners();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call adds at most one centre banner row (at index 1) and one bottom banner row (at the
     * end); callers clear and refill lifeList just before, so each load ends with one of each.
     */
    private void addAdvertBanners() {
        AdvertEntity advertBean = LoanUrilsModel.getInstance().getAdvertEntity();
        if (advertBean != null && advertBean.getLife_centre() != null) {
            List<BannerEntity> list = advertBean.getLife_centre();
            if (list != null && !list.isEmpty()) {
                List<BannerEntity> urlList = new ArrayList<>();
                // just(null) serves only as a trigger: the filter loop runs on an io thread and
                // the list is touched only on the main thread.
                Observable.just(null)
                        .subscribeOn(Schedulers.io())
                        .doOnNext(o -> {
                            for (int i = 0; i < list.size(); i++) {
                                BannerEntity bannerBean = list.get(i);
                                if (bannerBean != null) {
                                    // CustomUtils.addBanner decides what goes into urlList for
                                    // each non-null entry; null entries are skipped.
                                    CustomUtils.addBanner(urlList, bannerBean);
                                }
                            }
                        }).compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            if (!urlList.isEmpty()) {
                                // Overwrites life_centre on the advert object returned by
                                // LoanUrilsModel with the filtered list before wrapping it in a
                                // banner row.
                                advertBean.setLife_centre(urlList);
                                UtilListEntity utilListEntity = new UtilListEntity();
                                utilListEntity.setBanner(true);
                                utilListEntity.setAdvertEntity(advertBean);
                                // Runs on the main thread and inserts at index 1, so it assumes the
                                // life list already holds at least one entry. On an empty list,
                                // add(1, ...) throws, the empty error handler swallows it, and the
                                // banner is dropped.
                                lifeList.add(1, utilListEntity);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }, throwable -> {
                        });
            }
        }

        if (advertBean != null && advertBean.getLife_bottom() != null) {
            List<BannerEntity> list = advertBean.getLife_bottom();
            // An empty or missing bottom list returns here, after the centre banner work has
            // already been scheduled.
            if (list == null || list.isEmpty()) return;
            List<BannerEntity> urlList = new ArrayList<>();
            Observable.just(null).subscribeOn(Schedulers.io())
                    .doOnNext(o -> {
                        for (int i = 0; i < list.size(); i++) {
                            BannerEntity bannerBean = list.get(i);
                            if (bannerBean != null) {
                                CustomUtils.addBanner(urlList, bannerBean);
                            }
                        }
                    })
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        // The bottom list is replaced even when filtering left urlList empty.
                        advertBean.setLife_bottom(urlList);
                        UtilListEntity utilListEntity = new UtilListEntity();
                        utilListEntity.setBanner(true);
                        utilListEntity.setAdvertEntity(advertBean);
                        // This is appended at the end on the main thread, so the bottom banner lands
                        // after whatever rows the list has. Unlike the centre banner, it is added
                        // even when no entry survives the filter loop.
                        lifeList.add(utilListEntity);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }, throwable -> {
                    });
        }
    }

    /**
     * Called from initViews and again on every pull, each time registering fresh observers on this
     * fragment; the stored calendar is read only on the non-refresh path, so a pull waits for the
     * network result.
     */
    private void observeViewModels() {
        if (!isRefreshing) {
            databaseViewModel.getWannianli()
                    .observe(this, this::showCalendar);
        }

        dateViewModel.getLunarCalendar()
                .observe(this, lunarCalendarBean -> {
                    assert lunarCalendarBean != null;
                    // A network error only stops the spinner; nothing is saved and the header
                    // keeps its previous values.
                    if (lunarCalendarBean.getNet_error() != null) {
                        binding.refreshLayout.finishRefresh();
                        return;
                    }

                    // Saved before display so the database path in the next non-refresh call shows
                    // the same data.
                    databaseViewModel.saveWannianli(lunarCalendarBean);
                    showCalendar(lunarCalendarBean);
                });
    }

    private void showCalendar(WannianliEntity calendar) {
        String weekday = calendar.getYinli();
        String yi = calendar.getYi();
        String ji = calendar.getJi();
        // Kept for openToolLink; a calendar without a URL leaves it null and blocks that click.
        url = calendar.getUrl();

        // The date line is driven by a per-minute source, not by the calendar entry; each
        // showCalendar call adds another observer.
        dateViewModel.getMinute()
                .observe(this, date -> RxViewUtils.setTextWithRx(binding.dateText, date));
        // The yinli value is shown in parentheses, e.g. "(x)".
        binding.weekdayText.setText("(" + weekday + ")");
        binding.yiText.setText(yi);
        binding.jiText.setText(ji);
    }

    @Override
    protected void loadData() {

    }

    protected void initListeners() {
        // A pull sets the flag first so that observeViewModels and loadLifeData both take their
        // refresh paths, and it also forces a weather fetch.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefreshing = true;
            observeViewModels();
            loadLifeData();
            fetchQqWeather();
        });

        // Both clicks are throttled so that rapid taps do not open the same screen twice.
        RxViewUtils.throttleClick(binding.wannianliLayout, 1, this::openToolLink);
        //天气
        RxViewUtils.throttleClick(binding.weatherFrame, 1, this::openWeatherDetails);
    }

    private void openWeatherDetails() {
        // Extra keys are spelled as the details screen reads them; the current weather travels as
        // a JSON string.
        new IntentUtils.Builder(context)
                .setClass(WeatherDetailsActivity.class)
                .putExtra("City", RxApplication.getInstance().getCityName())
                .putExtra("provice", RxApplication.getInstance().getLocation())
                .putExtra("count", RxApplication.getInstance().getDistrictName())
                .putExtra("num", cityCode)
                .putExtra("qqWeater", GsonUtil.toJson(qqWeather))
                .build()
                .startActivity(true);
    }

    /**
     * 从腾讯获取天气
     */
    private void fetchQqWeather() {
        // Region names are read when the fetch starts and captured by the callbacks below.
        String provice = RxApplication.getInstance().getLocation();
        String city = RxApplication.getInstance().getCityName();
        String district = RxApplication.getInstance().getDistrictName();
        Logger.e("initTianqi--->  ");
        // Aborts only when all three names are null; any one being present lets the request go
        // ahead.
        if (provice == null && city == null && district == null) {
            return;
        }

        // The script entity is fetched first because the weather request takes it as input; a
        // "fail" result stops the chain silently.
        weatherViewModel.getWeatherJs()
                        .observe(this, weatherJsEntity -> {
                            assert weatherJsEntity != null;
                            if (weatherJsEntity.getResult() != null && weatherJsEntity.getResult().equals("fail")) {
                                return;
                            }
                            // Records "A" as the data scheme before requesting.
                            SpUtils.putString("get_data_fang_an", "A");
                            // Each name is normalised with formatRegionName before it is sent.
                            String strCity = CustomUtils.formatRegionName(city);
                            String strProvice = CustomUtils.formatRegionName(provice);
                            String strD = CustomUtils.formatRegionName(district);
                            weatherViewModel.requestQqWeather(weatherJsEntity, strProvice, strCity, strD, new RetrofitNetListener<QqWeather>() {
                                @Override
                                public void onSuccess(QqWeather data) {
                                    // Updates the card first, then writes province and cityCode
                                    // back, stamps the refresh time, caches the result in the
                                    // application and database, and finally broadcasts 45 so other
                                    // listeners can reload.
                                    updateQqWeatherViews(data);
                                    RxApplication.getInstance().setTempValue(province);
                                    RxApplication.getInstance().setTempName(cityCode);
                                    SpUtils.putLong("refresh_time", new Date().getTime());
                                    RxApplication.getInstance().setQqWeather(data);

                                    databaseViewModel.saveQqWeather(data);
                                    RxBus.getInstance().postWithCode(0, 45);
                                }

                                // Failures are silent here; the card keeps its previous values and
                                // a pull spinner is not stopped by this path.
                                @Override
                                public void onFailure(Throwable throwable) {

                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onStart() {

                                }
                            });
                        });
    }

    /**
     * The key joins the three names with pipes, e.g. "P", "C", "D" give "P|C|D", and is sent
     * together with the city number.
     */
    private void requestWeather(String province, String city, String district, String city_num) {
        String key1 = province + "|" + city + "|" + district;
        weatherViewModel.fetchWeather(key1,
                city_num)
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<WeatherEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Auto refresh is re-enabled on both error and response, so a failed fetch
                        // does not block later attempts.
                        weatherViewModel.setAutoRefresh(true);
                        ToastUtils.showBottomToast("获取天气信息失败，请稍候重试.");
                    }

                    @Override
                    public void onNext(WeatherEntity weatherEntity) {
                        handleWeatherEntity(weatherEntity);
                    }

                    public void handleWeatherEntity(WeatherEntity weatherEntity) {
                        weatherViewModel.setAutoRefresh(true);
                        // Only a msg of "ok" counts as success; any other msg shows the same toast
                        // as a network error.
                        if (weatherEntity.getMsg().equals("ok")) {
                            WeatherEntity.WeatherBean weatherBean = weatherEntity.getResult();
                            updateWeatherViews(weatherBean);
                            databaseViewModel.saveWeather(weatherEntity);
                            RxBus.getInstance().postWithCode(0, 45);
                        } else {
                            ToastUtils.showBottomToast("获取天气信息失败，请稍候重试.");
                        }
                    }
                });
    }

    private void openToolLink() {
        // url is null until a calendar entry has been shown, so an early tap only shows a wait
        // message.
        if (url == null) {
            ToastUtils.showBottomToast("获取数据中,请耐心等待..");
            return;
        }
        // The stored calendar path is appended to a fixed base, followed by fixed query
        // parameters; the title is empty and no city is requested.
        new IntentUtils.Builder(context)
                .setClass(GongjuLinkWebViewActivity.class)
                .putExtra("gongju.TITLE", "")
                .putExtra("gongju.URL", "https://tools.example/" + url + "&comfrom=android&wnl_xingzuo=1")
                .putExtra("gongju.NEED_CITY", "0")
                .build().startActivity(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Work is done only when the tab becomes visible again.
        if (hidden) {
            return;
        }

        // A stored time of 0 skips the check, so a weather refresh here needs at least one earlier
        // successful update.
        if (SpUtils.getLong("refresh_time") != 0) {
            // needRefresh judges staleness from the stored timestamp; when stale, weather is
            // fetched again.
            boolean blRefresh = CustomUtils.needRefresh(SpUtils.getLong("refresh_time"));
            if (blRefresh) {
                if (SpUtils.getString("optional.province").isEmpty()) {
                    fetchQqWeather();
                } else {
                    fetchQqWeather();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base class into the binding used throughout.
        return R.layout.fragment_shenghuo_gai;
    }

    @Override
    protected void releaseResources() {

    }
}
