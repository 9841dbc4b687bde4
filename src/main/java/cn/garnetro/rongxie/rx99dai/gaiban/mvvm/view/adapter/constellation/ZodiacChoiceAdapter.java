/*
 * Binds zodiac entities into rows showing only the name and the drawable from getResId. Unlike the
 * constellation adapter, it attaches no click listener.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.constellation;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.constellation.ZodiacEntity;

import java.util.List;

/**
 * @Desc: 选择生肖的Adapter
 */
public class ZodiacChoiceAdapter extends CommonAdapter<ZodiacEntity> {

    public ZodiacChoiceAdapter(Context context, int layoutId, List<ZodiacEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ZodiacEntity entity, int position) {
        String name = entity.getName();
        // getResId is used directly as a drawable resource id, so it has to name a drawable in
        // this app's resources.
        int imgId = entity.getResId();

        holder.setText(R.id.tv_name, name)
                .setImageResource(R.id.iv_zodiac, imgId);
    }
}
