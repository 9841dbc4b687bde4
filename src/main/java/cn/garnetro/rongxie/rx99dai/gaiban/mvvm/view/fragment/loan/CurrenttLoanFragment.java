/*
 * Shows a refreshable list of loan products from LoanProductViewModel, narrowed by four filter
 * tabs (crowd, amount, term, and a panel of yes/no extras) whose choices are kept in the
 * fragment's string fields and sent with every request. A pull-to-refresh, an RxBus event, a
 * dialog choice or the footer button all lead to checkCityThenLoad, which needs a saved city,
 * waits 350 ms and then calls loadProductList. On the first page the cached list from
 * DatabaseViewModel is shown at once. The network result then replaces or extends products, and
 * showProducts rebuilds the adapters and footer. The tab text colours double as filter state:
 * yellow marks a set filter, and both the footer and filterActive read that colour back from the
 * TextViews.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.fragment.loan;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.adapter.loan.CurrentLoanAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.FragmentCurrentLoanBinding;
import cn.garnetro.rongxie.rx99dai.entity.loan.ShouyeDataV2Entity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.RecyclerViewUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.loan.LoanProductActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.loan.LoanProductDetailActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.LoanProductViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.LocationActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.ChannelViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class CurrenttLoanFragment extends BaseBindingFragment<FragmentCurrentLoanBinding> {
    private LoanProductViewModel loanViewModel;
    private DatabaseViewModel databaseViewModel;

    /**
     * Read from ChannelViewModel once in initViews and passed unchanged with every product
     * request.
     */
    private String channelId;

    /**
     * The one list behind both adapters. A refresh clears and refills it, a load-more appends to
     * it, and item clicks index into it by position.
     */
    private List<ShouyeDataV2Entity.HotproBean> products = new ArrayList<>();
    private CurrentLoanAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Set before a refresh so that onCompleted knows to end the refresh indicator; onCompleted
     * clears it again.
     */
    private boolean refreshing = false;
    /**
     * True from a footer tap until the result arrives. It makes the request use type "2", makes
     * handleResult append instead of replace, and makes showProducts keep the adapters and only
     * disable the footer.
     */
    private boolean loadingMore = false;
    /**
     * True until the first network result that differs from the cache. While it is true, each load
     * also observes the cached list, and a differing result is saved as the new cache.
     */
    private boolean firstPage = true;
    /**
     * These two flags make each pre-draw listener add its height to topOffset once, since the
     * listeners stay attached and run before every frame.
     */
    private boolean titleMeasured = false;
    private boolean tabMeasured = false;

    private RelativeLayout titleBar;
    /**
     * Sum of the title bar and tab row heights, plus the status bar on KitKat. Only
     * createFilterDialog reads it, so the value at the first dialog opening is the one used.
     */
    private int topOffset;

    private DialogPlus filterDialog;
    private CommonAdapter<String> filterAdapter;
    private List<String> filterItems = new ArrayList<>();

    /**
     * 1 is crowd, 2 amount, 3 term, 4 extras; it stays 0 until a tab is tapped. It picks which
     * options are listed, how the shared adapter binds rows, and which field a row click writes.
     */
    private int selectedTab = 0;
    /**
     * A true flag means the next tap on that tab opens the dialog. False means the dialog is open
     * for that tab and the next tap closes it. Opening one tab sets the other three back to true,
     * and any dismissal sets all four to true.
     */
    private boolean crowdToggled = true;
    private boolean amountToggled = true;
    private boolean termToggled = true;
    private boolean extraToggled = true;
    /**
     * Row index chosen in each list, with 0 (the first option) meaning no filter. selectedExtra is
     * instead 1 when any yes/no button was selected at the last confirm, otherwise 0.
     */
    private int selectedCrowd = 0;
    private int selectedAmount = 0;
    private int selectedTerm = 0;
    private int selectedExtra = 0;

    /**
     * Maps an extras row position (0 to 3) to the buttons of the row last bound there. Confirm and
     * reset walk these by index.
     */
    private SparseArray<AppCompatButton> yesButtons = new SparseArray<>();
    private SparseArray<AppCompatButton> noButtons = new SparseArray<>();

    private LRecyclerViewAdapter lRecyclerAdapter;
    /**
     * Replaced with a newly inflated footer each time showProducts rebuilds the adapters.
     */
    private AppCompatButton footerButton;
    /**
     * Filter values sent with the request; an empty string leaves that field unfiltered. The four
     * has* fields hold "0" after a yes button, "1" after a no button, and "" when neither is
     * selected.
     */
    private String amountRange = "";
    private String termRange = "";
    private String crowdType = "";
    private String hasCreditCard = "";
    private String hasProvidentFund = "";
    private String hasEcommerce = "";
    private String hasCreditReport = "";
    /**
     * Reread from SpUtils under key "city" before every load.
     */
    private String city;
    /**
     * "1" for a plain refresh, "" while filterActive is set, "2" for a load-more; loadProductList
     * recomputes it on each call. The footer tap does nothing while it is still "2".
     */
    private String requestType = "1";
    // true while at least one filter tab is highlighted
    private boolean filterActive;

    /**
     * Labels shown in the filter dialog. Their indexes are the selected* values and map to request
     * codes in createFilterDialog, with index 0 clearing the filter. Each extraOptions row instead
     * gets its own yes/no pair.
     */
    private String[] crowdOptions = {"全部人群", "上班族", "企业主", "网店主"};
    private String[] amountOptions = {"全部金额", "1000元以下", "1000-5000元", "5000-10000元", "10000元以上"};
    private String[] termOptions = {"全部期限", "1个月以下", "1-3个月", "3-6个月", "6-12个月", "1年以上"};
    private String[] extraOptions = {"有无信用卡", "有无芝麻分", "有无电商账号", "有无征信报告"};

    /**
     * title_bar is looked up in the host activity through a cast, so this fragment must be hosted
     * by LoanProductActivity, or the cast throws ClassCastException. Both view models are scoped
     * to this fragment through ViewModelProviders.of(this). setupRecyclerView ends by starting the
     * first refresh.
     */
    @Override
    protected void initViews() {
        titleBar = (RelativeLayout) ((LoanProductActivity) getActivity()).findViewById(R.id.title_bar);
        loanViewModel = ViewModelProviders.of(this).get(LoanProductViewModel.class);
        databaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);
        channelId = ViewModelProviders.of(this).get(ChannelViewModel.class).getChannelId();
        setupRecyclerView();
        subscribeRxBus();
        setupListeners();
    }

    /**
     * Listens for Integer events sent with code 0. Event 6 always forces a refresh. Event 29
     * refreshes only while no products are shown. Any other value is ignored.
     */
    private void subscribeRxBus() {
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(integer -> {
            switch (integer) {
                case 6:
                    refreshing = true;
                    refreshList();
                    break;
                case 29:
                    if (products.size() == 0) {
                        refreshList();
                    }
                    break;
            }
        }));
    }

    /**
     * The first adapter wraps products, and showProducts later swaps in new adapters around the
     * same list. The library's own load-more is turned off because paging goes through the footer
     * button. The closing refresh() starts the first load.
     */
    private void setupRecyclerView() {
        adapter = new CurrentLoanAdapter(products);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        binding.recyclerView.setAdapter(lRecyclerAdapter);
        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        RecyclerViewUtils.setupRefreshView(context, binding.recyclerView);
        // A refresh, whether pulled or forced, clears loadingMore, so its result replaces the list
        // instead of being appended.
        binding.recyclerView.setOnRefreshListener(() -> {
            refreshing = true;
            loadingMore = false;
            checkCityThenLoad();
        });
        binding.recyclerView.setLoadMoreEnabled(false);
        binding.recyclerView.refresh();
    }

    /**
     * With no saved city, no request is sent. The refresh indicator is ended at the current item
     * count and the city prompt is shown. Otherwise loadProductList runs after the delay below.
     */
    private void checkCityThenLoad() {
        city = SpUtils.getString("city");
        if (city == null || city.isEmpty()) {
            // No request will end this refresh, so without this call the indicator would keep
            // spinning.
            binding.recyclerView.refreshComplete(products.size());
            lRecyclerAdapter.notifyDataSetChanged();
            showCityDialog();
        } else {
            // The request starts 350 ms after the refresh begins, on the main thread, unless the
            // view is gone by then.
            Observable.just(null).delay(350, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle()).subscribe(o -> loadProductList());
        }
    }

    /**
     * The confirm button starts LocationActivity for a result with request code 101, passing the
     * "isLocation" flag and a title extra.
     */
    private void showCityDialog() {
        MdDialogUtils.showLabeledConfirmDialog(context, "选择城市", "您当前还未选择城市,请先选择所在城市!", "确定", view -> new IntentUtils.Builder(context).setClass(LocationActivity.class).putExtra("isLocation", true).putExtra("view.Title", "城市列表").build().startActivityForResult(101));
    }

    /**
     * Shows data from two sources. While firstPage is true, the cached hot products are observed
     * with this fragment as lifecycle owner and shown at once, replacing products. Then the
     * network request is always sent with the current filter fields. For example, with no tab
     * yellow at the last dismissal the type is "1"; with the amount tab yellow it is ""; after a
     * footer tap it is "2".
     */
    private void loadProductList() {
        if (firstPage) {
            // The cached list replaces products wholesale and ends the refresh indicator, so the
            // list has content before the network answers.
            databaseViewModel.getHotProducts().observe(this, list -> {
                products.clear();
                assert list != null;
                products.addAll(list);
                showProducts(products);
                binding.recyclerView.refreshComplete(products.size());
                lRecyclerAdapter.notifyDataSetChanged();
            });
        }
        // Load-more wins over filtering. Otherwise a filter known at the last dialog dismissal
        // sends an empty type instead of "1".
        if (loadingMore) {
            requestType = "2";
        } else {
            requestType = filterActive ? "" : "1";
        }
        // Like the delayed start in checkCityThenLoad, the request is composed with
        // bindToLifecycle.
        loanViewModel.getHotProducts(city, crowdType, amountRange, termRange, hasCreditCard,
                hasProvidentFund, hasEcommerce, hasCreditReport, channelId, requestType)
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<List<ShouyeDataV2Entity.HotproBean>>() {
                    @Override
                    public void onNext(List<ShouyeDataV2Entity.HotproBean> list) {
                        handleResult(list);
                    }

                    // Only refreshes end the indicator here. A load-more result ends it inside
                    // showProducts instead.
                    @Override
                    public void onCompleted() {
                        if (refreshing) {
                            refreshing = false;
                            binding.recyclerView.refreshComplete(products.size());
                            lRecyclerAdapter.notifyDataSetChanged();
                        }
                    }

                    // Any failure ends the indicator at the current count and shows a network
                    // toast, leaving products as they were.
                    @Override
                    public void onError(Throwable e) {
                        binding.recyclerView.refreshComplete(products.size());
                        lRecyclerAdapter.notifyDataSetChanged();
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    // Only the first result that differs from the cache is saved as the new cache
                    // and clears firstPage. Later results never touch the cache.
                    public void handleResult(List<ShouyeDataV2Entity.HotproBean> list) {
                        // The cache key is compared with the Gson JSON of the response, so on the
                        // first page, which shows the cached list, an identical response leaves
                        // the list, the adapter and the footer untouched.
                        String localCache = databaseViewModel.getCacheKey();
                        // skip when the first page's response equals the cached list
                        if (firstPage && localCache != null && localCache.equals(new Gson().toJson(list)))
                            return;
                        if (firstPage) {
                            firstPage = false;
                            databaseViewModel.saveHotProducts(list);
                        }
                        // List.addAll returns false only for an empty response, which is taken as
                        // the last page: loadingMore ends and the list is marked as having no
                        // more. For example, with 20 products shown, a 10-item page gives 30 items
                        // and addAll returns true. An empty page returns false and calls
                        // setNoMore(true).
                        if (loadingMore) {
                            boolean addAll = products.addAll(list);
                            if (loadingMore && !addAll && binding.recyclerView != null) {
                                loadingMore = false;
                                binding.recyclerView.setNoMore(true);
                            }
                        } else {
                            // A refresh or filter result replaces the whole list, including a
                            // cached list shown just before.
                            products.clear();
                            products.addAll(list);
                        }
                        // loadingMore as left above decides the branch. After a non-empty page the
                        // adapters stay and the footer is disabled. After an empty last page
                        // (loadingMore now false) the adapters and footer are rebuilt.
                        showProducts(products);
                    }
                });
    }

    /**
     * When not loading more, builds a new CurrentLoanAdapter and LRecyclerViewAdapter around the
     * list, reattaches the click and scroll listeners, and adds a fresh footer. That footer is a
     * disabled label if any tab is yellow, or else a load-more button. During a load-more it only
     * ends the refresh, notifies the adapter and turns the existing footer into the disabled
     * label.
     */
    private void showProducts(List<ShouyeDataV2Entity.HotproBean> list) {
        if (!loadingMore) {
            // The fields are reassigned so that later notifyDataSetChanged calls in this class
            // reach the adapter that is attached now.
            adapter = new CurrentLoanAdapter(list);
            lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
            binding.recyclerView.setAdapter(lRecyclerAdapter);
            // The click reads the products field rather than the list argument. Every call in this
            // class passes products, so both are the same list.
            adapter.setItemClickListener(i -> new IntentUtils.Builder(context).setClass(LoanProductDetailActivity.class).putExtra("recyclerview.Bean", products.get(i)).build().startActivity(true));
            binding.recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
                @Override
                public void onScrollUp() {
                    // The back-to-top button appears on an upward scroll only when the first fully
                    // visible position is past 10. For example, position 11 shows it and position
                    // 10 hides it.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() <= 10) {
                        binding.ivHuidingbu.setVisibility(View.GONE);
                    } else {
                        binding.ivHuidingbu.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onScrollDown() {
                    // Any downward scroll hides the button.
                    if (binding.ivHuidingbu != null) {
                        binding.ivHuidingbu.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onScrolled(int distanceX, int distanceY) {

                }

                @Override
                public void onScrollStateChanged(int state) {

                }
            });
            lRecyclerAdapter.removeFooterView();
            // The content view is passed only so the footer gets layout params. attachToRoot is
            // false, so the footer is added only through addFooterView.
            View footerView = LayoutInflater.from(context).inflate(R.layout.view_btn_gengduo, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
            footerButton = (AppCompatButton) footerView.findViewById(R.id.btn_gengduo);
            lRecyclerAdapter.addFooterView(footerView);
            // Colours are read back from the tab TextViews. Yellow means that tab has a selection,
            // or the dialog is open on it.
            int crowdColor = binding.sortTitle.tvRenqun.getCurrentTextColor();
            int amountColor = binding.sortTitle.tvJine.getCurrentTextColor();
            int termColor = binding.sortTitle.tvQixian.getCurrentTextColor();
            int extraColor = binding.sortTitle.tvShaixuan.getCurrentTextColor();
            // While any filter is shown, paging is off and the footer becomes a disabled label
            // using the footer_no_pro text.
            if (crowdColor == Color.YELLOW || amountColor == Color.YELLOW || termColor == Color.YELLOW || extraColor == Color.YELLOW) {
                footerButton.setBackgroundColor(resources.getColor(R.color.colorTransform));
                footerButton.setText(resources.getString(R.string.footer_no_pro));
                footerButton.setTextColor(resources.getColor(R.color.colorAccent));
                footerButton.setTextSize(15);
                footerButton.setEnabled(false);
            } else {
                // The tap is throttled through RxViewUtils. It changes the text, then, unless a
                // load-more request is already marked by requestType "2", switches to load-more
                // mode and goes through the same city check and delay as a refresh.
                RxViewUtils.throttleClick(footerButton, 1, () -> {
                    footerButton.setText("加载中..");
                    if (!requestType.equals("2")) {
                        loadingMore = true;
                        refreshing = false;
                        checkCityThenLoad();
                    }
                });
            }
        } else {
            // Load-more path: onCompleted does not end the indicator for load-mores, so it is
            // ended here, and the footer is disabled whether or not more pages exist.
            binding.recyclerView.refreshComplete(products.size());
            lRecyclerAdapter.notifyDataSetChanged();
            footerButton.setBackgroundColor(resources.getColor(R.color.colorTransform));
            footerButton.setText(resources.getString(R.string.footer_no_pro));
            footerButton.setTextColor(resources.getColor(R.color.colorAccent));
            footerButton.setTextSize(15);
            footerButton.setEnabled(false);
        }
    }

    /**
     * Starts the height measuring needed by the filter dialog, then wires the back-to-top button
     * and the four tabs. Each tab sets selectedTab before onFilterTabSelected, which reads it. Tab
     * taps go through clickWithNetworkCheck.
     */
    protected void setupListeners() {
        measureLayoutHeights();
        RxViewUtils.throttleClick(binding.ivHuidingbu, 1, () -> {
            binding.recyclerView.scrollToPosition(0);
            binding.ivHuidingbu.setVisibility(View.GONE);
        });
        RxViewUtils.clickWithNetworkCheck(binding.sortTitle.llRenqun, () -> {
            selectedTab = 1;
            onFilterTabSelected();
        });
        RxViewUtils.clickWithNetworkCheck(binding.sortTitle.llJine, () -> {
            selectedTab = 2;
            onFilterTabSelected();
        });
        RxViewUtils.clickWithNetworkCheck(binding.sortTitle.llQixian, () -> {
            selectedTab = 3;
            onFilterTabSelected();
        });
        RxViewUtils.clickWithNetworkCheck(binding.sortTitle.llShaixuan, () -> {
            selectedTab = 4;
            onFilterTabSelected();
        });
    }

    // top margin of the filter dialog: title bar + tab row (+ status bar on KitKat)
    private void measureLayoutHeights() {
        // Both listeners return true so drawing goes ahead, and they add to the same topOffset in
        // either order. For example, a 48 px title bar and a 40 px tab row give 88 px. On KitKat a
        // visible-frame top of 25 px raises that to 113 px.
        ViewTreeObserver titleTreeObserver = titleBar.getViewTreeObserver();
        ViewTreeObserver tabTreeObserver = binding.sortTitle.llRenqun.getViewTreeObserver();
        titleTreeObserver.addOnPreDrawListener(() -> {
            if (!titleMeasured) {
                topOffset = titleBar.getMeasuredHeight();
                // Only API 19 exactly adds the status bar height, taken as the top of the window's
                // visible display frame.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    Rect rectangle = new Rect();
                    Window window = getActivity().getWindow();
                    window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
                    int statusBarHeight = rectangle.top;
                    topOffset += statusBarHeight;
                }
                titleMeasured = true;
            }
            return true;
        });
        tabTreeObserver.addOnPreDrawListener(() -> {
            if (!tabMeasured) {
                int sortTitleHeight = binding.sortTitle.llRenqun.getMeasuredHeight();
                topOffset += sortTitleHeight;
                tabMeasured = true;
            }
            return true;
        });
    }

    /**
     * Showing this fragment again makes the host's title bar visible. The null check covers a call
     * before initViews has found the title bar.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isVisible() && isAdded() && titleBar != null) {
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the dialog for the tapped tab. For example, tapping amount with its flag true sets
     * the flag false and opens the amount list. Tapping amount again sets all flags true,
     * recolours the amount tab from selectedAmount and dismisses. Tapping crowd while amount is
     * open finds crowdToggled true, so the same dialog is refilled with the crowd list.
     */
    private void onFilterTabSelected() {
        switch (selectedTab) {
            case 1:
                if (crowdToggled) {
                    crowdToggled = false;
                    amountToggled = true;
                    termToggled = true;
                    extraToggled = true;
                    showFilterPopup();
                } else {
                    crowdToggled = true;
                    amountToggled = true;
                    termToggled = true;
                    extraToggled = true;
                    updateCrowdTabColor();
                    // The dialog exists only after the first showFilterPopup, so a close request
                    // before that is skipped.
                    if (filterDialog != null) filterDialog.dismiss();
                }
                break;
            case 2:
                if (amountToggled) {
                    amountToggled = false;
                    crowdToggled = true;
                    termToggled = true;
                    extraToggled = true;
                    showFilterPopup();
                } else {
                    crowdToggled = true;
                    amountToggled = true;
                    termToggled = true;
                    extraToggled = true;
                    updateAmountTabColor();
                    if (filterDialog != null) filterDialog.dismiss();
                }
                break;
            case 3:
                if (termToggled) {
                    termToggled = false;
                    crowdToggled = true;
                    amountToggled = true;
                    extraToggled = true;
                    showFilterPopup();
                } else {
                    crowdToggled = true;
                    amountToggled = true;
                    termToggled = true;
                    extraToggled = true;
                    updateTermTabColor();
                    if (filterDialog != null) filterDialog.dismiss();
                }
                break;
            case 4:
                if (extraToggled) {
                    extraToggled = false;
                    crowdToggled = true;
                    amountToggled = true;
                    termToggled = true;
                    showFilterPopup();
                } else {
                    crowdToggled = true;
                    amountToggled = true;
                    termToggled = true;
                    extraToggled = true;
                    updateExtraTabColor();
                    if (filterDialog != null) filterDialog.dismiss();
                }
                break;
        }
    }

    /**
     * On first use, updateFilterMenu must run before createFilterDialog, because it creates the
     * filterAdapter the dialog builder takes. Later calls reuse both, so topOffset and the
     * listeners are fixed at the first opening.
     */
    private void showFilterPopup() {
        if (filterDialog == null) {
            updateFilterMenu();
            createFilterDialog();
            filterDialog.show();
        } else {
            updateFilterMenu();
            filterDialog.show();
        }
    }

    /**
     * Marks the tapped tab yellow with an up arrow, recolours the other three from their own
     * selections, and refills filterItems in place so the one adapter keeps its list reference.
     */
    private void updateFilterMenu() {
        switch (selectedTab) {
            case 1:
                binding.sortTitle.tvRenqun.setTextColor(Color.YELLOW);
                binding.sortTitle.ivRenqun.setImageResource(R.drawable.huangjian_up);
                updateAmountTabColor();
                updateTermTabColor();
                updateExtraTabColor();
                filterItems.clear();
                filterItems.addAll(Arrays.asList(crowdOptions));
                break;
            case 2:
                binding.sortTitle.tvJine.setTextColor(Color.YELLOW);
                binding.sortTitle.ivJine.setImageResource(R.drawable.huangjian_up);
                updateCrowdTabColor();
                updateTermTabColor();
                updateExtraTabColor();
                filterItems.clear();
                filterItems.addAll(Arrays.asList(amountOptions));
                break;
            case 3:
                binding.sortTitle.tvQixian.setTextColor(Color.YELLOW);
                binding.sortTitle.ivQixian.setImageResource(R.drawable.huangjian_up);
                updateCrowdTabColor();
                updateAmountTabColor();
                updateExtraTabColor();
                filterItems.clear();
                filterItems.addAll(Arrays.asList(termOptions));
                break;
            case 4:
                binding.sortTitle.tvShaixuan.setTextColor(Color.YELLOW);
                binding.sortTitle.ivShaixuan.setImageResource(R.drawable.huangjian_up);
                updateCrowdTabColor();
                updateAmountTabColor();
                updateTermTabColor();
                filterItems.clear();
                filterItems.addAll(Arrays.asList(extraOptions));
                break;
        }
        // One adapter serves all four lists because convert reads selectedTab at bind time. After
        // creation only a notify is needed.
        if (filterAdapter == null) {
            filterAdapter = new CommonAdapter<String>(context, R.layout.item_serch_dialog, filterItems) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    holder.setText(R.id.tv_name, item);
                    switch (selectedTab) {
                        case 1:
                            // The check mark and blue text appear only for a non-zero selection,
                            // so the first row, which clears the filter, is never marked.
                            if (selectedCrowd == position && position != 0) {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.color0072ff));
                                holder.setVisible(R.id.iv_gouzi, true);
                            } else {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorText34));
                                holder.setVisible(R.id.iv_gouzi, false);
                            }
                            holder.setVisible(R.id.ll_btn, false);
                            holder.setVisible(R.id.footer_view, false);
                            break;
                        case 2:
                            if (selectedAmount == position && position != 0) {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.color0072ff));
                                holder.setVisible(R.id.iv_gouzi, true);
                            } else {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorText34));
                                holder.setVisible(R.id.iv_gouzi, false);
                            }
                            holder.setVisible(R.id.ll_btn, false);
                            holder.setVisible(R.id.footer_view, false);
                            break;
                        case 3:
                            if (selectedTerm == position && position != 0) {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.color0072ff));
                                holder.setVisible(R.id.iv_gouzi, true);
                            } else {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorText34));
                                holder.setVisible(R.id.iv_gouzi, false);
                            }
                            holder.setVisible(R.id.ll_btn, false);
                            holder.setVisible(R.id.footer_view, false);
                            break;
                        case 4:
                            // Extras rows show a yes/no pair instead of a check mark. The
                            // footer_view holding confirm and reset is visible only on the last
                            // row, position 3.
                            holder.setVisible(R.id.ll_btn, true);
                            holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorText34));
                            holder.setVisible(R.id.iv_gouzi, false);
                            if (position == 3) {
                                holder.setVisible(R.id.footer_view, true);
                            } else {
                                holder.setVisible(R.id.footer_view, false);
                            }
                            AppCompatButton yesButton = (AppCompatButton) holder.getView(R.id.btn_you);
                            AppCompatButton noButton = (AppCompatButton) holder.getView(R.id.btn_wu);
                            // Selection is not restored from the has* fields. When the last
                            // confirm left nothing selected, a rebind clears both buttons.
                            // Otherwise they keep whatever state the bound views already had.
                            if (selectedExtra == 0) {
                                yesButton.setSelected(false);
                                noButton.setSelected(false);
                            }
                            // Stored by position so that confirm and reset can reach every row's
                            // buttons from the last row.
                            yesButtons.put(position, yesButton);
                            noButtons.put(position, noButton);
                            // The two buttons of a row are exclusive: selecting one clears the
                            // other, and tapping a selected one clears it. Each row therefore has
                            // three states: yes, no, or neither.
                            yesButton.setOnClickListener(view -> {
                                if (view.isSelected()) {
                                    view.setSelected(false);
                                } else {
                                    if (noButton.isSelected()) {
                                        noButton.setSelected(false);
                                    }
                                    view.setSelected(true);
                                }
                            });

                            noButton.setOnClickListener(view -> {
                                if (view.isSelected()) {
                                    view.setSelected(false);
                                } else {
                                    if (yesButton.isSelected()) {
                                        yesButton.setSelected(false);
                                    }
                                    view.setSelected(true);
                                }
                            });
                            if (position == 3) {
                                AppCompatButton confirmButton = (AppCompatButton) holder.getView(R.id.btn_confirm);
                                AppCompatButton resetButton = (AppCompatButton) holder.getView(R.id.btn_reset);
                                // Maps each stored row to its field: yes gives "0", no gives "1",
                                // neither gives "". For example, yes on row 0 and no on row 2 give
                                // hasCreditCard "0" and hasEcommerce "1", with the other two set
                                // to "".
                                confirmButton.setOnClickListener(view -> {
                                    for (int i = 0; i < yesButtons.size(); ++i) {
                                        AppCompatButton buttonYes = yesButtons.get(i);
                                        AppCompatButton buttonNo = noButtons.get(i);
                                        if (buttonYes.isSelected()) {
                                            switch (i) {
                                                case 0:
                                                    hasCreditCard = "0";
                                                    break;
                                                case 1:
                                                    hasProvidentFund = "0";
                                                    break;
                                                case 2:
                                                    hasEcommerce = "0";
                                                    break;
                                                case 3:
                                                    hasCreditReport = "0";
                                                    break;
                                            }
                                        } else if (buttonNo.isSelected()) {
                                            switch (i) {
                                                case 0:
                                                    hasCreditCard = "1";
                                                    break;
                                                case 1:
                                                    hasProvidentFund = "1";
                                                    break;
                                                case 2:
                                                    hasEcommerce = "1";
                                                    break;
                                                case 3:
                                                    hasCreditReport = "1";
                                                    break;
                                            }
                                        } else {
                                            switch (i) {
                                                case 0:
                                                    hasCreditCard = "";
                                                    break;
                                                case 1:
                                                    hasProvidentFund = "";
                                                    break;
                                                case 2:
                                                    hasEcommerce = "";
                                                    break;
                                                case 3:
                                                    hasCreditReport = "";
                                                    break;
                                            }
                                        }
                                    }

                                    // Stops at the first row with any selection and sets
                                    // selectedExtra to 1. For example, rows 0 and 1 empty and row
                                    // 2 yes give 0, 0, then 1. With no selection anywhere it ends
                                    // at 0.
                                    for (int i = 0; i < yesButtons.size(); ++i) {
                                        AppCompatButton buttonYes = yesButtons.get(i);
                                        AppCompatButton buttonNo = noButtons.get(i);
                                        if (buttonYes.isSelected() || buttonNo.isSelected()) {
                                            selectedExtra = 1;
                                            break;
                                        }
                                        selectedExtra = 0;
                                    }
                                    // The refresh goes through the 350 ms delay before the request
                                    // reads filterActive. The dismissal then recolours the extras
                                    // tab from selectedExtra and recomputes filterActive.
                                    refreshList();
                                    filterDialog.dismiss();
                                });

                                // Reset only clears the buttons. The has* fields and selectedExtra
                                // keep their values until confirm is tapped.
                                resetButton.setOnClickListener(view -> {
                                    for (int i = 0; i < yesButtons.size(); ++i) {
                                        AppCompatButton buttonYes = yesButtons.get(i);
                                        AppCompatButton buttonNo = noButtons.get(i);
                                        if (buttonYes.isSelected()) {
                                            buttonYes.setSelected(false);
                                        }
                                        if (buttonNo.isSelected()) {
                                            buttonNo.setSelected(false);
                                        }
                                    }
                                });
                            }
                            break;
                    }
                }
            };
        } else {
            filterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the top-anchored, cancelable dialog once, offset down by topOffset so it opens below
     * the title bar and tabs. Row clicks set the filter for tabs 1 to 3. On tab 4 a row click only
     * dismisses, since the switch has no case for it.
     */
    private void createFilterDialog() {
        filterDialog = DialogPlus.newDialog(context)
                .setGravity(Gravity.TOP)
                .setCancelable(true)
                .setOutMostMargin(0, topOffset, 0, 0)
                .setAdapter(filterAdapter)
                .setOnItemClickListener((dialog, item, view, position) -> {
                    // Dismissing first lets the dismiss listener recolour the tab before any
                    // refresh this click starts.
                    dialog.dismiss();
                    String selectedText = filterItems.get(position);
                    switch (selectedTab) {
                        case 1:
                            // Only a changed row updates the tab label, the request code and the
                            // list. Picking the current row again just closes the dialog.
                            if (selectedCrowd != position) {
                                selectedCrowd = position;
                                if (position == 0) {
                                    binding.sortTitle.tvRenqun.setText("人群");
                                } else {
                                    binding.sortTitle.tvRenqun.setText(selectedText);
                                }
                                // Crowd position 0 clears the filter, and positions 1 to 3 send
                                // the codes below.
                                switch (position) {
                                    case 0:
                                        crowdType = "";
                                        break;
                                    case 1:
                                        crowdType = "sbz";
                                        break;
                                    case 2:
                                        crowdType = "qyz";
                                        break;
                                    case 3:
                                        crowdType = "wdz";
                                        break;
                                    case 4:
                                        crowdType = "xs";
                                        break;
                                }
                                refreshList();
                            }
                            break;
                        case 2:
                            if (selectedAmount != position) {
                                selectedAmount = position;
                                if (position == 0) {
                                    binding.sortTitle.tvJine.setText("金额");
                                } else {
                                    binding.sortTitle.tvJine.setText(filterItems.get(position));
                                }
                                // Amount codes are bounds in the same units as the labels. For
                                // example, position 2 sends "1000-5000", while position 4 sends a
                                // single bound, "10000".
                                switch (position) {
                                    case 0:
                                        amountRange = "";
                                        break;
                                    case 1:
                                        amountRange = "0-1000";
                                        break;
                                    case 2:
                                        amountRange = "1000-5000";
                                        break;
                                    case 3:
                                        amountRange = "5000-10000";
                                        break;
                                    case 4:
                                        amountRange = "10000";
                                        break;
                                }
                                refreshList();
                            }
                            break;
                        case 3:
                            if (selectedTerm != position) {
                                selectedTerm = position;
                                if (position == 0) {
                                    binding.sortTitle.tvQixian.setText("期限");
                                } else {
                                    binding.sortTitle.tvQixian.setText(filterItems.get(position));
                                }
                                // Term position n sends the string "n", so position 3 sends "3".
                                // Position 0 sends an empty string.
                                switch (position) {
                                    case 0:
                                        termRange = "";
                                        break;
                                    case 1:
                                        termRange = "1";
                                        break;
                                    case 2:
                                        termRange = "2";
                                        break;
                                    case 3:
                                        termRange = "3";
                                        break;
                                    case 4:
                                        termRange = "4";
                                        break;
                                    case 5:
                                        termRange = "5";
                                        break;
                                }
                                refreshList();
                            }
                            break;
                    }
                })
                .setOnDismissListener(dialog -> {
                    crowdToggled = true;
                    amountToggled = true;
                    termToggled = true;
                    extraToggled = true;
                    switch (selectedTab) {
                        case 1:
                            updateCrowdTabColor();
                            break;
                        case 2:
                            updateAmountTabColor();
                            break;
                        case 3:
                            updateTermTabColor();
                            break;
                        case 4:
                            updateExtraTabColor();
                            break;
                    }
                    int crowdColor = binding.sortTitle.tvRenqun.getCurrentTextColor();
                    int amountColor = binding.sortTitle.tvJine.getCurrentTextColor();
                    int termColor = binding.sortTitle.tvQixian.getCurrentTextColor();
                    int extraColor = binding.sortTitle.tvShaixuan.getCurrentTextColor();
                    if (crowdColor == Color.YELLOW || amountColor == Color.YELLOW || termColor == Color.YELLOW || extraColor == Color.YELLOW) {
                        filterActive = true;
                    } else {
                        filterActive = false;
                    }
                })
                .setInAnimation(R.anim.slide_in_top)
                .setOutAnimation(R.anim.slide_out_top)
                .create();
    }

    /**
     * A tab is white with a down arrow at selection 0, and yellow with a down arrow otherwise.
     * That yellow is what showProducts and the dismiss listener read as a set filter.
     */
    private void updateCrowdTabColor() {
        if (selectedCrowd == 0) {
            binding.sortTitle.tvRenqun.setTextColor(Color.WHITE);
            binding.sortTitle.ivRenqun.setImageResource(R.drawable.baijiant_down);
        } else {
            binding.sortTitle.tvRenqun.setTextColor(Color.YELLOW);
            binding.sortTitle.ivRenqun.setImageResource(R.drawable.huangjian_down);
        }
    }

    private void updateAmountTabColor() {
        if (selectedAmount == 0) {
            binding.sortTitle.tvJine.setTextColor(Color.WHITE);
            binding.sortTitle.ivJine.setImageResource(R.drawable.baijiant_down);
        } else {
            binding.sortTitle.tvJine.setTextColor(Color.YELLOW);
            binding.sortTitle.ivJine.setImageResource(R.drawable.huangjian_down);
        }
    }

    private void updateTermTabColor() {
        if (selectedTerm == 0) {
            binding.sortTitle.tvQixian.setTextColor(Color.WHITE);
            binding.sortTitle.ivQixian.setImageResource(R.drawable.baijiant_down);
        } else {
            binding.sortTitle.tvQixian.setTextColor(Color.YELLOW);
            binding.sortTitle.ivQixian.setImageResource(R.drawable.huangjian_down);
        }
    }

    private void updateExtraTabColor() {
        if (selectedExtra == 0) {
            binding.sortTitle.tvShaixuan.setTextColor(Color.WHITE);
            binding.sortTitle.ivShaixuan.setImageResource(R.drawable.baijiant_down);
        } else {
            binding.sortTitle.tvShaixuan.setTextColor(Color.YELLOW);
            binding.sortTitle.ivShaixuan.setImageResource(R.drawable.huangjian_down);
        }
    }

    /**
     * Starts a refresh on the list and jumps to the top, so the reloaded results are shown from
     * the start.
     */
    private void refreshList() {
        binding.recyclerView.forceToRefresh();
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * The layout behind FragmentCurrentLoanBinding, which binding refers to throughout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_current_loan;
    }

    /**
     * Loading starts from the refresh at the end of setupRecyclerView, not from here.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void releaseResources() {

    }
}
