/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx), which is not served: a horizontal divider line
 * under each item of the app's adapter (not under LRecyclerView's own header and footer rows).
 */
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public static class Builder {
        private final Context context;
        private int height;
        private int color = 0xFFE0E0E0;

        public Builder(Context context) {
            this.context = context;
            height = (int) context.getResources().getDisplayMetrics().density;
        }

        /** Line height from a dimension resource. */
        public Builder setHeight(int dimenRes) {
            height = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /** Line colour from a colour resource. */
        public Builder setColorResource(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, color);
        }
    }

    private final int height;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    /** Items of the app's adapter; LRecyclerViewAdapter's own rows use view types just above Integer.MIN_VALUE. */
    private static boolean isItem(RecyclerView parent, View child) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
        return holder != null && holder.getItemViewType() > Integer.MIN_VALUE + 1000;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isItem(parent, view) ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isItem(parent, child)) {
                int top = child.getBottom() + (int) child.getTranslationY();
                c.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
