/*
 * Draws a white circle outline and animates a check mark inside it, one pixel per frame. Each
 * onDraw schedules the next with postInvalidateDelayed(1), so the view keeps redrawing while it is
 * drawn. The short stroke grows first, down and to the right; when it reaches a third of the
 * radius the long stroke starts from its end and grows up and to the right. resetProgress zeroes
 * the stroke lengths so the check mark is drawn again from the start, as ClassicsHeader does on
 * each new pull.
 */
package cn.garnetro.rongxie.rx99dai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;

public class DrawHookView extends View
{

    /**
     * Starts at 0 and gains 100 on every draw, so the animTime >= 100 check holds from the first
     * frame.
     */
    private int animTime = 0;
    /**
     * Stroke state in pixels, kept between frames and advanced by one each frame.
     */
    private int shortLength = 0;
    private int shortOffsetY = 0;
    private int longLength = 0;
    private int longOffsetY = 0;

    public DrawHookView(Context context)
    {
        super(context);
    }

    public DrawHookView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DrawHookView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        animTime = animTime + 100;

        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.colorWhite));
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        // Geometry comes from the width only. A width of 100 gives center 50, startX 30 and radius
        // 45.
        final int center = (getWidth() / 2);
        final int startX = center - (getWidth() / 5);
        final int radius = (getWidth() / 2) - 5;

        // draw circle anim
        RectF oval = new RectF();
        oval.left = center - radius - 1;
        oval.top = center - radius - 1;
        oval.right = center + radius + 1;
        oval.bottom = center + radius + 1;
        // A sweep of -360 draws the full circle, so the start angle does not change the result.
        canvas.drawArc(oval, 235, -360, false, paint); // 绘制图形

        if (animTime >= 100)
        {
            // the short stroke of the hook grows up to a third of the radius
            final int shortMax = radius / 3;
            if (shortLength < shortMax)
            {
                shortLength++;
                shortOffsetY++;
            }
            canvas.drawLine(startX, center, shortLength + startX, shortOffsetY
                    + center, paint);
            // Runs once: the long stroke starts where the short one ended, and shortLength moves
            // past shortMax so this branch is not taken again.
            if (shortLength == shortMax)
            {
                longLength = shortLength;
                longOffsetY = shortOffsetY;
                shortLength++;
                shortOffsetY++;
            }
            // Each frame moves the long stroke one pixel right and one up until longLength passes
            // the radius. With radius 45 it goes from 15 to 46, so the end sits 16 px above center
            // at x = startX + 46.
            if (shortLength >= shortMax && longLength <= radius)
            {
                longLength++;
                longOffsetY--;
            }
            canvas.drawLine(shortLength + startX - 1, shortOffsetY
                    + center, longLength + startX, center + longOffsetY,
                    paint);
        }
        // Keeps the redraw loop going. After the check mark is complete the same picture keeps
        // being redrawn.
        postInvalidateDelayed(1);
    }

    /**
     * Does not invalidate; the running redraw loop picks up the zeroed values on the next frame.
     */
    public void resetProgress()
    {
        shortLength = 0;
        shortOffsetY = 0;
        longOffsetY = 0;
        longLength = 0;
    }

    @Override
    public void invalidate()
    {
        super.invalidate();
    }
}
