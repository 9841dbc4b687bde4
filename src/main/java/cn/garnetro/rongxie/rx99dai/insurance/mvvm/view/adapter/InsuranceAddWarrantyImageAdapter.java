/*
 * Binds a grid of image paths for adding policy photos, where the last entry of the list is drawn
 * as an add button rather than an image. The other entries are loaded with Glide, using a
 * placeholder and centre crop. Their image views are recorded by position so callers can reach
 * them through getImageViews().
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class InsuranceAddWarrantyImageAdapter extends CommonAdapter<String> {

    /**
     * Filled at bind time for image items only. An entry is overwritten when its position rebinds,
     * and nothing here removes entries.
     */
    private SparseArray<ImageView> imageViews = new SparseArray<>();
    /**
     * Holds the list passed to the constructor. Its size decides which position gets the add
     * drawable.
     */
    private List<String> images;

    public InsuranceAddWarrantyImageAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        images = datas;
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        RoundImageView imageView = holder.getView(R.id.iv_icon);
        // With three entries, positions 0 and 1 load their images and position 2 shows the add
        // drawable. The string stored at the last position is never loaded.
        int lastPosition = images.size() - 1;
        // the last item is the "add" button
        if (position == lastPosition) {
            holder.setImageResource(R.id.iv_icon, R.drawable.bx_tjbdx);
        } else {
            imageViews.put(position, imageView);
            Glide.with(mContext)
                    .load(item)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.drawable.bx_jiazaitu)
                    .centerCrop()
                    .into(imageView);
        }

    }

    public SparseArray<ImageView> getImageViews() {
        return imageViews;
    }
}
