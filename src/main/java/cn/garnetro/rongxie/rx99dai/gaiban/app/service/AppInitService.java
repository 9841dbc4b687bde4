/*
 * Runs app start-up setup off the main thread. start queues an intent carrying the INIT action.
 * onHandleIntent runs on the IntentService worker thread and calls initSdks only for that action.
 * initSdks then sets up, in a fixed order, the LitePal database, the push SDK with its two service
 * classes, Umeng analytics and sharing, the Baidu map SDK, logging, the weather icon map and the
 * X5 web core.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.app.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.mvvm.model.WeatherModel;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;

import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.PushManager;
import com.orhanobut.logger.Logger;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import org.litepal.LitePal;

/**
 * Description: App初始化服务IntentService,后台异步初始化sdk以及其他应用配置等等
 */
public class AppInitService extends IntentService {

    /**
     * Only intents carrying this action trigger setup, and start always sets it.
     */
    private static final String ACTION_INIT = "service.action.INIT";

    public AppInitService() {
        super("AppInitService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AppInitService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An IntentService can be handed a null intent, so it is checked before the action is
        // read.
        if (intent != null) {
            if (ACTION_INIT.equals(intent.getAction())) {
                initSdks();
            }
        }
    }

    private void initSdks() {
        //初始化数据库操作
        LitePal.initialize(getApplicationContext());
        //初始化个推推送
        PushManager.getInstance().initialize(getApplicationContext(), GPushService.class);
        // Routes pass-through messages and the client id to GpushIntentService once registered.
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GpushIntentService.class);
        //初始化友盟统计
        initUmeng();
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        // 初始化logUtils
        LogUtils.init();
        //初始化天气模板天气状态映射表
        WeatherModel.getInstance().initIconMap();
        //初始化内存泄露检测
        initLeakCanary();
        //初始化腾讯X5内核
        initX5();
    }

    private void initUmeng() {
        // Umeng is set up with the channel from RxApplication and the phone device type before the
        // statistics and share settings below use it.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", RxApplication.getInstance().getChannel(), UMConfigure.DEVICE_TYPE_PHONE,
                "");
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // 初始化分享组件
        UMShareAPI api = UMShareAPI.get(this);
        // The share config is built and applied before the platform keys are set.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        api.setShareConfig(config);
        PlatformConfig
                .setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig
                .setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig
                .setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET",
                        "https://api.weibo.com/oauth2/default.html");
    }

    private void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(getApplicationContext())) {
            return;
        }
    }

    private void initX5() {
        // These callbacks only log; initX5Environment reports through them when the view and core
        // setups finish.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean b) {
                Logger.e(" onViewInitFinished is : " + b);
            }


            @Override
            public void onCoreInitFinished() {
                Logger.e(" onCoreInitFinished ");
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }
}
