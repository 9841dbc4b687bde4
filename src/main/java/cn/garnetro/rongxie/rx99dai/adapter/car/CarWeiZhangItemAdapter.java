/*
 * Binds traffic violation records into list rows. Each row shows time, place, behavior, points and
 * fine, a processed-status label in one of two colors, an optional remark and a state badge chosen
 * from a fixed table of codes "1" to "8". The four strings given to the constructor are never
 * shown in a row. A row click carries them, together with the tapped record, as extras to
 * WeiZhangDetailActivity. The remark and extra label are hidden or shown on every bind, so a
 * recycled holder does not keep another row's visibility.
 */
package cn.garnetro.rongxie.rx99dai.adapter.car;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang.WeiZhangDetailActivity;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.car.CheWeiZhangItemEntity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.orhanobut.logger.Logger;

import java.util.List;

public class CarWeiZhangItemAdapter extends CommonAdapter<CheWeiZhangItemEntity.ListBean> {

    /**
     * Used to resolve colors for the badge and status label and to build the detail-screen intent.
     */
    private Context context;

    /**
     * These four values are set once in the constructor and passed unchanged into every row's
     * click intent.
     */
    private String ke_dai_jiao_wei_zhang_number;
    private String carDetailKdj;
    private String ownerMobile;
    private String ownerName;

    public CarWeiZhangItemAdapter(Context c, int layoutId, List<CheWeiZhangItemEntity.ListBean> data,String ke_dai_jiao_wei_zhang_number,String carDetailKdj,String ownerMobile,String ownerName) {
        super(c, layoutId, data);
        this.context=c;
        this.ke_dai_jiao_wei_zhang_number=ke_dai_jiao_wei_zhang_number;
        this.carDetailKdj=carDetailKdj;
        this.ownerMobile=ownerMobile;
        this.ownerName=ownerName;

        // mDatas belongs to the base adapter and is read after super() returns, so it reflects
        // whatever the base constructor stored.
        Logger.d("mDatas->"+mDatas.size());
    }

    @Override
    protected void convert(ViewHolder holder, CheWeiZhangItemEntity.ListBean bean, int position) {
        Logger.e("convert");

        String shi_jian=bean.getTime();
        String di_dian = bean.getAddress();
        String wei_zhang_nei_rong = bean.getBehavior();
        // Results of these getter calls are not used in binding the row.
        bean.getCarNo();
        String wei_zhang_score = bean.getScore();
        bean.getScoreType();
        String fa_kuan_money = bean.getMoney();
        String chu_li_state = bean.getIsdeal();
        String wei_zhang_state_type =bean.getState();
        bean.getRecordId();
        bean.getUserOrderId();
        bean.getServiceFee();
        bean.getNote();
        String remark=bean.getRemark();

        // The remark view is shown when this row has a remark and hidden when it has none.
        if (remark!=null&&!remark.isEmpty()){
            AppCompatTextView textView=holder.getView(R.id.tv_remark);
            textView.setVisibility(View.VISIBLE);
            textView.setText(remark);
        }else {
            holder.getView(R.id.tv_remark).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_shi_jian,shi_jian);
        // Hidden for every row first; only state "2" below turns it back on, so a holder reused
        // from a state "2" row loses the label.
        holder.getView(R.id.tv_xu_bu_zi_liao).setVisibility(View.GONE);
        // Switching on a String throws NullPointerException when the state is null. Codes "4", "7"
        // and "8" share the grey style and differ only in text. "2" and "6" show the same text,
        // one in green and one in red.
        switch (wei_zhang_state_type){
            case "1":
                holder.setTextColor(R.id.tv_jiao_fei_state,context.getResources().getColor(R.color.a57acf9));
                holder.setBackgroundRes(R.id.tv_jiao_fei_state,R.drawable.bg_line_shape_chaweizhang_lan);
                holder.setText(R.id.tv_jiao_fei_state,"可代缴");
                break;
            case "2":
                // This extra label is hidden above for every row and shown only for this state.
                AppCompatTextView tvXuBuZiLiao=holder.getView(R.id.tv_xu_bu_zi_liao);
                tvXuBuZiLiao.setVisibility(View.VISIBLE);
                tvXuBuZiLiao.setText("需补交资料");
                holder.setTextColor(R.id.tv_jiao_fei_state,context.getResources().getColor(R.color.a00cb7c));
                holder.setBackgroundRes(R.id.tv_jiao_fei_state,R.drawable.bg_line_shape_chaweizhang_lv);
                holder.setText(R.id.tv_jiao_fei_state,"待支付");
                break;
            case "3":
                holder.setTextColor(R.id.tv_jiao_fei_state,context.getResources().getColor(R.color.a00cb7c));
                holder.setBackgroundRes(R.id.tv_jiao_fei_state,R.drawable.bg_line_shape_chaweizhang_lv);
                holder.setText(R.id.tv_jiao_fei_state,"代缴中");
                break;
            case "4":
                holder.setTextColor(R.id.tv_jiao_fei_state,context.getResources().getColor(R.color.colorText12));
                holder.setBackgroundRes(R.id.tv_jiao_fei_state,R.drawable.bg_line_shape_chaweizhang_hui);
                holder.setText(R.id.tv_jiao_fei_state,"代缴成功");
                break;

            case "5":
                holder.setTextColor(R.id.tv_jiao_fei_state,context.getResources().getColor(R.color.a00cb7c));
                holder.setBackgroundRes(R.id.tv_jiao_fei_state,R.drawable.bg_line_shape_chaweizhang_lv);
                holder.setText(R.id.tv_jiao_fei_state,"退款中");
                break;
            case "6":
                holder.setTextColor(R.id.tv_jiao_fei_state,context.getResources().getColor(R.color.fc3e3e));
                holder.setBackgroundRes(R.id.tv_jiao_fei_state,R.drawable.bg_line_shape_chaweizhang_hong);
                holder.setText(R.id.tv_jiao_fei_state,"待支付");
                break;
            case "7":
                holder.setTextColor(R.id.tv_jiao_fei_state,context.getResources().getColor(R.color.colorText12));
                holder.setBackgroundRes(R.id.tv_jiao_fei_state,R.drawable.bg_line_shape_chaweizhang_hui);
                holder.setText(R.id.tv_jiao_fei_state,"已取消");
                break;
            case "8":
                holder.setTextColor(R.id.tv_jiao_fei_state,context.getResources().getColor(R.color.colorText12));
                holder.setBackgroundRes(R.id.tv_jiao_fei_state,R.drawable.bg_line_shape_chaweizhang_hui);
                holder.setText(R.id.tv_jiao_fei_state,"已退款");
                break;
            // Unknown codes clear the text and use the empty background. They set no text color,
            // so the view keeps the color from its previous bind.
            default:
                holder.setText(R.id.tv_jiao_fei_state,"");
                holder.setBackgroundRes(R.id.tv_jiao_fei_state,R.drawable.bg_line_shape_chaweizhang_kong);
                break;
        }
        holder.setText(R.id.wei_zhang_nei_rong,wei_zhang_nei_rong);
        holder.setText(R.id.wei_zhang_di_dian,di_dian);
        // A null status is shown as empty text. The switch below also maps it to the empty string,
        // so it takes the default color.
        holder.setText(R.id.tv_chu_li_state,chu_li_state==null?"":chu_li_state);
        switch (chu_li_state==null?"":chu_li_state){
            case "未处理":
                holder.setTextColor(R.id.tv_chu_li_state,context.getResources().getColor(R.color.fc3e3e));
                break;
            case "已处理":
                holder.setTextColor(R.id.tv_chu_li_state,context.getResources().getColor(R.color.colorText3));
                break;
            default:
                holder.setTextColor(R.id.tv_chu_li_state,context.getResources().getColor(R.color.colorText3));
                break;
        }
        holder.setText(R.id.tv_kou_fen_value, wei_zhang_score);

        // A fine containing the given marker text is shown as is. Any other value gets a yuan
        // sign, so "200" becomes "￥200". A null fine throws here.
        if (fa_kuan_money.contains("未知")){
            holder.setText(R.id.tv_fa_kuan_value,fa_kuan_money);
        }else {
            holder.setText(R.id.tv_fa_kuan_value, "￥"+fa_kuan_money);
        }

        RelativeLayout rl_weizhang_item= holder.getView(R.id.rl_weizhang_item);

        // Registered through RxViewUtils.clickWithNetworkCheck on every bind. The lambda captures
        // this row's record and the four constructor strings.
        RxViewUtils.clickWithNetworkCheck(rl_weizhang_item,()->{
            new IntentUtils.Builder(context)
                    .putExtra("car_detail_item_entity",bean)
                    .putExtra("CAR_DETAIL_ENTITY_KDJ",carDetailKdj)
                    .putExtra("CAR_DETAIL_ENTITY_OWNERMOBILE",ownerMobile)
                    .putExtra("CAR_DETAIL_ENTITY_OWNERNAME",ownerName)
                    .putExtra("ke_dai_jiao_wei_zhang_number",ke_dai_jiao_wei_zhang_number)
                    .setClass(WeiZhangDetailActivity.class)
                    .build().startActivity(true);
        });
    }

}
