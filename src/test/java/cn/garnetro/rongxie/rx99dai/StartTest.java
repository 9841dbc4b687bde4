package cn.garnetro.rongxie.rx99dai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.activity.SplashActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.InsuranceScreens;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;

/**
 * The program's start: the application's services, the splash with its advert and countdown, the
 * main screen and its four tabs and "add policy" panel, with the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void theSplashOpensTheMainScreenWhoseTabsShowTheStandInsData() throws Exception {
        AppRun.runStartedServices();
        SignIn.as(InsuranceScreens.ZHANG_WEI);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        AppRun.settle();
        assertTrue(AppRun.allowAsked(splash));
        // the stand-in's full-screen advert (3 seconds) counts down
        assertTrue(shown(splash).get(0).matches("[1-3] 跳过"));

        Activity main = AppRun.nextAfter(splash, 10000);
        assertTrue(main instanceof MainActivity);
        InsuranceScreens.settle();
        // 我的保单: one page per insured person of the seed user's policies
        assertTrue(shown(main).containsAll(Arrays.asList("张伟", "王芳", "张小宝", "平安福(重疾险)")));

        tap(main, R.id.ll_caiwu);
        assertTrue(shown(main).contains("138****8000"));
        tap(main, R.id.ll_qiche);
        assertTrue(shown(main).containsAll(Arrays.asList("重疾险", "医疗险", "热门产品", "尊享e生百万医疗")));
        tap(main, R.id.ll_shenghuo);
        assertTrue(shown(main).containsAll(Arrays.asList("更多服务", "违章查询")));
        tap(main, R.id.ll_faxian);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_tianjia_baodan).getVisibility());
    }

    @Test
    public void loggedOutTheHomeAndMineTabsAskToLogIn() throws Exception {
        MainActivity main = InsuranceScreens.main();
        assertTrue(shown(main).contains("您还没有添加保单"));
        main.findViewById(R.id.btn_add).performClick();
        assertEquals(LoginNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(main, R.id.ll_caiwu);
        assertTrue(shown(main).contains("登录后显示"));
        assertEquals(View.GONE, main.findViewById(R.id.tv_name).getVisibility());
    }

    private static void tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        InsuranceScreens.settle();
    }

    /** The texts the screen shows, in order. */
    private static List<String> shown(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
