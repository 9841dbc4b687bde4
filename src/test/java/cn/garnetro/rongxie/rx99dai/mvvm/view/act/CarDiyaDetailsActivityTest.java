package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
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
 * Borrowing against a car: a car's mortgage value from its card, and the lender's page.
 */
@RunWith(RobolectricTestRunner.class)
public class CarDiyaDetailsActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void aCarsMortgageValueLeadsToTheLender() throws Exception {
        SignIn.as(CarSteps.OWNER);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity dashboard = ToolSteps.openTool(home, "1001", "违章查询");
        UserSteps.tap(CarQueryActivityTest.card(dashboard, "京A12345").findViewById(R.id.linear_cdygj));

        CarDiyaDetailsActivity mortgage = (CarDiyaDetailsActivity) AppRun.next(dashboard);
        assertEquals("5.9万", mortgage.binding.tvDiyaJiage.getText().toString());
        assertEquals("大众 朗逸 2015款 1.6L 自动舒适版", mortgage.binding.tvPinpai.getText().toString());
        assertEquals("卖车·车抵贷", mortgage.binding.btnMaiche.getText().toString());
        UserSteps.tap(mortgage.binding.btnMaiche);
        Activity lender = AppRun.next(mortgage);
        assertTrue(lender instanceof GongjuLinkWebViewActivity);
        assertTrue(lender.getIntent().getStringExtra("gongju.URL").endsWith("tools/CarGuJia/maiche.aspx"));
    }
}
