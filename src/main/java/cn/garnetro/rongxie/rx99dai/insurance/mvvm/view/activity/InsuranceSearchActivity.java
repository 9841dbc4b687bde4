/*
 * Runs the insurance search entry screen, which shows a hint from InsuranceNetService's advert
 * list, hot-search tags fetched from the network and the search history stored with LitePal. The
 * keyboard search action, a tag tap and a history tap each open InsuranceSearchListActivity with
 * the chosen key under SEARCH_KEY_EXTRA. The first two also pass the key through saveSearchKey,
 * which reloads the history and stores the key if it is not already there. historyList is one list
 * shared by the adapter, the item click handler and the clear button, so it is cleared and
 * refilled in place and never replaced. An RxBus subscription reloads the history when the list
 * page reports that it saved a new entry.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.MultiItemTypeAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianSousuoBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.EdittextUtils;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.dao.InsuranceSearchHistoryEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceAdvertListEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceHotSearchKeyEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.InsuranceSearchHistoryAdapter;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * <p>
 * 保险搜索和历史页面
 * </p>
 */

public class InsuranceSearchActivity extends BaseBindingActivity<ActivityBaoxianSousuoBinding> {
    /**
     * Extra key that carries the search text to InsuranceSearchListActivity. That class reads the
     * literal "search_key", so the two strings must stay equal.
     */
    public static final String SEARCH_KEY_EXTRA = "search_key";
    /**
     * Rows are held newest-stored-last-reversed, i.e. later rows first. The list is only changed
     * in place, because historyAdapter and its click listener keep this same reference.
     */
    private List<InsuranceSearchHistoryEntity> historyList = new ArrayList<>();
    /**
     * Stays null until the first asynchronous history query finishes, and is built only once, in
     * that callback.
     */
    private InsuranceSearchHistoryAdapter historyAdapter;

    @Override
    protected void setStatusBarColor() {
        // StatusBarUtil's third argument is an alpha that blends the colour toward black. From API
        // 23 setLightMode can draw dark icons, so the bar stays pure white. On older versions a
        // partly darkened white is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
            StatusBarUtil.setLightMode(this);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorWhite), 68);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // The three loads run independently of each other. Passing an empty key to
        // loadSearchHistory only reads and displays the history and inserts nothing.
        loadSearchHint();
        loadHotSearchKeys();
        loadSearchHistory("");
        subscribeRefreshEvent();
    }

    private void loadSearchHint() {
        // When getAdvertList returns null, the hint from the layout is kept. The hint text also
        // becomes the query when the user searches with an empty box.
        InsuranceAdvertListEntity advertListEntity = InsuranceNetService.INSTANCE.getAdvertList();
        if (advertListEntity != null) {
            String searchkey = advertListEntity.getSearchkey();
            binding.etSousuo.setHint(searchkey);
        }
    }

    // 60001 is posted by the search list page after it saved a new history entry
    private void subscribeRefreshEvent() {
        // Listens on RxBus code 0 for Integer payloads, and the Subscription is handed to the base
        // class through addSubscription. Only the payload 60001 causes a reload; any other integer
        // on code 0 is ignored.
        Subscription subscription = RxBus.getInstance()
                .toObservableWithCode(0, Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        handleRefresh(integer);
                    }

                    public void handleRefresh(Integer code){
                        if (code == 60001) {
                            loadSearchHistory("");
                        }
                    }
                });
        addSubscription(subscription);
    }

    private void loadHotSearchKeys() {
        // Fetches the hot search keys, parses the JSON into InsuranceHotSearchKeyEntity and turns
        // it into a list of tag strings. Only the subscriber is moved to the main thread. onError
        // does nothing, so a failed request leaves the tag area empty.
        InsuranceNetService.INSTANCE.fetchData("type", "gethotsearchkey")
                .map(s -> GsonUtil.fromJson(s, InsuranceHotSearchKeyEntity.class))
                .map(entity -> {
                    String result = entity.getResult();
                    List<String> tags = new ArrayList<>();
                    // Any result other than "suc" gives an empty tag list. On success the keys
                    // come as one comma-separated string, so "a,b,c" becomes three tags. An empty
                    // string gives one empty tag, because split returns a single element.
                    if (result.equals("suc"))
                        tags.addAll(Arrays.asList(entity.getHotsearchkey().split(",")));
                    return tags;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object, so the list built by the second map
                        // is cast back here.
                        List<String> tags = (List<String>) o;
                        showHotSearchTags(tags);
                    }

                    public void showHotSearchTags(List<String> tags) {
                        // Each tag is inflated from layout_text_search_label with attachToRoot
                        // false and returned unattached.
                        TagAdapter tagAdapter = new TagAdapter<String>(tags) {

                            @Override
                            public View getView(FlowLayout parent, int position, String o) {
                                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_text_search_label,
                                        binding.flowLayout, false);
                                tv.setText(o);
                                return tv;
                            }
                        };
                        binding.flowLayout.setAdapter(tagAdapter);
                        binding.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // tags is the same list the adapter was built from, so the
                                // position maps straight to the tapped text. saveSearchKey starts
                                // its asynchronous save before the list page opens, and the two do
                                // not wait on each other.
                                String searchKey = tags.get(position);
                                saveSearchKey(searchKey);
                                new IntentUtils.Builder(context)
                                        .setClass(InsuranceSearchListActivity.class)
                                        .putExtra(SEARCH_KEY_EXTRA, searchKey)
                                        .build()
                                        .startActivity(true);
                                return false;
                            }
                        });
                    }
                });
    }

    /**
     * Loads all history rows asynchronously and reverses the stored order for display. When
     * searchKey is non-empty and no row matches it exactly, it saves a new row and puts it at
     * index 0. Matching is case- and space-sensitive, so "car" and "car " are different keys. The
     * first call builds the adapter and the RecyclerView; later calls refill historyList and
     * notify the adapter.
     */
    private void loadSearchHistory(String searchKey) {
        LitePal.findAllAsync(InsuranceSearchHistoryEntity.class)
                .listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> list) {
                        if (list != null && !list.isEmpty()) {
                            // For example, stored rows [a, b, c] are shown as [c, b, a], and a new
                            // key d then gives [d, c, b, a]. Reversing does not change the
                            // duplicate check, which scans the whole list.
                            Collections.reverse(list);
                        }
                        if (!searchKey.isEmpty() && list != null) {
                            boolean ishistory = false;
                            for (int i = 0; i < list.size(); i++) {
                                if (((InsuranceSearchHistoryEntity) list.get(i)).getHistorykey().equals(searchKey)) {
                                    ishistory = true;
                                    break;
                                }
                            }
                            if (!ishistory) {
                                InsuranceSearchHistoryEntity entity = new InsuranceSearchHistoryEntity();
                                entity.setHistorykey(searchKey);
                                // save() runs synchronously inside the callback. The same object
                                // goes into the list, so the clear button's delete() can later
                                // remove its stored row.
                                entity.save();
                                list.add(0, (T) entity);
                            }
                        }
                        // The list is refilled in place because historyAdapter and the item click
                        // listener both hold this list object.
                        historyList.clear();
                        historyList.addAll((List<InsuranceSearchHistoryEntity>) list);
                        if (historyAdapter == null) {
                            historyAdapter = new InsuranceSearchHistoryAdapter(context,
                                    R.layout.layout_item_search_history, historyList);
                            historyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    // The key is read from historyList at click time, so it
                                    // follows later refills. A history tap does not go through
                                    // saveSearchKey, so nothing is stored and the order does not
                                    // change.
                                    new IntentUtils.Builder(context)
                                            .setClass(InsuranceSearchListActivity.class)
                                            .putExtra(SEARCH_KEY_EXTRA, historyList.get(position).getHistorykey())
                                            .build()
                                            .startActivity(true);
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    return false;
                                }
                            });
                            binding.recyclerViewLishi.setLayoutManager(new LinearLayoutManager(context));
                            binding.recyclerViewLishi.setHasFixedSize(true);
                            binding.recyclerViewLishi.setAdapter(historyAdapter);
                        } else {
                            historyAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baoxian_sousuo;
    }

    @Override
    protected void initListeners() {
        binding.tvQuxiao.setOnClickListener(v -> finishWithAnimation());
        binding.etSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Input is trimmed. An empty box falls back to the hint, which is the advert
                    // search key when one was loaded. Returning true consumes the action.
                    String searchKey = binding.etSousuo.getText().toString().trim();
                    if (searchKey.isEmpty())
                        searchKey = binding.etSousuo.getHint().toString();
                    saveSearchKey(searchKey);
                    new IntentUtils.Builder(context)
                            .setClass(InsuranceSearchListActivity.class)
                            .putExtra(SEARCH_KEY_EXTRA, searchKey)
                            .build()
                            .startActivity(true);
                    return true;
                }
                return false;
            }
        });
        // tapping the right drawable clears the input
        binding.etSousuo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                // right-hand icon.
                final int DRAWABLE_RIGHT = 2;
                Drawable drawableRight = binding.etSousuo.getCompoundDrawables()[DRAWABLE_RIGHT];
                if (drawableRight == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // A tap counts when its x, relative to the field, lies within the icon's width
                // left of the right padding. With width 600, padding 20 and icon 40, any x above
                // 540 clears the field. Returning false still lets the EditText handle the touch.
                if (event.getX() > binding.etSousuo.getWidth() - binding.etSousuo.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                    binding.etSousuo.setText("");
                }
                return false;
            }
        });
        // setFilters replaces the whole filter array, so after this line only the emoji filter
        // applies to the box.
        binding.etSousuo.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter()});
        // Clear-history clicks are throttled by RxViewUtils. Each stored row is deleted one at a
        // time, then the shared list is emptied and the adapter notified.
        RxViewUtils.throttledClicks(binding.tvQingchu, 1)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        clearHistory(aVoid);
                    }

                    public void clearHistory(Void aVoid) {
                        for (int i = 0; i < historyList.size(); i++) {
                            historyList.get(i).delete();
                        }
                        historyList.clear();
                        historyAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Saving goes through loadSearchHistory, which inserts the key only if it is absent and then
     * refreshes the display. The write happens later, in the asynchronous callback.
     */
    private void saveSearchKey(String searchKey) {
        loadSearchHistory(searchKey);
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down, if a focused EditText was touched outside its bounds, focus is
        // dropped and the keyboard hidden. The event then goes on to normal dispatch either way.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (clearFocusIfTouchOutside(v, event)) {
                CustomUtils.hideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true only when focus was cleared, which is for an EditText touched outside its
     * window bounds. For example, a view at (100,200) sized 300x80 counts as inside only for
     * 100<x<400 and 200<y<280. The strict comparisons mean a touch exactly on an edge counts as
     * outside.
     */
    private boolean clearFocusIfTouchOutside(View v, MotionEvent event) {
        if (v == null || !(v instanceof EditText))
            return false;
        int[] l = {0, 0};
        v.getLocationInWindow(l);
        int left = l[0],
                top = l[1],
                bottom = top + v.getHeight(),
                right = left + v.getWidth();
        if (event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom) {
            return false;
        } else {
            v.clearFocus();
            return true;
        }
    }
}
