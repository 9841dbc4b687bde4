/*
 * Holds the views of one year header row: its label text, an icon and the surrounding layout. They
 * are looked up once when the holder is created and exposed as final fields for the adapter to
 * set.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

public class StickyTitleViewHolder extends RecyclerView.ViewHolder {

    public final TextView yearText;
    public final AppCompatImageView yearIcon;
    public final LinearLayout yearLayout;

    public StickyTitleViewHolder(View itemView) {
        super(itemView);
        yearText = (TextView) itemView.findViewById(R.id.tv_gongju_item_nian);
        yearIcon = (AppCompatImageView) itemView.findViewById(R.id.iv_gongju_item_nian);
        // The layout field is cast to LinearLayout, so the view with id rl_gongju_nianfen_item in
        // the row layout must be a LinearLayout, or this cast throws.
        yearLayout = (LinearLayout) itemView.findViewById(R.id.rl_gongju_nianfen_item);
    }
}
