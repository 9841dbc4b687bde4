package cn.garnetro.rongxie.rx99dai.utils;

import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The 60-second countdown of a "get the code" button: while it runs the button is disabled and
 * shows the seconds left; at the end, or when stopped, it is enabled again with its former text.
 */
public class TextTimerUtils {

    private static final int COUNTDOWN_SECONDS = 60;

    /** The text each counting view showed before its countdown. */
    private static final Map<TextView, CharSequence> ORIGINAL_TEXTS = new WeakHashMap<>();

    private TextTimerUtils() {
    }

    public static Subscription startCountdown(TextView view) {
        // Only the first start records the text, so a restart while counting keeps the text from
        // before any countdown instead of a seconds value like "37s".
        if (!ORIGINAL_TEXTS.containsKey(view)) {
            ORIGINAL_TEXTS.put(view, view.getText());
        }
        view.setEnabled(false);
        view.setText(COUNTDOWN_SECONDS + "s");
        return Observable.interval(1, TimeUnit.SECONDS)
                .take(COUNTDOWN_SECONDS)
                .map(tick -> COUNTDOWN_SECONDS - 1 - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(left -> {
                    if (left > 0) {
                        view.setText(left + "s");
                    } else {
                        reset(view);
                    }
                }, throwable -> reset(view));
    }

    public static void stopCountdown(Subscription subscription, TextView view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        reset(view);
    }

    private static void reset(TextView view) {
        // remove, not get, so a second reset (a stop after the end) finds nothing and leaves the
        // current text.
        CharSequence original = ORIGINAL_TEXTS.remove(view);
        if (original != null) {
            view.setText(original);
        }
        view.setEnabled(true);
    }
}
