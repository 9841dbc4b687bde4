/*
 * Draws a looping spinner: a nearly opaque white ring with a green arc whose midpoint circles once
 * per second. The arc grows from 0 to 180 degrees and shrinks back, with round dots at both ends.
 * onMeasure fixes the ring geometry from the view size. onDraw computes the phase from the time
 * elapsed since init and requests another frame while the view is shown.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description : 液体加载动画
 */
public class LiquidCircleView extends View {

    private static final int DURATION_MS = 1000;  // 动画的周期值
    private static final int TRACK_COLOR = 0xffffffff;  // 背景色
    private static final int ARC_COLOR = 0xff22bb2f;  // 圆弧颜色

    private long startTime;  // 动画启动时间
    private float viewWidth;
    private float viewHeight;
    private float circleDiameter;  // 圆环的直径
    private float strokeWidth;  // 圆环线条的宽度
    private RectF arcBounds;
    private Paint paint;

    public LiquidCircleView(Context context) {
        super(context);
        startTime = 0;
        arcBounds = null;
        initPaint(context);
    }

    public LiquidCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startTime = 0;
        arcBounds = null;
        initPaint(context);
    }

    public LiquidCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        startTime = 0;
        arcBounds = null;
        initPaint(context);
    }

    /**
     * 初始化变量
     */
    private void initPaint(Context context) {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);  // 消除锯齿
        arcBounds = new RectF();
        startTime = System.currentTimeMillis();
    }

    /**
     * 测量后计算圆环的尺寸和位置
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // The ring is 80% of the smaller side, centred, with a stroke one tenth of the diameter. A
        // 100 by 200 view gives diameter 80, bounds 10..90 by 60..140, and stroke 8.
        circleDiameter = 0.8f * (viewWidth < viewHeight ? viewWidth : viewHeight);
        arcBounds.left = (viewWidth - circleDiameter) / 2;
        arcBounds.right = (viewWidth + circleDiameter) / 2;
        arcBounds.top = (viewHeight - circleDiameter) / 2;
        arcBounds.bottom = (viewHeight + circleDiameter) / 2;
        strokeWidth = circleDiameter / 10;
    }

    /**
     * 绘图
     *
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        long curTime = System.currentTimeMillis();
        // 背景圆环
        paint.setColor(TRACK_COLOR);
        paint.setAlpha(240);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(viewWidth / 2.0f, viewHeight / 2.0f,
                circleDiameter / 2.0f, paint);

        // 运动的圆弧
        paint.setAlpha(255);
        paint.setColor(ARC_COLOR);

        // 当前周期内转过的角度
        float sweepAngle = (curTime - startTime) % DURATION_MS * 1.0f / DURATION_MS * 360.0f;
        // 减90度让圆弧从顶部开始转
        float centerAngle = sweepAngle - 90.0f;
        // 圆弧扫过的角度先从0增大到180，再减回0
        if (sweepAngle >= 180.0f) {
            sweepAngle = 360.0f - sweepAngle;
        }
        float halfSweep = sweepAngle / 2.0f;
        float startAngle = centerAngle - halfSweep;
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);

        // 计算圆弧两头的圆点的坐标
        double radius = circleDiameter / 2.0f;
        // Converts canvas angles (0 at three o'clock, increasing clockwise) to points by shifting
        // them 90 degrees, so sin gives x and minus cos gives y. The second dot sits at the arc's
        // end angle.
        double innerAngle_1 = (startAngle + 90.0f) * Math.PI / 180.0;
        float dotX_1 = (float) (Math.sin(innerAngle_1) * radius + viewWidth / 2.0f);
        float dotY_1 = (float) (viewHeight / 2.0f - Math.cos(innerAngle_1) * radius);
        double innerAngle_2 = (centerAngle + halfSweep + 90.0f) * Math.PI / 180.0;
        float dotX_2 = (float) (Math.sin(innerAngle_2) * radius + viewWidth / 2.0f);
        float dotY_2 = (float) (viewHeight / 2.0f - radius * Math.cos(innerAngle_2));

        // 画上两头的球
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(dotX_1, dotY_1, strokeWidth / 2, paint);
        canvas.drawCircle(dotX_2, dotY_2, strokeWidth / 2, paint);

        // Requests the next frame only while the view is shown, so the loop stops once it is
        // hidden.
        if (isShown()) {
            invalidate();
        }
    }

}
