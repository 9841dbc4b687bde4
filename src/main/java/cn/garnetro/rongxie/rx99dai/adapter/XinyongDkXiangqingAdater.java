/*
 * ListView adapter that shows label/value pairs from parallel lists. The row count follows labels,
 * so values must be at least as long. Some labels start a section and show a title taken from
 * extraInfos by a fixed index: "贷款需求" uses 0, "职业身份" uses 1, and the credit-card, vehicle-price
 * and property-type labels use 2. extraInfos must reach the highest index that the labels present
 * require.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

import java.util.ArrayList;
import java.util.List;

public class XinyongDkXiangqingAdater extends BaseAdapter{
    private List<String> extraInfos = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    private List<String> values = new ArrayList<>();

    public XinyongDkXiangqingAdater(List<String> extraInfos, List<String> labels, List<String> values) {
        this.extraInfos = extraInfos;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so row data can only be read from the lists passed to
        // the constructor.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated only when no recycled view is supplied; otherwise the old row is
        // rebound.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_xingyong_dk_xiangqing, null);
        }
        // The holder is cached in the view's tag, so findViewById runs only once for each inflated
        // row.
        ViewHolder holder = ViewHolder.from(convertView);

        String label = labels.get(position);
        if (TextUtils.equals(label, "贷款需求")) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            String s = extraInfos.get(0);
            holder.titleView.setText(s);
        } else if (TextUtils.equals(label, "职业身份")) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            String s = extraInfos.get(1);
            holder.titleView.setText(s);
        } else if (TextUtils.equals(label, "信用卡情况")
                || TextUtils.equals(label, "车辆购买价格")
                || TextUtils.equals(label, "房产类型")) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            String s = extraInfos.get(2);
            holder.titleView.setText(s);
        } else {//不需要显示标题
            // Hidden explicitly so a recycled row that showed a title does not keep it.
            holder.titleLayout.setVisibility(View.GONE);
        }
        String value = values.get(position);
        holder.infoView.setText(label);
        holder.valueView.setText(value);
        return convertView;
    }

    private static class ViewHolder {
        private LinearLayout titleLayout;
        private TextView titleView, infoView, valueView;

        /**
         * The cast assumes the tag holds either nothing or this ViewHolder type.
         */
        public static ViewHolder from(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.titleLayout = (LinearLayout) view.findViewById(R.id.ll_title);
                holder.titleView = (TextView) view.findViewById(R.id.tv_xiangqing_title);
                holder.infoView = (TextView) view.findViewById(R.id.tv_info);
                holder.valueView = (TextView) view.findViewById(R.id.tv_value);
                view.setTag(holder);
            }
            return holder;
        }
    }
}
