package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.InsuranceScreens;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;

import static org.robolectric.Shadows.shadowOf;

/** My policy portfolio on the first tab: a page per insured person, filtered by category. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceHomeFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void close() {
        InsuranceScreens.closeAll();
    }

    @Test
    public void myPoliciesShowOnePagePerInsuredPersonAndOpenTheirPage() throws Exception {
        SignIn.as(InsuranceScreens.ZHANG_WEI);
        MainActivity main = InsuranceScreens.main();

        String tabs = UserSteps.texts(main.findViewById(R.id.tab_layout), "|");
        assertEquals("张伟|王芳|张小宝|添加|", tabs);
        String page = UserSteps.texts(main.findViewById(R.id.view_pager), "|");
        assertTrue(page, page.startsWith("¥8736|总保费|350万|总保额|1|有效保单|¥8600|年缴保费|¥8600|待缴保费|重疾险|医疗险|"));
        assertTrue(page, page.contains("平安福(重疾险)|保障中|") && page.contains("尊享e生(医疗险)|已失效|"));

        InsuranceScreens.tap(main.findViewById(R.id.recycler_view_zl), "医疗险");
        page = UserSteps.texts(main.findViewById(R.id.recycler_view_bd), "|");
        assertTrue(page, page.startsWith("平安福(重疾险)|") && !page.contains("尊享e生"));

        InsuranceScreens.tap(main.findViewById(R.id.view_pager), "平安福(重疾险)");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(GongjuLinkWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Backend.baseUrl() + "insurance/baoxian/policydetail?id=201", web.getStringExtra("gongju.URL"));
    }

    @Test
    public void signedOutTheTabIsEmptyAndAddingAsksToSignIn() throws Exception {
        MainActivity main = InsuranceScreens.main();

        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.view_pager).getVisibility());
        main.findViewById(R.id.btn_add).performClick();
        assertEquals(LoginNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
