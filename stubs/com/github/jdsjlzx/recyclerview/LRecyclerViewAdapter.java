/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx), which is not served: wraps the app's adapter and
 * puts the list's refresh header before its items and the app's footer views plus the load-more
 * footer after them. Changes of the wrapped adapter are passed on at the shifted positions.
 */
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 1;
    /** Footer view i has type TYPE_FOOTER_BASE + i. */
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE + 2;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter inner;
    private final List<View> footerViews = new ArrayList<>();
    private View refreshHeader;
    private View loadMoreFooter;

    private static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    public LRecyclerViewAdapter(RecyclerView.Adapter<?> inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /** Set by LRecyclerView.setAdapter: its refresh header and load-more footer (null: none). */
    void attach(View refreshHeader, View loadMoreFooter) {
        this.refreshHeader = refreshHeader;
        this.loadMoreFooter = loadMoreFooter;
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    /** Removes the footer view added last. */
    public void removeFooterView() {
        if (!footerViews.isEmpty()) {
            footerViews.remove(footerViews.size() - 1);
            notifyDataSetChanged();
        }
    }

    int headerCount() {
        return refreshHeader != null ? 1 : 0;
    }

    int innerCount() {
        return inner.getItemCount();
    }

    @Override
    public int getItemCount() {
        return headerCount() + inner.getItemCount() + footerViews.size() + (loadMoreFooter != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_REFRESH_HEADER;
        }
        int index = position - headerCount();
        if (index < inner.getItemCount()) {
            return inner.getItemViewType(index);
        }
        index -= inner.getItemCount();
        if (index < footerViews.size()) {
            return TYPE_FOOTER_BASE + index;
        }
        return TYPE_LOAD_MORE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == TYPE_REFRESH_HEADER) {
            view = refreshHeader;
        } else if (viewType == TYPE_LOAD_MORE_FOOTER) {
            view = loadMoreFooter;
        } else if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size()) {
            view = footerViews.get(viewType - TYPE_FOOTER_BASE);
        }
        if (view == null) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        Holder holder = new Holder(view);
        holder.setIsRecyclable(false);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = position - headerCount();
        if (index >= 0 && index < inner.getItemCount()) {
            inner.onBindViewHolder(holder, index);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int index = position - headerCount();
        if (index >= 0 && index < inner.getItemCount()) {
            inner.onBindViewHolder(holder, index, payloads);
        }
    }
}
