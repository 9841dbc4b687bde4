/*
 * Callback that receives the clicked item position from RxViewUtils.observeItemClicks.
 */
package cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui;

public interface OnAdapterItemClickListener {
    void onItemClick(int position);
}
