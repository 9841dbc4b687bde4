/*
 * Builds a product filter panel. Each row has a title and either a three-column grid of options
 * backed by an InsuranceSelectItemAdapter or, at position 2, a pair of min/max price inputs.
 * Tapping an option selects it in its grid and records the selected text view under that row's
 * position. getSelectedValues() turns those views and the price inputs into a five-slot
 * SparseArray of strings. reset() clears the grid selections, the inputs and the slots. Both
 * methods read the price fields, so row 2 must have been bound before either is called.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.MultiItemTypeAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceProdSelectEntity;

import java.util.List;

public class InsuranceProSelectAdapter extends CommonAdapter<InsuranceProdSelectEntity> {


    /**
     * Maps a row position to the text view last selected in that row's grid. Rows with no
     * selection have no entry.
     */
    private SparseArray<AppCompatTextView> textViews = new SparseArray<>();
    /**
     * One child adapter per grid row, replaced by a new one whenever that row is bound again.
     */
    private SparseArray<InsuranceSelectItemAdapter> itemAdapters = new SparseArray<>();
    private AppCompatEditText minPriceEdit;
    private AppCompatEditText maxPriceEdit;
    /**
     * Five output slots, 0 to 4. Slots 3 and 4 hold the min and max price, and slot 2 takes row
     * 3's choice because row 2 has no grid.
     */
    private SparseArray<String> results = new SparseArray<>();

    public InsuranceProSelectAdapter(Context context, int layoutId, List<InsuranceProdSelectEntity> datas) {
        super(context, layoutId, datas);
        // The slots are seeded with empty strings up front so every slot exists before any caller
        // reads it.
        initResults();
    }

    @Override
    protected void convert(final ViewHolder holder, InsuranceProdSelectEntity item, final int position) {
        String title = item.getTitle();
        List<String> datas = item.getItems();
        holder.setText(R.id.tv_title, title);
        // position 2 is the budget row with min/max price inputs
        holder.setVisible(R.id.recycler_view, position != 2);
        holder.setVisible(R.id.ll_yusuan, position == 2);

        if (position != 2) {
            RecyclerView recyclerView = holder.getView(R.id.recycler_view);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setHasFixedSize(true);
            // A fresh child adapter is made on each bind, filled with this row's option strings
            // from getItems().
            final InsuranceSelectItemAdapter adapter = new InsuranceSelectItemAdapter(mContext, R.layout.layout_item_baoxian_leixing, datas);
            itemAdapters.put(position, adapter);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int itemPosition) {
                    // select updates the highlight first. getSelectedView then returns the chip
                    // for itemPosition if that chip is currently bound, or null otherwise.
                    adapter.select(itemPosition);
                    AppCompatTextView selectedView = adapter.getSelectedView();
                    textViews.put(position, selectedView);
                    
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int itemPosition) {
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            // Only the views from the latest bind of row 2 are kept. reset and getSelectedValues
            // read these fields.
            minPriceEdit = holder.getView(R.id.et_zdj);
            maxPriceEdit = holder.getView(R.id.et_zgj);
        }

    }
    
    public void reset() {
        for (int i = 0; i < itemAdapters.size(); i++) {
            InsuranceSelectItemAdapter adapter = itemAdapters.valueAt(i);
            adapter.clearSelection();
        }
        
        // With textViews empty, getSelectedValues no longer writes grid slots. initResults then
        // empties them.
        textViews.clear();
        minPriceEdit.setText("");
        maxPriceEdit.setText("");

        initResults();
    }

    private void initResults() {
        results.put(0, "");
        results.put(1, "");
        results.put(2, "");
        results.put(3, "");
        results.put(4, "");
    }

    public SparseArray<String> getSelectedValues() {
        for (int i = 0; i < textViews.size(); i++) {
            int position = textViews.keyAt(i);
            AppCompatTextView textView = textViews.valueAt(i);
            String text = textView.getText().toString();
            // Example: textViews {0: "A", 3: "B"}, min " 100 " and max "" give slot 0 = "A", slot
            // 2 = "B", slot 3 = "100" and slot 4 = "". Slot 1 keeps whatever it held before.
            if (position == 3) {
                results.put(2, text);
            } else {
                results.put(position, text);
            }
        }

        // An empty or whitespace-only price sets its slot back to empty, so a value from an
        // earlier call does not remain in the slot.
        results.put(3, minPriceEdit.getText().toString().trim());
        results.put(4, maxPriceEdit.getText().toString().trim());
        
        // The same SparseArray instance is returned on every call, so a caller holding an earlier
        // result sees later updates.
        return results;
    }
    
    public SparseArray<AppCompatTextView> getTextViews() {
        return textViews;
    }

    public AppCompatEditText getMinPriceEdit() {
        return minPriceEdit;
    }

    public AppCompatEditText getMaxPriceEdit() {
        return maxPriceEdit;
    }
}
