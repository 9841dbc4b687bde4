/*
 * Header for SmartRefreshLayout. A sun image turns as the user pulls and spins during refresh,
 * then a DrawHookView check mark and a result text replace it. The layout calls onStateChanged,
 * onPulling, onStartAnimator and onFinish in turn. PullDownToRefresh restores the sun and shows
 * the stored time, pulling sets the rotation, refreshing starts an endless spin, and finishing
 * stops the spin and shows the hook. The last update time is kept in SharedPreferences
 * "ClassicsHeader" under a key that includes the context's class name, so each screen class has
 * its own timestamp.
 */
package cn.garnetro.rongxie.rx99dai.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    protected DateFormat dateFormat;
    protected Date lastUpdate;
    protected SharedPreferences prefs;
    // initViews appends the context class name. For a context of class a.b.HomeActivity the key
    // becomes "LAST_UPDATE_TIMEa.b.HomeActivity".
    protected String lastUpdateKey = "LAST_UPDATE_TIME";
    private ImageView sunView;
    private TextView updateTimeView;
    private FrameLayout frameLayout;

    private Animation rotateAnimation;
    private DrawHookView hookView;

    public ClassicsHeader(Context context) {
        super(context);
        initViews(context);
    }

    // Static, so every instance overwrites it with the srl_header_update string. It serves as the
    // SimpleDateFormat pattern for the update time.
    public static String updateFormatText;

    public ClassicsHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_refresh_header_view, null, false);
        sunView = (ImageView) view.findViewById(R.id.iv_sun);
        updateTimeView = (TextView) view.findViewById(R.id.tv_update_time);
        hookView = (DrawHookView) view.findViewById(R.id.drawhook);
        frameLayout = (FrameLayout) view.findViewById(R.id.frame);

        // Over each second, applyTransformation receives a linear 0 to 1 fraction and stores it in
        // mRotate. It leaves the Transformation untouched, so the header's invalidate and onDraw
        // turn the sun through updateRotation: 0 to 360° per cycle.
        rotateAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                mRotate = interpolatedTime;
                ClassicsHeader.this.invalidate();
            }
        };

        updateFormatText = context.getString(R.string.srl_header_update);

        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);

        view.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        addView(view);
        // A layout without a background skips onDraw, which turns the sun.
        setWillNotDraw(false);

        // The pattern comes from a string resource; SimpleDateFormat throws
        // IllegalArgumentException if it is not a valid pattern.
        dateFormat = new SimpleDateFormat(updateFormatText, Locale.getDefault());
        lastUpdateKey += context.getClass().getName();
        prefs = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);

        // With no stored value this uses the current time, and setLastUpdate writes the value
        // back. After the first construction the key therefore always exists.
        setLastUpdate(new Date(prefs.getLong(lastUpdateKey, System.currentTimeMillis())));

    }

    // Fraction of a full turn: 0.25 means 90°. Values above 1 keep turning, as updateRotation
    // multiplies by 360.
    private float mRotate = 0;

    private void updateRotation() {
        Logger.d("mRotate = " + mRotate);
        // Pivots at the image centre so it turns in place.
        sunView.setPivotX(sunView.getWidth() / 2);
        sunView.setPivotY(sunView.getHeight() / 2);
        sunView.setRotation((mRotate * 360));
        //或者使用动画实现
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // SpinnerStyle.Translate: the header moves together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    // pulling down: the pulled fraction of the header height drives the sun's rotation
    @Override
    public void onPulling(float percent, int offset, int headerHeight, int extendHeight) {
        // The 1f makes this a float division. An offset of 30 with a header height of 100 gives
        // 0.3, which is 108°. An offset of 150 gives 1.5, one and a half turns.
        mRotate = offset * 1f / headerHeight;
        updateRotation();

    }

    // refresh animation starts: keep the sun spinning
    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {
        // rotateAnimation repeats forever, so the sun spins until onFinish clears it.
        sunView.startAnimation(rotateAnimation);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Needed because the rotation is applied while drawing, not from the animation's
        // Transformation.
        updateRotation();
    }


    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        //停止下拉动画
        sunView.clearAnimation();

        // The sun frame is hidden and the hook shown. postInvalidate starts the hook's own redraw
        // loop, which draws the check mark.
        frameLayout.setVisibility(GONE);
        hookView.setVisibility(VISIBLE);
        hookView.postInvalidate();

        if (success) {
            updateTimeView.setText("刷新成功");
            if (lastUpdate != null && prefs != null && !isInEditMode()) {
                // Stores the finish time so the next pull-down shows it. The lastUpdate field
                // keeps the value set by setLastUpdate.
                prefs.edit().putLong(lastUpdateKey, new Date().getTime()).apply();
            }
        } else {
            updateTimeView.setText("刷新失败");
        }
        // Milliseconds the layout waits before hiding the header after finishing.
        return 500; //返回刷新成功后自动隐藏头部的延迟 建议500
    }

    // Returns this for chaining. Each call also saves the date under lastUpdateKey; isInEditMode
    // skips the save in the layout editor preview.
    public ClassicsHeader setLastUpdate(Date date) {
        lastUpdate = date;
        updateTimeView.setText(dateFormat.format(date));
        if (prefs != null && !isInEditMode()) {
            prefs.edit().putLong(lastUpdateKey, date.getTime()).apply();
        }
        return this;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                // Undoes what onFinish did so a new pull shows the sun again, and resets the hook
                // so its drawing starts over.
                frameLayout.setVisibility(VISIBLE);
                hookView.setVisibility(GONE);
                hookView.resetProgress();
                // Reads the time that onFinish or setLastUpdate saved, falling back to the current
                // time.
                updateTimeView.setText(dateFormat.format(new Date(prefs.getLong(lastUpdateKey, System.currentTimeMillis()))));
                break;
            case Refreshing:
                updateTimeView.setText("正在刷新...");
                break;
            case RefreshFinish:
                updateTimeView.setText("刷新成功");
                break;
            default:
                break;
        }
    }
}
