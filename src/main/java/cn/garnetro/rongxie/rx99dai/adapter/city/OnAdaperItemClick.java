/*
 * Callback for a tapped list item, giving its data and its row position.
 */
package cn.garnetro.rongxie.rx99dai.adapter.city;

public interface OnAdaperItemClick<T> {
    void onItemClick(T city,int position);
}
