package cn.garnetro.rongxie.rx99dai.widget.indexlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Frame for a list with an index bar along its right edge. While the bar is touched the chosen
 * index is shown in a circle in the middle of the layout; the circle goes after circleDuration
 * ms without a change.
 */
public class IndexLayout extends FrameLayout {

    private final IndexBar indexBar;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float indexBarHeightRatio = 1f;
    private int circleRadius;
    private int circleDuration = 300;
    private String circleText;

    private final Runnable hideCircle = () -> {
        circleText = null;
        invalidate();
    };

    public IndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        // 40 dp and 32 dp turned into pixels with the screen density.
        circleRadius = (int) (40 * density);
        circlePaint.setColor(0x99000000);
        circleTextPaint.setColor(Color.WHITE);
        circleTextPaint.setTextSize(32 * density);
        circleTextPaint.setTextAlign(Paint.Align.CENTER);
        indexBar = new IndexBar(context, letter -> {
            circleText = letter;
            // Each change restarts the countdown. With a duration of 300, letters changing every
            // 100 ms keep the circle up, and it goes 300 ms after the last one.
            removeCallbacks(hideCircle);
            postDelayed(hideCircle, circleDuration);
            invalidate();
        });
        // A 28 dp wide bar along the right edge.
        addView(indexBar, new LayoutParams((int) (28 * density), LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout file are added after the bar; keep the bar on top of them.
        bringChildToFront(indexBar);
    }

    public IndexBar getIndexBar() {
        return indexBar;
    }

    /** Part of the layout's height the bar takes, centred, e.g. 0.9f. */
    public void setIndexBarHeightRatio(float ratio) {
        indexBarHeightRatio = ratio;
        requestLayout();
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
    }

    public void setCircleTextColor(int color) {
        circleTextPaint.setColor(color);
    }

    /** Radius of the circle, in pixels. */
    public void setCircleRadius(int radius) {
        // Takes effect at the next draw.
        circleRadius = radius;
    }

    /** Text size in the circle, in pixels. */
    public void setCirCleTextSize(int size) {
        circleTextPaint.setTextSize(size);
    }

    /** How long the circle stays after the last change, in ms. */
    public void setCircleDuration(int duration) {
        // Applies from the next change of letter.
        circleDuration = duration;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams params = (LayoutParams) indexBar.getLayoutParams();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A height of 800 with ratio 0.9 gives a 720 px bar, centred by its gravity. With no
        // height given, the bar fills the layout.
        params.height = height > 0 ? (int) (height * indexBarHeightRatio) : LayoutParams.MATCH_PARENT;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the circle covers both the list and the bar.
        super.dispatchDraw(canvas);
        if (circleText != null) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            canvas.drawCircle(cx, cy, circleRadius, circlePaint);
            Paint.FontMetrics metrics = circleTextPaint.getFontMetrics();
            canvas.drawText(circleText, cx, cy - (metrics.ascent + metrics.descent) / 2f, circleTextPaint);
        }
    }
}
