/*
 * ItemTouchHelper callback that allows long-press dragging in any direction, with swiping
 * disabled. Each move is passed to an ItemTouchCallback as a pair of adapter positions, and a
 * vibration fires when a drag begins.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;

public class UtilItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private ItemTouchCallback callback;
    /**
     * Starts true; PageUtilsDelegate overwrites it with its edit mode on each edit-UI bind.
     */
    private boolean dragEnabled = true;

    public UtilItemTouchHelperCallback(ItemTouchCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions are allowed so an entry can move across rows and columns of a grid.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Always returns true, so the helper treats every hover over a target as a completed move
        // and the listener must reorder its data at once.
        callback.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // A short vibration, 50L passed to CustomUtils.vibrate, marks the start of a drag. It uses
        // the application context, so it does not depend on the view's context.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG)
            CustomUtils.vibrate(RxApplication.getContext(), 50L);
    }

    public void setDragEnabled(boolean enable) {
        dragEnabled = enable;
    }
}
