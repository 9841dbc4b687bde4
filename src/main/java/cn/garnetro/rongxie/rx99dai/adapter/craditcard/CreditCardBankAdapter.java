/*
 * Shows a grid of bank tiles, each with a logo loaded by Glide and the bank name, and turns one
 * tile into a fixed "more banks" entry. Which tile becomes that entry depends on the size of the
 * separate banks list rather than on the adapter's own data, so the two lists are expected to line
 * up. A tap on any tile opens CreditCardActivity with the bean's id and name as extras.
 */
package cn.garnetro.rongxie.rx99dai.adapter.craditcard;

import android.content.Context;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.creditcard.CreditCardActivity;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CreCardIndexEntity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CreditCardBankAdapter extends CommonAdapter<CreCardIndexEntity.YinhangBean> {
    private List<CreCardIndexEntity.YinhangBean> banks;

    public CreditCardBankAdapter(Context context, int layoutId, List<CreCardIndexEntity.YinhangBean> datas, List<CreCardIndexEntity.YinhangBean> banks) {
        super(context, layoutId, datas);
        this.banks = banks;
    }

    @Override
    protected void convert(ViewHolder holder, CreCardIndexEntity.YinhangBean yinhangBean, int position) {
        String imageurl = yinhangBean.getImageurl();
        String yinhang = yinhangBean.getYinhang();
        CircleImageView ivBankIcon = holder.getView(R.id.iv_bank_icon);

        // 银行 8 个以上时第 8 项显示为更多银行，否则最后一项显示为更多银行
        if (banks.size() >= 8) {
            if (position == 7) {
                // Zeroing the id on the bean itself is what makes the click handler below send "0"
                // as xyk.bank_id for the more tile; the id stays zero if the bean is bound again.
                yinhangBean.setId(0);
                ivBankIcon.setImageResource(R.drawable.san_gengduoyinhang);
                holder.setText(R.id.tv_bankname, "更多银行");
            } else {
                // Logos are fetched from a fixed host prefix plus the bean's relative image path
                // and cached in their source form.
                Glide.with(mContext)
                        .load("https://images.example/" + imageurl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .into(ivBankIcon);
                holder.setText(R.id.tv_bankname, yinhang);
            }
        } else {
            if (position < banks.size() - 1) {
                Glide.with(mContext)
                        .load("https://images.example/" + imageurl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .into(ivBankIcon);
                holder.setText(R.id.tv_bankname, yinhang);
            } else {
                yinhangBean.setId(0);
                ivBankIcon.setImageResource(R.drawable.san_gengduoyinhang);
                holder.setText(R.id.tv_bankname, "更多银行");
            }
        }
        holder.setOnClickListener(R.id.ll_bank, (View v) -> new IntentUtils.Builder(mContext)
                .setClass(CreditCardActivity.class)
                .putExtra("xyk.bank_id", yinhangBean.getId() + "")
                .putExtra("xyk.bank_name", yinhang)
                .build().startActivity(true));
    }
}
