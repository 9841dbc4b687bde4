/*
 * A ListView adapter for one filter column. Each row shows an option name, coloured
 * colorPrimaryDark when it is the chosen option and colorText34 otherwise. The chosen row index is
 * read from a SparseIntArray keyed by column position, so several adapters can share one selection
 * table.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;

import java.util.List;

public class InsuranceShaixuanAdapter extends CommonAdapter<String> {


    private SparseIntArray selectedArray;
    private int selectedPosition;

    public InsuranceShaixuanAdapter(Context context, int layoutId, List<String> datas, SparseIntArray array, int position) {
        super(context, layoutId, datas);
        selectedArray = array;
        selectedPosition = position;
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_name, item);
        // SparseIntArray.get returns 0 for a missing key, so a column with no entry highlights row
        // 0. Example: table {1: 2} with selectedPosition 1 highlights row 2.
        if (position == selectedArray.get(selectedPosition)) {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
        } else {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.colorText34));
        }
    }

    /**
     * Swaps in the table and the column together, then redraws. The individual setters do not
     * notify, so a caller using them must refresh the adapter itself.
     */
    public void setSelection(SparseIntArray array, int position) {
        setSelectedArray(array);
        setSelectedPosition(position);
        notifyDataSetChanged();
    }
    
    
    public void setSelectedArray(SparseIntArray selectedArray) {
        this.selectedArray = selectedArray;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
