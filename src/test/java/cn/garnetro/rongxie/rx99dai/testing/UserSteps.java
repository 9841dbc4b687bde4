package cn.garnetro.rongxie.rx99dai.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment.InsuranceMineFragment;

/**
 * Steps the screen tests share: finding shown views by their text, taps that let the screen
 * settle, typing, the text of the app's toasts and dialogs, the button of the dialog shown last,
 * the screen started next and the result handed back, the "我的" tab.
 */
public final class UserSteps {

    private UserSteps() {
    }

    /** Taps the view as a user does and lets the screen settle (the app's clicks arrive posted). */
    public static void tap(View view) throws Exception {
        // A missing view fails with a message here instead of a NullPointerException in
        // performClick.
        assertNotNull("no such view", view);
        view.performClick();
        AppRun.settle();
    }

    /** Taps the view of that id on the screen and lets the screen settle. */
    public static void tap(Activity activity, int id) throws Exception {
        tap(activity.findViewById(id));
    }

    /** Taps the view of that id below root and lets the screen settle. */
    public static void tap(View root, int id) throws Exception {
        tap(root.findViewById(id));
    }

    /** Taps the view showing that text (or the row it sits in) and lets the screen settle. */
    public static void tap(Activity activity, String text) throws Exception {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * Taps the view showing that text below root (e.g. a dialog's window) as a finger would: the
     * nearest view around it that takes taps, or the row of a list it sits in; lets the screen settle.
     */
    public static void tap(View root, String text) throws Exception {
        View view = find(root, text);
        assertNotNull("nothing shows " + text + ": " + texts(root, "|"), view);
        View v = view;
        // This climbs from the text view to the nearest view that takes taps. A row of an
        // AdapterView is handed to the list instead, since the tap belongs to its item listener
        // and the row often has no click listener of its own.
        while (!takesTaps(v) && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                // a row of a list: the list hands the tap to its item listener
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // v is a direct child of the list here, as getPositionForView needs.
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                AppRun.settle();
                return;
            }
            v = (View) v.getParent();
        }
        // When no view up to the top takes taps, the topmost view reached is tapped anyway, and
        // the tap only lets the screen settle.
        tap(v);
    }

    /** The view itself when it takes taps, else the nearest parent that does. */
    public static View clickable(View view) {
        View v = view;
        while (!takesTaps(v) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static boolean takesTaps(View view) {
        // A view that has a listener but was made unclickable still counts, since performClick
        // calls that listener.
        return view.isClickable() || view.hasOnClickListeners();
    }

    /**
     * Waits out the app's click throttles on the real clock: RxViewUtils.throttleClick
     * (RxView.clicks().throttleFirst(1 s)) and the half-second guard against a second tap.
     */
    public static void waitOutTapThrottle() throws InterruptedException {
        // 1100 ms is 1 s of throttle plus 100 ms of margin. It is slept on the real clock because
        // the throttles run on the real clock, not the looper's.
        Thread.sleep(1100);
    }

    /** Taps a view a second time, after the app's click throttle lets it pass. */
    public static void tapAgain(View view) throws Exception {
        waitOutTapThrottle();
        tap(view);
    }

    /** Taps the view of that id a second time, after the app's click throttle lets it pass. */
    public static void tapAgain(Activity activity, int id) throws Exception {
        tapAgain(activity.findViewById(id));
    }

    /** Starts the main screen and opens its "我的" tab. */
    public static MainActivity mineTab() throws Exception {
        MainActivity main = AppRun.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main, R.id.ll_caiwu);
        return main;
    }

    /** The view of the main screen's "我的" tab (other tabs use the same ids). */
    public static View mine(MainActivity main) {
        // The fragment is found by its type because the other tabs reuse the same ids, so an id
        // lookup on the whole screen could land in another tab.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InsuranceMineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("the 我的 tab is not open");
    }

    /** The text of the text view of that id below root. */
    public static String text(View root, int id) {
        // A view of that id that is missing gives a NullPointerException, and one that is not a
        // TextView gives a ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the text view of that id on the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the text into the text field of that id on the screen. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts of the shown text views under root, in order, each followed by the separator. */
    public static String texts(View root, String separator) {
        StringBuilder sb = new StringBuilder();
        collect(root, separator, sb);
        return sb.toString();
    }

    private static void collect(View view, String separator, StringBuilder sb) {
        // A view that is not VISIBLE (INVISIBLE or GONE) is skipped with everything below it, even
        // children that are themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append(separator);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), separator, sb);
            }
        }
    }

    /** The screen {@code from} started last, as the system starts it; fails when there is none. */
    public static Activity next(Activity from) throws Exception {
        Activity next = AppRun.next(from);
        assertNotNull(from.getClass().getSimpleName() + " started no screen", next);
        return next;
    }

    /** Hands the result {@code from} set back to {@code to}, which asked for it, as the system does when {@code from} ends. */
    public static void returnResult(Activity from, Activity to) throws Exception {
        // from.getIntent() is the intent to started from with. Robolectric matches it to the
        // request code to used, so this works only when to started from.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppRun.settle();
    }

    /** The text of the toast shown last (the app's toasts carry it in their own view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with the app's own view holds its text in tv_toast. A plain toast falls back to
        // the text Robolectric recorded.
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The showing dialog shown last that shows that text, or null. */
    public static Dialog dialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // This walks from the newest dialog back so that the one shown last wins. Dismissed
        // dialogs stay in the list, hence the isShowing check.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The shown view whose text is exactly that in the showing dialog shown last that has one, or null. */
    public static View inDialog(String text) {
        Dialog dialog = dialog(text);
        return dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
    }

    /** Taps the button with that text in the showing dialog shown last that has one. */
    public static void pressInDialog(String text) throws Exception {
        Dialog dialog = dialog(text);
        assertNotNull("no showing dialog with " + text, dialog);
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** The first shown view under root whose text is exactly that text, or null. */
    public static View find(View root, String text) {
        // A root that is not VISIBLE hides everything below it, as in texts().
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only the whole text counts, so a view showing more than that text does not match. The
        // search is depth-first with a parent before its children, so the first match is the one
        // nearest the top of the tree.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view of the screen whose text is exactly that text, or null. */
    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }
}
