/*
 * Binds a list of key strings and a parallel list of value strings into rows, so the row at
 * position n shows the nth key beside the nth value.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;

import java.util.List;

public class SheBaoCardViewAdapter extends CommonAdapter<String>{
    /**
     * Matched to the key list by index. It must hold at least as many entries as the key list, or
     * binding a row past its end throws IndexOutOfBoundsException.
     */
    private List<String> valueList;
    public SheBaoCardViewAdapter(Context context, int layoutId, List<String> datas, List<String> valueList) {
        super(context, layoutId, datas);
        this.valueList = valueList;
    }

    @Override
    protected void convert(ViewHolder holder, String data, int position) {
        holder.setText(R.id.tv_card_view_item_key,data);
        holder.setText(R.id.tv_card_view_item_value,valueList.get(position));
    }
}
