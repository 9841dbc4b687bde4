/*
 * ListView adapter that shows each hot city's name on a button and passes the tapped city and its
 * position to the listener set through setOnItemClickListener.
 */
package cn.garnetro.rongxie.rx99dai.adapter.city;

import android.content.Context;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.weather.CityIdEntity;

import java.util.List;

public class HotCityAdapter extends CommonAdapter<CityIdEntity> {
    private OnAdaperItemClick<CityIdEntity> itemClickListener;

    public void setOnItemClickListener(OnAdaperItemClick<CityIdEntity> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public HotCityAdapter(Context context, int layoutId, List<CityIdEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CityIdEntity cityIdEntity, int position) {
        holder.setText(R.id.btn_hotcity,cityIdEntity.getName());
        // The listener field is read only when the button is tapped, so it must be set by then;
        // setting it after binding still takes effect.
        holder.setOnClickListener(R.id.btn_hotcity, (View v) -> itemClickListener.onItemClick(cityIdEntity,position));
    }


}
