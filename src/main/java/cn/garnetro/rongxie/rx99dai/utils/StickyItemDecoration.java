/*
 * Draws a pinned copy of a header row over the top of a RecyclerView that uses a
 * LinearLayoutManager. Each child's tag must be a Boolean marking whether it is a header. On each
 * frame onDrawOver finds the first visible header and records its adapter position. It then binds
 * the matching header position into one cached view holder and draws that view, shifted up by
 * stickyOffset when the next header pushes into it. The recorded positions, the bound position and
 * the measured height persist between frames.
 */
package cn.garnetro.rongxie.rx99dai.utils;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 有沉浸式标题的类
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Adapter positions of headers in the order first seen; entries are never removed.
     */
    private List<Integer> stickyPositions = new ArrayList<>();
    private int stickyPosition = -1;
    private int stickyHeight;//沉浸式头部高度
    private int stickyOffset;//沉浸式头部偏移距离

    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private RecyclerView.ViewHolder stickyViewHolder;
    private View stickyView;
    private LinearLayoutManager layoutManager;
    private boolean hasStickyChild;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        //空内容不做处理
        if (parent.getAdapter().getItemCount() <= 0) {
            return;
        }
        hasStickyChild = false;
        layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
            View child = parent.getChildAt(i);
            // A child with a null or non-Boolean tag makes this cast throw.
            boolean isSticky = (boolean) child.getTag();//根据tag判断该view是否为头部view
            if (!isSticky) {
                continue;
            }
            hasStickyChild = true;
            initStickyView(parent);
            //加入内存保存
            recordStickyPosition(i);
            //判断header view是不是第一个需要显示在visible区域内的view,并且该view的top到底了
            if (child.getTop() <= 0) {//已经滑动到最顶端了
                // The header has reached or passed the top, so the pinned view shows the first
                // visible item.
                updateStickyView(layoutManager.findFirstVisibleItemPosition(), parent.getMeasuredWidth());
            } else if (stickyPositions.size() > 0) {//child.getTop() > 0
                //重新展示上一个header
                if (stickyPositions.size() == 1) {
                    updateStickyView(stickyPositions.get(0), parent.getMeasuredWidth());
                } else {//个数大于1个的情况  {0，5，10，15}
                    // With positions {0, 5, 10, 15} recorded and the header at 10 still below the
                    // top, the previous entry 5 is shown; previous follows recording order, not
                    // numeric order.
                    int currentFirstPosition = layoutManager.findFirstVisibleItemPosition();
                    int cuIndex = i + currentFirstPosition;//当前位置
                    // If cuIndex is the first recorded position, there is no earlier header to show.
                    int cuStickyPositionIndex = stickyPositions.lastIndexOf(cuIndex);
                    int preIndex = cuStickyPositionIndex - 1;
                    if (preIndex >= 0) {
                        updateStickyView(stickyPositions.get(preIndex), parent.getMeasuredWidth());
                    }
                }
            }
            //当前view到底了
            if (child.getTop() > 0 && child.getTop() <= stickyHeight) {
                stickyOffset = stickyHeight - child.getTop();
            } else {//其它情况，可能你当前的header到底时，是下一个header是不是也到了，如果到了才去改变第一个sticky的偏移和显示问题
                stickyOffset = 0;
                View stickyChild = findSecondStickyView(parent);
                if (stickyChild != null && stickyChild.getTop() <= stickyHeight) {
                    stickyOffset = stickyHeight - stickyChild.getTop();
                }
            }
            drawSticky(c);
            // Only the first header among the visible children is handled per frame.
            break;

        }
        //如果不是头部的分割线view，判断滑动到底部的状态，显示数据
        if (!hasStickyChild) {
            stickyOffset = 0;
            // True when the last adapter item is on screen, for example first visible 37 plus 3
            // children equals 40 items; then the last recorded header is shown.
            boolean hasLastDecor = layoutManager.findFirstVisibleItemPosition() + parent.getChildCount() == parent.getAdapter().getItemCount();
            if (hasLastDecor && stickyPositions.size() > 0) {
                updateStickyView(stickyPositions.get(stickyPositions.size() - 1), parent.getMeasuredWidth());
            }
            drawSticky(c);
        }
    }

    /**
     * 返回第二个头部view；不足两个时返回最后找到的头部view
     */
    private View findSecondStickyView(RecyclerView parent) {
        int headerViewCount = 0;
        View stickyChild = null;
        for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
            View child = parent.getChildAt(i);
            boolean isSticky = (boolean) child.getTag();
            if (isSticky) {
                headerViewCount++;
                stickyChild = child;
            }
            // Counting stops at the second header; with only one header found that one is
            // returned, and with none, null.
            if (headerViewCount == 2) {
                break;
            }
        }
        return stickyChild;
    }

    private void initStickyView(RecyclerView parent) {
        if (adapter == null) {
            adapter = parent.getAdapter();
            // Built once with view type 1 and reused for every header position; the adapter is
            // also captured only here.
            stickyViewHolder = adapter.onCreateViewHolder(parent, 1);
            stickyView = stickyViewHolder.itemView;
        }
    }

    private void recordStickyPosition(int i) {
        //当前header的position加入集合，为了后面获取数据使用
        int headerPosition = i + layoutManager.findFirstVisibleItemPosition();
        if (!stickyPositions.contains(headerPosition)) {
            stickyPositions.add(headerPosition);
        }
    }

    private void updateStickyView(int currentPosition, int width) {
        // Rebinding and remeasuring happen only when the shown position changes.
        if (stickyPosition != currentPosition) {
            if (stickyViewHolder != null) {
                stickyPosition = currentPosition;
                //缓存view变为当前的position内容内容
                adapter.onBindViewHolder(stickyViewHolder, stickyPosition);
                //缓存view 宽高重新测量
                layoutStickyView(width);
                //得到最新的高度
                stickyHeight = stickyViewHolder.itemView.getBottom() - stickyViewHolder.itemView.getTop();
            }
        }
    }

    /**
     * 对item的头部计算高度
     */
    private void layoutStickyView(int parentWidth) {
        // Measures only while the view has a pending layout request.
        if (stickyView == null || !stickyView.isLayoutRequested()) {//重新布局，获取View
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams layoutParams = stickyView.getLayoutParams();
        int heightSpec;
        // A fixed positive height is used exactly; match_parent or wrap_content fall back to an
        // unspecified height, so the view takes its own content height.
        if (layoutParams != null && layoutParams.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        stickyView.measure(widthSpec, heightSpec);
        stickyView.layout(0, 0, stickyView.getMeasuredWidth(), stickyView.getMeasuredHeight());
    }

    private void drawSticky(Canvas c) {
        if (stickyView == null) {
            return;
        }
        // Save and restore keep the upward shift from affecting later drawing on this canvas.
        int saveCount = c.save();
        c.translate(0, -this.stickyOffset);
        stickyView.draw(c);
        c.restoreToCount(saveCount);
    }
}
