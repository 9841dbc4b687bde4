package cn.garnetro.rongxie.rx99dai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * One node of the GestureLockViewGroup grid: a ring with a dot in the middle, coloured by its
 * mode (untouched, on the path, or wrong path). A node on the path can show a small arrow
 * pointing to the next node.
 */
public class GestureLockView extends View {

    public enum Mode {
        /** Not touched. */
        STATUS_NO_FINGER,
        /** On the path being drawn. */
        STATUS_FINGER_ON,
        /** On a path that was lifted and judged wrong. */
        STATUS_FINGER_UP
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrowPath = new Path();
    private final int colorNoFinger;
    private final int colorFingerOn;
    private final int colorSelected;
    private final int colorError;
    private final int lockStyle;
    private Mode mode = Mode.STATUS_NO_FINGER;
    /**
     * Any value of 0 or more shows the arrow, once the node is touched.
     */
    private int arrowDegree = -1;

    /**
     * @param radius        outer radius of the ring in pixels (the view is sized by its parent)
     * @param lockStyle     0 draws the ring as a line, any other value fills it while touched
     */
    public GestureLockView(Context context, int radius, int colorNoFinger, int colorFingerOn,
                           int colorSelected, int colorError, int lockStyle) {
        super(context);
        this.colorNoFinger = colorNoFinger;
        this.colorFingerOn = colorFingerOn;
        this.colorSelected = colorSelected;
        this.colorError = colorError;
        this.lockStyle = lockStyle;
        // The stroke scales with the radius but is never thinner than 2px: a radius of 60 gives
        // 4px. The radius is used only here.
        paint.setStrokeWidth(Math.max(2f, radius / 15f));
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        invalidate();
    }

    /**
     * Direction of the arrow in degrees clockwise from straight up; -1 hides it.
     */
    public void setArrowDegree(int degree) {
        this.arrowDegree = degree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is centred on the circle, so subtracting its width keeps the ring inside the
        // view: a 120px view with a 4px stroke gives outer 56.
        float outer = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        // The dot is a third of the ring, and half that when untouched: outer 56 gives 18.7, or
        // 9.3.
        float inner = outer / 3f;
        int color;
        switch (mode) {
            case STATUS_FINGER_ON:
                // Ring and dot use colorSelected. colorFingerOn is only the fill behind them,
                // drawn when lockStyle is not 0.
                color = colorSelected;
                break;
            case STATUS_FINGER_UP:
                color = colorError;
                break;
            default:
                color = colorNoFinger;
                break;
        }

        // The fill is drawn first so the ring and dot paint over it.
        if (mode != Mode.STATUS_NO_FINGER && lockStyle != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colorFingerOn);
            canvas.drawCircle(cx, cy, outer, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, outer, paint);
        paint.setStyle(Paint.Style.FILL);
        // The paint stays FILL in this colour, which is what the arrow below is drawn with.
        canvas.drawCircle(cx, cy, mode == Mode.STATUS_NO_FINGER ? inner / 2f : inner, paint);

        if (arrowDegree >= 0 && mode != Mode.STATUS_NO_FINGER) {
            float tip = outer * 0.8f;
            float base = inner * 1.3f;
            float half = inner * 0.6f;
            arrowPath.reset();
            // The arrow is built pointing up, tip at 0.8 of the ring and base just outside the
            // dot, then rotated clockwise about the centre: 90 points right.
            arrowPath.moveTo(cx, cy - tip);
            arrowPath.lineTo(cx - half, cy - base);
            arrowPath.lineTo(cx + half, cy - base);
            arrowPath.close();
            // save/restore keeps the rotation from reaching anything drawn after the node.
            canvas.save();
            canvas.rotate(arrowDegree, cx, cy);
            canvas.drawPath(arrowPath, paint);
            canvas.restore();
        }
    }
}
