/*
 * Binds traffic-violation rows for a pay-on-your-behalf list, each row showing behaviour, place,
 * time, points, fine and service fee, with a tick image that reflects the bean's checked flag.
 * Selection lives on the ListBean objects themselves, so the shared list is the source of truth,
 * and the host screen learns of every change through ModifyCountInterface. The listener is called
 * both while binding (for preselected rows) and on taps, so setModifyCountListener must run before
 * the first row is bound.
 */
package cn.garnetro.rongxie.rx99dai.adapter.car;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.car.CheWeiZhangItemEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.CheWeiZhangItemEntity.ListBean;

import java.util.List;

public class WeiZhangDaiJiaoItemAdapter extends CommonAdapter<ListBean> {
    private List<ListBean> list;
    private ModifyCountInterface modifyCountListener;
    private boolean checkable = true;
    private boolean clickable = true;
    private int selectMode;//为 1 时默认全部选中
    /**
     * Time string of a violation to preselect; it is compared to each row's time after trimming
     * both, so " x" and "x " match.
     */
    private String selectedTime;
    private Context context;

    public WeiZhangDaiJiaoItemAdapter(Context context, int layoutResId, List<CheWeiZhangItemEntity.ListBean> datas, int selectMode, String selectedTime) {
        super(context, layoutResId, datas);
        this.context = context;
        this.list = datas;
        this.selectMode = selectMode;
        this.selectedTime = selectedTime;
    }

    /**
     * 初始化操作，实现数据更新，状态更新
     *
     * @param holder   holder
     * @param listBean 当前数据
     * @param position 当前位置
     */
    @Override
    protected void convert(ViewHolder holder, final ListBean listBean, final int position) {
        //获取实体类的数据信息
        String behavior = listBean.getBehavior();
        String address = listBean.getAddress();
        String time = listBean.getTime();
        String score = listBean.getScore();
        String money = listBean.getMoney();
        String serviceFee = listBean.getServiceFee();
        listBean.getRecordId();
        listBean.getIsdeal();

        //获取到控件
        LinearLayout linearLayout = holder.getView(R.id.ll_wei_zhang_jiao_fei_item);
        AppCompatImageView ivCheckBox = holder.getView(R.id.iv_wei_zhang_jiao_fei_icon);

        //设置数据
        holder.setText(R.id.tv_wei_zhang_xing_wei, behavior);
        holder.setText(R.id.tv_wei_zhang_di_dian, address);
        holder.setText(R.id.tv_wei_zhang_time, time);
        holder.setText(R.id.tv_kou_fen, score);
        // A fine text containing 未知 is shown unchanged; otherwise it gets a yuan sign, so "200"
        // shows as "￥200".
        if (money.contains("未知")){
            holder.setText(R.id.tv_fa_kuan, money);
        }else {
            holder.setText(R.id.tv_fa_kuan, "￥"+money);
        }
        holder.setText(R.id.tv_wei_zhang_fu_wu_fei, "￥"+serviceFee);

        // Preselected rows are forced to checked on every bind and reported to the listener with
        // their position; when selectedTime is set, each row's time must be non-null for the trim.
        if (selectMode == 1 || (selectedTime != null && selectedTime.trim().equals(time.trim()))) {
            ivCheckBox.setImageResource(R.drawable.weizhangjiaofei_xuanzhong);
            //获取当前数据，设置为选中状态
            ListBean bean = listBean;
            bean.setChecked(true);
            //设置传递接口，将当前位置和选中状态返回给界面
            modifyCountListener.onCountChanged(position, bean.isChecked());
        } else {
            // Other rows keep whatever checked flag the bean already holds, which keeps a tap's
            // effect visible after the row scrolls away and back.
            ivCheckBox.setImageResource(listBean.isChecked() ? R.drawable.weizhangjiaofei_xuanzhong : R.drawable.weizhangjiaofei_wei_xuanzhong);
        }
        linearLayout.setOnClickListener(view -> {
            //获取当前数据，切换选中状态
            ListBean bean = list.get(position);
            if (bean.isChecked()) {
                bean.setChecked(false);
                ivCheckBox.setImageResource(R.drawable.weizhangjiaofei_wei_xuanzhong);
            } else {
                bean.setChecked(true);
                ivCheckBox.setImageResource(R.drawable.weizhangjiaofei_xuanzhong);
            }
            //设置传递接口，将当前位置和选中状态返回给界面
            modifyCountListener.onCountChanged(position, bean.isChecked());
        });
    }

    public ModifyCountInterface getModifyCountListener() {
        return modifyCountListener;
    }

    public void setModifyCountListener(ModifyCountInterface modifyCountListener) {
        this.modifyCountListener = modifyCountListener;
    }

    /**
     * 数据监听接口类
     */
    public interface ModifyCountInterface {
        /**
         * 回调函数，将当前位置和选中状态返回给当前界面
         *
         * @param position 当前位置
         * @param isChecked checkbox选取状态
         */
        void onCountChanged(int position, boolean isChecked);
    }
}
