/*
 * Renders a flat list of GetPublicAccumulationFunds records as year title rows and month rows,
 * using each record's sticky type as the view type. Month records carry a pipe-separated string:
 * the first field is the month, and each later field is shown beside the column name at the same
 * index. The column names come from the constructor's publicFund when type is 1 and from
 * socialSecurity otherwise. Each month row hosts a nested list bound through MyYueFenItemAdapter,
 * and each item view carries a Boolean tag that is true for titles and false for content.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.shebao.StickyContentViewHolder;
import cn.garnetro.rongxie.rx99dai.activity.shebao.StickyTitleViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.GetPublicAccumulationFunds;
import cn.garnetro.rongxie.rx99dai.entity.gongju.GetSocialSecurity;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 *
 * 公积金社保计算 recyclerview适配器 普通item
 *
 */
public class GongJuStickyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<GetPublicAccumulationFunds> funds;
    private LinearLayout contentLayout;
    private String title;
    private SparseArray<ArrayList<String>> yearDetails;
    /**
     * A value of 1 selects publicFund's column names and the grey striping; any other value
     * selects socialSecurity's column names.
     */
    private int type;
    private GetPublicAccumulationFunds publicFund;
    private GetSocialSecurity socialSecurity;



    /**
     * Leaves socialSecurity null; onBindViewHolder reads publicFund only when type is 1.
     */
    public GongJuStickyAdapter(Context context, ArrayList<GetPublicAccumulationFunds> funds,
                               GetPublicAccumulationFunds publicFund,
                               int type) {
        this.context = context;
        this.funds = funds;
        this.publicFund = publicFund;
        this.type = type;
    }

    /**
     * Leaves publicFund null; socialSecurity's column names are read whenever type is not 1.
     */
    public GongJuStickyAdapter(Context context, ArrayList<GetPublicAccumulationFunds> funds,
                               GetSocialSecurity socialSecurity,
                               int type) {
        this.context = context;
        this.funds = funds;
        this.socialSecurity = socialSecurity;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View itemView;
        // viewType is the record's sticky type from getItemViewType, so 1 means a year title and
        // every other value a month row.
        if (viewType == 1) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_gongju_title, parent, false);
            itemView.setTag(true);
            return new StickyTitleViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.shebao_yue_item, parent, false);
            itemView.setTag(false);
            return new StickyContentViewHolder(itemView);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (funds != null) {
            GetPublicAccumulationFunds p = funds.get(position);
            String str = p.getStickyTitle();
            // Sticky types other than 1 and 2 bind nothing, even though onCreateViewHolder gave
            // them a content holder.
            switch (p.getStickyType()) {
                case 1:
                    StickyTitleViewHolder titleHolder = (StickyTitleViewHolder) holder;
                    String str2 = str + " 年详细数据";
                    titleHolder.yearText.setText(str2);
                    LinearLayout y = titleHolder.yearLayout;
                    // The arrow is drawn turned 180 degrees, the same angle GongJuAdapter uses for
                    // an expanded row.
                    titleHolder.yearIcon.setRotation(180);
                    break;
                case 2:
                    // A limit of -1 keeps trailing empty fields, so an empty value still sits at
                    // the index of its column name.
                    String[] columnName = type == 1 ? publicFund.getColumnName().split("\\|",-1) : socialSecurity.getColumnName().split("\\|",-1);
                    String[] arrStr;
                    // For a record string "M|a|b", arrStr is [M, a, b]: M goes to the month label,
                    // and a and b pair with columnName[1] and columnName[2]. columnName[0] is
                    // never shown.
                    arrStr = str.split("\\|", -1);
                    StickyContentViewHolder contentHolder = (StickyContentViewHolder) holder;
                    contentHolder.monthText.setText(arrStr[0]);
                    String col ;
                    String val ;
                    ArrayMap<String,String> map = new ArrayMap<>();
                    ArrayList<String> list1 = new ArrayList<>();
                    ArrayList<String> list2 = new ArrayList<>();
                    contentLayout = contentHolder.monthItemLayout;
                    // Each pass sets a new nested adapter over the pairs collected so far, so the
                    // adapter from the last pass, which holds every pair, is the one left
                    // attached.
                    for (int i = 1; i < arrStr.length; i++) {
                        col = columnName[i];
                        val = arrStr[i];
                        Logger.d("item-->",col+"::"+val);
                        list1.add(col);
                        list2.add(val);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                        contentHolder.monthItemList.setLayoutManager(linearLayoutManager);
                        contentHolder.monthItemList.setAdapter(new MyYueFenItemAdapter(context, R.layout.shebao_yuefen_tiem, list1, list2));
                        if (type == 1) {
                            // The parity counts positions in the flat list, title rows included,
                            // and the grey is applied only when type is 1.
                            if (position%2 == 0){
                                contentHolder.monthItemLayout.setBackgroundColor(context.getResources()
                                        .getColor(R.color.efeff4));
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        return funds.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same sticky type also decides which holder class onCreateViewHolder builds and which
        // cast onBindViewHolder applies.
        return funds.get(position).getStickyType();
    }



}
