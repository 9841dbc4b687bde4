/*
 * Holds the views of one month row in a year-grouped list: its label text, its container layout
 * and a nested RecyclerView for that month's entries. All three are looked up once in the
 * constructor and exposed as final fields for the adapter to bind.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

public class StickyContentViewHolder extends RecyclerView.ViewHolder {

    public final TextView monthText;
    public final LinearLayout monthItemLayout;
    public final RecyclerView monthItemList;

    public StickyContentViewHolder(View itemView) {
        super(itemView);

        monthText = (TextView) itemView.findViewById(R.id.tv_shebao_yue);
        // The nested list has no layout manager or adapter yet; whoever binds this holder must
        // supply both.
        monthItemList = (RecyclerView) itemView.findViewById(R.id.rv_yuefen_item);

        monthItemLayout = (LinearLayout) itemView.findViewById(R.id.ll_yuefen_item);
    }
}
