package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseArray;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;

import java.util.List;

/**
 * Single-choice grid of option strings. Selection is applied directly to the bound view holders.
 */
public class InsuranceSelectItemAdapter extends CommonAdapter<String> {

    private SparseArray<ViewHolder> holders = new SparseArray<>();
    private AppCompatTextView selectedView;

    public InsuranceSelectItemAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, String item, final int position) {
        holders.put(position, holder);
        holder.setText(R.id.tv_bx_lx, item);
    }

    public AppCompatTextView getSelectedView() {
        return selectedView;
    }

    public void select(int position) {
        for (int i = 0; i < holders.size(); i++) {
            // Looks holders up by key 0..size-1. This assumes every position from 0 upward has
            // been bound. A missing key returns null here.
            AppCompatTextView textView = holders.get(i).getView(R.id.tv_bx_lx);
            textView.setSelected(i == position);
            if (i == position) {
                selectedView = textView;
            }
        }
    }
    
    public void clearSelection() {
        for (int i = 0; i < holders.size(); i++) {
            AppCompatTextView textView = holders.get(i).getView(R.id.tv_bx_lx);
            textView.setSelected(false);
        }
        selectedView = null;
    }
}
