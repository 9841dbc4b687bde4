/*
 * Shows paged insurance product search results for one keyword, received through the "search_key"
 * extra. loadProductList sends searchKeyword and currentPage, and its subscriber reads
 * isLoadingMore to choose between replacing and appending prodList, and between the progress wheel
 * and the load-more footer. A new search typed in the box resets both fields and saves the key as
 * history directly with LitePal. It then posts 60001 on RxBus so the search page reloads its
 * history. Load-more raises currentPage before the request, and onError steps it back down.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianSousuoListBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.dao.InsuranceSearchHistoryEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceAdvertListEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceProdEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceProdListEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.InsuranceProdAdapter;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * <p>
 * 保险：搜索列表页面
 * </p>
 */

public class InsuranceSearchListActivity extends BaseBindingActivity<ActivityBaoxianSousuoListBinding>{
    private List<InsuranceProdEntity> prodList = new ArrayList<>();
    private InsuranceProdAdapter prodAdapter;
    /**
     * The page number is kept as text because it is sent as a request parameter. Each change
     * parses it, adjusts it and writes it back as a string.
     */
    private String currentPage = "1";
    /**
     * True while the request in flight came from load-more. It stays true until a new search from
     * the box resets it.
     */
    private boolean isLoadingMore = false;
    /**
     * Starts as the intent extra and is null when that extra is absent. Each search from the box
     * replaces it.
     */
    private String searchKeyword;

    @Override
    protected void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
            StatusBarUtil.setLightMode(this);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorWhite), 68);
        }
    }

    @Override
    protected void initViews() {
        binding.tvQuxiao.setOnClickListener(v -> finishWithAnimation());
    }

    @Override
    protected void initData() {
        searchKeyword = getIntent().getStringExtra("search_key");
        binding.etSousuo.setText(searchKeyword);
        loadSearchHint();
        loadProductList();
    }

    private void loadSearchHint() {
        InsuranceAdvertListEntity advertListEntity = InsuranceNetService.INSTANCE.getAdvertList();
        if (advertListEntity != null) {
            String searchkey = advertListEntity.getSearchkey();
            binding.etSousuo.setHint(searchkey);
        }
    }

    private void loadProductList() {
        // Every filter except the keyword and the page is sent empty, and the token comes from
        // UserInfoModel. The reply is parsed into InsuranceProdListEntity before the switch to the
        // main thread.
        InsuranceNetService.INSTANCE.fetchData("type", "productlist",
                "token", UserInfoModel.getInstance().getToken(),
                "biaoqianid", "",
                "searchkey", searchKeyword,
                "channelid", "",
                "renqun", "",
                "companyid", "",
                "age", "",
                "sex", "",
                "pricemin", "",
                "pricemax", "",
                "baoe", "",
                "orderby", "",
                "currentpage", currentPage)
                .compose(bindToLifecycle())
                .map(s -> GsonUtil.fromJson(s, new TypeToken<InsuranceProdListEntity>(){}))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override
                    public void onCompleted() {
                        // A first-page load hides the progress wheel, while a load-more closes the
                        // footer instead.
                        if (!isLoadingMore)
                            binding.progressWheel.progressWheel.setVisibility(View.GONE);
                        else
                            binding.refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure a load-more rolls the page back, so "3" becomes "2" again and
                        // the next pull asks for page 3 once more.
                        binding.progressWheel.progressWheel.setVisibility(View.GONE);
                        if (isLoadingMore) {
                            binding.refreshLayout.finishLoadMore();
                            currentPage = String.valueOf(Integer.valueOf(currentPage) - 1);
                        }
                        LogUtils.log("e : " + e.getMessage());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only first-page loads show the full progress wheel.
                        if (!isLoadingMore)
                            binding.progressWheel.progressWheel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleProductResult((InsuranceProdListEntity) o);
                    }

                    public void handleProductResult(InsuranceProdListEntity entity){
                        // For any result other than "suc", prodList is left as it was and the
                        // server's msg is shown as a toast.
                        if (entity.getResult().equals("suc")) {
                            List<InsuranceProdEntity> tempList = entity.getData();
                            // A first-page load replaces the list, while a load-more appends to
                            // it.
                            if (!isLoadingMore) prodList.clear();
                            // an empty page while loading more means there is no more data
                            if (!prodList.addAll(tempList) && isLoadingMore) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // Every other case turns load-more back on, including an empty
                                // first page.
                                binding.refreshLayout.setNoMoreData(false);
                            }
                            refreshProductList();
                        } else {
                            ToastUtils.showBottomToast(entity.getMsg());
                        }
                    }
                });
    }

    private void refreshProductList() {
        // The empty view shows whenever prodList is empty after a successful reply.
        binding.tvEmpty.setVisibility(prodList.isEmpty()? View.VISIBLE : View.GONE);
        // The adapter holds prodList itself, so after the first build only a notify is needed.
        if (prodAdapter != null) {
            prodAdapter.notifyDataSetChanged();
            return;
        }
        prodAdapter = new InsuranceProdAdapter(context, R.layout.layout_item_baoxian_prod, prodList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(prodAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baoxian_sousuo_list;
    }

    @Override
    protected void initListeners() {
        binding.etSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = binding.etSousuo.getText().toString().trim();
                    if (searchKey.isEmpty()) {
                        // An empty query is refused here, where the search page would fall back to
                        // the hint. Returning false leaves the action unconsumed.
                        ToastUtils.showBottomToast("请输入搜索内容.");
                        return false;
                    }
                    // The key is saved as a new history row straight away, with no check for an
                    // existing entry.
                    InsuranceSearchHistoryEntity historyEntity = new InsuranceSearchHistoryEntity();
                    historyEntity.setHistorykey(searchKey);
                    historyEntity.save();
                    // tells the search page to reload its history
                    RxBus.getInstance().postWithCode(0, 60001);
                    // Resets paging so that page 1 is requested and the reply replaces the current
                    // list.
                    searchKeyword = searchKey;
                    isLoadingMore = false;
                    currentPage = "1";
                    loadProductList();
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
                // right-hand clear icon.
                final int DRAWABLE_RIGHT = 2;
                Drawable drawableRight = binding.etSousuo.getCompoundDrawables()[DRAWABLE_RIGHT];
                if (drawableRight == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // A tap counts when its x lies within the icon's intrinsic width left of the right
                // padding. Returning false still lets the field handle the touch.
                if (event.getX() > binding.etSousuo.getWidth() - binding.etSousuo.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                    binding.etSousuo.setText("");
                }
                return false;
            }
        });
        // Pull-to-refresh is turned off, so only load-more at the bottom is offered.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The flag is set before the request so the subscriber appends and closes the
                // footer. The page moves up first, for example from "1" to "2".
                isLoadingMore = true;
                int newPage = Integer.valueOf(currentPage) + 1;
                currentPage = String.valueOf(newPage);
                loadProductList();
            }
        });
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down, a focused field touched outside its bounds loses focus and the
        // keyboard is hidden. The event is always passed on to normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (clearFocusIfTouchOutside(v, event)) {
                CustomUtils.hideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean clearFocusIfTouchOutside(View v, MotionEvent event) {
        // Works like the search page's check, except that only AppCompatEditText fields count
        // here. Bounds come from getLocationInWindow and use strict comparisons, so an edge touch
        // counts as outside.
        if (v == null || !(v instanceof AppCompatEditText))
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
