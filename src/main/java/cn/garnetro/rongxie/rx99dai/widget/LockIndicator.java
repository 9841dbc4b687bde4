/*
 * Draws a fixed 3 by 3 grid of node images that shows which nodes a gesture path passes through.
 * setPath stores the path string and requests a redraw. onDraw picks the pressed or normal
 * drawable for each node by looking for the node's number in that string, and onMeasure sizes the
 * view to fit the grid, based on the drawable's intrinsic size.
 */
package cn.garnetro.rongxie.rx99dai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;

public class LockIndicator extends View {
    private int rowCount = 3;
    private int columnCount = 3;
    private int nodeWidth = 40;
    private int nodeHeight = 40;

    private int spacingX = 5;
    private int spacingY = 5;
    private Paint paint = null;
    private int strokeWidth = 3;
    private Drawable normalDrawable = null;
    private Drawable pressedDrawable = null;
    /**
     * Numbers of the crossed nodes as a string; when it is null or empty, every node is drawn as
     * normal.
     */
    private String pattern;

    /**
     * This constructor leaves both drawables null, so the view draws nothing and measures by the
     * default rule.
     */
    public LockIndicator(Context context) {
        super(context);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        normalDrawable = getResources().getDrawable(R.drawable.lock_node_normal);
        pressedDrawable = getResources().getDrawable(R.drawable.lock_node_pressed);

        if (pressedDrawable != null) {
            // Cells take the pressed drawable's intrinsic size, with gaps of a quarter of it: a 40
            // px image gives 10 px gaps.
            nodeWidth = pressedDrawable.getIntrinsicWidth();
            nodeHeight = pressedDrawable.getIntrinsicHeight();
            spacingX = nodeWidth / 4;
            spacingY = nodeHeight / 4;

            pressedDrawable.setBounds(0, 0, nodeWidth, nodeHeight);
            normalDrawable.setBounds(0, 0, nodeWidth, nodeHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pressedDrawable == null || normalDrawable == null) {
            return;
        }
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                paint.setColor(0xFF000000);
                // Columns advance by nodeHeight plus spacingY and rows by nodeWidth plus spacingX;
                // with square drawables both equal the cell size plus the gap.
                int left = j * nodeHeight + j * spacingY;
                int top = i * nodeWidth + i * spacingX;

                canvas.save();
                canvas.translate(left, top);
                // Nodes are numbered 1..n row by row; a node is pressed if its number is in the path
                String num = String.valueOf(i * columnCount + j + 1);
                if (!TextUtils.isEmpty(pattern)) {
                    // A substring test, so only whether the number is present matters, not where
                    // it appears in the path.
                    if (pattern.indexOf(num) == -1) {
                        normalDrawable.draw(canvas);
                    } else {
                        pressedDrawable.draw(canvas);
                    }
                } else {
                    normalDrawable.draw(canvas);
                }

                canvas.restore();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If the drawables failed to load, fall back to the default measurement.
        if (pressedDrawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // For 40 px nodes and 10 px gaps the width is 40 × 3 + 10 × 2 = 140, and the height works
        // out the same.
        int width = nodeHeight * columnCount + spacingY * (columnCount - 1);
        int height = nodeWidth * rowCount + spacingX * (rowCount - 1);
        setMeasuredDimension(width, height);
    }

    public void setPath(String path) {
        pattern = path;

        invalidate();
    }
}
