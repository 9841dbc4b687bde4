/*
 * Binds car brand entries into list rows: each row gets a name, a Glide-loaded logo and a section
 * header with the brand initial. Row clicks go to a listener. A row shows its header only when its
 * initial differs from the row before it. That previous row is read from the list given to the
 * constructor, so the list should be ordered by initial for each header to appear once per group.
 */
package cn.garnetro.rongxie.rx99dai.adapter.car;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarPinpaiEntity;

import com.bumptech.glide.Glide;

import java.util.List;

public class CarBrandAdapter extends CommonAdapter<CarPinpaiEntity.DataBean> {
    /**
     * Same list reference passed to the constructor. convert reads the previous entry from it, so
     * it must stay in step with the rows being bound.
     */
    private List<CarPinpaiEntity.DataBean> brands;

    public CarBrandAdapter(Context c, int layoutId, List<CarPinpaiEntity.DataBean> datas) {
        super(c, layoutId, datas);
        this.brands=datas;
    }

    public interface OnCarBrandItemClick{
        /**
         * Receives the brand id, adapter position, name and logo URL of the tapped row.
         */
        void onItemClick(int bandId, int currentPos, String brandName, String brandLogoUrl);
    }

    private OnCarBrandItemClick itemClickListener;

    public void setItemClickListener(OnCarBrandItemClick listener){
        this.itemClickListener=listener;
    }

    @Override
    protected void convert(ViewHolder holder, CarPinpaiEntity.DataBean dataBean, int currentPos) {

        String brandIniti = dataBean.getBrand_initial();
        String brandLogo = dataBean.getBrand_logo();
        String brandNmae = dataBean.getBrand_name();
        int carBrandID = dataBean.getCarBrandID();

        // Row 0 always keeps its header. With initials A, A, B: row 1 matches row 0 and clears its
        // initial, while row 2 differs and keeps B.
        if (currentPos!=0)
        {
            //通过判断上一个item和当前的item是否相同，
            CarPinpaiEntity.DataBean lastDatas=brands.get(currentPos-1);
            String last_num=lastDatas.getBrand_initial();
            if (brandIniti.equals(last_num))
            {
                //不显示
                brandIniti=null;
            }
        }
        //为你的title布局进行赋值
        holder.setVisible(R.id.view_margin,brandIniti!=null);
        holder.setVisible(R.id.view_line,brandIniti!=null);
        holder.setVisible(R.id.tv_index,brandIniti!=null);
        // When the initial was cleared, the header views above are already hidden, so the text set
        // here is not seen.
        holder.setText(R.id.tv_index,brandIniti);
        Glide.with(mContext).load(brandLogo).placeholder(R.drawable.logoshuiyin120).centerCrop().into((AppCompatImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_carname, brandNmae);

        // The lambda captures this row's values, so each rebind replaces the handler with the
        // current row's data.
        holder.setOnClickListener(R.id.ll_car_item, view -> itemClickListener.onItemClick(carBrandID,currentPos,brandNmae,brandLogo));
    }
}
