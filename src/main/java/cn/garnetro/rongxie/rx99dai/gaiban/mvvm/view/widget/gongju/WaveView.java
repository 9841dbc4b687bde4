package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.gongju;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple of circles spreading from the centre: while running, a new circle starts every "speed"
 * ms and grows from the initial radius to the edge of the view over "duration" ms, fading as it
 * grows.
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the start times, in uptime ms, of the circles still spreading, oldest first.
     */
    private final List<Long> circleStarts = new ArrayList<>();
    private float initialRadius;
    private long duration = 2000;
    private int speed = 500;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;
    private long lastCreateTime;

    /**
     * Reposts itself every speed ms for as long as running is true. stop() clears running and also
     * removes the pending post.
     */
    private final Runnable createCircle = new Runnable() {
        @Override
        public void run() {
            if (running) {
                newCircle();
                postDelayed(this, speed);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    /** How long one circle takes to reach the edge, in ms. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Time between two new circles, in ms. */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /** Radius a circle starts at, in pixels. */
    public void setInitialRadius(float radius) {
        initialRadius = radius;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    /** How the radius grows over the duration. */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        if (!running) {
            running = true;
            // Runs once right away, so the first circle appears without waiting speed ms.
            createCircle.run();
        }
    }

    /** No new circles start; the ones running spread to the end. */
    public void stop() {
        running = false;
        removeCallbacks(createCircle);
    }

    /** Stops and clears all circles at once. */
    public void stopImmediately() {
        stop();
        circleStarts.clear();
        invalidate();
    }

    private void newCircle() {
        long now = SystemClock.uptimeMillis();
        // A second run within speed ms adds no circle. This covers a stop followed quickly by a
        // start.
        if (now - lastCreateTime < speed) {
            return;
        }
        circleStarts.add(now);
        lastCreateTime = now;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // The alpha is changed for each circle. The colour's own alpha is restored after the loop
        // so it stays the base for the next frame.
        int baseAlpha = paint.getAlpha();
        Iterator<Long> iterator = circleStarts.iterator();
        while (iterator.hasNext()) {
            // For example, a circle started 1000 ms ago with a duration of 2000 ms is at 0.5.
            float fraction = (now - iterator.next()) / (float) duration;
            // A finished circle is dropped, so the list only holds circles that are still visible.
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            float grown = interpolator.getInterpolation(fraction);
            float radius = initialRadius + (maxRadius - initialRadius) * grown;
            paint.setAlpha((int) (baseAlpha * (1f - grown)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
        paint.setAlpha(baseAlpha);
        // Redraws every frame only while circles remain. After stop(), the last circles spread out
        // and then drawing stops.
        if (!circleStarts.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops new circles from being posted once the view has left the window.
        stop();
        super.onDetachedFromWindow();
    }
}
