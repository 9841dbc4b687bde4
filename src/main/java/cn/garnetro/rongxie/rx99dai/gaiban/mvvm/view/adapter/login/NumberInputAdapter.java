/*
 * Shows the typed characters of a short code, one per cell, with at least four cells. The field
 * keeps the list given to the constructor. setInput and clearInput rewrite that list in place and
 * then call notifyDataSetChanged to redraw.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.login;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;

import java.util.List;

public class NumberInputAdapter extends CommonAdapter<String> {
    private List<String> digits;

    public NumberInputAdapter(Context context, int layoutId, List<String> digits) {
        super(context, layoutId, digits);
        this.digits = digits;
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        AppCompatTextView textView = holder.getView(R.id.tv_content);
        textView.setText(item);
    }

    /**
     * Adds one cell per character, then pads with empty strings up to four. For example, "12"
     * gives ["1","2","",""]. Input longer than four gives that many cells and no padding.
     */
    public void setInput(String input){
        digits.clear();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            digits.add(String.valueOf(c));
        }

        for (int i = input.length(); i < 4; i++) {
            digits.add("");
        }

        notifyDataSetChanged();
    }

    /**
     * Resets to four empty cells, the same result as setInput("").
     */
    public void clearInput(){
        digits.clear();
        digits.add("");
        digits.add("");
        digits.add("");
        digits.add("");
        notifyDataSetChanged();
    }
}
