package cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ItemViewDelegate;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter with one row layout for every item; subclasses bind a row in convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        // The single delegate accepts every item, so every row has view type 0 and this layout.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // Forwards to the subclass. The delegate is made in the constructor, but it is
                // only called at bind time, when subclass fields are set.
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
