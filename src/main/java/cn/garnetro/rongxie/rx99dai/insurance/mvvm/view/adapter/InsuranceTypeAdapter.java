/*
 * A single-choice list of insurance category chips. convert writes each category name and records
 * the chip view by position. setSelectedPosition stores the choice and updates the chips already
 * recorded, and getSelectedPosition returns it, with -1 meaning nothing is chosen.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseArray;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceCategoryEntity;

import java.util.List;

public class InsuranceTypeAdapter extends CommonAdapter<InsuranceCategoryEntity.DataBean> {

    private SparseArray<AppCompatTextView> textViews = new SparseArray<>();
    private int selectedPosition = -1;

    public InsuranceTypeAdapter(Context context, int layoutId, List<InsuranceCategoryEntity.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InsuranceCategoryEntity.DataBean item, int position) {
        item.getBiaoqianid();
        String name = item.getName();
        AppCompatTextView textView = holder.getView(R.id.tv_bx_lx);
        // Each rebind overwrites the entry for its position. Entries are never removed.
        textViews.put(position, textView);
        textView.setText(name);
        // Newly bound chips take their state from selectedPosition, so a choice made before a chip
        // scrolls into view still shows once it is bound.
        textView.setSelected(position == selectedPosition);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;

        for (int i = 0; i < textViews.size(); i++) {
            // Only chips that have already been bound are updated; convert marks the others when
            // they are bound.
            textViews.valueAt(i).setSelected(position == textViews.keyAt(i));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
