/*
 * Binds one non-banner section of a tool list: a title row, an optional link on the right, and a
 * nested grid RecyclerView of entries, all shaped by the UiFlag given at construction. For most
 * flags each bind builds a fresh PageUtilsAdapter over the section entity's own list. For
 * MINE_UTILS_EDIT_UI the delegate instead keeps one items list, one editAdapter and one drag
 * helper across binds, so a drag reorders items in place and is reported through dragEndCallback.
 * Edit mode and the callbacks are stored by setters and only read inside convert, so a change
 * shows on the next bind.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ItemViewDelegate;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.AppCollectionUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.mineutil.MineUtilsEditActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.mineutil.RecentlyUserMoreActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;

import java.util.List;

public class PageUtilsDelegate implements ItemViewDelegate<UtilListEntity> {

    /**
     * Entries for MINE_UTILS_EDIT_UI only. It is set by setItems or, if still null, taken from the
     * first bound entity, and is then reordered in place by drags.
     */
    private List<UtilItemEntity> items;

    private Context context;
    /**
     * Built once on the first MINE_UTILS_EDIT_UI bind over items. Later binds only toggle its
     * editable state and refresh it, instead of replacing it.
     */
    private PageUtilsAdapter editAdapter;

    private UiFlag flag;
    private boolean editMode = false;
    private boolean bottomSpacing = true;
    private OnEditClickCallback editClickCallback;
    private OnEditItemClickCallBack editItemClickCallBack;
    private OnMineUtilDragEndCallBack dragEndCallback;

    /**
     * Created together with an ItemTouchHelper on the first edit-UI bind. Kept so later binds can
     * only switch dragging on or off, rather than attaching a second helper.
     */
    private UtilItemTouchHelperCallback itemTouchHelperCallback;

    /**
     * Defaults to a 10dp bottom margin under each section.
     */
    public PageUtilsDelegate(Context context, UiFlag flag) {
        this(context, flag, true);
    }

    public PageUtilsDelegate(Context context, UiFlag flag, boolean bottomSpacing) {
        this.context = context;
        this.flag = flag;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_utils;
    }

    @Override
    public boolean isForViewType(UtilListEntity item, int position) {
        // Claims every entity whose isBanner() is false, so banner entities are left to another
        // delegate in the same adapter.
        return !item.isBanner();
    }

    @Override
    public void convert(ViewHolder holder, UtilListEntity item, int position) {
        // In the edit UI, list stays null and the rows use items; in every other UI, list is this
        // entity's own list, so any edits below change the entity itself.
        List<UtilItemEntity> list = null;
        if (flag == UiFlag.MINE_UTILS_EDIT_UI) {
            if (items == null) {
                items = item.getList();
            }
        } else {
            list = item.getList();
        }
        final String title = item.getTitle();
        // The ternary hides the title and divider only at position 0 under a flag missing from the
        // excluded list, which among UiFlag's values is CAR_FRAGMENT. Everywhere else they show
        // whenever the title is non-empty.
        holder.setVisible(R.id.ll_title, position == 0 && flag != UiFlag.LIFE_FRAGMENT && flag != UiFlag.FINANCE_FRAGMENT && flag != UiFlag.MINE_UTILS_EDIT_UI && flag != UiFlag.HOME_FRAGMENT && flag != UiFlag.MINE_RECENTLY_USE_UI && flag != UiFlag.CATEGORY_UTIL_UI ? false : !title.isEmpty());
        holder.setVisible(R.id.view_line, position == 0 && flag != UiFlag.LIFE_FRAGMENT && flag != UiFlag.FINANCE_FRAGMENT && flag != UiFlag.MINE_UTILS_EDIT_UI && flag != UiFlag.HOME_FRAGMENT && flag != UiFlag.MINE_RECENTLY_USE_UI && flag != UiFlag.CATEGORY_UTIL_UI ? false : !title.isEmpty());
        if (flag == UiFlag.MINE_UTILS_EDIT_UI && editMode) {
            final SpannableString s = new SpannableString(title + "(按住拖动调整顺序)");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorText6));
            // The span starts at title.length(), so only the appended drag hint is recoloured. For
            // example, a 2-character title colours characters 2 through the end of s.
            s.setSpan(foregroundColorSpan, title.length(), s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            AppCompatTextView titleView = holder.getView(R.id.tv_title);
            titleView.setText(s);
        } else {
            holder.setText(R.id.tv_title, title);
        }
        holder.setVisible(R.id.tv_more, position == 0 && flag == UiFlag.HOME_FRAGMENT);
        holder.setVisible(R.id.iv_right_arrow, position == 0 && flag == UiFlag.HOME_FRAGMENT);
        if (position == 0 && flag == UiFlag.HOME_FRAGMENT) {
            holder.setText(R.id.tv_more, "自定义");
        }
        final LinearLayout llPageMarginBottom = holder.getView(R.id.ll_utillist_item);
        // Both branches write the margin, so the section's bottom gap depends only on
        // bottomSpacing: 0 when false and 10dp when true.
        if (!bottomSpacing) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llPageMarginBottom.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            llPageMarginBottom.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llPageMarginBottom.getLayoutParams();
            params.setMargins(0, 0, 0, DensityUtils.dp2px(10.0F));
            llPageMarginBottom.setLayoutParams(params);
        }
        if (!editMode) {
            // Outside edit mode, the first edit-UI section turns tv_more into an "编辑" button,
            // restyled here, that only forwards to editClickCallback with the section entity.
            if (position == 0 && flag == UiFlag.MINE_UTILS_EDIT_UI) {
                final AppCompatTextView tvMore = holder.getView(R.id.tv_more);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvMore.getLayoutParams();
                layoutParams.rightMargin = DensityUtils.dp2px(context, 15.0F);
                tvMore.setLayoutParams(layoutParams);
                tvMore.setText("编辑");
                tvMore.setTextColor(ContextCompat.getColor(context, R.color.color0072ff));
                tvMore.setTextSize(15);
                holder.setOnClickListener(R.id.tv_more, view -> {
                    if (editClickCallback != null) {
                        editClickCallback.onEditClick(tvMore, item);
                    }
                });
            } else {
                // Any other section's link checks login on each tap. Logged-in users get
                // MineUtilsEditActivity with this entity under "Pacel_Entity"; others get
                // LoginNewActivity.
                holder.setOnClickListener(R.id.tv_more, view -> {
                    if (UserInfoModel.getInstance().isLoggedIn()) {
                        List<UtilItemEntity> listEntities = item.getList();
                        //解决每个listEntity中都加了一个"全部应用"图标,移除之
                        if (listEntities.get(listEntities.size() - 1).getName().equals("全部应用")) {
                            // This removes the entry from the entity's own list, so the extra
                            // entry is gone before the entity is handed to the next activity.
                            listEntities.remove(listEntities.size() - 1);
                        }
                        new IntentUtils.Builder(context)
                                .setClass(MineUtilsEditActivity.class)
                                .putExtra("Pacel_Entity", item)
                                .build()
                                .startActivity(true);
                    } else {
                        new IntentUtils.Builder(context)
                                .setClass(LoginNewActivity.class)
                                .build()
                                .startActivity(true);
                    }
                });
            }
        } else {
            // In edit mode every section's link goes to editClickCallback, whatever the flag or
            // position.
            final AppCompatTextView tvMore = holder.getView(R.id.tv_more);
            holder.setOnClickListener(R.id.tv_more, view -> {
                if (editClickCallback != null) {
                    editClickCallback.onEditClick(tvMore, item);
                }
            });
        }
        // 使用记录基础页面的过多功能入口,超出功能多余8个时'查看更多'可见，反之则不可见
        if (flag == UiFlag.MINE_RECENTLY_USE_UI) {
            int count = AppCollectionUtils.getCount();
            holder.setVisible(R.id.tv_more, !editMode && count > 8);
            holder.setVisible(R.id.iv_right_arrow, !editMode && count > 8);
            // This listener replaces any set above, so in the recently-used UI the link always
            // opens RecentlyUserMoreActivity. It is visible only outside edit mode with more than
            // 8 entries: a count of 9 shows it, while 8 hides it.
            holder.setOnClickListener(R.id.tv_more, view -> {
                new IntentUtils.Builder(context)
                        .setClass(RecentlyUserMoreActivity.class)
                        .build()
                        .startActivity(true);
            });
        }
        PageUtilsAdapter pageUtilsAdapter = null;
        if (flag == UiFlag.MINE_UTILS_EDIT_UI) {
            if (editAdapter == null) {
                editAdapter = new PageUtilsAdapter(context, R.layout.item_util_gai, items, editMode);
            } else {
                // Reuses the adapter so it keeps its reference to items, which the drag handler
                // below reorders.
                editAdapter.setEditable(editMode);
                editAdapter.notifyDataSetChanged();
            }
            if (editMode) {
                editAdapter.setOnEditItemClickCallBack((i, isDelete, entity) -> {
                    if (editItemClickCallBack != null) {
                        editItemClickCallBack.onItemClick(i, isDelete, entity);
                    }
                });
            } else {
                // Clearing the callback outside edit mode means item taps no longer reach
                // editItemClickCallBack.
                editAdapter.setOnEditItemClickCallBack(null);
            }
        } else {
            //首页的添加"全部应用"按钮
            if (flag == UiFlag.HOME_FRAGMENT && position == 0) {
                //解决每个listEntity中都添加了一个"全部应用"图标,移除之
                if (!list.isEmpty() && list.get(list.size() - 1).getName().equals("全部应用")) {
                    list.remove(list.size() - 1);
                }
                final UtilItemEntity itemEntity = new UtilItemEntity();
                itemEntity.setName("全部应用");
                list.add(itemEntity);
                pageUtilsAdapter = new PageUtilsAdapter(context, R.layout.item_util_gai, list, editMode);
                pageUtilsAdapter.setShowDetail(false);
                pageUtilsAdapter.setShowAllItem(true);
            } else if (flag == UiFlag.HOME_FRAGMENT && (position == 1 || position == 2)) {
                // Home sections at positions 1 and 2 use the item_home_server layout with details
                // shown, and are laid out below in a 2-column grid.
                pageUtilsAdapter = new PageUtilsAdapter(context, R.layout.item_home_server, list, editMode);
                pageUtilsAdapter.setShowDetail(true);
                pageUtilsAdapter.setShowAllItem(false);
            } else {
                pageUtilsAdapter = new PageUtilsAdapter(context, R.layout.item_util_gai, list, editMode);
                pageUtilsAdapter.setShowDetail(false);
                pageUtilsAdapter.setShowAllItem(false);
            }
            if (editMode) {
                pageUtilsAdapter.setOnEditItemClickCallBack((i, isDelete, entity) -> {
                    if (editItemClickCallBack != null) {
                        editItemClickCallBack.onItemClick(i, isDelete, entity);
                    }
                });
            } else {
                pageUtilsAdapter.setOnEditItemClickCallBack(null);
            }
        }
        final RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        if (flag == UiFlag.HOME_FRAGMENT && (position == 1 || position == 2)) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setAdapter(pageUtilsAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            // In the edit UI pageUtilsAdapter is still null, so the shared editAdapter is attached
            // instead.
            recyclerView.setAdapter(flag == UiFlag.MINE_UTILS_EDIT_UI ? editAdapter : pageUtilsAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            if (flag == UiFlag.MINE_UTILS_EDIT_UI) {
                if (itemTouchHelperCallback == null) {
                    itemTouchHelperCallback = new UtilItemTouchHelperCallback(new ItemTouchCallback() {
                        @Override
                        public void onItemMove(int fromPosition, int toPosition) {
                            // Moves one step at a time. With items [A,B,C], moving 0 to 2 removes
                            // A to give [B,C], then inserts it at 2 to give [B,C,A].
                            // dragEndCallback receives the whole list after every step, not just
                            // when the finger lifts.
                            items.add(toPosition, items.remove(fromPosition));
                            editAdapter.notifyItemMoved(fromPosition, toPosition);
                            if (dragEndCallback != null) {
                                dragEndCallback.onDragEnd(items);
                            }
                        }
                    });
                    final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
                    // Attached only to the RecyclerView seen on the first edit-UI bind, since the
                    // callback is created once.
                    itemTouchHelper.attachToRecyclerView(recyclerView);
                }
                // Long-press dragging follows editMode on every bind, so leaving edit mode stops
                // reordering without removing the helper.
                itemTouchHelperCallback.setDragEnabled(editMode);
            }
        }
    }

    public void setItems(List<UtilItemEntity> items) {
        // For the edit UI, convert only adopts an entity's list while items is null, and
        // editAdapter keeps the list it was first built with. Call this before the first bind for
        // the adapter to show the supplied list.
        this.items = items;
    }

    public void setOnEditClickCallback(OnEditClickCallback editClickCallback) {
        this.editClickCallback = editClickCallback;
    }

    public void setOnEditItemClickCallBack(OnEditItemClickCallBack editItemClickCallBack) {
        this.editItemClickCallBack = editItemClickCallBack;
    }

    public void setOnMineUtilDragEndCallBack(OnMineUtilDragEndCallBack dragEndCallBack) {
        this.dragEndCallback = dragEndCallBack;
    }

    public void setEditMode(boolean editMode) {
        // Only stored; rows change when convert runs again for them.
        this.editMode = editMode;
    }

    public interface OnEditClickCallback {
        /**
         * Receives the link view and its section when the edit link is tapped.
         */
        void onEditClick(AppCompatTextView view, UtilListEntity item);
    }

    public interface OnEditItemClickCallBack {
        /**
         * Forwarded from the nested adapter's item taps, but only while edit mode was on at bind
         * time.
         */
        void onItemClick(int position, boolean isDelete, UtilItemEntity item);
    }

    public interface OnMineUtilDragEndCallBack {
        /**
         * Receives the reordered items list after each drag step.
         */
        void onDragEnd(List<UtilItemEntity> newList);
    }
}
