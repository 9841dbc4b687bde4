/*
 * Binds insurance category entries as text chips that show each category name. A chip is marked
 * selected when its category's count is above zero. Each bound chip is recorded by position in a
 * SparseArray that callers read through getTextViews().
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseArray;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceHomeUserEntity;

import java.util.List;

public class InsuranceHomeWarrentyTypeAdapter extends CommonAdapter<InsuranceHomeUserEntity.DataBean.CategorylistBean> {

    private SparseArray<AppCompatTextView> textViews = new SparseArray<>();

    public InsuranceHomeWarrentyTypeAdapter(Context context, int layoutId, List<InsuranceHomeUserEntity.DataBean.CategorylistBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InsuranceHomeUserEntity.DataBean.CategorylistBean item, int position) {
        String name = item.getCategoryname();
        item.getCategoryid();
        int count = item.getCount();
        AppCompatTextView textView = holder.getView(R.id.tv_bx_lx);
        // A rebind at the same position replaces the stored view. Entries are never removed here.
        textViews.put(position, textView);
        textView.setText(name);
        // Selection comes from the data, not from taps. A count of 0 leaves the chip unselected
        // and a count of 3 marks it selected, so every rebind reflects the current counts.
        textView.setSelected(count > 0);
    }

    public SparseArray<AppCompatTextView> getTextViews() {
        return textViews;
    }
}
