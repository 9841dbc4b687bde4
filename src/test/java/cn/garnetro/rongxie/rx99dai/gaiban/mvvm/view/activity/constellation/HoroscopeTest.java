package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.constellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.AppConfig;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.ConstellationUserEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.flag.ConstellationFlag;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.fragment.constellation.ConstellationFragment;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.LifeSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * Star-sign horoscope (星座运势, tool 3021) and Chinese-zodiac fortune (生肖运势, 3022): the sign
 * comes from the birth data the user keeps on the server, the periods are pages of the horoscope
 * site, the reading can be shared as a long picture; the blood-type reading (血型密码) of a sign.
 */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The web pages of the screen's tabs, in tab order, as far as they are loaded. */
    static WebView page(Activity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        return ((ConstellationFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab)).getWebView();
    }

    static String url(Activity screen, int tab) {
        return shadowOf(page(screen, tab)).getLastLoadedUrl();
    }

    static void selectTab(Activity screen, int tab) throws Exception {
        ((SlidingTabLayout) screen.findViewById(R.id.tabs)).setCurrentTab(tab);
        AppRun.settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void myStarSignsReadingForEachPeriodIsShownAndShared() throws Exception {
        SignIn.as("13800138000"); // born 1990-07-15
        Activity home = LifeSteps.openTile("星座运势");
        assertEquals("巨蟹座", text(home, R.id.tv_xingzuo));
        assertEquals("https://api.example/Constellation/today.html?ConstellationName=Cancer", url(home, 0));
        selectTab(home, 4);
        assertEquals("https://api.example/Constellation/this_year.html?ConstellationName=Cancer", url(home, 4));

        // sharing the reading once its page has loaded: a long picture of it goes to the share board
        WebView year = page(home, 4);
        shadowOf(year).getWebViewClient().onPageFinished(year, url(home, 4));
        File[] before = new File(AppConfig.IMAGE_DIR).listFiles();
        home.findViewById(R.id.iv_fenxiang).performClick();
        AppRun.settle();
        File[] after = new File(AppConfig.IMAGE_DIR).listFiles();
        assertEquals((before == null ? 0 : before.length) + 1, after.length);

        // another sign, picked from the list of signs
        home.findViewById(R.id.rl_xingzuo).performClick();
        AppRun.settle();
        Activity signs = UserSteps.next(home);
        UserSteps.tap(signs, "狮子座");
        UserSteps.returnResult(signs, home);
        assertEquals("狮子座", text(home, R.id.tv_xingzuo));
        assertEquals("https://api.example/Constellation/this_year.html?ConstellationName=Leo", url(home, 4));
    }

    @Test
    public void theBloodTypeReadingOfMySign() throws Exception {
        SignIn.as("13800138000");
        Activity home = AppRun.start(ConstellationHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ConstellationHomeActivity.class)
                .putExtra("constellation_choice_flag", ConstellationFlag.Aster));
        home.findViewById(R.id.btn_xuexing).performClick();
        AppRun.settle();
        Activity blood = UserSteps.next(home);
        assertEquals("巨蟹座人生密码", text(blood, R.id.tv_title));
        assertEquals("https://api.example/Constellation/BloodTypeCode.html?ConstellationName=Cancer&BloodType=A", url(blood, 0));
        selectTab(blood, 3);
        assertEquals("https://api.example/Constellation/BloodTypeCode.html?ConstellationName=Cancer&BloodType=AB", url(blood, 3));
    }

    @Test
    public void myZodiacFortuneAndAnotherAnimals() throws Exception {
        SignIn.as("13800138000");
        Activity home = LifeSteps.openTile("生肖运势");
        assertEquals("马", text(home, R.id.tv_xingzuo));
        assertEquals("午", text(home, R.id.tv_dizhi));
        assertEquals("https://api.example/Zodiac/today.html?ZodiacName=Ma", url(home, 0));

        home.findViewById(R.id.rl_xingzuo).performClick();
        AppRun.settle();
        View dragon = UserSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "龙");
        UserSteps.clickable(dragon).performClick();
        AppRun.settle();
        assertEquals("龙", text(home, R.id.tv_xingzuo));
        assertEquals("https://api.example/Zodiac/today.html?ZodiacName=Long", url(home, 0));
    }

    /** Setting my birth data moves me to the sign of that day, here and on the server. */
    @Test
    public void myBirthDataSetsMySign() throws Exception {
        SignIn.as("13700210021");
        Activity home = AppRun.start(ConstellationHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ConstellationHomeActivity.class)
                .putExtra("constellation_choice_flag", ConstellationFlag.Aster));
        home.findViewById(R.id.iv_shezhi).performClick();
        AppRun.settle();
        Activity setup = UserSteps.next(home);
        ((EditText) setup.findViewById(R.id.et_truename)).setText("李雷");
        View root = setup.getWindow().getDecorView();
        setup.findViewById(R.id.tv_nianyue).performClick();
        AppRun.settle();
        ((NumberPicker) root.findViewWithTag("year")).setValue(1995);
        ((NumberPicker) root.findViewWithTag("month")).setValue(3);
        ((NumberPicker) root.findViewWithTag("day")).setValue(25);
        root.findViewWithTag("submit").performClick();
        AppRun.settle();
        setup.findViewById(R.id.tv_shijian).performClick();
        AppRun.settle();
        root.findViewWithTag("submit").performClick();
        AppRun.settle();
        setup.findViewById(R.id.tv_chushengdi).performClick();
        AppRun.settle();
        root.findViewWithTag("submit").performClick();
        AppRun.settle();
        assertEquals("1995-03-25", text(setup, R.id.tv_nianyue));

        setup.findViewById(R.id.btn_save).performClick();
        AppRun.settle();
        assertTrue(setup.isFinishing());
        UserSteps.returnResult(setup, home);
        assertEquals("白羊座", text(home, R.id.tv_xingzuo));
        assertEquals("https://api.example/Constellation/today.html?ConstellationName=Aries", url(home, 0));

        // on a phone without the local copy, the server's copy gives the sign
        LitePal.deleteAll(ConstellationUserEntity.class);
        Activity again = AppRun.start(ConstellationHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ConstellationHomeActivity.class)
                .putExtra("constellation_choice_flag", ConstellationFlag.Aster));
        assertEquals("白羊座", text(again, R.id.tv_xingzuo));
    }

    /** The name is checked before anything is sent; without a login the settings lead to the login screen. */
    @Test
    public void birthDataNeedsAValidNameAndALogin() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ConstellationHomeActivity.class)
                .putExtra("constellation_choice_flag", ConstellationFlag.Zodiac);
        Activity home = AppRun.start(ConstellationHomeActivity.class, start);
        home.findViewById(R.id.iv_shezhi).performClick();
        AppRun.settle();
        assertEquals(LoginNewActivity.class, UserSteps.next(home).getClass());

        SignIn.as("13700210022");
        Activity setup = AppRun.start(ConstellationSetupActivity.class, new Intent(RuntimeEnvironment.getApplication(), ConstellationSetupActivity.class)
                .putExtra("constellation_choice_flag", ConstellationFlag.Zodiac));
        setup.findViewById(R.id.btn_save).performClick();
        AppRun.settle();
        assertEquals("请输入姓名", UserSteps.toast());
        ((EditText) setup.findViewById(R.id.et_truename)).setText("L");
        Thread.sleep(1100);
        setup.findViewById(R.id.btn_save).performClick();
        AppRun.settle();
        assertEquals("请输入2-8位中英文", UserSteps.toast());
    }
}
