package cn.garnetro.rongxie.rx99dai.activity.shebao.adapter;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;

import java.util.List;

/**
 * Shows one pair per row: the entry from datas at the row's position goes to tv_shebao_item_name,
 * and the entry from columnId at the same position goes to tv_shebao_item_id. Callers in this
 * package pass column names as datas and values as columnId.
 */
public class MyYueFenItemAdapter extends CommonAdapter<String> {

    private List<String> columnId ;

    MyYueFenItemAdapter(Context context, int layoutId,
                               List<String> datas, List<String> columnId) {
        super(context, layoutId, datas);
        this.columnId = columnId;

    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        holder.setText(R.id.tv_shebao_item_name, s);
        holder.setText(R.id.tv_shebao_item_id,columnId.get(position));
    }



}
