package cn.garnetro.rongxie.rx99dai.testing;

import android.app.Activity;
import android.view.View;

import backend.Backend;

/**
 * Steps the loan, credit, bank, asset, top-up, 社保 and 公积金 tests share: the seed users and
 * opening the screen a tap starts. Signing in is {@link SignIn#as}, a services tile's code
 * {@link ToolSteps#openTool}, taps and toasts {@link UserSteps}. Call {@link Backend#start()} first.
 */
public final class FinanceSteps {

    /** Seed user 101 (张伟, 北京): a credit-report account with an SMS step, linked 社保 and 公积金 accounts. */
    public static final String ZHANG = "13800138000";
    /** Seed user 102 (李娜, 上海): a credit-report account, nothing linked. */
    public static final String LI = "13900139000";

    private FinanceSteps() {
    }

    /** Taps the view and returns the screen it opened, started and settled, or null. */
    public static Activity open(Activity from, View view) throws Exception {
        // If the tap starts no screen, next() returns null.
        UserSteps.tap(view);
        return AppRun.next(from);
    }
}
