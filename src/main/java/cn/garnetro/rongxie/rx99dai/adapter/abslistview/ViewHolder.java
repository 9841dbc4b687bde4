package cn.garnetro.rongxie.rx99dai.adapter.abslistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder for one ListView/GridView row, with the view lookup and setters of the RecyclerView row
 * holder. It is kept as the row view's tag, so a recycled row reuses its holder and the child
 * views it already found.
 */
public class ViewHolder extends cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder {

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        // The tag is what get reads back to reuse this holder for a recycled row.
        itemView.setTag(this);
    }

    /**
     * The holder of a recycled row, or a new row's holder when there is nothing to recycle.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // A convertView must have been made by this class; a row with another tag fails the cast,
        // and one with no tag gives null.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return itemView;
    }
}
