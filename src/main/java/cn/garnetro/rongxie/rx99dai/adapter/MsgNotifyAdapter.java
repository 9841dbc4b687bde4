/*
 * Binds push-notification payloads into list rows and routes taps on them. A red dot shows while
 * the payload's click flag is "0", and tapping a row sets the flag to "1" and hides the dot. When
 * the user is logged in, code "9" opens MainActivity with the payload id and every other code goes
 * to UtilJumpManager.jumpByCode. Logged-out users are sent to the login screen. The delete button
 * hands the position and pid to the listener registered through setOnDelClick.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.content.Context;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.GPushPayloadBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import java.util.List;

public class MsgNotifyAdapter extends CommonAdapter<GPushPayloadBean> {
    private OnDelClick onDelClickListener;
    public MsgNotifyAdapter(Context context, int layoutId, List<GPushPayloadBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }
    @Override
    protected void convert(ViewHolder holder, final GPushPayloadBean bean, final int position) {
        int pid=bean.getPid();
        String isclick=bean.getIsclick();
        // getIsclick must not be null. Only "0" shows the dot, and both branches set the
        // visibility because recycled holders keep the previous row's state.
        if (bean.getIsclick().equals("0")){
            holder.setVisible(R.id.iv_hongdian,true);
        }else {
            holder.setVisible(R.id.iv_hongdian, false);
        }
        holder.setText(R.id.tv_title,bean.getTitle());
        holder.setText(R.id.tv_msg,bean.getMsg());
        holder.setText(R.id.tv_time,bean.getTime());
        RxViewUtils.clickWithNetworkCheck(holder.getView(R.id.linear_root), () -> {
            // The bean is updated before routing, so the next bind of this row hides the dot even
            // if the user was sent to login.
            bean.setIsclick("1");
            if (UserInfoModel.getInstance().isLoggedIn()){
                switch (bean.getCode()) {
                    case "9":
                        new IntentUtils.Builder(mContext)
                                .setClass(MainActivity.class)
                                .putExtra("gpush_payload_id", bean.getPid())
                                .build()
                                .startActivity(true);
                        break;
                    default:
                        // The URL argument is a fixed base with bean.getUrl() appended, followed
                        // by pid, product id and the literal "1".
                        UtilJumpManager.INSTANCE.jumpByCode(mContext,
                                bean.getCode(),
                                bean.getTitle(),
                                "https://server.example/" + bean.getUrl(),
                                bean.getPid(),
                                bean.getProductid(),//产品id
                                "1"
                        );
                        break;
                }

            }else {
                new IntentUtils.Builder(mContext).setClass(LoginNewActivity.class).putExtra("view.Title","登录").build().startActivity(true);
            }
            // Hides the dot on the view that is showing now; setIsclick only affects later binds.
            holder.setVisible(R.id.iv_hongdian, false);
        });
        // Position and pid are the values captured at this bind, not read again at tap time.
        holder.setOnClickListener(R.id.btn_del,v->{onDelClickListener.onDelete(v,position,pid);});


    }
    public void setOnDelClick(OnDelClick onDelClickListener){
        this.onDelClickListener =onDelClickListener;
    }
    public interface OnDelClick{
        void onDelete(View v,int position,int pid);
    }

}
