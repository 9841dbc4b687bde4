/*
 * Search entry screen. Past search terms are restored from SpUtils as one comma-joined string and
 * shown as tappable chips in historyFlow. Tapping a chip or submitting the SearchView opens
 * SearchResultActivity with the term under the "query" extra and finishes this screen. Submitting
 * a new term first prepends it to the stored string. The clear button wipes the stored key, the
 * in-memory list and the chips.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivitySearchBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class SearchActivity extends BaseBindingActivity<ActivitySearchBinding> {

    private ArrayList<String> historyList = new ArrayList<>();
    /**
     * Raw stored history as read at startup. A new term is prepended to this value, so it must
     * match storage for the older terms to be kept.
     */
    private String historyText = "";
    public static final String SEARCH_HISTORY_KEY = "key_search_history_keyword";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        historyText = SpUtils.getString(SEARCH_HISTORY_KEY);

        Logger.i("oldText = " + historyText);
        parseHistory(historyText);
        binding.titlebarBack.tvTitlebarTitle.setText("搜索");
        // Restyles the SearchView's inner text field, found by its id, with 12sp text and no
        // background.
        TextView textView = binding.searchView.findViewById(R.id.search_src_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setBackground(null);

        // Iconified by default but expanded at once by setIconified(false), so the field opens
        // ready for input.
        binding.searchView.setIconifiedByDefault(true);
        binding.searchView.setFocusable(true);
        binding.searchView.setIconified(false);
        binding.searchView.requestFocusFromTouch();
        for (int i = 0; i < historyList.size(); i++) {
            addHistoryView(historyList.get(i));
        }
    }

    /**
     * Splits on commas, skips empty pieces and trims the rest: "c, b" gives [c, b]. An empty
     * stored string splits into one empty piece, which is skipped, so the list stays empty.
     */
    private void parseHistory(String s) {
        String[] split = s.split(",");
        for (String i : split) {
            if (i != null && !i.isEmpty()) {
                historyList.add(i.trim());
            }
        }
    }

    private void addHistoryView(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(5, 5, 5, 5);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#222222"));
        textView.setTextSize(DensityUtils.dp2px(5));
        Drawable drawable = getResources().getDrawable(R.drawable.background_bg_history_text_shape);
        textView.setBackgroundDrawable(drawable);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams);

        // The chip's own text is the query. Finishing after the launch keeps this screen from
        // staying under the result screen.
        textView.setOnClickListener(view -> {
            new IntentUtils.Builder(context).setClass(SearchResultActivity.class)
                    .putExtra("query", textView.getText().toString().trim()) // 搜索词
                    .build()
                    .startActivity(true);
            finish();
        });

        binding.historyFlow.addView(textView);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Clears every copy of the history (list, cached string, stored key and chips), so a later
        // submit starts a fresh string.
        RxViewUtils.onViewClick(binding.clearImage, (view) -> {
            historyList.clear();
            historyText = "";
            SpUtils.remove(SEARCH_HISTORY_KEY);
            binding.historyFlow.removeAllViews();
        });

        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, (view) -> {
            finishWithAnimation();
        });

        // Closing the expanded SearchView leaves the screen. Returning true consumes the close.
        binding.searchView.setOnCloseListener(() -> {//点击X
            finishWithAnimation();
            return true;
        });

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {//点击ENTER
                Logger.i("点击 = " + query);
                //保存到SP
                if (!historyList.contains(query.trim())) {
                    SpUtils.putString(SEARCH_HISTORY_KEY, query + "," + historyText);
                }

                new IntentUtils.Builder(context).setClass(SearchResultActivity.class)
                        .putExtra("query", query) // 搜索词
                        .build()
                        .startActivity(true);

                finish();
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {//文字改变时
                Logger.i("发生改变 = " + newText);
                return false;
            }
        });
    }

    @Override
    protected void releaseResources() {

    }
}
