/*
 * Binds one row per year string. Each row shows a title built from that string and holds a nested
 * RecyclerView listing the entries that yearDetails stores under the row's position. The nested
 * list is driven by MyGongJuXiangXiAdapter, which receives title as its pipe-separated column
 * names and tabPosition as its type. Only the first row starts expanded. Tapping the row header
 * toggles the nested list and turns the arrow icon between 0 and 180 degrees.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class GongJuAdapter extends CommonAdapter<String> {


    private Context context;
    private String title;
    private int tabPosition;
    /**
     * Keyed by row position, not by year text: key 0 holds the month strings shown under the first
     * row.
     */
    private SparseArray<ArrayList<String>> yearDetails;

    public GongJuAdapter(Context context, int layoutId,
                         ArrayList<String> datas, SparseArray<ArrayList<String>> yearDetails,
                         String title, int tablePosition) {
        super(context, layoutId, datas);
        this.context = context;
        this.yearDetails = yearDetails;
        this.title = title;
        this.tabPosition = tablePosition;
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(final ViewHolder holder, String s, final int position) {
        holder.setText(R.id.tv_gongju_item_nian, s + " 年详细数据");
        RecyclerView rvGongjuNianfenItem = holder.getView(R.id.rv_gongju_nianfen_item);
        RelativeLayout rl_gongju_nianfen_item = holder.getView(R.id.rl_gongju_nianfen_item);
        rvGongjuNianfenItem.setLayoutManager(new LinearLayoutManager(context));
        // A new nested adapter and layout manager are built on every bind, so a recycled row never
        // keeps the months of the year it showed before.
        final MyGongJuXiangXiAdapter myGongJuXiangXiAdapter = new MyGongJuXiangXiAdapter(context,
                R.layout.shebao_yue_item,
                yearDetails.get(position),
                title,
                tabPosition);

        rvGongjuNianfenItem.setAdapter(myGongJuXiangXiAdapter);
        myGongJuXiangXiAdapter.notifyDataSetChanged();

        // Visibility is reset on each bind from the position alone, so a row the user expanded
        // collapses again after it scrolls off and is rebound.
        if (position == 0) {
            Logger.e("rvGongjuNianfenItem --> visible");
            rvGongjuNianfenItem.setVisibility(View.VISIBLE);

            holder.getView(R.id.iv_gongju_item_nian).setRotation(180);
        } else {
            Logger.e("rvGongjuNianfenItem --> gone");
            rvGongjuNianfenItem.setVisibility(View.GONE);
            holder.getView(R.id.iv_gongju_item_nian).setRotation(0);
        }

        // The listener reads the list's current visibility rather than a stored flag, so it stays
        // in step with whatever state the bind above set.
        rl_gongju_nianfen_item.setOnClickListener(v -> {
            if (rvGongjuNianfenItem.getVisibility() != View.VISIBLE) {
                holder.getView(R.id.iv_gongju_item_nian).setRotation(180);
                rvGongjuNianfenItem.setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_gongju_item_nian).setRotation(0);
                rvGongjuNianfenItem.setVisibility(View.GONE);
            }
        });
    }

}
