/*
 * Binds label entries to rows. Each row shows a circular logo that Glide loads from logourl, plus
 * the label name in tv_content.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceLabelEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InsuranceLabelAdapter extends CommonAdapter<InsuranceLabelEntity.DataBean> {


    public InsuranceLabelAdapter(Context context, int layoutId, List<InsuranceLabelEntity.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InsuranceLabelEntity.DataBean item, int position) {
        String name = item.getName();
        String logourl = item.getLogourl();
        item.getBiaoqianid();
        // DiskCacheStrategy.SOURCE caches the downloaded original, so the centre-cropped image can
        // be rebuilt from disk without fetching it again.
        Glide.with(mContext)
                .load(logourl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .into((CircleImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_content, name);
        
    }

}
