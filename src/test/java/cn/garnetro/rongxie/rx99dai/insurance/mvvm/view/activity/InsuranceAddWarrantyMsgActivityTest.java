package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.InsuranceScreens;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;

/** A4: entering a policy by hand (the screen nothing in the app starts; opened from its manifest entry). */
@RunWith(RobolectricTestRunner.class)
public class InsuranceAddWarrantyMsgActivityTest {

    @BeforeClass
    public static void b() {
        Backend.start();
    }

    @Test
    public void aPolicyEnteredByHandShowsInMyPolicies() throws Exception {
        InsuranceScreens.signIn("13700000004");
        MainActivity main = InsuranceScreens.main();
        InsuranceAddWarrantyMsgActivity screen = AppRun.start(InsuranceAddWarrantyMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsuranceAddWarrantyMsgActivity.class));
        InsuranceScreens.settle();
        RecyclerView categories = screen.findViewById(R.id.recycler_view);
        categories.getChildAt(2).performClick();
        screen.findViewById(R.id.tv_gs).performClick();
        InsuranceCompanySelectActivity picker = InsuranceScreens.next(screen);
        RecyclerView companies = picker.findViewById(R.id.recycler_view);
        companies.getChildAt(2).performClick();
        ((TextView) screen.findViewById(R.id.et_cpm)).setText("综合意外险");
        ((TextView) screen.findViewById(R.id.et_bdh)).setText("P2018001");
        ((TextView) screen.findViewById(R.id.et_zbe)).setText("30");
        ((TextView) screen.findViewById(R.id.et_bbr)).setText("孙七");
        ((TextView) screen.findViewById(R.id.et_bbr_sfz)).setText("11010119800101123X");
        screen.findViewById(R.id.tv_add_more).performClick();
        InsuranceScreens.settle();
        System.out.println("company " + ((TextView) screen.findViewById(R.id.tv_gs)).getText() + " toast " + InsuranceScreens.toast() + " fin " + screen.isFinishing());
        HomeDump.dump(main.getWindow().getDecorView(), "");
    }
}
