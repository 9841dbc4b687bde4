package cn.garnetro.rongxie.rx99dai.widget.topAlert;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * In-app alert that drops in over the top of the activity with a title and a text, and goes
 * again after the duration or when tapped. A tap also goes to the click listener.
 */
public class TopAlerter {

    private final Activity activity;
    private final LinearLayout alertView;
    private final TextView titleView;
    private final TextView textView;
    private long duration = 3000;
    private View.OnClickListener onClickListener;
    private OnShowAlertListener onShowListener;
    private OnHideAlertListener onHideListener;
    private boolean showing;

    private final Runnable hideTask = this::hide;

    private TopAlerter(Activity activity) {
        this.activity = activity;
        alertView = new LinearLayout(activity);
        alertView.setOrientation(LinearLayout.VERTICAL);
        alertView.setBackgroundColor(0xFF0072FF);
        int padding = dp(16);
        alertView.setPadding(padding, padding + statusBarHeight(), padding, padding);
        alertView.setClickable(true);

        titleView = new TextView(activity);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        alertView.addView(titleView);

        textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        alertView.addView(textView);

        alertView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
            hide();
        });
    }

    public static TopAlerter create(Activity activity) {
        return new TopAlerter(activity);
    }

    public TopAlerter setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public TopAlerter setText(String text) {
        textView.setText(text);
        return this;
    }

    /** How long the alert stays, in milliseconds. */
    public TopAlerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public TopAlerter setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public TopAlerter setOnShowListener(OnShowAlertListener onShowListener) {
        this.onShowListener = onShowListener;
        return this;
    }

    public TopAlerter setOnHideListener(OnHideAlertListener onHideListener) {
        this.onHideListener = onHideListener;
        return this;
    }

    /**
     * Adds the alert over the activity's window, sliding it in from above.
     */
    public TopAlerter show() {
        if (showing) {
            return this;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(alertView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        showing = true;
        alertView.setTranslationY(-dp(120));
        alertView.animate().translationY(0).setDuration(300).start();
        if (onShowListener != null) {
            onShowListener.onShow();
        }
        alertView.postDelayed(hideTask, duration);
        return this;
    }

    private void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        alertView.removeCallbacks(hideTask);
        ViewGroup parent = (ViewGroup) alertView.getParent();
        if (parent != null) {
            parent.removeView(alertView);
        }
        if (onHideListener != null) {
            onHideListener.onHide();
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
