/*
 * Shows hot credit cards with image, title, card type and application count, plus a rank badge,
 * and opens a detail screen on tap. Values are read from the bean once during binding and captured
 * by the click lambda, which copies them into a new CreCardEntity.CreditCardBean and passes it as
 * the recyclerview.Bean extra to CreditDetailActivity. Badges can be turned off through
 * setShowRank, which is read on each bind.
 */
package cn.garnetro.rongxie.rx99dai.adapter.craditcard;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.creditcard.CreditDetailActivity;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CreCardIndexEntity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class CreditCardHotAdapter extends CommonAdapter<CreCardIndexEntity.XinyongkaBean> {
    /**
     * Defaults to true, so badges show unless the host turns them off before binding.
     */
    private boolean showRank = true;

    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    public CreditCardHotAdapter(Context context, int layoutId, List<CreCardIndexEntity.XinyongkaBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CreCardIndexEntity.XinyongkaBean xinyongkaBean, int position) {
        String imageurl = xinyongkaBean.getImageurl();
        String title = xinyongkaBean.getTitle();
        String kazhong = xinyongkaBean.getKazhong();
        String shenqingcount = xinyongkaBean.getShenqingcount();
        String feiyongshuoming = xinyongkaBean.getFeiyongshuoming();
        String jichuxinxi = xinyongkaBean.getJichuxinxi();
        String oldlink = xinyongkaBean.getOldlink();
        String shenqingtiaojian = xinyongkaBean.getShenqingtiaojian();
        String youhui = xinyongkaBean.getYouhui();
        AppCompatImageView ivIcon = holder.getView(R.id.iv_icon);

        // Card art loads from a fixed host prefix plus the relative path, scaled to fit, with a
        // placeholder drawable shown until it arrives.
        Glide.with(mContext)
                .load("https://images.example/" + imageurl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .fitCenter()
                .placeholder(R.drawable.card)
                .into(ivIcon);
        holder.setText(R.id.tv_title, title);
        holder.setText(R.id.tv_kazhong, kazhong);
        holder.setText(R.id.tv_count, shenqingcount);

        if (showRank) {
            // Badges repeat in a cycle of three by position, so position 4 gives 4 % 3 = 1 and the
            // second badge, not a true rank.
            switch (position % 3) {
                case 0:
                    holder.setImageResource(R.id.iv_paiming, R.drawable.san_top1);
                    break;
                case 1:
                    holder.setImageResource(R.id.iv_paiming, R.drawable.san_top2);
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_paiming, R.drawable.san_top3);
                    break;
            }
        } else {
            holder.setVisible(R.id.iv_paiming, false);
        }

        holder.setOnClickListener(R.id.rl_rv_item, (View v) -> {
                    // A fresh detail bean is built on each tap from only the nine captured fields,
                    // so any other field of the list bean is not carried to the detail screen.
                    CreCardEntity.CreditCardBean creditCardBean = new CreCardEntity.CreditCardBean();
                    creditCardBean.setFeiyongshuoming(feiyongshuoming);
                    creditCardBean.setImageurl(imageurl);
                    creditCardBean.setJichuxinxi(jichuxinxi);
                    creditCardBean.setKazhong(kazhong);
                    creditCardBean.setOldlink(oldlink);
                    creditCardBean.setShenqingcount(shenqingcount);
                    creditCardBean.setShenqingtiaojian(shenqingtiaojian);
                    creditCardBean.setTitle(title);
                    creditCardBean.setYouhui(youhui);
                    new IntentUtils.Builder(mContext).setClass(CreditDetailActivity.class).putExtra("recyclerview.Bean", creditCardBean).build().startActivity(true);
                }
        );
    }
}
