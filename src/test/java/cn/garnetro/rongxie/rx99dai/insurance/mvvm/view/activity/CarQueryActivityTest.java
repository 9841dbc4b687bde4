package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang.WeiZhangItemActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.CarSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * A user with cars taps 违章查询 and gets the cars dashboard, one card per car.
 */
@RunWith(RobolectricTestRunner.class)
public class CarQueryActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The card of the car with that plate. */
    public static View card(Activity activity, String plate) {
        View v = UserSteps.find(activity, plate);
        assertNotNull("no card of " + plate, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void theDashboardShowsEachCarAndLeadsToItsViolations() throws Exception {
        SignIn.as(CarSteps.OWNER);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity dashboard = ToolSteps.openTool(home, "1001", "违章查询");
        assertTrue(dashboard instanceof CarQueryActivity);

        View card = card(dashboard, "京A12345");
        assertEquals("2次", ((TextView) card.findViewById(R.id.tv_wz)).getText().toString());
        assertEquals("3分", ((TextView) card.findViewById(R.id.tv_cf)).getText().toString());
        assertEquals("45天", ((TextView) card.findViewById(R.id.tv_bxdq)).getText().toString());
        assertEquals("8.42万", ((TextView) card.findViewById(R.id.tv_acgj)).getText().toString());
        assertNotNull(card(dashboard, "京N8K2B6"));

        UserSteps.tap(card.findViewById(R.id.linear_wzjl));
        Activity violations = AppRun.next(dashboard);
        assertTrue(violations instanceof WeiZhangItemActivity);
        assertNotNull(UserSteps.find(violations, "不按导向车道行驶"));
    }
}
