/*
 * Binds payment orders into list rows showing plate number, time, order number, fine, total, an
 * optional remark and a state badge. The badge uses the same code table and styles as the
 * violation list. Tapping a row opens WeiZhangDetailActivity with the order number, remark, state
 * and a constant list flag "1" as extras. A count-change listener can be stored and read back
 * through accessors for use by outside code.
 */
package cn.garnetro.rongxie.rx99dai.adapter.car;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang.WeiZhangDetailActivity;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.car.MyOrderListEntity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import java.util.List;

public class MyOrderItemAdapter extends CommonAdapter<MyOrderListEntity.ListBean> {

    private Context context;
    private List<MyOrderListEntity.ListBean> orders;

    public MyOrderItemAdapter(Context context, int layoutId, List<MyOrderListEntity.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.orders = datas;
    }

    /**
     * Set and read only through the accessors below; the callback receives an int count.
     */
    private ModifyCountInterface modifyCountListener;

    @Override
    protected void convert(ViewHolder holder, MyOrderListEntity.ListBean bean, int position) {

        String che_pai_hao_finish = bean.getCarno();
        String fa_kuan_money_value = bean.getFakuan();
        // Results of these getter calls are not used in binding.
        bean.getOrderid();
        bean.getRecordids();
        bean.getServiceFee();
        String order_bian_hao = bean.getUserOrderId();
        String state = bean.getState();
        String total = bean.getTotal();
        String time = bean.getTime();
        String remark=bean.getRemark();

        holder.setText(R.id.tv_che_pai_hao, che_pai_hao_finish);
        holder.setText(R.id.tv_order_time, time);
        holder.setText(R.id.tv_order_bian_hao, order_bian_hao);
        // The fine is shown exactly as received, with no yuan sign or marker-text check.
        holder.setText(R.id.tv_fa_kuan_jin_e, fa_kuan_money_value);
        holder.setText(R.id.tv_zhi_fu_money, total);
        AppCompatTextView textView=holder.getView(R.id.tv_remark);
        // A null remark throws here. The view is set to GONE for empty remarks and back to
        // visible otherwise.
        if (remark.isEmpty()){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(remark);
        }
        // Reset on every bind so a recycled holder does not keep it visible. State "2" makes it
        // visible again but, unlike the violation list, sets no text on it.
        holder.getView(R.id.tv_xu_bu_zi_liao).setVisibility(View.GONE);
        // A null state throws NullPointerException here. The default branch clears the text and
        // background but keeps the previous text color.
        switch (state){
            case "1":
                holder.setTextColor(R.id.tv_order_state,context.getResources().getColor(R.color.a57acf9));
                holder.setBackgroundRes(R.id.tv_order_state,R.drawable.bg_line_shape_chaweizhang_lan);
                holder.setText(R.id.tv_order_state,"可代缴");
                break;
            case "2":
                // Shown for state "2" only; hidden above for every other state.
                AppCompatTextView tvXuBuZiLiao=holder.getView(R.id.tv_xu_bu_zi_liao);
                tvXuBuZiLiao.setVisibility(View.VISIBLE);
                holder.setTextColor(R.id.tv_order_state,context.getResources().getColor(R.color.a00cb7c));
                holder.setBackgroundRes(R.id.tv_order_state,R.drawable.bg_line_shape_chaweizhang_lv);
                holder.setText(R.id.tv_order_state,"待支付");
                break;
            case "3":
                holder.setTextColor(R.id.tv_order_state,context.getResources().getColor(R.color.a00cb7c));
                holder.setBackgroundRes(R.id.tv_order_state,R.drawable.bg_line_shape_chaweizhang_lv);
                holder.setText(R.id.tv_order_state,"代缴中");
                break;
            case "4":
                holder.setTextColor(R.id.tv_order_state,context.getResources().getColor(R.color.colorText12));
                holder.setBackgroundRes(R.id.tv_order_state,R.drawable.bg_line_shape_chaweizhang_hui);
                holder.setText(R.id.tv_order_state,"代缴成功");
                break;

            case "5":
                holder.setTextColor(R.id.tv_order_state,context.getResources().getColor(R.color.a00cb7c));
                holder.setBackgroundRes(R.id.tv_order_state,R.drawable.bg_line_shape_chaweizhang_lv);
                holder.setText(R.id.tv_order_state,"退款中");
                break;
            case "6":
                holder.setTextColor(R.id.tv_order_state,context.getResources().getColor(R.color.fc3e3e));
                holder.setBackgroundRes(R.id.tv_order_state,R.drawable.bg_line_shape_chaweizhang_hong);
                holder.setText(R.id.tv_order_state,"待支付");
                break;
            case "7":
                holder.setTextColor(R.id.tv_order_state,context.getResources().getColor(R.color.colorText12));
                holder.setBackgroundRes(R.id.tv_order_state,R.drawable.bg_line_shape_chaweizhang_hui);
                holder.setText(R.id.tv_order_state,"已取消");
                break;
            case "8":
                holder.setTextColor(R.id.tv_order_state,context.getResources().getColor(R.color.colorText12));
                holder.setBackgroundRes(R.id.tv_order_state,R.drawable.bg_line_shape_chaweizhang_hui);
                holder.setText(R.id.tv_order_state,"已退款");
                break;
            default:
                holder.setText(R.id.tv_order_state,"");
                holder.setBackgroundRes(R.id.tv_order_state,R.drawable.bg_line_shape_chaweizhang_kong);
                break;
        }

        // Uses RxViewUtils.onViewClick, not the network-checked click used in the violation list.
        // The lambda captures this row's order number, remark and state. The detail screen
        // receives "1" as my_order_list_flag for every row.
        RxViewUtils.onViewClick(holder.getView(R.id.ll_my_order_item), view -> {
            new IntentUtils.Builder(context)
                    .putExtra("user_order_ids",order_bian_hao)
                    .putExtra("my_order_list_flag","1")
                    .putExtra("WEI_ZHANG_ITEM_REMARK",remark)
                    .putExtra("my_order_state",state)
                    .setClass(WeiZhangDetailActivity.class)
                    .build().startActivity(true);
        });
    }

    /**
     * Returns null until setModifyCountListener has been called.
     */
    public ModifyCountInterface getModifyCountListener() {
        return modifyCountListener;
    }

    public void setModifyCountListener(ModifyCountInterface modifyCountListener) {
        this.modifyCountListener = modifyCountListener;
    }

    /**
     * Callback carrying a single int count; this adapter itself never passes values to it.
     */
    public interface ModifyCountInterface {
        void onModifyCount(int num);
    }
}
