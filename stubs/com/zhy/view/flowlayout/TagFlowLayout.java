/*
 * Stand-in for zhy FlowLayout (com.zhy.view.flowlayout), which is not served: a FlowLayout filled
 * from a TagAdapter, one view per tag, that reports a tapped tag to its OnTagClickListener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the children by one view per tag of the adapter. */
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            View view = adapter.getView(this, i, adapter.getItem(i));
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            final int position = i;
            view.setClickable(true);
            view.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            // Added bare; zhy's TagFlowLayout wraps each tag in a TagView that holds its selected
            // state.
            addView(view, view.getLayoutParams() != null ? generateLayoutParams(view.getLayoutParams())
                    : generateDefaultLayoutParams());
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }
}
