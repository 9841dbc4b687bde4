/*
 * Shows the bookkeeping home summary rows. The row position picks a fixed icon and period label: 0
 * today, 1 this week, 2 this month, 3 the past year, 4 all time. The entity supplies the
 * subscript, expense and income text. Taps are forwarded to an optional OnItemClick listener with
 * the position and subscript.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.jizhang;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountHomeAdapterEntity;

import java.util.List;

/**
 * @Desc: 记账首页adapter
 */
public class AccountHomeAdapter extends CommonAdapter<AccountHomeAdapterEntity> {

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClick itemClickListener;

    public AccountHomeAdapter(Context context, int layoutId, List<AccountHomeAdapterEntity> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, AccountHomeAdapterEntity homeAdapter, int position) {


        String pay = homeAdapter.getPay();
        String income = homeAdapter.getIncome();
        String subscript = homeAdapter.getSubscript();

        // Only positions 0 to 4 set an icon and label; for any other position these views are left
        // as they were.
        switch (position) {
            case 0:
                holder.setImageResource(R.id.iv_icon, R.drawable.jzb_jintian);
                holder.setText(R.id.tv_rizi, "今天");
                break;
            case 1:
                holder.setImageResource(R.id.iv_icon, R.drawable.jzb_benzhou);
                holder.setText(R.id.tv_rizi, "本周");
                break;
            case 2:
                holder.setImageResource(R.id.iv_icon, R.drawable.jzb_benyue);
                holder.setText(R.id.tv_rizi, "本月");
                break;
            case 3:
                holder.setImageResource(R.id.iv_icon, R.drawable.jzb_bennian);
                holder.setText(R.id.tv_rizi, "近一年");
                break;
            case 4:
                holder.setImageResource(R.id.iv_icon, R.drawable.jzb_quanbushijian);
                holder.setText(R.id.tv_rizi, "全部时间");
                break;
        }

        holder.setText(R.id.tv_biaozhu, subscript);
        // Amounts get a sign unless they are exactly "0.00": pay "12.50" shows "-12.50", while
        // "0.00" stays "0.00"; income gets "+" the same way. Pay and income must be non-null
        // because equals is called on them.
        holder.setText(R.id.tv_zhichu, pay.equals("0.00") ? pay : "-" + pay);
        holder.setText(R.id.tv_shouru, income.equals("0.00") ? income : "+" + income);

        holder.setOnClickListener(R.id.rl_item, view -> {
            if (itemClickListener != null) {
                // Hands back the bound position and subscript, not the entity itself.
                itemClickListener.onItemClick(position, subscript);
            }
        });
    }


    public void setItemClickListener(OnItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClick {
        void onItemClick(int position, String subscript);
    }
}
