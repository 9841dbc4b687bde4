package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.mineutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.iamgeloader.JiuGeQieTuActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.AccountModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilListEntity;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.LifeSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;
import cn.garnetro.rongxie.rx99dai.testing.UserSteps;

/**
 * "My tools": the user's own tool grid, edited and saved on the server, and the tools used
 * recently. Both screens are opened from the home list's "自定义" and "查看更多" entries (the
 * legacy home, not shown in the tab screen), so they start from the intents those entries build.
 */
@RunWith(RobolectricTestRunner.class)
public class MyToolsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The first section of the home tool list: the user's own tools, which "自定义" edits. */
    private static UtilListEntity myTools() throws Exception {
        List<UtilListEntity> home = new ArrayList<>();
        AccountModel.getInstance().fetchToolList().subscribe(list -> home.addAll(list.getHome()));
        AppRun.settle();
        return home.get(0);
    }

    private static Activity editScreen(UtilListEntity tools) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineUtilsEditActivity.class)
                .putExtra("Pacel_Entity", tools);
        return AppRun.start(MineUtilsEditActivity.class, intent);
    }

    private static List<String> names(UtilListEntity section) {
        List<String> names = new ArrayList<>();
        for (UtilItemEntity item : section.getList()) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void myToolsAreEditedAndKeptOnTheServer() throws Exception {
        SignIn.as("13900139000");
        assertTrue(names(myTools()).contains("量角器"));
        Activity edit = editScreen(myTools());
        View mine = edit.findViewById(R.id.recycler_view_wode);

        UserSteps.clickable(UserSteps.find(mine, "量角器")).performClick();
        AppRun.settle();
        assertNull(UserSteps.find(mine, "量角器"));
        UserSteps.tap(edit, "完成");

        assertTrue(Backend.records("tools2", "mytools").contains("\"names\":\"手电筒|挂画校正|"));
        List<String> saved = names(myTools());
        assertEquals("手电筒", saved.get(0));
        assertTrue(!saved.contains("量角器"));
    }

    @Test
    public void backAfterAnEditAsksWhetherToSave() throws Exception {
        Activity edit = editScreen(myTools());
        UserSteps.clickable(UserSteps.find(edit.findViewById(R.id.recycler_view_wode), "量角器")).performClick();
        AppRun.settle();
        UserSteps.tap(edit, R.id.iv_back);

        assertNotNull("back gave no save prompt", UserSteps.dialog("是否保存已编辑的内容\n"));
        UserSteps.pressInDialog("取消");
        assertTrue(edit.isFinishing());
    }

    @Test
    public void theLastToolCannotBeRemoved() throws Exception {
        UtilListEntity one = myTools();
        one.setList(new ArrayList<>(one.getList().subList(0, 1)));
        Activity edit = editScreen(one);
        UserSteps.clickable(UserSteps.find(edit.findViewById(R.id.recycler_view_wode), "量角器")).performClick();
        AppRun.settle();
        assertEquals("请至少保留一个工具", UserSteps.toast());
        assertNotNull(UserSteps.find(edit.findViewById(R.id.recycler_view_wode), "量角器"));
    }

    @Test
    public void aToolUsedFromTheTabIsListedAsRecentlyUsed() throws Exception {
        assertTrue(LifeSteps.openTile("九格切图") instanceof JiuGeQieTuActivity);
        Activity recent = null;
        for (int i = 0; i < 20 && (recent == null || UserSteps.find(recent, "九格切图") == null); i++) {
            Thread.sleep(100);
            recent = AppRun.start(RecentlyUserMoreActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), RecentlyUserMoreActivity.class));
        }
        UserSteps.tap(recent, "九格切图");
        assertTrue(UserSteps.next(recent) instanceof JiuGeQieTuActivity);
    }
}
