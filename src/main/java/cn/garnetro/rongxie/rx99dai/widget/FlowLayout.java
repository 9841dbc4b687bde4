/*
 * Arranges visible children into left-to-right rows that wrap when the next child no longer fits
 * in the width left after padding. onMeasure rebuilds the list of Line objects from scratch on
 * every pass: it measures each child, then appends it to the current line or starts a new one. It
 * then sums the line heights plus the vertical gaps into the measured height. onLayout walks the
 * same lines top to bottom, so it relies on the rows built by the latest measure pass, and each
 * Line spreads its unused width across its children while placing them.
 */
package cn.garnetro.rongxie.rx99dai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * Rows built during the last measure pass, in top-to-bottom order; onLayout reads them back.
     */
    private List<Line> lines = new ArrayList<>();

    /**
     * Row the next measured child is tried against; null until the first child of a pass is added.
     */
    private Line currentLine;

    private float horizontalSpacing;
    private float verticalSpacing;

    /**
     * Width inside the left and right padding; every Line created in the current pass uses it as
     * its maximum width.
     */
    private int availableWidth;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 1 of the FlowLayout styleable is read as horizontal spacing and index 0 as
        // vertical spacing, each 0 when unset.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        horizontalSpacing = a.getDimension(1, 0);
        verticalSpacing = a.getDimension(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both the rows and the current line must be cleared because onMeasure can run several
        // times; otherwise children would be appended to rows left from the previous pass.
        lines.clear();
        currentLine = null;

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        availableWidth = selfWidth - getPaddingLeft() - getPaddingRight();
        int childCount = getChildCount();
        View viewAdd = null;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // A child tagged with the string "add" is held back instead of being placed in
                // order; if several carry the tag, only the last one seen is kept.
                if (child.getTag() != null && child.getTag().equals("add")) {
                    viewAdd = child;
                } else {
                    measureAndAddChild(child, widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
        // The "add" child is always placed last
        if (viewAdd != null) {
            measureAndAddChild(viewAdd, widthMeasureSpec, heightMeasureSpec);
        }

        int selfHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < lines.size(); i++) {
            selfHeight += lines.get(i).lineHeight;
        }
        selfHeight += (lines.size() - 1) * verticalSpacing;

        setMeasuredDimension(selfWidth, selfHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows stack from the top padding, each offset by the heights of the rows above plus one
        // vertical gap per row.
        int currentT = getPaddingTop();
        int currentL = getPaddingLeft();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            line.layoutChildren(currentT, currentL);
            currentT += line.lineHeight;
            if (i != lines.size() - 1) {
                currentT += verticalSpacing;
            }
        }
    }

    /**
     * The child is measured first so that canAddChild and addChild can read its measured width.
     */
    private void measureAndAddChild(View child, int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
        if (currentLine == null) {
            currentLine = new Line(availableWidth, horizontalSpacing);
            currentLine.addChild(child);
            lines.add(currentLine);
        } else {
            if (currentLine.canAddChild(child)) {
                currentLine.addChild(child);
            } else {
                currentLine = new Line(availableWidth, horizontalSpacing);
                currentLine.addChild(child);
                lines.add(currentLine);
            }
        }
    }

    public class Line {
        private List<View> views = new ArrayList<>();

        private int maxWidth;
        /**
         * Sum of child widths plus one spacing per gap, truncated to int after each add; e.g. 100
         * plus a 50 px child and 8.5 spacing gives 158.
         */
        private int usedWidth;
        private int lineHeight;

        private float spacing;

        public Line(int maxWidth, float spacing) {
            this.maxWidth = maxWidth;
            this.spacing = spacing;
        }

        public void addChild(View child) {
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A first child wider than the line counts only as maxWidth, so the leftover width in
            // layoutChildren comes out as zero, not negative.
            if (views.size() == 0) {
                if (childWidth > maxWidth) {
                    usedWidth = maxWidth;
                    lineHeight = childHeight;
                } else {
                    usedWidth = childWidth;
                    lineHeight = childHeight;

                }
            } else {
                usedWidth += childWidth + spacing;
                lineHeight = lineHeight >= childHeight ? lineHeight : childHeight;
            }
            views.add(child);
        }

        public boolean canAddChild(View child) {
            // An empty line accepts any child, so an oversized child still gets a row of its own.
            if (views.size() == 0) {
                return true;
            }
            int childWidth = child.getMeasuredWidth();
            // Room left after reserving one gap: with maxWidth 300, usedWidth 200 and spacing 10,
            // 90 remains, so a 90 px child fits and a 91 px child does not.
            float availableWidth = maxWidth - usedWidth - spacing;
            if (childWidth > availableWidth) {
                return false;
            }
            return true;
        }

        public void layoutChildren(int t, int l) {
            int childCount = views.size();
            int availableWidth = maxWidth - usedWidth;
            // Leftover width is shared equally among the children of the line
            int horizontalSpacing = availableWidth / childCount;
            int currentL = l;
            for (int i = 0; i < childCount; i++) {
                View child = views.get(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // Re-measuring with AT_MOST lets a child grow by up to its share while its height
                // stays fixed at the earlier measured height; the width read back is what gets
                // laid out.
                child.measure(MeasureSpec.makeMeasureSpec(childWidth + horizontalSpacing, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                childWidth = child.getMeasuredWidth();
                child.layout(currentL, t, currentL + childWidth, t + childHeight);
                // The next child starts one spacing after this child's new right edge, with the
                // float sum truncated to int.
                currentL += childWidth + spacing;
            }
        }
    }
}
