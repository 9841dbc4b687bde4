/*
 * Drives a gesture-lock screen. Each finished pattern from the lock view is first checked for
 * length. It then goes either into a two-step set-and-confirm flow or into a comparison with the
 * stored password. Every outcome is reported through abstract callbacks that the subclass
 * implements. mFirst carries the first drawn pattern from the set step to the confirm step. mFlag
 * forces the set flow even when a password exists, and getMode decides whether a correct match is
 * a re-check before changing the password or a plain login.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.app.receiver;

import android.text.TextUtils;

import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.GesturePassword;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GestureLoginActivity;
import cn.garnetro.rongxie.rx99dai.widget.GestureLockViewGroup;

public abstract class GestureListener implements GestureLockViewGroup.OnGestureLockViewListener {
    private static final int STATE_LOGIN = 0;
    private static final int STATE_SET = 1;
    private static final int STATE_CONFIRM = 2;
    private static final int STATE_ADMIN = 3;
    /**
     * First pattern of the set flow; while it is empty, the next valid pattern starts a new set
     * attempt.
     */
    private String mFirst = "";
    private boolean mFlag = false;

    /**
     * Clears the pending first pattern and switches to the set flow, so the next two patterns
     * define a new password whatever is stored.
     */
    public void reset() {
        mFirst = "";
        mFlag = true;
    }

    @Override
    public void onGestureComplete(String pattern) {
        // Rejects null, empty or shorter-than-four patterns before any state changes, reporting
        // them with state -1.
        if (!isValidPattern(pattern)) {
            showMessage("最少链接4个点, 请重新输入", -1);
            return;
        }

        // Once a correct admin check sets mFlag, all later patterns go through this
        // set-and-confirm branch.
        if (getGesturePassword() == null || mFlag) {
            if (mFirst.isEmpty()) {
                onPatternResult(STATE_SET, pattern);
                mFirst = pattern;
            } else {
                if (mFirst.equals(pattern)) {
                    onPatternResult(STATE_CONFIRM, pattern);
                } else {
                    showMessage("与上次绘制不一致，请重新绘制", STATE_CONFIRM);
                }
            }
        } else {
            if (getMode() == GestureLoginActivity.REQUEST_SET_GESTURE) {
                if (pattern.equals(getGesturePassword().getPassword())) {
                    mFlag = true;
                    onPatternResult(STATE_ADMIN, pattern);
                } else {
                    showMessage("输入密码错误", STATE_ADMIN);
                }
            } else {
                if (pattern.equals(getGesturePassword().getPassword())) {
                    onPatternResult(STATE_LOGIN, pattern);
                } else {
                    showMessage("输入密码错误", STATE_LOGIN);
                }
            }
        }
    }

    @Override
    public void onGestureStart() {
        // The tip depends only on whether a password is stored, not on mFlag.
        if (getGesturePassword() != null) {
            showTip("请输入您的手势密码");
        } else {
            if (mFirst.isEmpty()) {
                showTip("为了您的账号安全，请设置手势密码");
            } else {
                showTip("请再次输入确认密码");
            }
        }
    }

    private boolean isValidPattern(String pattern) {
        return !TextUtils.isEmpty(pattern) && pattern.length() >= 4;
    }

    public abstract void onPatternResult(int state, String pattern);

    public abstract void showMessage(String message, int state);

    public abstract GesturePassword getGesturePassword();

    public abstract void showTip(String message);

    public abstract int getMode();
}
