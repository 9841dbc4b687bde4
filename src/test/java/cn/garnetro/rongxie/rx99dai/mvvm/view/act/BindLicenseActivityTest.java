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

/**
 * C10: the user's driving licences: the list with their points, a licence's details and its
 * reminder, and binding a saved licence to another car from that car's card.
 */
@RunWith(RobolectricTestRunner.class)
public class BindLicenseActivityTest {

    @BeforeClass
    public static void b() {
        Backend.start();
    }

    @Test
    public void aSavedLicenceIsListedAndItsReminderSwitched() throws Exception {
        CarSteps.login(CarSteps.OWNER);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity licences = CarSteps.tile(home, "1003", "驾驶证查分");
        assertTrue(licences instanceof ListLicenseActivity);
        assertNotNull(CarSteps.find(licences, "5分"));
        CarSteps.tap(licences, "110105198003151234");

        LicenseDetailActivity detail = (LicenseDetailActivity) AppRun.next(licences);
        assertEquals("110100123456", detail.binding.tvBianhao.getText().toString());
        assertTrue(detail.binding.switchAutoGetName.isChecked());
        detail.binding.switchAutoGetName.performClick();
        AppRun.settle();
        assertEquals("已关闭扣分提醒", CarSteps.toast());
    }

    @Test
    public void aSavedLicenceIsBoundToAnotherCar() throws Exception {
        CarSteps.login(CarSteps.OWNER);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity dashboard = CarSteps.tile(home, "1001", "违章查询");
        CarSteps.click(CarQueryActivityTest.card(dashboard, "京N8K2B6").findViewById(R.id.linear_bdjsz));

        BindLicenseActivity bound = (BindLicenseActivity) AppRun.next(dashboard);
        assertEquals(0, bound.binding.recycler.getAdapter().getItemCount());
        CarSteps.click(bound.binding.buttonBind);
        AddBindLicenseActivity choose = (AddBindLicenseActivity) AppRun.next(bound);
        CarSteps.tap(choose, "110105198003151234");
        CarSteps.click(choose.binding.buttonBind);

        BindLicenseActivity now = (BindLicenseActivity) AppRun.next(choose);
        assertEquals("京N8K2B6", now.binding.titlebarBack.tvTitlebarTitle.getText().toString());
        assertNotNull(CarSteps.find(now, "110105198003151234"));
    }
}
