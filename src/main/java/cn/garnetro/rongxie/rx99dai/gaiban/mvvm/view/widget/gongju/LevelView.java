package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.gongju;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The spirit level of the 水平仪 tool: a round vial with a bubble that moves against the tilt.
 * Roll moves the bubble sideways, pitch up and down; 90 degrees of tilt puts it on the rim.
 */
public class LevelView extends View {

    private final Paint vialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float roll;     //横向倾角(弧度)
    private float pitch;    //纵向倾角(弧度)

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        vialPaint.setColor(Color.parseColor("#A9D264"));
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2);
        bubblePaint.setColor(Color.parseColor("#27AF60"));
    }

    /**
     * 设置倾角(弧度)并重绘
     */
    public void setAngle(float roll, float pitch) {
        this.roll = roll;
        this.pitch = pitch;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The vial fits the smaller side of the view, so it stays round in a non-square view.
        float radius = Math.min(cx, cy);
        // The bubble is one sixth of the vial radius, e.g. 20 px for a radius of 120 px.
        float bubbleRadius = radius / 6f;
        canvas.drawCircle(cx, cy, radius, vialPaint);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, linePaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, linePaint);

        // The bubble rises to the high side, so it moves opposite to the tilt, and stays inside
        // the vial.
        float range = radius - bubbleRadius;
        // Tilt is scaled against 90 degrees and capped at ±1. For example, a roll of π/4 moves the
        // bubble half the range to the left, and anything past 90 degrees pins it to the rim.
        float dx = -clamp(roll / (float) (Math.PI / 2)) * range;
        float dy = clamp(pitch / (float) (Math.PI / 2)) * range;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        // With both tilts at full, the bubble would sit about 1.41 × range from the centre.
        // Scaling it back along the same direction keeps it inside the vial.
        if (distance > range) {
            dx = dx * range / distance;
            dy = dy * range / distance;
        }
        canvas.drawCircle(cx + dx, cy + dy, bubbleRadius, bubblePaint);
    }

    private static float clamp(float value) {
        return Math.max(-1f, Math.min(1f, value));
    }
}
