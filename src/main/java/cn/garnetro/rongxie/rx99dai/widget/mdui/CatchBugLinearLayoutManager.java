package cn.garnetro.rongxie.rx99dai.widget.mdui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * Vertical LinearLayoutManager that survives the "Inconsistency detected" crash RecyclerView
 * throws when the list changes without a matching notify: the layout pass is skipped and logged
 * instead of ending the app.
 */
public class CatchBugLinearLayoutManager extends LinearLayoutManager {

    public CatchBugLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught. Any other exception from the layout pass still
        // propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("CatchBugLayoutManager", "layout skipped", e);
        }
    }
}
