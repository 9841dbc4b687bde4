/*
 * Binds a list of customer-service contact strings to rows. Each of the first five rows gets a
 * fixed icon and caption chosen by its position, and every row shows its string as the content.
 * The list order must therefore match the captions: phone, extension, QQ service, QQ group, WeChat
 * public account.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.kefu;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;

import java.util.List;

//客服界面Adapter
public class CustomServiceAdapter extends CommonAdapter<String> {
    public CustomServiceAdapter(Context context, int layoutId, List<String> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        // Icon and caption depend only on the position, never on the item. Positions past 4 get
        // neither set here, and only the content text below is written for them.
        switch (position) {
            case 0:
                holder.setImageResource(R.id.iv_icon, R.drawable.phone_3);
                holder.setText(R.id.tv_miaoshu, "电话");
                break;
            case 1:
                holder.setImageResource(R.id.iv_icon, R.drawable.phone_3);
                holder.setText(R.id.tv_miaoshu, "分机");
                break;
            case 2:
                holder.setImageResource(R.id.iv_icon, R.drawable.qq_3);
                holder.setText(R.id.tv_miaoshu, "QQ客服");
                break;
            case 3:
                holder.setImageResource(R.id.iv_icon, R.drawable.qqq_3);
                holder.setText(R.id.tv_miaoshu, "QQ群");
                break;
            case 4:
                holder.setImageResource(R.id.iv_icon, R.drawable.wx_3);
                holder.setText(R.id.tv_miaoshu, "微信公众号");
                break;
            default:
                break;
        }
        // Runs for every position, including those the switch leaves untouched.
        holder.setText(R.id.tv_content, item);
    }
}
