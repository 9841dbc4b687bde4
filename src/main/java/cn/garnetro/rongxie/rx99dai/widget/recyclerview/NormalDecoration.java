package cn.garnetro.rongxie.rx99dai.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * Group headers for a vertical list: a header bar with the group name is drawn above the first
 * row of each group (a row whose getHeaderName differs from the row before), and the current
 * group's header stays pinned at the top while its rows scroll, pushed up by the next one.
 */
public abstract class NormalDecoration extends RecyclerView.ItemDecoration {

    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sizes are in pixels, not dp: 120 px high with 40 px text, which is 0.4 of the height.
     */
    private int headerHeight = 120;
    private boolean headerVisible = true;

    public NormalDecoration() {
        backgroundPaint.setColor(0xFFF5F5F5);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(40);
    }

    /** The group name of the row at this adapter position. */
    public abstract String getHeaderName(int position);

    public void setHeaderTextColor(int color) {
        textPaint.setColor(color);
    }

    /** Header height in pixels; the text is sized to fit it. */
    public void setHeaderHeight(int height) {
        headerHeight = height;
        // For example, a height of 100 gives 40 px text.
        textPaint.setTextSize(height * 0.4f);
    }

    public void setHeaderVisible(boolean visible) {
        headerVisible = visible;
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        // TextUtils.equals treats two nulls as equal, so consecutive rows with null names form one
        // group.
        return !TextUtils.equals(getHeaderName(position), getHeaderName(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (headerVisible && position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            // Reserves room above each group's first row for its header to be drawn into.
            outRect.set(0, headerHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (!headerVisible) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean first = isFirstInGroup(position);
            // Only the top visible row and visible group starts get a header.
            if (i != 0 && !first) {
                continue;
            }
            // The top visible row's header is pinned at the top, unless the next group's header
            // pushes it up.
            int bottom = Math.max(headerHeight, child.getTop());
            if (i == 0 && position + 1 < itemCount
                    && !TextUtils.equals(getHeaderName(position), getHeaderName(position + 1))
                    && child.getBottom() < bottom) {
                // When the top row is the last of its group and its bottom is above the header's,
                // the header rides up with it. For example, bottom 80 draws it at -40..80.
                bottom = child.getBottom();
            }
            if (i != 0) {
                // Group starts below the top row draw their header in the gap reserved above them.
                bottom = child.getTop();
            }
            drawHeader(canvas, getHeaderName(position), left, bottom - headerHeight, right, bottom);
        }
    }

    private void drawHeader(Canvas canvas, String name, int left, int top, int right, int bottom) {
        canvas.drawRect(left, top, right, bottom, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so this centres the text's height between top and bottom.
        float baseline = (top + bottom - metrics.ascent - metrics.descent) / 2f;
        // The text is inset by 0.4 of the header height, for example 48 px for a 120 px header.
        canvas.drawText(name == null ? "" : name, left + headerHeight * 0.4f, baseline, textPaint);
    }
}
