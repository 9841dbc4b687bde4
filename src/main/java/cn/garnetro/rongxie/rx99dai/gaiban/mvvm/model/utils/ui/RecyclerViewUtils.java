package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.login.NumberPassWordKeyBoardAdapter;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.Arrays;

/**
 * Set-ups of lists shared by several screens.
 */
public class RecyclerViewUtils {

    /** Keys of the number pad; position 9 is delete and 11 is back (see the adapter). */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""};

    private RecyclerViewUtils() {
    }

    /**
     * Shows a 3 x 4 number pad in the list.
     */
    public static void initNumberKeyboard(Context context, RecyclerView keyboard,
                                          NumberPassWordKeyBoardAdapter.OnNumberKeyboardClickCallBack callBack) {
        // Three columns over the twelve keys give four rows.
        keyboard.setLayoutManager(new GridLayoutManager(context, 3));
        // Arrays.asList gives a fixed-size list, so adding or removing keys through it throws.
        keyboard.setAdapter(new NumberPassWordKeyBoardAdapter(context, R.layout.item_number_keyboard,
                Arrays.asList(KEYS), callBack));
    }

    /**
     * The app's pull-to-refresh look: progress styles, arrow, footer texts and header colours.
     */
    public static void setupRefreshView(Context context, LRecyclerView recyclerView) {
        // Pull-to-refresh and load-more use the same progress style.
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.ic_refresh_arrow);
        recyclerView.setFooterViewHint(context.getString(R.string.footer_loading),
                context.getString(R.string.footer_nomore),
                context.getString(R.string.footer_network_error));
        // These are colour resource ids, not resolved colour values.
        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.colorAccent, android.R.color.transparent);
    }
}
