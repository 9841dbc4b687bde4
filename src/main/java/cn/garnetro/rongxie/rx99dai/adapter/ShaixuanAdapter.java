/*
 * Builds a filter panel where each outer row is a category with a label chosen by position 0 to 4
 * and a 3-column grid of toggle chips built from that row's String[]. All the grids share one
 * selectedItems list and match chips by their text. A chip text that appears in two categories is
 * therefore selected or cleared in both once they are bound again. Callers read the selection with
 * getSelectedItems, preload it with setSelectedItems, or empty it with clearSelected. None of
 * these methods rebinds views, so the chips on screen change only when the caller refreshes the
 * adapter.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 筛选adapter
 */
public class ShaixuanAdapter extends CommonAdapter<String[]> {
    private SparseArray<AppCompatTextView> textViews = new SparseArray<>();//样式列表
    private ArrayList<String> selectedItems = new ArrayList<>();//已经选择的项目列表

    public ShaixuanAdapter(Context context, int layoutId, List<String[]> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, String[] strings, int position) {
        // Only positions 0 to 4 set a label; any other position leaves the label view as it was.
        switch (position) {
            case 0:
                holder.setText(R.id.tv_leixing, "头部");
                break;
            case 1:
                holder.setText(R.id.tv_leixing, "腹部");
                break;
            case 2:
                holder.setText(R.id.tv_leixing, "腰臀");
                break;
            case 3:
                holder.setText(R.id.tv_leixing, "全身");
                break;
            case 4:
                holder.setText(R.id.tv_leixing, "其他");
                break;
        }


        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        //设置adapter
        bindFilterGrid(strings, recyclerView);
    }

    /**
     * Grid布局adapter
     */
    private void bindFilterGrid(String[] strings, RecyclerView gridView) {
        SparseArray<ViewHolder> holderMap = new SparseArray<>();
        gridView.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> items = new ArrayList<>();
        // Copies the array into a new list, so the caller's array is not touched by the inner
        // adapter.
        Collections.addAll(items, strings);
        gridView.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_shaixuan_tiaojian, items) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
                holderMap.put(position, holder);

                final LinearLayout linearLayout = holder.getView(R.id.ll_ietm_tiaojian);
                final AppCompatTextView item_title = holder.getView(R.id.tv_item_tiaojian);

                // Each chip is reset to unselected first, then marked selected only if its text is
                // in selectedItems, so a recycled chip never keeps another chip's state.
                linearLayout.setSelected(false);
                item_title.setTextColor(mContext.getResources().getColor(R.color.colorText3));

                if (selectedItems.contains(s)) {
                    linearLayout.setSelected(true);
                    item_title.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                } else {
                    linearLayout.setSelected(false);
                    item_title.setTextColor(mContext.getResources().getColor(R.color.colorText3));
                }

                item_title.setText(s);
                linearLayout.setOnClickListener(v -> {
                    // The chip's current selected state decides the toggle. Removal and addition
                    // use the displayed text, and the contains check keeps duplicates out of the
                    // shared list.
                    if (linearLayout.isSelected()) {
                        selectedItems.remove(item_title.getText().toString());
                        linearLayout.setSelected(false);
                        item_title.setTextColor(mContext.getResources().getColor(R.color.colorText3));
                        // The chip requests focus after each toggle, in both branches.
                        linearLayout.setFocusable(true);
                        linearLayout.setFocusableInTouchMode(true);
                        linearLayout.requestFocus();
                        linearLayout.requestFocusFromTouch();
                    } else {
                        if (!selectedItems.contains(item_title.getText().toString())) {
                            selectedItems.add(item_title.getText().toString());
                        }

                        linearLayout.setSelected(true);
                        item_title.setTextColor(mContext.getResources().getColor(R.color.colorWhite));

                        linearLayout.setFocusable(true);
                        linearLayout.setFocusableInTouchMode(true);
                        linearLayout.requestFocus();
                        linearLayout.requestFocusFromTouch();
                    }
                });


            }
        });
    }

    /**
     * 获取条件样式
     */
    public SparseArray<AppCompatTextView> getTextViews() {
        return textViews;
    }


    /**
     * 获取已选项
     */
    public ArrayList<String> getSelectedItems() {
        // Returns the internal list itself, so changes made by the caller change the adapter's
        // selection.
        return selectedItems;
    }

    /**
     * 清除已选项
     */
    public void clearSelected() {
        // Empties the selection only; chips that are already bound stay highlighted until they are
        // bound again.
        selectedItems.clear();
    }

    /**
     * 设置已选项
     */
    public void setSelectedItems(String[] selectedItems) {
        // Entries are trimmed, and "..." or blank entries are skipped. For example, {" A ", "...",
        // " "} gives ["A"]. A null array or a null element throws.
        this.selectedItems.clear();
        for (String item : selectedItems) {
            if (!item.trim().equals("...") && !item.trim().isEmpty()) {
                this.selectedItems.add(item.trim());
            }
        }
    }
}
