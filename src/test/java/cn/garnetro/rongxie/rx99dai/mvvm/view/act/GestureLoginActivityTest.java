package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.GesturePassword;
import cn.garnetro.rongxie.rx99dai.mvvm.model.GestureModel;
import cn.garnetro.rongxie.rx99dai.testing.AppRun;
import cn.garnetro.rongxie.rx99dai.testing.LifeSteps;
import cn.garnetro.rongxie.rx99dai.testing.SignIn;

import org.litepal.LitePal;

import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.next;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.returnResult;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.tap;
import static cn.garnetro.rongxie.rx99dai.testing.UserSteps.text;

/** The gesture password: set in the settings, asked for before a tool, set anew after the phone's code. */
@RunWith(RobolectricTestRunner.class)
public class GestureLoginActivityTest {

    /** The number the stand-in's code login keeps for 13800138000, the key of the user's gesture. */
    private static final String SHOWN_PHONE = "138****8000";

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Draws a path through the grid's points (1..9, row by row) as a finger does. */
    private static void draw(Activity lock, int... points) throws Exception {
        View grid = lock.findViewById(R.id.id_gestureLockViewGroup);
        if (grid.findViewById(points[0]).getWidth() == 0) {
            // the grid adds its points while it is measured and sizes them on the next measure,
            // which a device's first frame makes (it measures twice when the window's insets come)
            grid.requestLayout();
            AppRun.settle();
        }
        touch(grid, MotionEvent.ACTION_DOWN, 0, 0);
        for (int point : points) {
            View node = grid.findViewById(point);
            touch(grid, MotionEvent.ACTION_MOVE, (node.getLeft() + node.getRight()) / 2f, (node.getTop() + node.getBottom()) / 2f);
        }
        touch(grid, MotionEvent.ACTION_UP, 0, 0);
        AppRun.settle();
    }

    private static GesturePassword stored() {
        return LitePal.where("phoneNum = ?", SHOWN_PHONE).findFirst(GesturePassword.class);
    }

    /** A gesture the user set earlier, switched on, and the app started anew (not unlocked yet). */
    private static void gestureSetBefore(String password) {
        GesturePassword gesture = new GesturePassword();
        gesture.setPassword(password);
        gesture.setPhoneNum(SHOWN_PHONE);
        gesture.setIsOpen("1");
        GestureModel.getInstance().saveGesturePassword(gesture);
        GestureModel.getInstance().setEnabled(false);
    }

    @Test
    public void switchingTheGestureOnSetsItDrawnTwice() throws Exception {
        SignIn.as("13800138000");
        Activity settings = AppRun.start(SettingGestureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingGestureActivity.class));
        Switch onOff = settings.findViewById(R.id.is_open_gesture);
        touch(onOff, MotionEvent.ACTION_DOWN, 5, 5);
        touch(onOff, MotionEvent.ACTION_UP, 5, 5);
        AppRun.settle();
        Activity lock = next(settings);
        assertEquals("设置手势密码", text(lock, R.id.text_set_title));

        draw(lock, 1, 2, 3);
        assertEquals("最少链接4个点, 请重新输入，还可以绘制4次", text(lock, R.id.text_hint));
        draw(lock, 1, 2, 3, 6);
        assertEquals("请再次输入确认密码", text(lock, R.id.text_hint));
        draw(lock, 1, 2, 3, 5);
        assertEquals("与上次绘制不一致，请重新绘制", text(lock, R.id.text_hint));
        draw(lock, 1, 2, 3, 6);
        assertTrue(lock.isFinishing());
        returnResult(lock, settings);

        assertTrue(onOff.isChecked());
        assertEquals("1236", stored().getPassword());
        assertTrue(stored().getIsOpen());
    }

    @Test
    public void aToolAsksForTheGestureFirst() throws Exception {
        SignIn.as("13800138000");
        gestureSetBefore("1236");
        Activity lock = LifeSteps.openTile("消息通知");
        assertEquals(GestureLoginActivity.class, lock.getClass());
        assertEquals("验证手势密码", text(lock, R.id.text_set_title));

        draw(lock, 1, 2, 5, 8);
        assertEquals("输入密码错误，还可以绘制4次", text(lock, R.id.text_hint));
        draw(lock, 1, 2, 3, 6);
        assertEquals(MsgNotifyActivity.class, next(lock).getClass());
    }

    @Test
    public void aForgottenGestureIsSetAnewAfterThePhonesCode() throws Exception {
        SignIn.as("13800138000");
        gestureSetBefore("1236");
        Activity lock = LifeSteps.openTile("消息通知");
        tap(lock, R.id.text_forget_gesture);
        Activity forgot = next(lock);
        assertEquals(SHOWN_PHONE, text(forgot, R.id.et_phone));
        tap(forgot, R.id.tv_yzm);
        ((EditText) forgot.findViewById(R.id.et_yzm)).setText(Backend.smsCode("13800138000"));
        tap(forgot, R.id.btn_wancheng);

        Activity reset = next(forgot);
        assertEquals("设置手势密码", text(reset, R.id.text_set_title));
        draw(reset, 7, 8, 9, 6);
        draw(reset, 7, 8, 9, 6);
        assertEquals("7896", stored().getPassword());
        assertEquals(MsgNotifyActivity.class, next(reset).getClass());
        assertTrue(stored().getIsOpen());

        // the app started anew asks for the new gesture
        GestureModel.getInstance().setEnabled(false);
        Activity again = LifeSteps.openTile("消息通知");
        assertEquals(GestureLoginActivity.class, again.getClass());
        draw(again, 7, 8, 9, 6);
        assertEquals(MsgNotifyActivity.class, next(again).getClass());
    }
}
