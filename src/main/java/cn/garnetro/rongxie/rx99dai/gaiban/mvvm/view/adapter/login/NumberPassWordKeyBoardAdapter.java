/*
 * Renders a number-pad grid where position 9 is a delete icon key, position 11 is a back icon key,
 * and every other position shows its item as a digit key. Each cell's tap goes to the listener
 * given at construction: onNumberClick with the cell's item, onDeleteClick, or onBackClick. The
 * items at positions 9 and 11 are never shown or passed on. The data list must therefore place its
 * digits around those two slots.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.login;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;

import java.util.List;

public class NumberPassWordKeyBoardAdapter extends CommonAdapter<String> {
    private OnNumberKeyboardClickCallBack listener;

    public NumberPassWordKeyBoardAdapter(Context context, int layoutId, List<String> digits, OnNumberKeyboardClickCallBack listener) {
        super(context, layoutId, digits);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        // Exactly one of text and icon is visible per cell. Visibility is set on every bind, so a
        // recycled cell switches correctly between digit and icon.
        holder.setVisible(R.id.tv_number, position != 9 && position != 11);
        holder.setVisible(R.id.iv_icon, position == 9 || position == 11);
        AppCompatTextView text = holder.getView(R.id.tv_number);
        AppCompatImageView view = holder.getView(R.id.iv_icon);
        LinearLayout ll = holder.getView(R.id.ll_item);
        switch (position) {
            case 9://删除
                view.setImageResource(R.drawable.jt_shanchu);
                // The listener must be non-null, since it is called directly on each tap.
                ll.setOnClickListener(v -> listener.onDeleteClick());
                break;
            case 11://返回
                view.setImageResource(R.drawable.jt_daotui);
                ll.setOnClickListener(v -> listener.onBackClick());
                break;
            default:
                text.setText(item);
                // The lambda captures this bind's item, so rebinding a recycled cell replaces the
                // click with the new cell's digit.
                ll.setOnClickListener(v -> listener.onNumberClick(item));
                break;
        }
    }

    public interface OnNumberKeyboardClickCallBack{
        void onNumberClick(String number);
        void onDeleteClick();
        void onBackClick();
    }
}
