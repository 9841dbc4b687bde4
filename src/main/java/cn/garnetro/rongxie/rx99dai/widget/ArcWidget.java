/*
 * Draws an open arc with a red, 2 dp anti-aliased stroke and animates its sweep. animateSweep uses
 * a ValueAnimator to push the sweepAngle field from a start value to an end value over 1000 ms,
 * redrawing on each frame. onDraw draws whatever sweepAngle holds, starting at 135°. animateColor
 * first changes the stroke colour and restarts the sweep from 0, while animateTo continues from
 * the current angle.
 */
package cn.garnetro.rongxie.rx99dai.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;

public class ArcWidget extends View {
    public ArcWidget(Context context) {
        super(context);
        initPaint();
    }

    /**
     * A single Paint shared by every draw; animateColor changes its colour.
     */
    private Paint paint;
    private float sweepAngle = 0;

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(DensityUtils.dp2px(2));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public ArcWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ArcWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void animateColor(final String color,Animator.AnimatorListener listener){
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, and then
        // no animation starts.
        paint.setColor(Color.parseColor(color));
        sweepAngle = 90;
        animateSweep(0, sweepAngle, 1000,listener);
    }

    /**
     * Animates the sweep from its current angle to the given angle in degrees, over 1000 ms.
     */
    public void animateTo(int sweep, Animator.AnimatorListener listener) {
        // Starts from the sweepAngle currently stored. If an earlier animation is still running,
        // this starts from the angle on screen rather than from 0.
        animateSweep(sweepAngle, sweep, 1000, listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Angles run clockwise from 3 o'clock, so 135° is lower left. A sweep of 90 spans 135° to
        // 225°, from lower left to upper left. The bounds use getHeight() for both right and
        // bottom, so the arc is sized by the view's height.
        canvas.drawArc(new RectF(DensityUtils.dp2px(1), DensityUtils.dp2px(1), getHeight(), getHeight()), 135, sweepAngle, false, paint);
    }

    /**
     * 扇形弧度的动画
     */
    private void animateSweep(float startAngle, float endAngle, int duration,Animator.AnimatorListener listener) {
        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(startAngle, endAngle);
        rotationAnimator.setDuration(duration);
        rotationAnimator.setTarget(sweepAngle);
        // Each frame copies the animated value into sweepAngle and calls invalidate, which
        // triggers onDraw with the new angle.
        rotationAnimator.addUpdateListener(valueAnimator -> {
            sweepAngle = (float) valueAnimator.getAnimatedValue();
            invalidate();
        });
        rotationAnimator.start();
        rotationAnimator.addListener(listener);
    }

}
