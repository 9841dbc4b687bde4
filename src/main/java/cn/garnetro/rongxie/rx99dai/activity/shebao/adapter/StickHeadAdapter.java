/*
 * Binds every row to the month-row layout and puts the first string of the group stored in groups
 * under that row's position into its month label. The row count and the ids come from
 * AnimalsAdapter's own string list, which is filled through add or addAll. groups therefore needs
 * an entry with at least one string for every position in that list.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

import java.util.ArrayList;

public class StickHeadAdapter extends AnimalsAdapter<RecyclerView.ViewHolder> {

    private ArrayList<String> items2;
    private Context context;
    private String title;
    private int tabPosition;
    /**
     * Keyed by adapter position; SparseArray.get returns null for a key that is missing.
     */
    private SparseArray<ArrayList<String>> groups;

    public StickHeadAdapter(Context context,
                            ArrayList<String> items2,
                            SparseArray<ArrayList<String>> groups,
                            String title,
                            int tabPosition) {
        this.context = context;
        this.items2 = items2;
        this.groups = groups;
        this.title = title;
        this.tabPosition = tabPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shebao_yue_item, parent, false);
        // viewType is ignored, so every row gets a ContentHolder whatever its type.
        return new ContentHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList<String> stringArrayList = groups.get(position);
        ((ContentHolder) holder).nameView.setText(stringArrayList.get(0));
    }

    /**
     * Caches the month label view of the month-row layout so it is looked up once per holder.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;

        public ContentHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tv_shebao_yue);
        }

    }

    /**
     * Caches the year title view, tv_gongju_item_nian, of the view it wraps.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;

        public TitleHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.tv_gongju_item_nian);
        }

    }

}
