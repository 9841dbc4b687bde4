/*
 * Binds the month strings of one year. Each string is split on '|' into a month label and values,
 * and the values are paired with column names split from details. The pairs are shown in a nested
 * list through MyYueFenItemAdapter. When type is 1, rows at even positions get a grey background.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyGongJuXiangXiAdapter extends CommonAdapter<String> {

    private String details;
    private int type;

    public MyGongJuXiangXiAdapter(Context context, int layoutId,
                                  List<String> datas, String details,
                                  int type) {
        super(context, layoutId, datas);
        this.details = details;
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {

        // details is split again on every bind; index i of this array names value i of the month
        // string.
        String[] columnName = details.split("\\|", -1);
        LinearLayout linearLayout = holder.getView(R.id.ll_yuefen_item);
        if (type == 1) {
            if (position%2 == 0){
                linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.efeff4));
            }
        }
        String[] yuefenItem = s.split("\\|", -1);
        holder.setText(R.id.tv_shebao_yue, yuefenItem[0]);
        ArrayList<String> list1 = new ArrayList<>();
        ArrayList<String> list2 = new ArrayList<>();
        // Starts at 1 because field 0 is the month label. For example, "M|x|y" with details
        // "h|A|B" yields names [A, B] and values [x, y], and "h" is never shown.
        for (int i = 1; i < yuefenItem.length; i++) {
            list1.add(columnName[i]);
            list2.add(yuefenItem[i]);
        }

        RecyclerView rvYuefenItem = holder.getView(R.id.rv_yuefen_item);
        rvYuefenItem.setLayoutManager(new LinearLayoutManager(mContext));
        MyYueFenItemAdapter adapter = new MyYueFenItemAdapter(mContext, R.layout.shebao_yuefen_tiem, list1, list2);
        rvYuefenItem.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
