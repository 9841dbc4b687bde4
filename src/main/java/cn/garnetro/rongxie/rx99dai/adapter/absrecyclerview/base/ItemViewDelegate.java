package cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base;

/**
 * One row type of a MultiItemTypeAdapter: its layout, which items it takes and how it binds them.
 */
public interface ItemViewDelegate<T> {

    int getLayoutId();

    /**
     * Return true to take the item; the adapter asks delegates in the order they were added.
     */
    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
