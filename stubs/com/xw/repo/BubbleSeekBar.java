/*
 * Stand-in for BubbleSeekBar (com.xw.repo), which is not served: a seek bar over a float range
 * whose thumb shows the value in a bubble while it is dragged.
 */
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        /** Progress changed while dragging. */
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        /** The finger let go. */
        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        /** The final progress once the move is over. */
        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private boolean dragging;
    private OnProgressChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder(this, min, max, progress);
    }

    void config(BubbleConfigBuilder builder) {
        min = Math.min(builder.min, builder.max);
        max = Math.max(builder.min, builder.max);
        progress = Math.max(min, Math.min(builder.progress, max));
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) dp(200), widthMeasureSpec), resolveSize((int) dp(56), heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + dp(12);
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - dp(12);
    }

    private float thumbX() {
        float fraction = max == min ? 0 : (progress - min) / (max - min);
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() - getPaddingBottom() - dp(14);
        float x = thumbX();
        paint.setStrokeWidth(dp(2));
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackLeft(), y, trackRight(), y, paint);
        paint.setColor(0xFFFF4081);
        canvas.drawLine(trackLeft(), y, x, y, paint);
        canvas.drawCircle(x, y, dp(dragging ? 10 : 7), paint);
        if (dragging) {
            canvas.drawCircle(x, y - dp(26), dp(14), paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(Math.round(progress)), x, y - dp(22), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                dragging = false;
                invalidate();
                if (listener != null) {
                    listener.getProgressOnActionUp(this, Math.round(progress), progress);
                    listener.getProgressOnFinally(this, Math.round(progress), progress);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTo(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0 ? 0 : Math.max(0f, Math.min(1f, (x - trackLeft()) / width));
        float value = min + fraction * (max - min);
        if (value != progress) {
            progress = value;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, Math.round(progress), progress);
            }
        }
    }
}
