/*
 * Lists express companies grouped under index letters. Each row shows the company name, plus its
 * logo loaded through Glide when an image URL is present. A letter header appears only on the
 * first row of each group, found by comparing the row with the previous bean in the list the
 * adapter was built with. Taps on the row go to an optional OnExpCompClick listener.
 */
package cn.garnetro.rongxie.rx99dai.adapter.life;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ExpressCompEntity;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExpressCompayAdapter extends CommonAdapter<ExpressCompEntity.DsBean> {


    public void setClickListener(ExpressCompayAdapter.OnExpCompClick clickListener) {
        this.clickListener = clickListener;
    }

    private ExpressCompayAdapter.OnExpCompClick clickListener;
    /**
     * Same list object as the adapter's data; it is read to get the previous row's letter.
     */
    private List<ExpressCompEntity.DsBean> beanList;

    public ExpressCompayAdapter(Context context, int layoutId, List<ExpressCompEntity.DsBean> datas) {
        super(context, layoutId, datas);
        beanList = datas;
    }

    @Override
    protected void convert(ViewHolder holder, ExpressCompEntity.DsBean bean, int position) {

        String firstchar = bean.getShouzimu();
        String name = bean.getName();
        String url = bean.getUrl();
        String img = bean.getImg();
        String pinyin = bean.getPinyin();
        int num = bean.getId();

        // A letter of "0" marks the common group, which is labelled 常用.
        if (firstchar.equals("0")) {
            firstchar = "常用";
        }
        String mFirstword = null;
        // A header shows only when the letter differs from the row above: letters 0, 0, B at
        // positions 0 to 2 give headers 常用, none, B. This relies on the list being sorted by
        // letter.
        if (position != 0) {
            int i = position - 1;
            String mFirstword1 = beanList.get(i).getShouzimu();
            if (mFirstword1.equals("0")) {
                mFirstword1 = "常用";
            }
            boolean equals = TextUtils.equals(firstchar, mFirstword1);
            mFirstword = equals ? null : firstchar;
        } else {
            mFirstword = firstchar;
        }

        CircleImageView gongsiImg = (CircleImageView) holder.getView(R.id.iv_gongsi);
        holder.setVisible(R.id.tv_index, mFirstword != null);//如果字母不为空，把字母显示在首字母的item中
        holder.setText(R.id.tv_index, mFirstword);//设置字母
        holder.setText(R.id.tv_gongsi, name);

        // A null image string would throw here; an empty string hides the logo view.
        if (!img.isEmpty()) {
            gongsiImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(img)
                    .centerCrop()
                    .placeholder(R.drawable.logoshuiyin120)
                    .into(gongsiImg);
        } else {
            gongsiImg.setVisibility(View.GONE);
        }

        holder.setOnClickListener(R.id.ll_gongsi, (v) -> {
            // The null check makes the listener optional; the position reported is the one
            // captured at bind time.
            if (clickListener != null) {
                clickListener.onExpCompClick(bean, position);
            }
        });
    }

    public interface OnExpCompClick {
        void onExpCompClick(ExpressCompEntity.DsBean bean, int pos);
    }

}
