package cn.garnetro.rongxie.rx99dai.testing;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;

/**
 * Steps the loan, credit, bank, asset, top-up, 社保 and 公积金 tests share: signing in with the
 * backend stand-in as the code login screen (LoginYzmActivity) does, a services tile's code handed
 * to the jump manager as the services tab does, taps that let the screen settle, the text of the
 * app's toasts. Call {@link Backend#start()} first.
 */
public final class FinanceSteps {

    /** Seed user 101 (张伟, 北京): a credit-report account with an SMS step, linked 社保 and 公积金 accounts. */
    public static final String ZHANG = "13800138000";
    /** Seed user 102 (李娜, 上海): a credit-report account, nothing linked. */
    public static final String LI = "13900139000";

    private FinanceSteps() {
    }

    /** Signs the number in (see {@link SignIn#as}). */
    public static void login(String mobile) throws Exception {
        SignIn.as(mobile);
    }

    /** The screen a services tile opens (its code through UtilJumpManager), settled; null if none. */
    public static Activity tile(String code, String name) throws Exception {
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        UtilItemEntity tile = new UtilItemEntity();
        tile.setCode(code);
        tile.setName(name);
        tile.setIsCanUse("1");
        UtilJumpManager.INSTANCE.jump(grid, tile);
        AppRun.settle();
        return AppRun.next(grid);
    }

    /** Taps the view as a user does and lets the screen settle (the app's clicks arrive posted). */
    public static void tap(View view) throws Exception {
        assertNotNull("no such view", view);
        view.performClick();
        AppRun.settle();
    }

    /** Taps the view and returns the screen it opened, started and settled, or null. */
    public static Activity open(Activity from, View view) throws Exception {
        tap(view);
        return AppRun.next(from);
    }

    /** The text of the toast shown last (the app's toasts carry it in their own view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under the view, one a line. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                    sb.append(texts(group.getChildAt(i)));
                }
            }
        }
        return sb.toString();
    }
}
