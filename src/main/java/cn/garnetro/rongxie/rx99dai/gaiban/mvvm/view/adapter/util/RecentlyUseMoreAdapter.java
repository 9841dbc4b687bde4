/*
 * Grid adapter that shows each entry as an icon and a name. Tapping an entry jumps to it and then
 * saves it through DatabaseModel.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.mvvm.model.DatabaseModel;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class RecentlyUseMoreAdapter extends CommonAdapter<UtilItemEntity> {

    public RecentlyUseMoreAdapter(Context context, int layoutId, List<UtilItemEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, final UtilItemEntity item, int position) {
        item.getUrl();
        final String photo = item.getPhoto();
        final String name = item.getName();
        item.getCode();
        item.getJs();
        item.getNeedjs();
        item.getNeedtoubu();
        item.getNotopenurl();
        item.getDetailArray();


        final AppCompatImageView ivIcon = holder.getView(R.id.iv_icon);
        // Glide loads the photo into the icon with fitCenter, using the SOURCE disk-cache
        // strategy.
        Glide.with(mContext).load(photo).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().into(ivIcon);

        // A null name is shown as an empty string.
        holder.setText(R.id.tv_content, name == null ? "" : name);

        // Taps on the whole item are throttled by RxViewUtils.throttleClick with the argument 2.
        // The jump via UtilJumpManager runs before the item is saved.
        RxViewUtils.throttleClick(holder.getView(R.id.ll_item), 2, () -> {
            UtilJumpManager.INSTANCE.jump(mContext, item);
            DatabaseModel.getInstance().saveUtilItem(item);
        });
    }
}
