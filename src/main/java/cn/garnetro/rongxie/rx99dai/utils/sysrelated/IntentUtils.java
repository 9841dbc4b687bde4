package cn.garnetro.rongxie.rx99dai.utils.sysrelated;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import cn.garnetro.rongxie.rx99dai.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Starts screens: an Intent built with {@link Builder} and started from the builder's context.
 * <pre>
 *     new IntentUtils.Builder(context).setClass(X.class).putExtra("k", v).build().startActivity(true);
 * </pre>
 */
public class IntentUtils {

    /**
     * The builder's context. It launches the screen, and for the result methods it must be an
     * Activity.
     */
    private final Context context;
    private final Intent intent;

    private IntentUtils(Builder builder) {
        this.context = builder.context;
        this.intent = builder.intent;
    }

    public Intent getIntent() {
        return intent;
    }

    /**
     * @param animate true: the app's slide-in transition; false: the system's (for other apps'
     *                screens such as the dialler)
     */
    public void startActivity(boolean animate) {
        // The flag is added to the shared Intent itself, so it stays set if this object starts the
        // screen again.
        if (!(context instanceof Activity)) {
            // Outside an activity a new task is the only way to start one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The transition is overridden right after startActivity so it applies to this launch.
        // Only an Activity has overridePendingTransition.
        if (animate && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
        }
    }

    /**
     * Starts the screen from an activity context for a result.
     */
    public void startActivityForResult(int requestCode) {
        // Throws ClassCastException when the builder was given a non-Activity context, such as the
        // application context.
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }

    /**
     * Starts the screen and closes the one it was started from.
     */
    public void startActivityAndFinish(boolean animate) {
        // The new screen starts first. A non-Activity context only starts it, since there is
        // nothing to finish.
        startActivity(animate);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Hands the built Intent back as the RESULT_OK result of the context activity and closes it.
     */
    public void setResultAndFinish() {
        Activity activity = (Activity) context;
        // The result must be set before finish(), because it is delivered when the activity
        // finishes.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // A second pair of animations for closing, applied after finish() so it governs the
        // closing transition.
        activity.overridePendingTransition(R.anim.anim_enter2, R.anim.anim_exit2);
    }

    public static class Builder {

        private final Context context;
        /**
         * One Intent per builder. build() hands over this same Intent, so setters called after
         * build() still change it.
         */
        private final Intent intent = new Intent();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setClass(Class<?> target) {
            // An explicit target in the context's package. Without it, setAction and setData give
            // an implicit intent, such as one for the dialler.
            intent.setClass(context, target);
            return this;
        }

        public Builder setAction(String action) {
            intent.setAction(action);
            return this;
        }

        public Builder setData(Uri data) {
            intent.setData(data);
            return this;
        }

        public Builder addFlags(int flags) {
            intent.addFlags(flags);
            return this;
        }

        public Builder putExtra(String key, String value) {
            intent.putExtra(key, value);
            return this;
        }

        public Builder putExtra(String key, int value) {
            intent.putExtra(key, value);
            return this;
        }

        public Builder putExtra(String key, double value) {
            intent.putExtra(key, value);
            return this;
        }

        public Builder putExtra(String key, boolean value) {
            intent.putExtra(key, value);
            return this;
        }

        public Builder putExtra(String key, Parcelable value) {
            intent.putExtra(key, value);
            return this;
        }

        public Builder putExtra(String key, Serializable value) {
            intent.putExtra(key, value);
            return this;
        }

        public Builder putParcelableArrayListExtra(String key, ArrayList<? extends Parcelable> value) {
            intent.putParcelableArrayListExtra(key, value);
            return this;
        }

        public IntentUtils build() {
            return new IntentUtils(this);
        }
    }
}
