package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.LocationActivity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.FinanceSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.ToolSteps;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * D6 资产 (Services 1109 添加房产, 1110 其他资产): a house and another asset recorded with the
 * stand-in, and the house list (a screen nothing in the tree starts, opened from its manifest entry).
 */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void recordAHouseAndAnotherAsset() throws Exception {
        SignIn.as(FinanceSteps.LI);
        Activity house = ToolSteps.openTool("1109", "添加房产");
        assertTrue(house instanceof AddHouseActivity);
        // the address comes from the city list, as its answer
        UserSteps.tap(house.findViewById(R.id.tv_house_address));
        Intent pick = shadowOf(house).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(house).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("Location.RESULT", "上海市"));
        UserSteps.type(house, R.id.et_house_name, "阳光小区");
        UserSteps.type(house, R.id.et_house_size, "90");
        UserSteps.type(house, R.id.et_house_unit_price, "50000");
        assertEquals("4500000.00", ((TextView) house.findViewById(R.id.et_house_price)).getText().toString());
        UserSteps.tap(house.findViewById(R.id.button_save));
        assertTrue(house.isFinishing());
        String houses = Backend.records("finance", "houses");
        assertTrue(houses, houses.contains("\"userid\":\"102\"") && houses.contains("\"village\":\"阳光小区\"")
                && houses.contains("\"zonge\":\"4500000.00\"") && houses.contains("\"address\":\"上海市\""));

        Activity list = AppRun.start(ListHouseAssetsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListHouseAssetsActivity.class));
        RecyclerView rows = list.findViewById(R.id.recycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertTrue(UserSteps.texts(rows, "\n").startsWith("阳光小区/90㎡\n上海市\n"));

        Activity other = ToolSteps.openTool("1110", "其他资产");
        assertTrue(other instanceof AddOtherAssetsActivity);
        UserSteps.type(other, R.id.tv_assets_name, "黄金");
        UserSteps.type(other, R.id.et_assets_money, "32000");
        UserSteps.type(other, R.id.et_assets_num, "100");
        UserSteps.type(other, R.id.et_bc, "金条");
        UserSteps.tap(other.findViewById(R.id.button_save));
        assertTrue(other.isFinishing());
        String others = Backend.records("finance", "otherAssets");
        assertTrue(others, others.contains("\"zichan_name\":\"黄金\"") && others.contains("\"zichan_jine\":\"32000\"")
                && others.contains("\"zichan_num\":\"100\""));
    }

    @Test
    public void emptyFieldsAreNamed() throws Exception {
        SignIn.as(FinanceSteps.LI);
        Activity house = ToolSteps.openTool("1109", "添加房产");
        UserSteps.tap(house.findViewById(R.id.button_save));
        assertEquals("房屋地址不能为空", UserSteps.toast());

        String before = Backend.records("finance", "otherAssets");
        Activity other = ToolSteps.openTool("1110", "其他资产");
        UserSteps.type(other, R.id.tv_assets_name, "黄金");
        UserSteps.tap(other.findViewById(R.id.button_save));
        assertEquals("资产金额不能为空", UserSteps.toast());
        assertEquals(before, Backend.records("finance", "otherAssets"));
    }
}
