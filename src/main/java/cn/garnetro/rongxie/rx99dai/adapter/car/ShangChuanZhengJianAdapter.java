/*
 * Lets outside code fill each upload row. For every position, the adapter hands the row's label,
 * image and re-upload text views to a callback and fills none of them itself. The bound entity is
 * not read. The callback also receives the label's current text, which is whatever the layout or
 * an earlier bind left in that view.
 */
package cn.garnetro.rongxie.rx99dai.adapter.car;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.car.ShangChuanZhengJianIconListEntity;

import java.util.ArrayList;

public class ShangChuanZhengJianAdapter extends CommonAdapter<ShangChuanZhengJianIconListEntity> {
    public ShangChuanZhengJianAdapter(Context context, int layoutId, ArrayList<ShangChuanZhengJianIconListEntity> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Must be set before the first bind, because convert calls it on every row without a check.
     */
    private ShangChuanZiLiaoInterface uploadListener;

    @Override
    protected void convert(ViewHolder holder, ShangChuanZhengJianIconListEntity entity, int position) {

        AppCompatTextView textView=holder.getView(R.id.tv_zheng_jian_lei_xing);
        ImageView imageView=holder.getView(R.id.iv_zheng_jian_icon);
        AppCompatTextView tvChongXinShangChuan=holder.getView(R.id.tv_chong_xin_shang_chuan);
        // The text is read before the callback runs. It holds the view's content from before this
        // bind, which in a recycled holder may be another position's label.
        uploadListener.onUpload(position,imageView,textView,textView.getText().toString(),tvChongXinShangChuan);

    }

    public ShangChuanZiLiaoInterface getUploadListener() {
        return uploadListener;
    }

    public void setUploadListener(ShangChuanZiLiaoInterface uploadListener) {
        this.uploadListener = uploadListener;
    }

    public interface ShangChuanZiLiaoInterface {
        /**
         * page receives the adapter position of the row being bound.
         */
        void onUpload(int page, ImageView imageView,AppCompatTextView textView,String shuoMingText,AppCompatTextView appCompatTextView);
    }
}
