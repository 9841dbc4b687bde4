package cn.garnetro.rongxie.rx99dai.activity;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.extbase.advert.AdvertEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.banner.BannerEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.AccountViewModel;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.LoanUtilsViewModel;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.NetWorkStateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Launch screen that shows a full-screen ad with a countdown, then opens MainActivity.
 */
public class SplashActivity extends RxAppCompatActivity {
    private AppCompatImageView splashImage;
    private AppCompatTextView skipText;
    private int countdownSeconds = 5;
    private LoanUtilsViewModel loanUtilsViewModel;
    private DatabaseViewModel databaseViewModel;
    private Subscription countdownSubscription;
    private BannerEntity bannerEntity;
    private AdvertEntity advertEntity;

    /**
     * Back press is swallowed so the splash always ends through navigateToMain or an ad click.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A second launch from the launcher while the task already runs would stack a new splash;
        // finishing returns the user to the existing task.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        setContentView(R.layout.activity_splash);
        splashImage = findViewById(R.id.iv_splash);
        skipText = findViewById(R.id.tv_miaoshu);

        databaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);
        loanUtilsViewModel = ViewModelProviders.of(this).get(LoanUtilsViewModel.class);

        initialize();
    }

    private void initialize() {
        // Both pipelines run in parallel; neither waits for the other.
        requestPermissionsAndLoadAd();
        loadCityData();
    }

    private void requestPermissionsAndLoadAd() {
        // The account and ad requests start on the main thread before the permission dialog, so the ad may have
        // arrived by the time permissions are answered.
        Observable.just(null)
                .compose(bindToLifecycle())
                .doOnNext(o -> loadAccount())
                .doOnNext(o -> requestServerAdvert())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> new RxPermissions(this)
                        .request(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> showFullScreenAd()), e -> navigateToMain());
    }

    private void loadCityData() {
        // City ids are added on the io thread; errors are silently dropped.
        Observable.just(null)
                .compose(bindToLifecycle())
                .map(o -> FileUtils.readAsset(getApplicationContext(), "city.json"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .subscribe(o -> RxApplication.getInstance().addCityIds((ArrayList) o), e -> {
                });
    }

    /**
     * Chooses between fresh server data and the cached copy; with no usable ad it goes straight to
     * main.
     */
    private void showFullScreenAd() {
        if (NetWorkStateUtils.isNetworkConnected()) {//如果在有网状态下
            // A null entity means the server request has not finished yet, so the cache is used
            // instead of waiting.
            if (advertEntity != null) {
                Logger.e("有网络数据请求完了");
                List<BannerEntity> fullscreenlist = advertEntity.getFull_screen();
                if (fullscreenlist != null && !fullscreenlist.isEmpty()) {
                    Logger.e("fullscreenlist有数据");
                    // Picks one ad at random; the size check above keeps nextInt from getting
                    // zero.
                    bannerEntity = fullscreenlist.get(new Random().nextInt(fullscreenlist.size()));

                    if (bannerEntity != null) {
                        String picturlurl = bannerEntity.getPictureAddress();
                        String time = bannerEntity.getExposureTime();
                        try {
                            // A missing or non-numeric exposure time falls back to 5 seconds.
                            countdownSeconds = Integer.parseInt(time);
                        } catch (Exception ignored) {
                            countdownSeconds = 5;
                        }


                        // Only starts the countdown when there is an image to show.
                        if (picturlurl != null && !picturlurl.isEmpty()) {
                            startCountdown();
                        } else {
                            navigateToMain();
                        }

                    } else {
                        //其他情况跳过
                        navigateToMain();
                    }
                } else {
                    //没有数据直接去主页
                    navigateToMain();
                }
            } else {
                Logger.e("有网络数据还没请求完，走缓存逻辑");
                checkCachedAdvert();
            }
        } else {
            Logger.e("无网络，走缓存逻辑");
            checkCachedAdvert();
        }
    }


    private void loadAccount() {
        AccountViewModel accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        // Observes the stored profile, fetches its remark, then clears the stored profile.
        databaseViewModel.getUserProfile().observe(this, profile -> {
            accountViewModel.getAccountRemark(profile).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object o) {
                    onAccount((String) o);
                }

                public void onAccount(String remark) {
                }

            });
            // Clearing the profile may fire this observer again with the new value.
            databaseViewModel.clearUserProfile();
        });
    }

    private void checkCachedAdvert() {
        if (databaseViewModel.isAdvertCached("advert_fullscreen_data")) {
            loadCachedAdvert();
        } else {
            navigateToMain();
        }
    }


    /**
     * Ticks once per second, countdownSeconds times; completing or failing always leads to main.
     */
    private void startCountdown() {
        countdownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .take(countdownSeconds)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        Logger.e("onCompleted");
                        navigateToMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError --->" + e.getMessage());
                        navigateToMain();
                    }

                    @Override
                    public void onNext(Object o) {
                        updateCountdownText((Long) o);
                    }

                    public void updateCountdownText(Long time) {
                        Logger.e("倒计时调用。。。");
                        // Ticks carry 0,1,2…, so with 5 seconds the label shows 5, 4, 3, 2, 1.
                        RxTextView.text(skipText).call((countdownSeconds - time) + " 跳过");
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs before the first tick, so the label and click handlers are
                        // ready right away.
                        skipText.setVisibility(View.VISIBLE);

                        skipText.setOnClickListener(v -> {
                            if (countdownSubscription != null) {
                                // Unsubscribe first so onCompleted cannot call navigateToMain a
                                // second time.
                                countdownSubscription.unsubscribe();
                            }
                            navigateToMain();
                        });

                        RxTextView.text(skipText).call(countdownSeconds + " 跳过");


                        //显示图片，设置点击事件
                        if (bannerEntity != null) {
                            String pictureurl = bannerEntity.getPictureAddress();
                            if (pictureurl != null) {
                                Glide.with(SplashActivity.this)
                                        .load(pictureurl)
                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                        .override(splashImage.getWidth(), splashImage.getHeight())
                                        .into(splashImage);
                            }
                        }

                        splashImage.setOnClickListener(v -> {

                            // Main goes under the ad page so back from the ad returns to main, not
                            // the splash.
                            Intent[] intents = new Intent[2];
                            Intent intent1 = new Intent(SplashActivity.this, MainActivity.class);

                            intents[0] = intent1;


                            Intent intent2 = new IntentUtils.Builder(SplashActivity.this)
                                    .setClass(GongjuLinkWebViewActivity.class)
                                    .putExtra("gongju.read.TITLE", "广告标题")
                                    .putExtra("gongju.URL", bannerEntity.getChainedAddress())
                                    .putExtra("gongju.NEED_CITY", "0").build()
                                    .getIntent();

                            intents[1] = intent2;

                            startActivities(intents);
                            Logger.e("startActivities ");

                            if (countdownSubscription != null) {
                                countdownSubscription.unsubscribe();
                            }


                            SplashActivity.this.finish();
                        });
                    }

                });
    }

    private void loadCachedAdvert() {
        databaseViewModel.getAdvert("advert_fullscreen_data").observe(this, advert -> {
            Logger.e("读取缓存展示UI");
            advertEntity = advert;
            assert advert != null;
            if (advert.getFull_screen() != null && !advert.getFull_screen().isEmpty()) {
                // The cached path always shows the first ad and keeps the countdown already parsed
                // or the default.
                bannerEntity = advert.getFull_screen().get(0);
                startCountdown();
            } else {
                navigateToMain();
            }


        });
    }

    private void requestServerAdvert() {
        //获取数据后保存
        loanUtilsViewModel.getAdvert("full_screen").observe(this, advert -> {
            advertEntity = advert;
            //保存广告数据到数据库
            databaseViewModel.saveAdvert(advert, "advert_fullscreen_data");
            Logger.e("getServerAdvertData -----> suc");

        });
    }

    private void navigateToMain() {

        // Stops the countdown so its onCompleted does not launch MainActivity again.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }

        new IntentUtils
                .Builder(this)
                .setClass(MainActivity.class)
                .build()
                .startActivity(false);

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.setDebugMode(true);
    }
}
