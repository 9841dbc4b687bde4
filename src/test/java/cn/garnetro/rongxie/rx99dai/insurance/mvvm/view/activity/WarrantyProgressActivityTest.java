package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

/** The parsing progress of the policy photos I sent (我的 → 保单进度). */
@RunWith(RobolectricTestRunner.class)
public class WarrantyProgressActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void close() {
        InsuranceScreens.closeAll();
    }

    @Test
    public void myPhotoParsingsShowWithTheirTimes() throws Exception {
        SignIn.as(InsuranceScreens.ZHANG_WEI);
        MainActivity main = InsuranceScreens.main();
        main.findViewById(R.id.ll_caiwu).performClick();
        InsuranceScreens.settle();
        main.findViewById(R.id.rl_jindu).performClick();
        WarrantyProgressActivity progress = InsuranceScreens.next(main);

        assertEquals("保单照片2张，解析完成|开始时间: 2018-06-01 10:20|预计完成时间: 2018-06-02 10:20|",
                UserSteps.texts(progress.findViewById(R.id.recycler_view), "|"));
    }

    @Test
    public void signedOutMyEntriesAskToSignIn() throws Exception {
        MainActivity main = InsuranceScreens.main();
        main.findViewById(R.id.ll_caiwu).performClick();
        InsuranceScreens.settle();
        for (int entry : new int[]{R.id.rl_jindu, R.id.rl_shoucang, R.id.ll_head}) {
            main.findViewById(entry).performClick();
            InsuranceScreens.settle();
            assertEquals(LoginNewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
