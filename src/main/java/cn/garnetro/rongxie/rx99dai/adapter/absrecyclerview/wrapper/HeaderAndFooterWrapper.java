package cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows another adapter's rows followed by footer views. In a grid a footer takes the whole row.
 * A change the inner adapter reports is passed on as a change of this whole adapter.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types of footers start here, far above the inner adapter's types. */
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> footViews = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
        // Inner and outer positions are the same for inner rows, but footer positions follow the
        // inner count, so every change is passed on as a full refresh.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addFootView(View view) {
        // This does not notify, so a footer added after the adapter is shown appears only after
        // the next refresh.
        footViews.add(view);
    }

    private int getRealItemCount() {
        return innerAdapter.getItemCount();
    }

    private boolean isFooterPosition(int position) {
        return position >= getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            // Footer n gets type 200000 + n. For example, with 10 inner rows, position 11 is
            // footer 1 with type 200001.
            return BASE_ITEM_TYPE_FOOTER + position - getRealItemCount();
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inner view types must stay below 200000, or they would be taken for footers.
        if (viewType >= BASE_ITEM_TYPE_FOOTER) {
            View footer = footViews.get(viewType - BASE_ITEM_TYPE_FOOTER);
            // A footer view belongs to one holder; detach it if an earlier holder still has it.
            if (footer.getParent() instanceof ViewGroup) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooterPosition(position)) {
            // A footer is a fixed view and has nothing to bind.
            return;
        }
        // Positions pass through unchanged, since the inner rows come first.
        innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() + footViews.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Lets the inner adapter run its own attach setup too.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The lookup that was set before this adapter was attached still sizes the inner rows;
            // it is read once, here.
            final GridLayoutManager.SpanSizeLookup innerLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFooterPosition(position)) {
                        // A footer fills the whole row at any span count.
                        return gridLayoutManager.getSpanCount();
                    }
                    return innerLookup != null ? innerLookup.getSpanSize(position) : 1;
                }
            });
        }
    }
}
