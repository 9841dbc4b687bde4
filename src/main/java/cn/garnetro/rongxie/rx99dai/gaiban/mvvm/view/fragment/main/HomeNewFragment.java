/*
 * Drives the app's home screen: a weather header, a city label, a recommended-tool list with an
 * optional banner row, a message badge and a sliding customer-service icon. initViews creates the
 * view models, resolves the city and loads the list; when logged in, it also starts the status
 * observers. After that, work is driven by integer commands on RxBus code 0, by pull-to-refresh,
 * and by onResume and onHiddenChanged. City and weather state lives in three places that must
 * agree: SharedPreferences keys through SpUtils, setters on RxApplication, and fields here.
 * Weather comes from one of two sources chosen by fangan ("A" or anything else), and the second
 * source is used when the first reports flag 2.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.fragment.main;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.shebao.GongJiJinDetailActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebaonew.SheBaoDetailActivity;
import cn.garnetro.rongxie.rx99dai.adapter.banner.BannerImageHolderView;
import cn.garnetro.rongxie.rx99dai.databinding.FragmentHomeGaiBinding;
import cn.garnetro.rongxie.rx99dai.entity.CarDataEntry;
import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.extbase.advert.AdvertEntity;
import cn.garnetro.rongxie.rx99dai.entity.weather.QqWeather;
import cn.garnetro.rongxie.rx99dai.entity.weather.WeatherEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.banner.BannerEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilMoreListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.kefu.ContactCustomServiceActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.UiFlag;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.UtilHasBannerAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.AccountViewModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CarViewModel;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.SingletonCityModel;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.LocationActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.WeatherDetailsActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.ZjcUserInfoDetailsActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.CustomViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DateViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.JiaShiZhengViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.LoanUtilsViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.SingletonCityViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeatherViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.BdLocationUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.ConvenientBanner;
import cn.garnetro.rongxie.rx99dai.widget.verticaltablayout.badgeview.Badge;
import cn.garnetro.rongxie.rx99dai.widget.verticaltablayout.badgeview.QBadgeView;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Extends BaseBindingFragment, which supplies the binding, context, resources, bindToLifecycle and
 * addSubscription used throughout; getLayoutId names the layout behind the binding.
 */
public class HomeNewFragment extends BaseBindingFragment<FragmentHomeGaiBinding> {
    private AccountViewModel accountViewModel;
    private UserInfoViewModel userInfoViewModel;
    private LoanUtilsViewModel loanUtilsViewModel;
    private BdLocationUtils locationUtils;
    private CustomViewModel customViewModel;
    private SingletonCityViewModel singletonCityViewModel;
    /**
     * The one list the adapter holds once refreshHomeAdapter has built it. Every update changes it
     * in place with clear, addAll, add or remove, so notifyDataSetChanged sees the change;
     * reassigning the field would leave the adapter on the old list.
     */
    private List<UtilListEntity> homeList = new ArrayList<>();
    /**
     * Latest social-security and provident-fund city lists from the status observers;
     * matchShebaoCity and matchGongjijinCity scan them against the saved city. RxBus code 29 reads
     * an empty shebaoRefresh as a sign that the status observers have not delivered yet.
     */
    private List<CitySbOrGjjStatusRes.ListBean> shebaoRefresh = new ArrayList<>();
    private List<CitySbOrGjjStatusRes.ListBean> gongjijinRefresh = new ArrayList<>();
    /**
     * Snapshot of the login state, taken in initViews and read again on RxBus codes 1 and 2. Click
     * handlers and the refresh listener test this field rather than asking userInfoViewModel
     * again.
     */
    private boolean loggedIn;
    /**
     * Set to 1 or 2 by RxBus codes 27 and 28 just before showStatusNotification, which picks the
     * text and the detail screen from it; it is -1 until then.
     */
    private int pendingStatusType = -1;
    /**
     * Created on first use by observeUnreadBadge or by RxBus code 2, whichever runs first, and
     * bound to msgIcon.
     */
    private Badge badge;
    /**
     * True until the first location fix with a city reaches startLocationListener; while it is
     * true, locateCity also shows cached weather and starts the listener.
     */
    private boolean firstLocate = true;
    /**
     * Set by showQqWeather and showWeather and cleared at the start of loadWeatherByCity;
     * onWeatherClick does nothing while it is false.
     */
    private boolean weatherSuccess = false;
    private WeatherViewModel weatherViewModel;
    private DateViewModel dateViewModel;
    private boolean refreshing = false;
    private DatabaseViewModel databaseViewModel;
    private int pageNo = 0;
    /**
     * Last QqWeather shown; onWeatherClick serializes it into the weather detail extras.
     */
    private QqWeather qqWeather;
    private String shebaoUrl;
    private String shebaoFlag;
    private String gongjijinUrl;
    private String gongjijinFlag;
    /**
     * Lets onResume skip its first call, because initViews has just loaded the weather.
     */
    private boolean firstResume = true;
    /**
     * Guards the one-time registration of the database tool-list observer in loadHomeList.
     */
    private boolean refresh = true;
    /**
     * Whether the service icon is currently slid in; the icon click toggles it and any scroll
     * clears it.
     */
    private boolean serviceIconSlideOut = false;
    private int dy = 1200;
    private MainActivity mainActivity;
    /**
     * num and fangan come from loadWeatherByCity or loadCityConfig. fangan selects the weather
     * source ("A" for the QqWeather path, anything else for WeatherEntity), and num is forwarded
     * to the weather detail screen.
     */
    private String num = "";
    private String fangan = "";
    private CarViewModel carViewModel;
    private UtilHasBannerAdapter bannerAdapter;
    private JiaShiZhengViewModel jiaShiZhengViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_gai;
    }

    /**
     * Left empty: all loading starts from initViews and the RxBus handlers.
     */
    @Override
    protected void loadData() {


    }

    /**
     * Runs once when the views are ready. The order matters: the view models must exist before
     * locateCity and loadHomeList use them, and loggedIn must be read before the login-only
     * loaders are chosen.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        ((FragmentHomeGaiBinding) this.binding).scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int l, int t, int oldl, int oldt) {
                LogUtils.log("t = " + oldt + " l = " + t);

                // Any scroll pushes the icon back out to +25dp if it was slid in.
                if (serviceIconSlideOut) {
                    serviceIconSlideOut = false;
                    ((FragmentHomeGaiBinding) binding).kefuIcon.animate().translationX(DensityUtils.dp2px(25.0f)).setDuration(300).start();
                }
            }
        });
        ((FragmentHomeGaiBinding) binding).kefuIcon.animate().translationX(DensityUtils.dp2px(25.0f)).setDuration(300).start();

        ((FragmentHomeGaiBinding) binding).kefuIcon.setOnClickListener(v -> {
            // Two-tap pattern: the first tap slides the icon in to -5dp, and the second slides it
            // out again and opens ContactCustomServiceActivity.
            if (!serviceIconSlideOut) {
                serviceIconSlideOut = true;
                ((FragmentHomeGaiBinding) binding).kefuIcon.animate().translationX(DensityUtils.dp2px(-5.0f)).setDuration(300).start();
            } else {
                serviceIconSlideOut = false;
                ((FragmentHomeGaiBinding) binding).kefuIcon.animate().translationX(DensityUtils.dp2px(25.0f)).setDuration(300).start();
                new IntentUtils.Builder(context).setClass(ContactCustomServiceActivity.class).build().startActivity(true);
            }
        });
        // ViewModelProviders.of(this) scopes each model to this fragment, so repeated get calls,
        // as in subscribeAccount, return the same instance.
        customViewModel = ViewModelProviders.of(this).get(CustomViewModel.class);//address
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);//用户信息
        weatherViewModel = ViewModelProviders.of(this).get(WeatherViewModel.class);
        loanUtilsViewModel = ViewModelProviders.of(this).get(LoanUtilsViewModel.class);
        jiaShiZhengViewModel = ViewModelProviders.of(this).get(JiaShiZhengViewModel.class);
        databaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);
        carViewModel = ViewModelProviders.of(this).get(CarViewModel.class);
        dateViewModel = ViewModelProviders.of(this).get(DateViewModel.class);
        singletonCityViewModel = ViewModelProviders.of(this).get(SingletonCityViewModel.class);//address
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        // The date label follows the minute LiveData while the fragment's lifecycle is active.
        dateViewModel.getMinute().observe(this, s -> RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).dateText, s));
        this.loggedIn = userInfoViewModel.isLoggedIn();
        // locateCity comes before loadHomeList, so the city label and the weather request start
        // before the list loads.
        locateCity();
        loadHomeList();
        // The status, licence and car loaders need a token, so they start only when logged in;
        // RxBus code 1 starts them after a later login.
        if (loggedIn) {
            observeAuthVersion();
            observeShebaoStatus();
            observeGongjijinStatus();
            loadJiaShiZhengData();
            loadCarData();
        }
        subscribeAccount();
        subscribeRxBus();
        observeUnreadBadge();
        bindClickEvents();
    }

    /**
     * Fetches the extra tool list and stores it in accountViewModel only when result is "suc";
     * other results and errors are dropped without notice. bindToLifecycle ties the request to the
     * fragment's lifecycle.
     */
    private void subscribeAccount() {
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        accountViewModel.fetchUtilMoreList()
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<UtilMoreListEntity>() {
                    @Override
                    public void onNext(UtilMoreListEntity entity) {
                        if (entity.getResult().equals("suc")) {
                            accountViewModel.setUtilMoreList(entity);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Two subscriptions: bus code 0 carries an Integer command, switched on below, and bus code
     * 1001 carries a replacement first row for the home list. Both are registered with
     * addSubscription at the end.
     */
    private void subscribeRxBus() {
        Subscription subscribe = RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(code -> {

            switch (code) {
                case 1:
                    // Code 1: restoreUser runs before isLoggedIn so the new state is read. Then
                    // every login-only loader runs, the list and badge reload, and the stored push
                    // payloads are cleared.
                    RxApplication.getInstance().restoreUser();
                    loggedIn = userInfoViewModel.isLoggedIn();
                    observeAuthVersion();
                    observeShebaoStatus();
                    observeGongjijinStatus();
                    loadJiaShiZhengData();
                    loadCarData();
                    subscribeAccount();
                    loadHomeList();
                    observeUnreadBadge();
                    databaseViewModel.clearPushPayloads();
                    break;

                case 2:
                    // Code 2: re-reads the login state and sets both the launcher badge (through
                    // ShortcutBadger) and the in-app badge to zero, creating the in-app badge if
                    // observeUnreadBadge has not done so yet.
                    RxApplication.getInstance().restoreUser();
                    loggedIn = userInfoViewModel.isLoggedIn();
                    ShortcutBadger.applyCount(context, 0);
                    if (badge == null) {
                        badge = new QBadgeView(context)
                                .bindTarget(((FragmentHomeGaiBinding) binding).msgIcon)
                                .setGravityOffset(0, true)
                                .setShowShadow(false)
                                .setBadgeNumber(0);
                    } else {
                        badge.setBadgeNumber(0);
                    }
                    loadHomeList();
                    break;

                case 6:
                    // Code 6: resolves the city again, matches both status lists against the
                    // "city" key again, and reloads the list.
                    locateCity();
                    matchShebaoCity();
                    matchGongjijinCity();
                    loadHomeList();
                    break;

                // Codes 15 and 17 only run observeAuthVersion again.
                case 15:
                    observeAuthVersion();
                    break;

                case 17:
                    observeAuthVersion();
                    break;

                // Codes 22 and 23 observe the push-payload count again for the badge.
                case 22:
                case 23:
                    observeUnreadBadge();
                    break;

                // Codes 27 and 28 post a status notification. The type must be set first, because
                // showStatusNotification reads it from the field.
                case 27:
                    pendingStatusType = 1;
                    showStatusNotification();
                    break;

                case 28:
                    pendingStatusType = 2;
                    showStatusNotification();
                    break;

                case 29:
                    // Code 29: an empty shebaoRefresh runs the login-only loaders again. A fresh
                    // location listener then starts and the weather reloads, using the optional.*
                    // keys when optional.province is set and the location.* keys otherwise, with
                    // "city" in both cases.
                    if (shebaoRefresh.size() == 0) {
                        if (loggedIn) {

                            observeAuthVersion();
                            observeShebaoStatus();
                            observeGongjijinStatus();
                            loadJiaShiZhengData();
                            loadCarData();
                        }
                    }
                    startLocationListener();

                    if (SpUtils.getString("optional.province").isEmpty()) {
                        loadWeatherByCity(SpUtils.getString("location.province"), SpUtils.getString("city"), SpUtils.getString("city.district"));
                    } else {
                        loadWeatherByCity(SpUtils.getString("optional.province"), SpUtils.getString("city"), SpUtils.getString("optional.district"));
                    }
                    break;
                case 33:
                case 34:
                    // Codes 33 and 34 check the live login state, not the loggedIn snapshot.
                    if (userInfoViewModel.isLoggedIn()) {
                        loadCarData();
                    }
                    break;

                case 45:
                    loadCityConfig();
                    // falls through: also scrolls back to the top
                case 10002:
                    ((FragmentHomeGaiBinding) binding).scrollView.fling(0);
                    ((FragmentHomeGaiBinding) binding).scrollView.smoothScrollTo(0, 0);
                    ((FragmentHomeGaiBinding) binding).refreshLayout.autoRefresh();
                    break;
                //点击了天气跳转
                case 3002:
                    onWeatherClick();
                    break;
                default:
                    break;
            }
        });

        Subscription subscribe1 = RxBus.getInstance().toObservableWithCode(1001,
                RxBusBaseMessage.class).subscribe(new Action1<RxBusBaseMessage>() {
            @Override
            public void call(RxBusBaseMessage rxBusBaseMessage) {
                // Unchecked cast: the message object must be a List<UtilListEntity>. This needs
                // both obj and homeList to be non-empty and bannerAdapter to be built. Only row 0
                // is swapped; the rest, including any banner row at index 1, stays.
                List<UtilListEntity> obj = (List<UtilListEntity>) rxBusBaseMessage.getObject();
                if (obj != null) {
                    //首页刷新
                    homeList.remove(0);
                    homeList.add(0, obj.get(0));

                    bannerAdapter.notifyDataSetChanged();
                }
            }
        });

        addSubscription(subscribe);
        addSubscription(subscribe1);
    }

    //切换城市切换方式
    private void loadCityConfig() {
        // Shows the weather again from the values loadWeatherByCity stored on RxApplication,
        // without a request: fangan "A" shows the stored QqWeather and anything else shows the
        // stored WeatherBean. The city label is not touched.
        fangan = RxApplication.getInstance().getTempValue();
        num = RxApplication.getInstance().getTempName();
        if (fangan.equals("A")) {
            QqWeather qqWeather = RxApplication.getInstance().getQqWeather();
            showQqWeather(qqWeather);
        } else {
            WeatherEntity.WeatherBean weatherBean = RxApplication.getInstance().getWeatherBean();
            showWeather(weatherBean);
        }
    }

    /**
     * Two sources feed homeList. The first call also observes the cached tool list in the
     * database, and that observer fills homeList only while it is empty, so data already in place
     * is not overwritten. Every call then fetches the tool list through accountViewModel, saves it
     * to both stores and replaces homeList.
     */
    private void loadHomeList() {
        if (refresh) {//打开界面或者登录检测才会刷新
            refresh = false;

            databaseViewModel.getToolList().observe(this, entity -> {
                assert entity != null;
                if (!homeList.isEmpty()) {
                    return;
                }
                List<UtilListEntity> list = entity.getHome();
                //有可能是推广服务
                homeList.clear();

                if (list != null) {
                    // homeList stays empty in this case, so the fetched list fills it later; the
                    // entity is still handed to accountViewModel below.
                    if (list.size() > 3) {//推广的列表，丢弃
                    } else if (!list.isEmpty()) {//推荐列表
                        UtilListEntity listBean = list.get(0);
                        // A leading group with an empty title and an empty list is dropped.
                        // Example: [{"", []}, {"Tools", [a, b]}] becomes [{"Tools", [a, b]}].
                        if (listBean.getTitle().isEmpty() && listBean.getList().isEmpty()) {
                            list.remove(0);
                        }
                        homeList.addAll(list);
                        refreshHomeAdapter();
                        setHomeTitleBar();
                    }
                }

                accountViewModel.setTotalToolList(entity);
            });
        }

        accountViewModel.getTotalToolList()
                .compose(bindToLifecycle())
                .map(entity -> {
                    accountViewModel.setTotalToolList(entity);
                    databaseViewModel.saveToolList(entity);
                    return entity.getHome();
                })
                .doOnNext(arrayList -> {
                    // Same leading-empty-group rule as the cache path. An empty list makes get(0)
                    // throw, which ends the stream in the error callback below, so loadAdvert is
                    // not reached.
                    homeList.clear();

                    UtilListEntity listBean = arrayList.get(0);
                    if (listBean.getTitle().isEmpty() && listBean.getList().isEmpty()) {
                        arrayList.remove(0);
                    }
                    homeList.addAll(arrayList);
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    refreshHomeAdapter();
                    setHomeTitleBar();
                }, throwable -> {
                    LogUtils.log("error: " + throwable.getMessage());
                    ((FragmentHomeGaiBinding) binding).refreshLayout.finishRefresh();
                }, new Action0() {
                    @Override
                    public void call() {
                        finishRefresh();
                        loadAdvert();
                    }
                });

    }

    /**
     * Shows the section header above the list. Its "more" text posts command 31 on bus code 0,
     * which falls to default in this fragment's own switch.
     */
    private void setHomeTitleBar() {
        ((FragmentHomeGaiBinding) binding).utilitemTitle.titleBar.setVisibility(View.VISIBLE);
        ((FragmentHomeGaiBinding) binding).utilitemTitle.titleText.setText("推荐");
        ((FragmentHomeGaiBinding) binding).utilitemTitle.moreText.setText("查看全部");
        //更多
        ((FragmentHomeGaiBinding) binding).utilitemTitle.moreText.setOnClickListener(v -> {
            //跳转更多
            RxBus.getInstance().postWithCode(0, 31);
        });
    }

    /**
     * 刷新列表
     */
    private void refreshHomeAdapter() {
        // The adapter is built once around homeList, and later calls only notify. Nested scrolling
        // is turned off so the enclosing NestedScrollView scrolls the list together with the
        // header.
        if (bannerAdapter == null) {
            this.bannerAdapter = new UtilHasBannerAdapter(context, homeList, UiFlag.HOME_FRAGMENT,true);
            ((FragmentHomeGaiBinding) binding).recyclerView.setHasFixedSize(true);
            ((FragmentHomeGaiBinding) binding).recyclerView.setNestedScrollingEnabled(false);
            ((FragmentHomeGaiBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ((FragmentHomeGaiBinding) binding).recyclerView.setAdapter(bannerAdapter);

        } else {
            bannerAdapter.notifyDataSetChanged();
        }



    }

    /**
     * Pull-to-refresh resets pageNo and fetches the list again. The cache observer is not added
     * again, because refresh is already false. When logged in, it also reloads car data and the
     * account list, then locates the city again.
     */
    protected void bindClickEvents() {
        ((FragmentHomeGaiBinding) this.binding).refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshing = true;
            this.pageNo = 0;
            loadHomeList();
            finishRefresh();
            if (loggedIn) {
                loadCarData();
                subscribeAccount();
            }
            String city = SpUtils.getString("city");
            // Without a usable city it shows a toast and stops the indicator at once. Otherwise
            // the indicator is stopped later by the weather callbacks or the list error handler.
            if (!city.isEmpty() && !city.equals("请选择")) {
                locateCity();
            } else {
                ToastUtils.showBottomToast("请选择城市!");
                ((FragmentHomeGaiBinding) binding).refreshLayout.finishRefresh();
            }

        });
        RxViewUtils.throttleClick(((FragmentHomeGaiBinding) binding).locationText, 1, this::onLocationClick);


        RxViewUtils.throttleClick(((FragmentHomeGaiBinding) binding).settingsIcon, 1, () -> onUserInfoClick());
        RxViewUtils.throttleClick(((FragmentHomeGaiBinding) binding).msgIcon, 1, () -> onMessageClick());
        RxViewUtils.throttleClick(((FragmentHomeGaiBinding) binding).weatherLayout, 1, () -> onWeatherClick());

        // faxianMoreText posts the same command 31 as the list header's more text.
        RxViewUtils.throttledClicks((View) ((FragmentHomeGaiBinding) binding).faxianMoreText, 1)
                .subscribe(aVoid -> RxBus.getInstance().postWithCode(0, 31));

        RxViewUtils.throttleClick(((FragmentHomeGaiBinding) binding).locationText, 1, this::onLocationClick);
        RxViewUtils.throttleClick(((FragmentHomeGaiBinding) binding).locationIcon, 1, this::onLocationClick);
        RxViewUtils.throttleClick(((FragmentHomeGaiBinding) binding).settingsIcon, 1, () -> onUserInfoClick());
        RxViewUtils.throttleClick(((FragmentHomeGaiBinding) binding).msgIcon, 1, () -> onMessageClick());
        RxViewUtils.throttleClick(((FragmentHomeGaiBinding) binding).weatherLayout, 1, () -> onWeatherClick());
    }

    /**
     * When logged in, opens messages through UtilJumpManager with an item built from code "1106"
     * and its display name; otherwise opens login.
     */
    private void onMessageClick() {
        if (loggedIn) {
            UtilItemEntity utilItemEntity = new UtilItemEntity();
            utilItemEntity.setCode("1106");
            utilItemEntity.setName("消息");
            UtilJumpManager.INSTANCE.jump(context, utilItemEntity);
        } else {
            gotoLogin();
        }
    }

    /**
     * Opens LocationActivity with isLocation=true, for a result under request code 101.
     */
    public void onLocationClick() {
        new IntentUtils.Builder(context).setClass(LocationActivity.class).putExtra("isLocation", true).build().startActivityForResult(101);
    }

    private void onUserInfoClick() {
        if (this.loggedIn) {
            new IntentUtils.Builder(context).setClass(ZjcUserInfoDetailsActivity.class).build().startActivity(true);
        } else {
            gotoLogin();
        }
    }

    /**
     * Acts only after some weather has been shown. Province and district come from the optional.*
     * keys when optional.province is set, else from the location.* keys; city is always the "city"
     * key. It shows a toast when all three are empty or the label still reads "请选择". Otherwise it
     * passes them, the serialized qqWeather and num under the extra keys as written.
     */
    private void onWeatherClick() {
        if (weatherSuccess) {
            String province;
            String city;
            String district;
            if (SpUtils.getString("optional.province").isEmpty()) {
                province = SpUtils.getString("location.province");
                city = SpUtils.getString("city");
                district = SpUtils.getString("city.district");

            } else {
                province = SpUtils.getString("optional.province");
                city = SpUtils.getString("city");
                district = SpUtils.getString("optional.district");
            }


            if ((province.isEmpty() && city.isEmpty() && district.isEmpty()) ||
                    (((FragmentHomeGaiBinding) binding).locationText.getText().toString().equals("请选择"))) {
                ToastUtils.showBottomToast("请选择城市");
            } else {
                new IntentUtils.Builder(context)
                        .setClass(WeatherDetailsActivity.class)
                        .putExtra("City", city)
                        .putExtra("provice", province)
                        .putExtra("qqWeater", GsonUtil.toJson(qqWeather))
                        .putExtra("count", district)
                        .putExtra("num", num)
                        .build().startActivity(true);
            }
        }
    }

    private void gotoLogin() {
        new IntentUtils.Builder(context).setClass(LoginNewActivity.class).build().startActivity(true);
    }

    @Override
    protected void releaseResources() {
        // Stops the location client held in locationUtils, if one was kept.
        if (locationUtils != null) {
            locationUtils.stop();

        }
    }

    /**
     * Resolves the city to show. With a saved city ("city" set and not "请选择"), it uses stored
     * values; otherwise it waits for a location fix from customViewModel and saves it. On a call
     * with a saved city while firstLocate is true, it also shows cached weather from the database,
     * chosen by the saved fangan, and starts the live listener.
     */
    private void locateCity() {
        String savedCityName = SpUtils.getString("city");
        if (!savedCityName.equals("请选择") && !savedCityName.isEmpty()) {
            String province;
            if (firstLocate) {//首次定位 初始化定位监听
                fangan = SpUtils.getString("get_data_fang_an");
                // An empty saved fangan also takes the QqWeather path.
                if (fangan.equals("A") || fangan.isEmpty()) {
                    databaseViewModel.getQqWeather().observe(this, qqWeather -> {
                        assert qqWeather != null;

                        showQqWeather(qqWeather);

                    });
                } else {
                    databaseViewModel.getWeather().observe(this, weatherEntity -> {
                        assert weatherEntity != null;
                        showWeather(weatherEntity.getResult());

                    });
                }
                startLocationListener();
            }

            String savedDistrictName = SpUtils.getString("city.district");
            // An empty city.district sends the label, the RxApplication values and the weather
            // request to the optional.* keys instead. With a district saved, location.province is
            // paired with the saved city and district. Either way the label reads "<city>
            // <district>", for example "Hangzhou Xihu".
            if (savedDistrictName.isEmpty()) {
                savedCityName = SpUtils.getString("optional.city");
                savedDistrictName = SpUtils.getString("optional.district");
                province = SpUtils.getString("optional.province");
                RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).locationText, savedCityName + " " + savedDistrictName);
                RxApplication.getInstance().setCityName(savedCityName);
                RxApplication.getInstance().setLocation(province);
                RxApplication.getInstance().setDistrictName(savedDistrictName);
                loadWeatherByCity(province, savedCityName, savedDistrictName);
            } else {
                province = SpUtils.getString("location.province");
                RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).locationText, savedCityName + " " + savedDistrictName);
                RxApplication.getInstance().setCityName(savedCityName);
                RxApplication.getInstance().setLocation(province);
                RxApplication.getInstance().setDistrictName(savedDistrictName);
                loadWeatherByCity(province, savedCityName, savedDistrictName);
            }

        } else {
            // No saved city: waits for a fix. A non-empty city is shown, pushed to the view models
            // and RxApplication, used for weather, and saved under city, location.province and
            // city.district, so later calls take the saved-city branch; then the list reloads. A
            // null or empty city shows "请选择".
            customViewModel.getLocation().observe(this, location -> {
                Logger.e("location no city 回调了");
                assert location != null;
                if (location.getCity() != null) {
                    if (!location.getCity().isEmpty()) {
                        String district = location.getDistrict();
                        String province = location.getProvince();
                        String city = location.getCity();

                        // Values go into singletonCityViewModel as written: city to
                        // setDistrictName, province to setStreetName, and district to setAddress.
                        singletonCityViewModel.setDistrictName(city);
                        singletonCityViewModel.setStreetName(province);
                        singletonCityViewModel.setAddress(district);

                        RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).locationText, city + " " + district);

                        RxApplication.getInstance().setCityName(city);
                        RxApplication.getInstance().setLocation(province);
                        RxApplication.getInstance().setDistrictName(district);

                        loadWeatherByCity(province, city, district);
                        SpUtils.putString("city", city);
                        SpUtils.putString("location.province", province);
                        SpUtils.putString("city.district", district);

                        loadHomeList();
                    } else {
                        RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).locationText, "请选择");
                    }
                }else {
                    RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).locationText, "请选择");
                }
                // The client that customViewModel created is kept, so releaseResources and
                // startLocationListener can stop it.
                if (locationUtils == null) {
                    locationUtils = customViewModel.getLocationUtils();
                }

            });
        }

    }

    /**
     * Restarts location updates: a kept client is stopped and customViewModel gets a new
     * BdLocationUtils before the observer is added. Each fix with a city updates
     * singletonCityViewModel. The first fix is checked against the saved city, and later fixes
     * overwrite the saved location and refresh the label and weather.
     */
    private void startLocationListener() {
        if (locationUtils != null) {
            locationUtils.stop();
            locationUtils = null;
            customViewModel.setLocationUtils(new BdLocationUtils(new BdLocationUtils.Builder(context)));
        }
        customViewModel.getLocation().observe(this, location -> {
            Logger.e("location have city 回调了");
            assert location != null;
            if (location.getCity() != null) {
                if (!location.getCity().isEmpty()) {
                    String city = location.getCity();
                    String province = location.getProvince();
                    String district = location.getDistrict();

                    singletonCityViewModel.setDistrictName(city);
                    singletonCityViewModel.setStreetName(province);
                    singletonCityViewModel.setAddress(district);

                    if (locationUtils == null) {
                        locationUtils = customViewModel.getLocationUtils();
                    }
                    // First fix: if the located name does not contain the saved name and
                    // city.QIEHUAN_FLAG is not "1", ask whether to switch. A mismatch then stops
                    // here, leaving the saved city in place. Example: a saved "Hangzhou" with a
                    // located "Hangzhou City" matches, and its district is saved; a located
                    // "Shanghai" does not match. An empty saved name always matches, because
                    // contains("") is true.
                    if (firstLocate) {
                        firstLocate = false;
                        String qiehuan_city_flag = SpUtils.getString("city.QIEHUAN_FLAG");
                        String cityName = SpUtils.getString("city");
                        if (!city.contains(cityName) && !qiehuan_city_flag.equals("1")) {
                            showCitySwitchDialog(province, city, district);
                        }
                        if (!city.contains(cityName)) {
                            return;
                        }
                        SpUtils.putString("city.district", district);
                    }
                    // With no saved district, fixes do not touch the saved city, the label or the
                    // weather.
                    String savedDistrict = SpUtils.getString("city.district");
                    if (savedDistrict.isEmpty()) {
                        return;
                    }

                    SpUtils.putString("city", city);
                    SpUtils.putString("location.province", province);

                    SpUtils.putString("city.district", district);
                    // Skips the label and weather update when the label already shows this city
                    // and district.
                    if (((FragmentHomeGaiBinding) binding).locationText.getText().equals(city + " " + district)) {
                        return;
                    }

                    RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).locationText, city + " " + district);

                    loadWeatherByCity(province, city, district);
                    RxApplication.getInstance().setCityName(city);
                    RxApplication.getInstance().setLocation(province);
                    RxApplication.getInstance().setDistrictName(district);
                }
            }
        });
    }

    /**
     * On "switch", the located city replaces the current one in the weather request,
     * RxApplication, the label and the location keys. The optional.* keys are blanked, so later
     * reads fall back to location.*. Both status lists are then matched again against the new
     * city.
     */
    private void showCitySwitchDialog(String province, String city, String district) {
        MdDialogUtils.showCheckDialog(context, "提示", "您定位的城市为" + city + ",是否进行切换?", "切换城市", "取消",
                view -> {
                    loadWeatherByCity(province, city, district);
                    RxApplication.getInstance().setCityName(city);
                    RxApplication.getInstance().setLocation(province);
                    RxApplication.getInstance().setDistrictName(district);
                    RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).locationText, city + " " + district);
                    SpUtils.putString("city", city);
                    SpUtils.putString("location.province", province);
                    SpUtils.putString("city.district", district);
                    SpUtils.putString("optional.province", "");
                    SpUtils.putString("optional.district", "");
                    SpUtils.putString("optional.city", "");

                    matchShebaoCity();
                    matchGongjijinCity();
                });
    }

    /**
     * 首页的天气刷新
     */
    private void loadWeatherByCity(String province, String city, String district) {
        // Requires the host activity to be MainActivity; the cast throws otherwise.
        mainActivity = (MainActivity) getActivity();
        Logger.e("initTianqi--->  ");
        // Returns only when all three are null; empty strings still go to the request.
        if (province == null && city == null && district == null) return;
        // Clears weatherSuccess, so weather taps are ignored until new data is shown.
        weatherSuccess = false;
        // This empty QqWeather is handed to refreshWeather. The flag-1 branch shows and saves this
        // object, not the emitted qqWeather1.
        QqWeather qqWeather = new QqWeather();

        weatherViewModel.getWeatherJs().observe(this, weatherJsEntity -> {
            assert weatherJsEntity != null;
            // A "fail" result stops here; a null result carries on.
            if (weatherJsEntity.getResult() != null) {
                if (weatherJsEntity.getResult().equals("fail"))
                    return;
            }
            Logger.e("weatherJsEntity = " + weatherJsEntity);
            // The chosen source and image number are saved to preferences, to this fragment and to
            // RxApplication; locateCity and loadCityConfig read them back.
            SpUtils.putString("get_data_fang_an", weatherJsEntity.getFangan());
            fangan = weatherJsEntity.getFangan();
            num = weatherJsEntity.getImg_num();
            RxApplication.getInstance().setTempValue(fangan);
            RxApplication.getInstance().setTempName(num);

            // The values are passed through CustomUtils.formatRegionName before they are used for the weather
            // request. The fallback fetch below receives the same passed-through values.
            String city1 = CustomUtils.formatRegionName(city);
            String province1 = CustomUtils.formatRegionName(province);
            String district1 = CustomUtils.formatRegionName(district);
            weatherViewModel
                    .refreshWeather(qqWeather, weatherJsEntity, ((FragmentHomeGaiBinding) binding).refreshLayout, null, province1, city1, district1)
                    .observe(this, qqWeather1 -> {
                        assert qqWeather1 != null;
                        Logger.e("qqWeather = 走到这里来了");
                        // Flag 2 switches to source "B", saves that choice and fetches with the
                        // formatted names. Flag 1 shows, caches and publishes the result and stops
                        // the indicator. Any other flag does nothing.
                        if (qqWeather1.getFlag() == 2) {//qq走不通
                            SpUtils.putString("get_data_fang_an", "B");
                            fangan = "B";
                            // The remark carries the current epoch milliseconds from new
                            // Date().getTime().
                            String remark = "QQ走不通,调用B  time =  " + new Date().getTime() + "  new";
                            fetchWeatherInfo(province1, city1, district1, remark);
                        } else if (qqWeather1.getFlag() == 1) {
                            showQqWeather(qqWeather);
                            databaseViewModel.saveQqWeather(qqWeather);
                            RxApplication.getInstance().setQqWeather(qqWeather);
                            ((FragmentHomeGaiBinding) binding).refreshLayout.finishRefresh();
                            // Posts command 46 on bus code 0, as fetchWeatherInfo does on success;
                            // this fragment's own switch ignores it.
                            RxBus.getInstance().postWithCode(0, 46);

                        }

                    });

        });

    }

    /**
     * Source-B request, with the location sent as "province|city|district", for example
     * "Zhejiang|Hangzhou|Xihu". The indicator stops on completion and on error.
     */
    private void fetchWeatherInfo(String province, String city, String district, String remark) {
        String location = province + "|" + city + "|" + district;
        weatherViewModel.fetchWeather(location, remark).compose(bindToLifecycle()).subscribe(new Subscriber<WeatherEntity>() {
            @Override
            public void onCompleted() {
                ((FragmentHomeGaiBinding) binding).refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                ((FragmentHomeGaiBinding) binding).refreshLayout.finishRefresh();
                // setAutoRefresh(true) is called on error and on every response.
                weatherViewModel.setAutoRefresh(true);
                ToastUtils.showBottomToast("获取天气信息失败，请稍候重试.");
            }

            @Override
            public void onNext(WeatherEntity entity) {
                weatherViewModel.setAutoRefresh(true);
                // Only msg "ok" is shown, published and cached; any other msg only shows a toast.
                if (entity.getMsg().equals("ok")) {
                    WeatherEntity.WeatherBean result = entity.getResult();
                    showWeather(result);
                    RxApplication.getInstance().setWeatherBean(result);
                    databaseViewModel.saveWeather(entity);
                    RxBus.getInstance().postWithCode(0, 46);
                } else {
                    ToastUtils.showBottomToast("获取天气信息失败，请稍候重试.");
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * Fills the header from a QqWeather. weatherSuccess, the qqWeather field and refresh_time are
     * set first, so they hold even when realTime is missing or a later read throws.
     */
    private void showQqWeather(QqWeather qqWeather) {

        try {
            Logger.e("首页的天气刷新");
            weatherSuccess = true;
            this.qqWeather = qqWeather;
            RxApplication.getInstance().setQqWeather(qqWeather);
            // The time of this refresh is stored. onResume and onHiddenChanged pass it to
            // CustomUtils.needRefresh to decide whether to reload.
            SpUtils.putLong("refresh_time", new Date().getTime());//加的判断 控制刷新速度
            QqWeather.RealTime realTime = qqWeather.getRealTime();
            // With no realTime, it returns with the labels unchanged.
            if (realTime == null)
                return;

            String temp = realTime.getDegree();
            String winddirect = realTime.getWind_direction();
            String windpower = realTime.getWind_power();
            String weather = realTime.getWeather().trim().replace("\n", "");
            String humidity = realTime.getHumidity();

            // Low and high come from entry 1 of the daily list. A list shorter than two entries
            // throws here, before any label is written, and the catch only logs it.
            QqWeather.DaylyEntity daylyEntity = qqWeather.getDaylyEntities().get(1);
            String temp_low = daylyEntity.getMin_degree();

            String temp_high = daylyEntity.getMax_degree();
            dateViewModel.getMinute().observe(this, s -> {
                RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).dateText, s);
            });

            // Example: degree "25", min "18" and max "27" give "25°" and "18°/27°". Wind is
            // direction and power joined without a space.
            RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).temperatureText, temp + "°");
            RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).temperatureRangeText, temp_low + "°/" + temp_high + "°");
            RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).fengliText, winddirect + windpower);
            RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).weatherText, weather);
            RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).humidityText, humidity);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }

    }

    /**
     * Source-B counterpart of showQqWeather. It does not change the qqWeather field, so
     * onWeatherClick still forwards the last QqWeather shown, if any.
     */
    private void showWeather(WeatherEntity.WeatherBean weather) {
        try {

            // Set before any field is read, so a null bean still counts as success; the exception
            // that follows is caught and logged.
            weatherSuccess = true;
            RxApplication.getInstance().setWeatherBean(weather);
            SpUtils.putLong("refresh_time", new Date().getTime());//加的判断 控制刷新速度

            String temp = weather.getTemp();
            String winddirect = weather.getWinddirect();
            String windpower = weather.getWindpower();
            String weater = weather.getWeather();
            String templow = weather.getTemplow();
            String temphigh = weather.getTemphigh();
            dateViewModel.getMinute().observe(this, s -> {
                RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).dateText, s);
            });

            RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).temperatureText, temp + "°");
            RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).temperatureRangeText, templow + "°/" + temphigh + "°");
            // Humidity gets a prefix and a percent sign, so "60" becomes "相对湿度 60%"; the QQ path
            // shows humidity as received.
            RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).humidityText, "相对湿度 " + weather.getHumidity() + "%");
            RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).fengliText, winddirect + windpower);
            RxViewUtils.setTextWithRx(((FragmentHomeGaiBinding) binding).weatherText, weater);

        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * From the second resume on, reloads the weather when refresh_time is set and
     * CustomUtils.needRefresh accepts it. With optional.province set it uses all three optional.*
     * keys; otherwise it uses the location.* keys with "city".
     */
    @Override
    public void onResume() {
        super.onResume();

        if (firstResume) {
            firstResume = false;
            return;
        }

        // 0 is read as "never stored", so there is no reload before the first weather display.
        if (SpUtils.getLong("refresh_time") != 0) {
            if (CustomUtils.needRefresh(SpUtils.getLong("refresh_time"))) {
                if (SpUtils.getString("optional.province").isEmpty()) {
                    loadWeatherByCity(SpUtils.getString("location.province"), SpUtils.getString("city"), SpUtils.getString("city.district"));
                } else {
                    loadWeatherByCity(SpUtils.getString("optional.province"), SpUtils.getString("optional.city"), SpUtils.getString("optional.district"));
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    private void observeUnreadBadge() {
        // At each emission the badge number is the count of stored push payloads. The QBadgeView
        // is created on first use; later emissions only change its number.
        databaseViewModel.getAllPushPayloads().observe(this, entities -> {
            assert entities != null;
            int unreadCount = entities.size();

            if (this.badge == null) {
                this.badge = new QBadgeView(this.context)
                        .bindTarget(((FragmentHomeGaiBinding) binding).msgIcon)
                        .setGravityOffset(0, true)
                        .setShowShadow(false)
                        .setBadgeNumber(unreadCount);
            } else {
                this.badge.setBadgeNumber(unreadCount);
            }
        });
    }

    //征信认证查询
    private void observeAuthVersion() {
        // Compares the server version with the stored zhengxin_js_version. When they differ, or
        // the server sends an empty string, setLoanStatus is called with it; a null version does
        // nothing.
        loanUtilsViewModel.getTanzhiAuth().observe(this, entity -> {
            assert entity != null;
            entity.getStatus();
            String authVersion = entity.getVersion();

            String auth = SpUtils.getString("zhengxin_js_version");
            if (authVersion != null) {
                if (authVersion.isEmpty()||!authVersion.equals(auth)) {
                    loanUtilsViewModel.setLoanStatus(authVersion);
                }
            }
        });
    }

    private void observeShebaoStatus() {
        // Each emission replaces shebaoRefresh and matches again; a null list makes
        // matchShebaoCity return at once.
        loanUtilsViewModel.getSocialSecurityStatus().observe(this, result -> {
            Logger.e("getshebaoFlag 数据观察了");
            assert result != null;

            shebaoRefresh = result.getList();
            matchShebaoCity();
        });
    }

    /**
     * Looks for the first entry whose city is contained in the saved "city" value; for example, a
     * saved "Hangzhou City" matches entry "Hangzhou". On a match, the url and flag go to the
     * fields and to SingletonCityModel and the loop stops. With no match, shebaoUrl ends null
     * while shebaoFlag and SingletonCityModel keep their earlier values.
     */
    private void matchShebaoCity() {
        if (shebaoRefresh == null || shebaoRefresh.isEmpty()) return;
        String cityName = SpUtils.getString("city");
        for (CitySbOrGjjStatusRes.ListBean listBean : shebaoRefresh) {
            String city = listBean.getCity();
            if (cityName.contains(city)) {
                singletonCityViewModel.setDistrictName(city);

                shebaoUrl = listBean.getUrl();
                shebaoFlag = listBean.getFlag();
                SingletonCityModel.getInstance().setCity(shebaoUrl);
                SingletonCityModel.getInstance().setDistrict(shebaoFlag);
                break;
            }
            shebaoUrl = null;
        }
    }

    private void observeGongjijinStatus() {
        loanUtilsViewModel.getProvidentFundStatus().observe(this, result -> {
            assert result != null;

            gongjijinRefresh = result.getList();
            matchGongjijinCity();
        });
    }

    /**
     * Same matching rule as matchShebaoCity, but the url and flag go to setDistrictCode and
     * setAddress of SingletonCityModel.
     */
    private void matchGongjijinCity() {
        if (gongjijinRefresh == null || gongjijinRefresh.isEmpty()) return;
        String cityName = SpUtils.getString("city");
        for (CitySbOrGjjStatusRes.ListBean listBean : gongjijinRefresh) {
            String city = listBean.getCity();
            if (cityName.contains(city)) {
                singletonCityViewModel.setDistrictName(city);

                gongjijinUrl = listBean.getUrl();
                gongjijinFlag = listBean.getFlag();
                SingletonCityModel.getInstance().setDistrictCode(gongjijinUrl);
                SingletonCityModel.getInstance().setAddress(gongjijinFlag);
                break;
            }
            gongjijinUrl = null;
        }
    }

    /**
     * Builds one notification for pendingStatusType 1 or 2. The two-intent array makes a tap open
     * the detail screen with MainActivity beneath it in the back stack.
     */
    private void showStatusNotification() {
        String title = resources.getString(R.string.app_name);
        String content = "";
        Intent[] intents = new Intent[2];
        Intent pendingIntent = null;
        if (pendingStatusType == 1) {
            content = "您的社保信息已更新,请查看详情.";

            pendingIntent = new IntentUtils.Builder(context)
                    .setClass(SheBaoDetailActivity.class)
                    .putExtra("SHEBAO_AND_GONGJIJIN_FLAG", "shebao")
                    .putExtra("gongju.LOGIN_OR_DETAILS", "1")
                    .build()
                    .getIntent();
        } else if (pendingStatusType == 2) {
            content = "您的公积金信息已更新,请查看详情.";

            pendingIntent = new IntentUtils.Builder(context)
                    .setClass(GongJiJinDetailActivity.class)
                    .putExtra("SHEBAO_AND_GONGJIJIN_FLAG", "gongjijin")
                    .putExtra("gongju.LOGIN_OR_DETAILS", "1")
                    .build()
                    .getIntent();
        }

        // intents[1] is null unless the type is 1 or 2; RxBus codes 27 and 28 are the only
        // callers, and each sets one of those values.
        intents[0] = new Intent(context, MainActivity.class);
        intents[1] = pendingIntent;
        // Auto-cancel removes the notification on tap, and setOnlyAlertOnce keeps the sound to the
        // first post while it is still shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.logo_push_small)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.push))
                .setContentTitle(title + "提示您")
                .setContentText(content)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(PendingIntent.getActivities(context, 1011, intents, PendingIntent.FLAG_UPDATE_CURRENT));

        // setPriority is only called on API 16 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The request code and the notification id are both 1011, so a new status notification
        // replaces the previous one, and FLAG_UPDATE_CURRENT makes the existing PendingIntent take
        // the new intents.
        notificationManager.notify(1011, builder.build());
    }

    /**
     * Runs on both hide and show, since hidden is not tested. The reload rule matches onResume,
     * except that city always comes from the "city" key.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (SpUtils.getLong("refresh_time") != 0) {
            if (CustomUtils.needRefresh(SpUtils.getLong("refresh_time"))) {
                if (SpUtils.getString("optional.province").isEmpty()) {
                    loadWeatherByCity(SpUtils.getString("location.province"), SpUtils.getString("city"), SpUtils.getString("city.district"));
                } else {
                    loadWeatherByCity(SpUtils.getString("optional.province"), SpUtils.getString("city"), SpUtils.getString("optional.district"));
                }
            }
        }
    }

    /**
     * Requests car data with the current token. Only a failure is reported to the user, as a
     * network toast; the result is not used here.
     */
    public void loadCarData() {
        carViewModel.loadCarData(userInfoViewModel.getToken(), new RetrofitNetListener<ArrayList<CarDataEntry>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<CarDataEntry> carDataEntries) {

            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtils.showBottomToast("网络未连接,请检查网络!");
            }


            @Override
            public void onComplete() {

            }
        }, false);
    }

    // 加载驾驶证信息
    private void loadJiaShiZhengData() {
        jiaShiZhengViewModel.selectJiaShiZheng(userInfoViewModel.getToken());
    }

    private void loadAdvert() {
        // Called from loadHomeList's completion; showAdvert renders every emission.
        loanUtilsViewModel.getAdvert("").observe(this, entity -> {
            assert entity != null;
            showAdvert(entity);
        });
    }

    private void showAdvert(AdvertEntity advertEntity) {
        //首页顶部
        List<BannerEntity> homeTop = advertEntity.getHome_top();
        // Top slot: with any entries, the banner shows without auto-loop and roundImageView is
        // hidden. One entry gets no page indicator, and several get dots aligned right. With no
        // entries, the banner is hidden and roundImageView is shown instead.
        if (homeTop != null && homeTop.size() >= 1) {
            ((FragmentHomeGaiBinding) binding).convenientBanner.setVisibility(View.VISIBLE);
            ((FragmentHomeGaiBinding) binding).roundImageView.setVisibility(View.GONE);

            ((FragmentHomeGaiBinding) binding).convenientBanner.setCanLoop(false);//不自动轮播
            if (homeTop.size() == 1) {//只有一张
                ((FragmentHomeGaiBinding) binding).convenientBanner.setPages(() -> new BannerImageHolderView(homeTop), homeTop);
            } else {
                ((FragmentHomeGaiBinding) binding).convenientBanner
                        .setPages(() -> new BannerImageHolderView(homeTop), homeTop)
                        .setPageIndicator(new int[]{
                                R.drawable.dot_normal_home_top, R.drawable.dop_focus_home_top
                        })
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            }
        } else {
            ((FragmentHomeGaiBinding) binding).convenientBanner.setVisibility(View.GONE);
            ((FragmentHomeGaiBinding) binding).roundImageView.setVisibility(View.VISIBLE);
        }

        //首页中部
        List<BannerEntity> homeCentre = advertEntity.getHome_centre();
        if (homeCentre != null && !homeCentre.isEmpty()) {
            List<BannerEntity> tempList = new ArrayList<>();
            // The banner entries are collected on the io scheduler, while the row insert and the
            // adapter notify run on the main thread.
            Observable.just(null)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(o -> {
                        for (int i = 0; i < homeCentre.size(); i++) {
                            BannerEntity homeCentreBean = homeCentre.get(i);
                            if (homeCentreBean != null) {
                                // Only non-null entries are handed to CustomUtils.addBanner. If nothing is
                                // added, tempList stays empty, and then neither the advert entity
                                // nor homeList is touched.
                                CustomUtils.addBanner(tempList, homeCentreBean);
                            }
                        }
                    }).compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        if (!tempList.isEmpty()) {
                            // The advert entity's centre list is replaced by the collected list
                            // before it is wrapped as a banner row.
                            advertEntity.setHome_centre(tempList);
                            UtilListEntity bookBean = new UtilListEntity();
                            bookBean.setBanner(true);
                            bookBean.setAdvertEntity(advertEntity);
                            // The banner row is always inserted at index 1, right after the first
                            // recommended group. If homeList is empty at this point, add(1, ...)
                            // throws IndexOutOfBoundsException on the main thread, and the empty
                            // error handler swallows it. A second call of showAdvert inserts a
                            // second banner row.
                            homeList.add(1, bookBean);
                        }
                        // Notifies even when no row was inserted.
                        if (bannerAdapter != null) {
                            bannerAdapter.notifyDataSetChanged();
                        }
                    }, throwable -> {
                    });
        }
    }

    private void onPageReset() {

    }

    private void finishRefresh() {

    }
}
