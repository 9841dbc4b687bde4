/*
 * Lets outside code fill each row that shows an already-fetched file. For every position, the
 * adapter hands the row's label, image and re-upload text views to a callback. The bound file
 * entry is never read, so the callback must look up the data for that position itself. The text
 * passed along is the label's current content before the callback changes it.
 */
package cn.garnetro.rongxie.rx99dai.adapter.car;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.car.GetFilesEntity;

import java.util.List;

public class ShangChuanZhengJianGetFilesAdapter extends CommonAdapter<GetFilesEntity.FilesBean> {
    public ShangChuanZhengJianGetFilesAdapter(Context context, int layoutId, List<GetFilesEntity.FilesBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Must be set before the first bind, since convert invokes it on every row unconditionally.
     */
    private ShangChuanZiLiaoGetFilesInterface getFilesListener;

    @Override
    protected void convert(ViewHolder holder, GetFilesEntity.FilesBean filesBean, int position) {

        AppCompatTextView textView=holder.getView(R.id.tv_zheng_jian_lei_xing);
        AppCompatImageView appCompatImageView=holder.getView(R.id.iv_zheng_jian_icon);
        AppCompatTextView tvChongXinShangChuan=holder.getView(R.id.tv_chong_xin_shang_chuan);
        // In a recycled holder the label text read here may still belong to the position
        // previously bound to it.
        getFilesListener.onGetFiles(position,appCompatImageView,textView,textView.getText().toString(),tvChongXinShangChuan);

    }

    public ShangChuanZiLiaoGetFilesInterface getGetFilesListener() {
        return getFilesListener;
    }

    public void setGetFilesListener(ShangChuanZiLiaoGetFilesInterface getFilesListener) {
        this.getFilesListener = getFilesListener;
    }

    public interface ShangChuanZiLiaoGetFilesInterface {
        /**
         * page receives the adapter position; the image parameter is typed AppCompatImageView
         * rather than ImageView.
         */
        void onGetFiles(int page, AppCompatImageView imageView,AppCompatTextView textView,String shuoMingText,AppCompatTextView appCompatTextView);
    }
}
