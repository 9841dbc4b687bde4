/*
 * Pins a copy of the nearest header row at or above the first visible item to the top of a
 * RecyclerView. onDraw finds that header, binds a private ViewHolder for it, measures and lays it
 * out, and leaves the canvas clipped so that items draw only below it. onDrawOver then adds the
 * strip above back to the clip and draws the copy shifted by headerOffset. A row counts as a
 * header only if the PinnedHeaderCreator registered for its view type says so. The cached header
 * is dropped when the list gets a different adapter or the adapter reports onChanged.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/** ItemDecoration implementation for {@link RecyclerView} that supports a sticky header
 * that stays at the top of the screen while scrolling.
 *
 * 当RecyclerView固定header时，使用
 *
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Vertical shift of the pinned copy: 0 at rest, and negative while the next header pushes it
     * up.
     */
    private int headerOffset;
    /**
     * Set by adapterObserver on onChanged only; updateAdapter treats it as a reason to drop the
     * cached header.
     */
    private boolean adapterChanged;

    private RecyclerView.Adapter adapter;
    private View headerView;

    private final SparseArray<PinnedHeaderCreator> creators = new SparseArray<>();
    private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            adapterChanged = true;
        }
    };

    private int headerPosition = RecyclerView.NO_POSITION;
    /**
     * Filled in onDraw and reused in onDrawOver, so onDraw has to run first in each frame.
     */
    private Rect clipBounds;

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //1. update header
        updateHeader(parent);

        if(headerView != null) {

            //2.检查当前headerView底部位置的childView是否是一个HeaderView
            int headerBottom = headerView.getTop() + headerView.getHeight();
            // Probes one pixel below the pinned header at mid-width. If a header row sits there
            // with its top at 30 and the pinned header is 50 high, the offset becomes 30 - 50 =
            // -20, and the copy slides up 20 pixels.
            View childView = parent.findChildViewUnder(c.getWidth()/2, headerBottom + 1);
            if(isHeaderView(parent, childView)) {
                //顶推出屏幕
                headerOffset = childView.getTop() - headerView.getHeight();
            } else {
                //已经在top
                headerOffset = 0;
            }

            //3.裁剪headerView底部到itemDecoration绘制区域，headerView之下的内容才会被delegate绘制
            clipBounds = c.getClipBounds();
            // Moves the clip's top edge to the pinned header's bottom, so rows drawn after this
            // line do not show behind the header.
            clipBounds.top = headerOffset + headerView.getHeight();
            c.clipRect(clipBounds);
        }
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if(headerView != null) {
            c.save();

            //1.使clipRect从屏幕顶部至headerView底部
            clipBounds.top = 0;
            // UNION adds the strip from the top of the list back to the clip that onDraw left, so
            // the copy can be drawn there; the save and restore keep this out of later drawing.
            c.clipRect(clipBounds, Region.Op.UNION);

            //2.绘制translation之后的headerView
            c.translate(0, headerOffset);
            headerView.draw(c);
            c.restore();
        }
    }

    private void updateHeader(RecyclerView parent) {
        //1.更新指定的adapter，parent调用setAdapter时触发
        updateAdapter(parent);

        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if(manager == null || manager.getChildCount() <= 0) {
            return;
        }

        //2.获取列表顶部的childView的position，找到当前的headerView
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) manager.getChildAt(0).getLayoutParams();
        // Starts from the adapter position of the first attached child; a child not bound to the
        // adapter gives NO_POSITION (-1), which findHeaderPosition turns down.
        int position = findHeaderPosition(parent, params.getViewAdapterPosition());
        // The header is rebuilt only when its position changes, or after reset has cleared
        // headerPosition.
        if(position >= 0 && headerPosition != position) {
            headerPosition = position;

            //3.创建ViewHolder
            int type = adapter.getItemViewType(position);
            // A fresh holder made outside the RecyclerView's own recycling, so the pinned copy
            // never shares a view with a visible row.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, type);
            adapter.bindViewHolder(holder, position);
            headerView = holder.itemView;

            //4.创建DecorationView
            ViewGroup.LayoutParams lp = headerView.getLayoutParams();
            if(lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                headerView.setLayoutParams(lp);
            }

            //5.测量headerView
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft()
                            - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);

            int heightSpec;
            // lp.height is decoded as a measure spec. A fixed height such as 120 has mode
            // UNSPECIFIED, which becomes EXACTLY 120. WRAP_CONTENT (-2) decodes as AT_MOST with a
            // huge size that the cap below cuts to the list's inner height.
            int heightMode = View.MeasureSpec.getMode(lp.height);
            int heightSize = View.MeasureSpec.getSize(lp.height);
            if(heightMode == View.MeasureSpec.UNSPECIFIED) {
                heightMode = View.MeasureSpec.EXACTLY;
            }

            int maxHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
            if(heightSize > maxHeight) {
                heightSize = maxHeight;
            }

            heightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, heightMode);
            headerView.measure(widthSpec, heightSpec);

            //6.布局headerView
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        }
    }

    private int findHeaderPosition(RecyclerView parent, int position) {
        // Turns down NO_POSITION and other negative positions; otherwise it scans backwards to the
        // nearest header at or above position.
        if(position > adapter.getItemCount() || position < 0) {
            return RecyclerView.NO_POSITION;
        }

        for(int i = position; i >= 0; i --) {
            if(isHeaderAt(parent, i, adapter.getItemViewType(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private boolean isHeaderAt(RecyclerView parent, int position, int type) {
        PinnedHeaderCreator creator = creators.get(type);
        return (creator != null && creator.isHeader(parent, position));
    }

    private boolean isHeaderView(RecyclerView parent, View childView) {
        int position = parent.getChildAdapterPosition(childView);
        if(position == RecyclerView.NO_POSITION) {
            return false;
        }

        int type = adapter.getItemViewType(position);
        return isHeaderAt(parent, position, type);
    }

    private void updateAdapter(RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Compares references, so a new adapter on the list, or an onChanged, clears the cached
        // header and moves the observer to the current adapter.
        if(this.adapter != adapter || adapterChanged) {
            reset();

            if(this.adapter != null) {
                this.adapter.unregisterAdapterDataObserver(adapterObserver);
            }

            this.adapter = adapter;
            if(this.adapter != null) {
                this.adapter.registerAdapterDataObserver(adapterObserver);
            }
        }
    }

    private void reset() {
        headerPosition = RecyclerView.NO_POSITION;
        headerView = null;
    }

    //region Getters & Setters

    public void setHeaderCreator(int type, PinnedHeaderCreator creator) {
        // One creator per view type; putting another creator for the same type replaces the first.
        creators.put(type, creator);
    }

    //endregion

    public interface PinnedHeaderCreator {
        boolean isHeader(RecyclerView parent, int position);
    }
}
