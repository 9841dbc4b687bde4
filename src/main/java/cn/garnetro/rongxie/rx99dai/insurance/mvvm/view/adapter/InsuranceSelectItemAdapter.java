/*
 * A single-choice grid of option strings. convert keeps a map from each position to the holder
 * currently bound there, and sets each chip's selected state from selectedPosition. select and
 * clearSelection walk the bound holders to update chips in place. selectedView follows the chip
 * shown for the chosen position and is null while that position is not bound.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseArray;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;

import java.util.List;

public class InsuranceSelectItemAdapter extends CommonAdapter<String> {

    private SparseArray<ViewHolder> holders = new SparseArray<>();
    private AppCompatTextView selectedView;
    private int selectedPosition = -1;

    public InsuranceSelectItemAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, String item, final int position) {
        // A recycled holder moves to a new position, so its old key is removed first. Otherwise
        // one holder could sit under two keys and select could highlight it for the wrong
        // position.
        int oldIndex = holders.indexOfValue(holder);
        if (oldIndex >= 0) {
            holders.removeAt(oldIndex);
        }
        holders.put(position, holder);
        holder.setText(R.id.tv_bx_lx, item);
        AppCompatTextView boundView = holder.getView(R.id.tv_bx_lx);
        boundView.setSelected(position == selectedPosition);
        // Keeps selectedView on the chosen chip: it is set when the chosen position binds and
        // cleared when that view is rebound to another position.
        if (position == selectedPosition) {
            selectedView = boundView;
        } else if (selectedView == boundView) {
            selectedView = null;
        }
    }

    public AppCompatTextView getSelectedView() {
        return selectedView;
    }

    public void select(int position) {
        selectedPosition = position;
        // Reset first, so a chosen position that is not currently bound makes getSelectedView
        // return null.
        selectedView = null;
        for (int i = 0; i < holders.size(); i++) {
            // Walks the currently bound holders; each holder is stored under the position it
            // was last bound to.
            AppCompatTextView textView = holders.valueAt(i).getView(R.id.tv_bx_lx);
            boolean isSelected = holders.keyAt(i) == position;
            textView.setSelected(isSelected);
            if (isSelected) {
                selectedView = textView;
            }
        }
    }
    
    /**
     * Setting selectedPosition to -1 matches no position, so later binds draw every chip
     * unselected.
     */
    public void clearSelection() {
        for (int i = 0; i < holders.size(); i++) {
            AppCompatTextView textView = holders.valueAt(i).getView(R.id.tv_bx_lx);
            textView.setSelected(false);
        }
        selectedView = null;
        selectedPosition = -1;
    }
}
