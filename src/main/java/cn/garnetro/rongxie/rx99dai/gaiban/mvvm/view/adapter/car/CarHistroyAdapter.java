/*
 * RecyclerView adapter listing saved car records. convert fills each row with the car image, name,
 * registration date with mileage, and new-car price. It then wires two taps: a row tap opens one
 * of two detail screens, chosen by the type string given at construction. The delete button passes
 * the position and delete id to an external OnDelClick listener. The adapter removes nothing
 * itself; deletion is left to that listener.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.car;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.car.CarGuzhiEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car.CarValueDetailsActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.CarDiyaDetailsActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class CarHistroyAdapter extends CommonAdapter<CarGuzhiEntity.DataBean> {

    private OnDelClick listener;
    /**
     * Must be non-null because every row tap calls equals on it; "0" opens
     * CarValueDetailsActivity, "1" opens CarDiyaDetailsActivity, and any other value makes row
     * taps do nothing.
     */
    private String type;

    public CarHistroyAdapter(Context context, int layoutId, List<CarGuzhiEntity.DataBean> datas, String type) {
        super(context, layoutId, datas);
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, CarGuzhiEntity.DataBean dataBean, int position) {
        // Read once at bind time and captured by the click lambdas below.
        final String delId = dataBean.getDelid();
        String src = dataBean.getSrc();
        String Xjc = dataBean.getX();
        final String carName = dataBean.getCarname();
        final String nianfen = dataBean.getShangpaidate();
        final String gongli = dataBean.getLicheng();
        // Caches the source image on disk and shows the placeholder until loading finishes.
        Glide.with(mContext).load(src)
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.zjc_icon_shuiyin).into((AppCompatImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_pinpai, carName);
        // Joins the date and mileage with a slash, and the mileage is followed by 万公里.
        holder.setText(R.id.tv_nianfen, nianfen + "/" + gongli + "万公里");
        holder.setText(R.id.tv_xinchejia, "新车含税价: " + Xjc + "万");
        holder.setOnClickListener(R.id.ll_item, view -> {
            // The value-detail screen gets the whole bean plus separate name, date and mileage
            // extras, while the other screen gets individual fields only.
            if (type.equals("0")) {
                new IntentUtils.Builder(mContext)
                        .setClass(CarValueDetailsActivity.class)
                        .putExtra("view.Title", "爱车估值详情")
                        .putExtra("car_details", dataBean)
                        .putExtra("car.PINPAI", carName)
                        .putExtra("car.NIANFEN", nianfen)
                        .putExtra("car.LICHENG", gongli)
                        .build()
                        .startActivity(true);
            } else if (type.equals("1")) {
                new IntentUtils.Builder(mContext)
                        .setClass(CarDiyaDetailsActivity.class)
                        .putExtra("car.DIYAJIA", dataBean.getDiyajia())
                        .putExtra("car.IMAGE_URL", dataBean.getSrc())
                        .putExtra("car.PINPAI", carName)
                        .putExtra("car.NIANFEN", nianfen)
                        .putExtra("car.LICHENG", gongli)
                        .build()
                        .startActivity(true);
            }
        });
        holder.setOnClickListener(R.id.btn_del, view -> {
            // setListener must be called before any delete tap; the position passed is the one
            // captured when this row was bound.
            listener.onDelete(view, position, delId);
        });
    }

    public void setListener(OnDelClick listener) {
        this.listener = listener;
    }

    /**
     * Callback for a row's delete button, receiving the tapped view, the adapter position and the
     * record's delete id.
     */
    public interface OnDelClick{
        void onDelete(View v, int position, String delId);
    }

}
