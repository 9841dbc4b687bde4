package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util;

/**
 * Notified during drag reordering.
 */
public interface ItemTouchCallback {
    /**
     * 当Item移动时回调
     * @param oldPosition 拖动开始的位置
     * @param newPosition 拖动到达的位置
     */
    void onItemMove(int oldPosition, int newPosition);
}
