/*
 * Shows a list of bitmaps in a RecyclerView. The base adapter gets the item layout and the list,
 * and convert puts each position's bitmap into that item's iv_item view.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu;

import android.content.Context;
import android.graphics.Bitmap;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;

import java.util.List;

public class JiuGeTuAdapter extends CommonAdapter<Bitmap> {
    public JiuGeTuAdapter(Context context, int layoutId, List<Bitmap> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder holder, Bitmap item, int position) {
        holder.setImageBitmap(R.id.iv_item,item);
    }
}
