/*
 * Callback through which a list row asks to start dragging its RecyclerView item.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.app.receiver;

import android.support.v7.widget.RecyclerView;

public interface StartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
