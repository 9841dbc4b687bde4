package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.InsuranceScreens;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/** Entering a policy by hand (a screen nothing in the app starts: opened from its manifest entry). */
@RunWith(RobolectricTestRunner.class)
public class InsuranceAddWarrantyMsgActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void close() {
        InsuranceScreens.closeAll();
    }

    private static InsuranceAddWarrantyMsgActivity open() throws Exception {
        InsuranceAddWarrantyMsgActivity screen = InsuranceScreens.start(InsuranceAddWarrantyMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsuranceAddWarrantyMsgActivity.class));
        InsuranceScreens.settle();
        return screen;
    }

    @Test
    public void aPolicyEnteredByHandShowsInMyPolicies() throws Exception {
        SignIn.as("13700000004");
        MainActivity main = InsuranceScreens.main();
        InsuranceAddWarrantyMsgActivity screen = open();

        InsuranceScreens.tap(screen.findViewById(R.id.recycler_view), "意外险");
        screen.findViewById(R.id.tv_gs).performClick();
        InsuranceCompanySelectActivity companies = InsuranceScreens.next(screen);
        InsuranceScreens.tap(companies.findViewById(R.id.recycler_view), "太平洋保险");
        UserSteps.type(screen, R.id.et_cpm, "综合意外险");
        UserSteps.type(screen, R.id.et_bdh, "P2018001");
        UserSteps.type(screen, R.id.et_zbe, "30");
        UserSteps.type(screen, R.id.et_bbr, "孙七");
        UserSteps.type(screen, R.id.et_bbr_sfz, "11010119800101123X");
        screen.findViewById(R.id.tv_add_more).performClick();
        InsuranceScreens.settle();

        assertEquals("添加成功", UserSteps.toast());
        assertTrue(screen.isFinishing());
        assertEquals("孙七|添加|", UserSteps.texts(main.findViewById(R.id.tab_layout), "|"));
        String page = UserSteps.texts(main.findViewById(R.id.view_pager), "|");
        assertTrue(page, page.contains("综合意外险(意外险)|保障中|保险公司：|太平洋保险|被保险人：|孙七|"));
    }

    @Test
    public void aCompanyAndAValidIdAreNeeded() throws Exception {
        SignIn.as("13700000004");
        InsuranceAddWarrantyMsgActivity screen = open();
        UserSteps.type(screen, R.id.et_cpm, "综合意外险");
        UserSteps.type(screen, R.id.et_bdh, "P2018002");
        UserSteps.type(screen, R.id.et_zbe, "30");
        UserSteps.type(screen, R.id.et_bbr, "孙七");
        UserSteps.type(screen, R.id.et_bbr_sfz, "1101011980");

        screen.findViewById(R.id.tv_add_more).performClick();
        InsuranceScreens.settle();
        assertEquals("请选择保险公司", UserSteps.toast());
        screen.findViewById(R.id.tv_gs).performClick();
        InsuranceScreens.tap(InsuranceScreens.next(screen).findViewById(R.id.recycler_view), "其他公司");
        UserSteps.type(screen, R.id.et_gs_sd, "安心财险");
        UserSteps.waitOutTapThrottle();
        screen.findViewById(R.id.tv_add_more).performClick();
        InsuranceScreens.settle();
        assertEquals("请输入正确的身份证号.", UserSteps.toast());
        assertFalse(screen.isFinishing());
    }
}
