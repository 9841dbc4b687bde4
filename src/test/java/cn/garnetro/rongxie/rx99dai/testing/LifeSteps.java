package cn.garnetro.rongxie.rx99dai.testing;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;

/**
 * Steps the everyday-life tests (account book, horoscope, weather, calendar) share: opening a tool
 * tile of the "更多服务" tab as a user taps it, scrolling the shown lists to a text. Signing in is
 * {@link SignIn#as}, finding and tapping views by their text {@link UserSteps}.
 */
public final class LifeSteps {

    private LifeSteps() {
    }

    /** Starts the main screen, opens the "更多服务" tab and taps the tile of that name; the screen it opened. */
    public static Activity openTile(String name) throws Exception {
        Activity main = AppRun.start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The tab's tiles load from the backend, so the test settles before searching for one.
        main.findViewById(R.id.ll_shenghuo).performClick();
        AppRun.settle();
        View tile = scrollTo(main, name);
        assertNotNull("no tile " + name, tile);
        UserSteps.tap(UserSteps.clickable(tile));
        return AppRun.next(main);
    }

    /** Scrolls the shown lists down as a user does until a view shows that text; the view, or null. */
    public static View scrollTo(Activity activity, String text) throws Exception {
        // At most 30 scrolls; returns null early once no shown list can move further.
        for (int round = 0; round < 30; round++) {
            View found = UserSteps.find(activity, text);
            if (found != null) {
                return found;
            }
            if (!scroll(activity.getWindow().getDecorView())) {
                return null;
            }
            AppRun.settle();
        }
        return null;
    }

    private static boolean scroll(View root) {
        // Hidden subtrees, such as another tab's list, are skipped.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof RecyclerView && root.canScrollVertically(1)) {
            // Only RecyclerViews are scrolled, by half their height and at least 100 px: a 1200 px
            // list moves 600, and a list of height 0 still moves.
            root.scrollBy(0, Math.max(100, root.getHeight() / 2));
            return true;
        }
        boolean scrolled = false;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // |= keeps going, so every shown list is scrolled in one round, not just the
                // first.
                scrolled |= scroll(group.getChildAt(i));
            }
        }
        return scrolled;
    }
}
