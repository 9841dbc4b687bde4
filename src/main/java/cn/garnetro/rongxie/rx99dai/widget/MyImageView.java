/*
 * An image view that can round one corner by painting over it after the image is drawn. Attributes
 * choose the radius and which corner. onDraw draws the image, then, in an offscreen layer, fills
 * the corner with the paint colour and clears an arc-shaped region inside it. Only the corner
 * types 1 and 2 change anything.
 */
package cn.garnetro.rongxie.rx99dai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MyImageView extends ImageView {
    /**
     * Default radius of 10 dp in pixels; it is kept unless the attribute at index 0 is set.
     */
    private int cornerRadius = DensityUtil.dp2px(10.0F);
    private int cornerType = -1;
    private Paint paint;

    public MyImageView(Context context) {
        super(context);
        initPaint();
    }

    public MyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        initPaint();
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyImageView, defStyleAttr, 0);
        cornerRadius = typedArray.hasValue(0) ? typedArray.getDimensionPixelSize(0, cornerRadius) : cornerRadius;
        // Index 1 picks the corner: onDraw handles 1 and 2, and any other value, including the
        // default -1, leaves the image unchanged.
        cornerType = typedArray.hasValue(1) ? typedArray.getInt(1, -1) : -1;
        typedArray.recycle();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        // The corner shapes go into a separate layer so that CLEAR erases only what was painted in
        // that layer; restoreToCount then composites the layer over the image.
        int layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        Path leftPath = new Path();
        Path rightPath = new Path();
        // Fill the corner square, then clear the quarter circle inside it
        if (cornerType == 1) {
            leftPath.moveTo(0, cornerRadius);
            leftPath.lineTo(0, 0);
            leftPath.lineTo(cornerRadius, 0);
            canvas.drawPath(leftPath, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // The box is twice the radius and the sweep runs from 180 to 270 degrees, its top-left
            // quarter; a radius of 20 gives the box 0,0 to 40,40.
            rightPath.addArc(new RectF(0, 0,
                            cornerRadius * 2, cornerRadius * 2),
                    180,
                    90);
            canvas.drawPath(rightPath, paint);
            // The transfer mode is removed so that later draws with the shared paint no longer
            // clear.
            paint.setXfermode(null);
        } else if (cornerType == 2) {
            // Corner 2 is the top right of the view.
            leftPath.moveTo(getWidth() - cornerRadius, 0);
            leftPath.lineTo(getWidth(), 0);
            leftPath.lineTo(getWidth(), cornerRadius);
            canvas.drawPath(leftPath, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // The box sits against the right edge, and the sweep from 270 to 360 degrees is its
            // top-right quarter.
            rightPath.addArc(new RectF(getWidth() - cornerRadius * 2, 0,
                            getWidth(), cornerRadius * 2),
                    270,
                    90);
            canvas.drawPath(rightPath, paint);
            paint.setXfermode(null);
        }
        canvas.restoreToCount(layerId);
    }
}
