/*
 * Binds constellation entities into rows showing icon, name, English name and date range. Tapping
 * a row hands the chosen entity back to the calling screen as a result under the key
 * "constellation_entity_flag" and closes the current screen through IntentUtils.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.constellation;

import android.content.Context;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.constellation.ConstellationEntity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;

import java.util.List;

/**
 * @Desc: 选择星座的Adapter
 */
public class ConstellationChoiceAdapter extends CommonAdapter<ConstellationEntity> {

    /**
     * Passes the row layout and backing list straight to CommonAdapter, which calls convert for
     * each bound position.
     */
    public ConstellationChoiceAdapter(Context context, int layoutId, List<ConstellationEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ConstellationEntity entity, int position) {

        String name = entity.getName();
        int imgId = entity.getResId();
        String engName = entity.getEnglishName();
        String date = entity.getDate();

        holder.setImageResource(R.id.iv_xingzuo, imgId)
                .setText(R.id.tv_name, name)
                .setText(R.id.tv_eng_name, engName)
                .setText(R.id.tv_date, date)
                .setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The receiving screen has to read the entity back under this same key.
                        new IntentUtils.Builder(mContext).putExtra("constellation_entity_flag", entity).build().setResultAndFinish();
                    }
                });
    }
}
