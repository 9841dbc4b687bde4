package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image view for cropping: a crop frame of focusWidth x focusHeight sits in the middle, the
 * rest is dimmed. The picture can be dragged and pinch-zoomed under the frame but always covers
 * it; getCropBitmap returns the part inside the frame.
 */
public class CropImageView extends AppCompatImageView {

    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE
    }

    /**
     * Maps bitmap pixels to view pixels. It is the only record of pan and zoom, and getCropBitmap
     * inverts it to find the frame in the bitmap.
     */
    private final Matrix matrix = new Matrix();
    private final RectF focusRect = new RectF();
    private final RectF imageRect = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private int focusWidth = 250;
    private int focusHeight = 250;
    /**
     * This is the smallest zoom at which the picture still covers the frame. fitImage sets it, and
     * a pinch never goes below it.
     */
    private float minScale = 1f;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0xAF000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xAAFFFFFF);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: minScale 0.5, current scale 0.6, factor 0.8 gives 0.48, which is under
                // 0.5. The factor becomes 0.5 / 0.6 ≈ 0.833, which lands exactly on minScale.
                float scale = currentScale() * detector.getScaleFactor() < minScale
                        ? minScale / currentScale() : detector.getScaleFactor();
                matrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                // Zooming about the fingers' focus can pull an edge of the picture inside the
                // frame, so the picture is pushed back.
                keepFocusCovered();
                return true;
            }
        });
    }

    public void setFocusWidth(int focusWidth) {
        // fitImage rebuilds the matrix, so a new frame size drops the current pan and zoom.
        this.focusWidth = focusWidth;
        fitImage();
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
        fitImage();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Centres the frame and scales the picture so it just covers the frame. */
    private void fitImage() {
        // Without a bitmap or before layout, nothing can be fitted. setImageBitmap and
        // onSizeChanged call this again later.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // A frame larger than the view is clamped to the view.
        float fw = Math.min(focusWidth, getWidth());
        float fh = Math.min(focusHeight, getHeight());
        focusRect.set((getWidth() - fw) / 2f, (getHeight() - fh) / 2f, (getWidth() + fw) / 2f, (getHeight() + fh) / 2f);
        // Example: a 1000 x 500 bitmap with a 280 x 280 frame gives max(0.28, 0.56) = 0.56. The
        // picture becomes 560 x 280, and its short side exactly fills the frame.
        minScale = Math.max(fw / bitmap.getWidth(), fh / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(minScale, minScale);
        // The frame is centred too, so a centred picture at minScale covers it.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * minScale) / 2f,
                (getHeight() - bitmap.getHeight() * minScale) / 2f);
        setImageMatrix(matrix);
        invalidate();
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // MSCALE_X is the zoom only because the matrix holds uniform scale and translation, with
        // no rotation or skew.
        return values[Matrix.MSCALE_X];
    }

    /** Moves the picture back where it leaves part of the frame uncovered. */
    private void keepFocusCovered() {
        // This needs a bitmap. It is reached only from touch handling, which returns early without
        // one. Because the scale never drops below minScale, shifting one edge back cannot uncover
        // the opposite edge.
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(imageRect);
        float dx = 0;
        float dy = 0;
        if (imageRect.left > focusRect.left) {
            dx = focusRect.left - imageRect.left;
        } else if (imageRect.right < focusRect.right) {
            dx = focusRect.right - imageRect.right;
        }
        if (imageRect.top > focusRect.top) {
            dy = focusRect.top - imageRect.top;
        } else if (imageRect.bottom < focusRect.bottom) {
            dy = focusRect.bottom - imageRect.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // The detector must see every event, including those of a plain drag, to track the
        // pointers.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a single finger outside a pinch drags. The last position is still updated
                // during a pinch so the drag afterwards does not jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFocusCovered();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen continues the drag from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle stays empty until fitImage has run, so no mask is drawn before that.
        if (focusRect.isEmpty()) {
            return;
        }
        // Four bands around the frame are dimmed. The frame itself is never covered by the mask.
        canvas.drawRect(0, 0, getWidth(), focusRect.top, maskPaint);
        canvas.drawRect(0, focusRect.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, focusRect.top, focusRect.left, focusRect.bottom, maskPaint);
        canvas.drawRect(focusRect.right, focusRect.top, getWidth(), focusRect.bottom, maskPaint);
        canvas.drawRect(focusRect, borderPaint);
    }

    /**
     * The part of the picture inside the frame, scaled to outputX x outputY pixels.
     */
    public Bitmap getCropBitmap(int outputX, int outputY) {
        // The inverse maps the frame into bitmap pixels. Example: at scale 0.56, a 280-pixel frame
        // covers 500 bitmap pixels.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF source = new RectF(focusRect);
        inverse.mapRect(source);
        // Rounding can reach a pixel past the bitmap, so the area is clamped to it. The minimum of
        // 1 keeps createBitmap from getting a zero size.
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(source.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(source.height()));
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
        // The output size does not follow the frame. If the output has a different aspect ratio
        // from the frame, the crop is stretched.
        return Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
    }
}
