/*
 * Lists the car models of one series, inserting a year heading above the first model of each year
 * and forwarding taps on a model name to a listener.
 */
package cn.garnetro.rongxie.rx99dai.adapter.city;

import android.content.Context;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarSeriesModelEntity;

import java.util.List;

public class CarModelAdapter extends CommonAdapter<CarSeriesModelEntity.DataBean> {
    private CarSeriesModelEntity seriesEntity;
    private OnCarModelItemClick itemClickListener;

    public void setOnItemClickListener(OnCarModelItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CarModelAdapter(Context context, int layoutId,
                           List<CarSeriesModelEntity.DataBean> datas, CarSeriesModelEntity seriesEntity) {
        super(context, layoutId, datas);
        this.seriesEntity = seriesEntity;
    }

    @Override
    protected void convert(ViewHolder holder, CarSeriesModelEntity.DataBean dataBean, int position) {
        String carModelName = dataBean.getCarModelName();
        String carYear = dataBean.getCarYear();

        // 年款与上一项不同时显示年款分组标题
        String freStr = position == 0 || !carYear.equals(seriesEntity.getData().get(position - 1).getCarYear())
                ? carYear : null;

        holder.setVisible(R.id.view_margin, freStr != null);
        holder.setVisible(R.id.view_line, freStr != null);
        holder.setVisible(R.id.tv_car_kuanshi, freStr != null);
        // The year text is always set; only the visibility of the heading, its margin and its line
        // changes.
        holder.setText(R.id.tv_car_kuanshi, carYear);
        holder.setText(R.id.tv_car_xinghao, carModelName);
        // The lambda reads itemClickListener at tap time, so setOnItemClickListener must have been
        // called by then.
        holder.setOnClickListener(R.id.tv_car_xinghao, (View v) -> itemClickListener.onItemClick(dataBean));
    }

    public interface OnCarModelItemClick{
        void onItemClick(CarSeriesModelEntity.DataBean bean);
    }
}
