package cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ItemViewDelegate;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list whose rows may have several types. Each type is an
 * ItemViewDelegate; an item goes to the first delegate that accepts it, and the delegate's index
 * is the view type.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;

    /**
     * Order matters: the index is the view type, and the first delegate that accepts an item wins.
     * Add all delegates before the adapter is shown, since view types are matched to delegates by
     * index.
     */
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // An item that no delegate accepts makes layout fail here.
        throw new IllegalArgumentException("No ItemViewDelegate takes the item at position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the delegate index that getItemViewType returned.
        return ViewHolder.createViewHolder(mContext, parent, delegates.get(viewType).getLayoutId());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener is read at click time, so one set after binding still applies. The
        // position is the one bound here, which stays right when another adapter wraps this one.
        // It is set before convert, so a listener convert puts on the row's root view wins.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder, position);
            }
        });
        holder.itemView.setOnLongClickListener(v ->
                onItemClickListener != null && onItemClickListener.onItemLongClick(v, holder, position));
        T item = mDatas.get(position);
        // The delegate is chosen again from the current item, so the list must not change between
        // layout and bind without a notify.
        delegates.get(getItemViewType(position)).convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and onBindViewHolder are never called on
        // it.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
