/*
 * Lists stored search-history keywords, one per row, each with a clear button. Tapping the button
 * deletes that record through the entity's delete(), removes it from the list and redraws the
 * adapter.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.content.Context;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.dao.InsuranceSearchHistoryEntity;

import java.util.List;

public class InsuranceSearchHistoryAdapter extends CommonAdapter<InsuranceSearchHistoryEntity> {

    /**
     * The list passed to the constructor. removeItem edits it in place.
     */
    private List<InsuranceSearchHistoryEntity> historyList;

    public InsuranceSearchHistoryAdapter(Context context, int layoutId, List<InsuranceSearchHistoryEntity> datas) {
        super(context, layoutId, datas);
        historyList = datas;
    }

    @Override
    protected void convert(ViewHolder holder, InsuranceSearchHistoryEntity item, final int position) {

        String name = item.getHistorykey();
        holder.setText(R.id.tv_lishi, name);
        holder.setOnClickListener(R.id.iv_qingchu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time. notifyDataSetChanged in removeItem rebinds
                // every row, so later clicks use the updated positions.
                removeItem(position);
            }
        });
        
    }
    
    public void removeItem(int position) {
        // The stored record is deleted before its list entry is removed, then every row is
        // redrawn. Removing index 1 of [a, b, c] leaves [a, c], with c now bound at position 1.
        historyList.get(position).delete();
        historyList.remove(position);
        notifyDataSetChanged();
    }
}
