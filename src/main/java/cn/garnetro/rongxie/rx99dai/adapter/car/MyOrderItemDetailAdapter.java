/*
 * Binds the violation records of one order into rows showing behavior, place, time, points, fine
 * and service fee. There is no click handling. Each bind also forces the row container to a white
 * background and a 2-pixel top margin through its RecyclerView layout params. A count-change
 * listener can be stored and read back through accessors.
 */
package cn.garnetro.rongxie.rx99dai.adapter.car;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.car.CheWeiZhangItemEntity;

import java.util.List;

public class MyOrderItemDetailAdapter extends CommonAdapter<CheWeiZhangItemEntity.ListBean> {

    private Context context;


    public MyOrderItemDetailAdapter(Context context, int layoutId, List<CheWeiZhangItemEntity.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    private ModifyCountInterface modifyCountListener;

    @Override
    protected void convert(ViewHolder holder, CheWeiZhangItemEntity.ListBean bean, int position) {

        String behavior = bean.getBehavior();
        String address = bean.getAddress();
        String time = bean.getTime();
        String score = bean.getScore();
        String money = bean.getMoney();
        String serviceFee = bean.getServiceFee();
        // Results of these getter calls are not used in binding.
        bean.getRecordId();
        bean.getIsdeal();


        holder.setText(R.id.tv_wei_zhang_xing_wei,behavior);
        holder.setText(R.id.tv_wei_zhang_di_dian,address);
        holder.setText(R.id.tv_wei_zhang_time,time);
        holder.setText(R.id.tv_kou_fen,score);

        // Fines containing the marker text are shown unchanged; others get a yuan sign, so "50"
        // becomes "￥50".
        if (money.contains("未知")){
            holder.setText(R.id.tv_fa_kuan,money);
        }else {
            holder.setText(R.id.tv_fa_kuan,"￥"+money);
        }

        // The service fee is always prefixed with no marker check, so "15" becomes "￥15".
        holder.setText(R.id.tv_wei_zhang_fu_wu_fei,"￥"+serviceFee);

        LinearLayout linearLayout=holder.getView(R.id.ll_wei_zhang_nei_rong);
        linearLayout.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        // Only a direct child of the RecyclerView carries RecyclerView.LayoutParams, so this
        // container must be the item's root view or the cast throws ClassCastException.
        RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        // Arguments are left, top, right and bottom in raw pixels, not dp, so the gap above each
        // row is 2 pixels on every screen density.
        layoutParams.setMargins(0,2,0,0);
        // Setting the params again applies the changed margin and requests a new layout of the
        // row.
        linearLayout.setLayoutParams(layoutParams);
    }

    public ModifyCountInterface getModifyCountListener() {
        return modifyCountListener;
    }

    public void setModifyCountListener(ModifyCountInterface modifyCountListener) {
        this.modifyCountListener = modifyCountListener;
    }

    /**
     * Same single-int callback shape as the order list adapter's interface, declared separately
     * here.
     */
    public interface ModifyCountInterface {
        void onModifyCount(int num);
    }
}
