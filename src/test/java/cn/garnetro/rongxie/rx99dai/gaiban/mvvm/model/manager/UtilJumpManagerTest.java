package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju.RulerActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.ExpressInquiryActivity;

/**
 * A tool tile (or push message) carries a code; the manager opens the screen for it.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilJumpManagerTest {

    /**
     * A bare activity is the caller; the result is the class name of the screen started, or null
     * when nothing started.
     */
    private static String openedFor(String code) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UtilItemEntity item = new UtilItemEntity();
        item.setCode(code);
        item.setName("工具");
        UtilJumpManager.INSTANCE.jump(activity, item);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void toolCodesOpenTheirScreens() {
        assertEquals(ExpressInquiryActivity.class.getName(), openedFor("3003"));
        assertEquals(RulerActivity.class.getName(), openedFor("3013"));
    }

    @Test
    public void aCodeThatNeedsTheUserOpensLoginWhenLoggedOut() {
        // 2001: the account book, only for a logged-in user
        assertEquals(LoginNewActivity.class.getName(), openedFor("2001"));
    }

    @Test
    public void aPushMessageCodeGoesTheSameWay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the code and the name bear on the outcome; the code takes the same route as a
        // tile's.
        UtilJumpManager.INSTANCE.jumpByCode(activity, "3003", "快递查询", "", 0, "", "1");
        assertEquals(ExpressInquiryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
