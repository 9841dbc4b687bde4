/*
 * Shows short text messages as toasts built from inflated custom layouts, either near the bottom
 * of the screen or centred. Two static Toast objects are created the first time they are needed
 * and reused after that. Each call inflates a new layout from the RxApplication app context,
 * writes the text into its tv_toast view, and swaps that layout in as the toast's view before
 * showing it. The three bottom methods share one Toast, while the centred method keeps its own.
 */
package cn.garnetro.rongxie.rx99dai.utils.uirelated;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;

public class ToastUtils {
    /**
     * Shared by all three bottom methods. Gravity is set only when this is created, so every later
     * bottom toast keeps the bottom placement and its DensityUtils.dp2px(80) y offset.
     */
    private static Toast bottomToast;
    /**
     * Kept apart from bottomToast so that the CENTER gravity set here never overrides the bottom
     * placement, or the other way round.
     */
    private static Toast centerToast;

    /**
     * Uses toast_layout and always LENGTH_SHORT. The view is inflated again on every call, so text
     * from an earlier call is never carried into the new view.
     */
    public static void showBottomToast(String text) {
        final Context context = RxApplication.getInstance().getAppContext();

        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);

        TextView tv_toast_content = (TextView) view.findViewById(R.id.tv_toast);

        if (bottomToast == null) {
            bottomToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            bottomToast.setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(80));
        }
        // The text goes into the freshly inflated view, not the reused toast, because setView
        // below replaces whatever view the toast showed before.
        tv_toast_content.setText(text);
        bottomToast.setDuration(Toast.LENGTH_SHORT);
        bottomToast.setView(view);
        bottomToast.show();
    }
    /**
     * Same flow as showBottomToast, but it inflates toast_layout_2.
     */
    public static void showBottomToastWithTag(String text,String tag) {
        final Context context = RxApplication.getInstance().getAppContext();

        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout_2, null);

        TextView tv_toast_content = (TextView) view.findViewById(R.id.tv_toast);

        if (bottomToast == null) {
            bottomToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            bottomToast.setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(80));
        }
        tv_toast_content.setText(text);
        bottomToast.setView(view);
        bottomToast.setDuration(Toast.LENGTH_SHORT);
        bottomToast.show();
    }
    /**
     * The duration goes straight to Toast.setDuration, so pass Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showBottomToastWithDuration(String text,int duration) {
        final Context context = RxApplication.getInstance().getAppContext();

        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout_2, null);

        TextView tv_toast_content = (TextView) view.findViewById(R.id.tv_toast);

        if (bottomToast == null) {
            bottomToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            bottomToast.setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(80));
        }
        tv_toast_content.setText(text);
        bottomToast.setView(view);
        bottomToast.setDuration(duration);
        bottomToast.show();
    }

    /**
     * Centred with zero x and y offsets and uses toast_layout_4. The duration is passed through as
     * in showBottomToastWithDuration.
     */
    public static void showCenterToast(String text,int duration) {
        final Context context = RxApplication.getInstance().getAppContext();

        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout_4, null);

        TextView tv_toast_content = (TextView) view.findViewById(R.id.tv_toast);

        if (centerToast == null) {
            centerToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            centerToast.setGravity(Gravity.CENTER, 0, 0);
        }
        tv_toast_content.setText(text);
        centerToast.setView(view);
        centerToast.setDuration(duration);
        centerToast.show();
    }
}
