package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.CarQueryActivityTest;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.CarSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * The user's driving licences: the list with their points, a licence's details and its
 * reminder, and binding a saved licence to another car from that car's card.
 */
@RunWith(RobolectricTestRunner.class)
public class BindLicenseActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void aSavedLicenceIsListedAndItsReminderSwitched() throws Exception {
        SignIn.as(CarSteps.OWNER);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity licences = ToolSteps.openTool(home, "1003", "驾驶证查分");
        assertTrue(licences instanceof ListLicenseActivity);
        assertNotNull(UserSteps.find(licences, "5分"));
        UserSteps.tap(licences, "110105198003151234");

        LicenseDetailActivity detail = (LicenseDetailActivity) AppRun.next(licences);
        assertEquals("110100123456", detail.binding.tvBianhao.getText().toString());
        assertTrue(detail.binding.switchAutoGetName.isChecked());
        detail.binding.switchAutoGetName.performClick();
        AppRun.settle();
        assertEquals("已关闭扣分提醒", UserSteps.toast());
    }

    @Test
    public void aSavedLicenceIsBoundToAnotherCar() throws Exception {
        SignIn.as(CarSteps.OWNER);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity dashboard = ToolSteps.openTool(home, "1001", "违章查询");
        UserSteps.tap(CarQueryActivityTest.card(dashboard, "京N8K2B6").findViewById(R.id.linear_bdjsz));

        BindLicenseActivity bound = (BindLicenseActivity) AppRun.next(dashboard);
        assertEquals(0, bound.binding.recycler.getAdapter().getItemCount());
        UserSteps.tap(bound.binding.buttonBind);
        AddBindLicenseActivity choose = (AddBindLicenseActivity) AppRun.next(bound);
        UserSteps.tap(choose, "110105198003151234");
        UserSteps.tap(choose.binding.buttonBind);

        BindLicenseActivity now = (BindLicenseActivity) AppRun.next(choose);
        assertEquals("京N8K2B6", now.binding.titlebarBack.tvTitlebarTitle.getText().toString());
        assertNotNull(UserSteps.find(now, "110105198003151234"));
    }
}
