/*
 * Configures an ItemTouchHelper so list items can be reordered by long-press dragging up or down,
 * with swiping turned off. Each time a dragged item passes another, onMove reports both adapter
 * positions to the ItemTouchCallback, which has to move the data itself. The helper is always told
 * the move succeeded. Starting a drag vibrates the device for 50 ms.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;

/**
 * 应用列表 拖动排序
 */
public class ModelItemTouchHelperCallback extends ItemTouchHelper.Callback {

    //ItemTouch的监听回调
    private ItemTouchCallback callback;
    //是否允许拖动ItemView
    private boolean longPressDragEnabled = true;

    public ModelItemTouchHelperCallback(ItemTouchCallback callback) {
        this.callback = callback;
    }

    /**
     * 是否处理滑动事件
     * @return true为处理滑动事件，false为不处理
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 是否处理拖动事件
     * @return true为处理，false为不处理
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    /**
     * 拖动状态下只允许上下移动
     *
     * @param recyclerView 绑定的RecyclerView
     * @param viewHolder 当前拖动信息的ViewHolder
     * @return ItemTouchHelper.Callback.makeFlag()方法汇总的整数
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // makeFlag with ACTION_STATE_DRAG sets only drag directions, so swipe directions stay zero
        // for every item.
        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.DOWN | ItemTouchHelper.UP);
    }

    /**
     * 拖动ItemView的时，会触发此方法
     * @param recyclerView 绑定的RecyclerView
     * @param source 开始拖动时的ViewHolder
     * @param target 拖动到达的ViewHolder
     * @return 是否处理拖动事件，true为处理，false为不处理
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning true makes ItemTouchHelper treat the move as done. onItemMove must therefore
        // reorder the adapter data and notify it, or the views and data fall out of step.
        callback.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * Swiping is disabled and has no swipe directions, so this is left empty.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag vibrates, not idle or swipe state changes.
        if(actionState==ItemTouchHelper.ACTION_STATE_DRAG) {
            //震动提示
            CustomUtils.vibrate(RxApplication.getContext(), 50L);
        }
    }

    /**
     * Takes effect on the next long press, because isLongPressDragEnabled reads the field each
     * time it is asked.
     */
    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }
}
