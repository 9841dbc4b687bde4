package cn.garnetro.rongxie.rx99dai.widget.mdui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate loading wheel: an arc that keeps turning while the view is shown.
 */
public class ProgressWheel extends View {

    /** Degrees the arc turns per second. */
    private static final float SPIN_SPEED = 270f;
    private static final float ARC_LENGTH = 270f;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private long lastTime;
    private float angle;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3 dp, which is 6 px at density 2.
        float width = 3 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(width);
        rimPaint.setColor(0x22000000);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(width);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(0xFF0072FF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wheel asks for 40 dp, and resolveSize lets the parent's spec override it.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = barPaint.getStrokeWidth();
        // The stroke width is taken off because the stroke is centred on the oval's edge, so half
        // of it would otherwise fall outside. For example, 80 px with a 6 px stroke gives diameter
        // 74 and an inset of 3.
        float diameter = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - diameter) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - diameter) / 2f;
        bounds.set(left, top, left + diameter, top + diameter);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);

        long now = SystemClock.uptimeMillis();
        // lastTime 0 marks the first frame after being shown, so the arc does not jump by the time
        // spent hidden.
        if (lastTime != 0) {
            // For example, a 16 ms frame at 270°/s adds 4.32°. The modulo keeps the angle below
            // 360.
            angle = (angle + SPIN_SPEED * (now - lastTime) / 1000f) % 360f;
        }
        lastTime = now;
        // drawArc measures 0° at 3 o'clock, so the -90 starts the arc at 12 o'clock.
        canvas.drawArc(bounds, angle - 90, ARC_LENGTH, false, barPaint);
        // Frames are requested only while VISIBLE. onVisibilityChanged starts the loop again.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            lastTime = 0;
            invalidate();
        }
    }
}
