/*
 * Drives a finance screen with a summary header, a two-column grid of asset cards and, below it, a
 * list of finance tool entries that can get an advert banner inserted at index 1. initViews
 * creates the view models and the card adapter, fills the header and tool list, and registers an
 * RxBus listener that redraws parts of the screen on integer codes. The tool list comes from the
 * copy cached in AccountViewModel unless a pull-to-refresh is running, in which case it is fetched
 * again. The refresh listener, loadFinanceItems and the logged-in header subscriber share
 * isRefreshing. financeList and financeItems are mutated in place because the adapters hold those
 * exact list objects.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.fragment.main;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.FragmentCaiwuGaiBinding;
import cn.garnetro.rongxie.rx99dai.entity.extbase.advert.AdvertEntity;
import cn.garnetro.rongxie.rx99dai.entity.finace.FinaceEntity;
import cn.garnetro.rongxie.rx99dai.entity.finace.MainFinaceEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.banner.BannerEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.TotalToolListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.finance.AddAssetsActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.finance.ListHouseAssetsActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.finance.OtherAssetsDetailsActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.UiFlag;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.UtilHasBannerAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.AccountViewModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CaiFuViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.ChannelModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.LoanUrilsModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.LoanUtilsViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;


import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 财富
 */
public class FinanceNewFragment extends BaseBindingFragment<FragmentCaiwuGaiBinding> {
    /**
     * Login state read once in initViews, where it only decides whether the loan-version observer
     * starts; refreshFinanceHeader checks login again on every call.
     */
    private boolean isAuthed;
    /**
     * Set by the pull-to-refresh listener so loadFinanceItems skips the cache; the logged-in
     * header subscriber clears it and stops the refresh animation when its request completes or
     * fails.
     */
    private boolean isRefreshing = false;
    /**
     * Backing list of financeAdapter, so it is cleared and refilled rather than replaced.
     */
    private ArrayList<FinaceEntity> financeList = new ArrayList<>();
    private CommonAdapter<FinaceEntity> financeAdapter;
    private UserInfoViewModel userInfoViewModel;
    private AccountViewModel accountViewModel;
    private DatabaseViewModel databaseViewModel;
    private CaiFuViewModel caiFuViewModel;
    private LoanUtilsViewModel loanUtilsViewModel;
    /**
     * Created lazily by the first refreshBannerAdapter call and null before that, which
     * addAdvertBanner checks before notifying.
     */
    private UtilHasBannerAdapter bannerAdapter;
    /**
     * Backing list of bannerAdapter; besides the tool entries it may hold one banner entry at
     * index 1.
     */
    private List<UtilListEntity> financeItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_caiwu_gai;
    }

    @Override
    protected void initViews() {
        // Each view model is scoped to this fragment through ViewModelProviders.of(this).
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        databaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);
        caiFuViewModel = ViewModelProviders.of(this).get(CaiFuViewModel.class);
        isAuthed = userInfoViewModel.isLoggedIn();

        // Asset cards are laid out two per row.
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 2));
        // Each card's background and click target are chosen from its type string.
        financeAdapter = new CommonAdapter<FinaceEntity>(context, R.layout.layout_finace_item, financeList) {
            @Override
            protected void convert(ViewHolder holder, FinaceEntity entity, int position) {
                // A null entry returns before any text or listener is set, so the row keeps
                // whatever its holder last showed.
                if (entity == null) return;
                holder.setText(R.id.tv_name, entity.getName());
                holder.setText(R.id.tv_money, entity.getValue());
                View view = holder.getView(R.id.linear_root);

                // A type outside "0" to "5" matches no case, so the card gets text but no
                // background or click listener from this switch.
                switch (entity.getType()) {
                    // Type "0" opens the detail page for this one card, passing its id.
                    case "0":
                        view.setBackgroundResource(R.drawable.zjc3_qtbg3x);
                        view.setOnClickListener(view14 -> {
                            new IntentUtils.Builder(mContext)
                                    .setClass(OtherAssetsDetailsActivity.class)
                                    .putExtra("id", entity.getId())
                                    .build()
                                    .startActivity(true);
                        });
                        break;
                    // Types 1, 2, 3 and 5 build a UtilItemEntity with a fixed code and name and
                    // hand it to UtilJumpManager instead of starting an activity here.
                    case "1":
                        view.setBackgroundResource(R.drawable.zjc3_sbbg3x);
                        view.setOnClickListener(view13 -> {
                            UtilItemEntity utilItemEntity = new UtilItemEntity();
                            utilItemEntity.setCode("2005");
                            utilItemEntity.setName("社保");
                            UtilJumpManager.INSTANCE.jump(mContext, utilItemEntity);
                        });
                        break;
                    case "2":
                        view.setBackgroundResource(R.drawable.zjc3_gjjbg3x);
                        view.setOnClickListener(view12 -> {
                            UtilItemEntity utilItemEntity = new UtilItemEntity();
                            utilItemEntity.setCode("2006");
                            utilItemEntity.setName("公积金");
                            UtilJumpManager.INSTANCE.jump(mContext, utilItemEntity);
                        });
                        break;
                    case "3":
                        view.setBackgroundResource(R.drawable.zjc3_clzcbg3x);
                        view.setOnClickListener(view1 -> {
                            UtilItemEntity utilItemEntity = new UtilItemEntity();
                            utilItemEntity.setCode("1111");
                            utilItemEntity.setName("添加汽车资产");
                            UtilJumpManager.INSTANCE.jump(mContext, utilItemEntity);
                        });
                        break;
                    // Type "4" opens the house list directly and passes no id.
                    case "4":
                        view.setBackgroundResource(R.drawable.zjc3_fwbg3x);
                        view.setOnClickListener(v -> new IntentUtils.Builder(mContext)
                                .setClass(ListHouseAssetsActivity.class)  //房产列表
                                .build()
                                .startActivity(true));
                        break;
                    case "5":
                        view.setBackgroundResource(R.drawable.zjc3_jkjzbg3x);
                        view.setOnClickListener(view15 -> {
                            UtilItemEntity utilItemEntity = new UtilItemEntity();
                            utilItemEntity.setCode("3017");
                            utilItemEntity.setName("借款");
                            UtilJumpManager.INSTANCE.jump(mContext, utilItemEntity);
                        });
                        break;
                }
            }
        };

        // The header runs first because it attaches financeAdapter to the grid; the loan observer
        // starts here only if the user was logged in at creation, otherwise a bus event starts it
        // later.
        refreshFinanceHeader();
        loadFinanceItems();
        if (isAuthed) observeLoanVersion();
        registerRxBus();
        bindClickListeners();
    }

    @Override
    protected void loadData() {
    }

    /**
     * Normal loads use the cached tool list and make no request; a refresh, or a cache that is
     * still null, goes to fetchFinanceItems.
     */
    private void loadFinanceItems() {
        if (!isRefreshing) {
            TotalToolListEntity totalToolList = accountViewModel.getCachedTotalToolList();
            if (totalToolList != null) {
                List<UtilListEntity> item = totalToolList.getFinance();
                // Clearing before adding means repeated calls replace the entries instead of
                // appending duplicates.
                financeItems.clear();
                // A cached entity without a finance list shows none.
                if (item != null) financeItems.addAll(item);
                refreshBannerAdapter();
            } else {
                fetchFinanceItems();
            }
        } else {
            fetchFinanceItems();
        }
    }

    private void fetchFinanceItems() {
        // The map step runs on an io thread and writes the cache and the database; financeItems is
        // refilled on the main thread before refreshBannerAdapter. Errors are swallowed, so a
        // failed pull-to-refresh leaves the list unchanged.
        accountViewModel.getTotalToolList()
                .compose(bindToLifecycle())
                .observeOn(Schedulers.io())
                .map(result -> {
                    // Writing the cache here means the next non-refresh load finds it and skips
                    // the network.
                    accountViewModel.setTotalToolList(result);
                    databaseViewModel.saveToolList(result);
                    return result.getFinance();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(item -> {
                    financeItems.clear();
                    financeItems.addAll(item);
                })
                .subscribe(result -> refreshBannerAdapter(), throwable -> {
                });
    }

    /**
     * The first call builds the adapter and wires the list view; later calls only notify. Both
     * paths call addAdvertBanner first, but its insert happens later on the main thread, so it
     * notifies the adapter itself.
     */
    private void refreshBannerAdapter() {
        if (bannerAdapter == null) {
            addAdvertBanner();
            bannerAdapter = new UtilHasBannerAdapter(context, financeItems, UiFlag.FINANCE_FRAGMENT, true);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.refreshLayout.setNestedScrollingEnabled(false);
            binding.recyclerView.setAdapter(bannerAdapter);
        } else {
            addAdvertBanner();
            bannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a banner entry from the advert's finance_centre banners and inserts it into
     * financeItems, unless the channel name is one of the two excluded channels.
     */
    private void addAdvertBanner() {
        // 华为、PP助手渠道不显示广告位
        String channelName = ChannelModel.getInstance().getChannelName();
        if (channelName.equals("huawei") || channelName.equals("ppzhushou")) {
            return;
        }

        AdvertEntity advert = LoanUrilsModel.getInstance().getAdvertEntity();
        // With no advert or no finance_centre list there is nothing to insert, and the adapter is
        // not notified from here.
        if (advert == null || advert.getFinance_centre() == null) return;

        List<BannerEntity> list = advert.getFinance_centre();
        if (list == null || list.isEmpty()) return;

        // Filled on an io thread and read on the main thread only after observeOn, so the two
        // threads never touch it at the same time.
        List<BannerEntity> bannerEntities = new ArrayList<>();
        // The just(null) item only triggers the loop so it runs on Schedulers.io().
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .doOnNext(o -> {
                    for (int i = 0; i < list.size(); i++) {
                        BannerEntity bannerEntity = list.get(i);
                        // Null banner entries are skipped; CustomUtils.addBanner decides what is
                        // added for the rest.
                        if (bannerEntity == null) continue;
                        CustomUtils.addBanner(bannerEntities, bannerEntity);
                    }
                })
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The insert runs on the main thread, where the list view reads financeItems.
                    if (!bannerEntities.isEmpty()) {
                        // The advert obtained from LoanUrilsModel gets the collected list in place
                        // of its original finance_centre list.
                        advert.setFinance_centre(bannerEntities);
                        UtilListEntity utilListEntity = new UtilListEntity();
                        utilListEntity.setBanner(true);
                        utilListEntity.setAdvertEntity(advert);
                        // Index 1 puts the banner after the first tool entry; with three tools the
                        // list becomes tool, banner, tool, tool.
                        financeItems.add(1, utilListEntity);
                    }
                    // On the first call bannerAdapter is normally set by now, because
                    // refreshBannerAdapter creates it right after scheduling this work.
                    if (bannerAdapter != null) bannerAdapter.notifyDataSetChanged();
                }, throwable -> {

                });
    }

    /**
     * Re-evaluates login on each call: a logged-in user gets the summary views and a fresh
     * request, a logged-out user gets the sign-in image and an emptied card list.
     */
    private void refreshFinanceHeader() {
        // The grid adapter is re-attached on every call, including the first from initViews.
        binding.recycler.setAdapter(financeAdapter);
        if (userInfoViewModel.isLoggedIn()) {
            binding.recycler.setVisibility(View.VISIBLE);
            binding.ivJizhangBg.setVisibility(View.VISIBLE);
            binding.ivJizhangBgNoLogin.setVisibility(View.GONE);
            binding.tvBenyueShouzhi.setVisibility(View.VISIBLE);
            binding.tvShouzhi.setVisibility(View.VISIBLE);
            binding.tvJiyibi.setVisibility(View.VISIBLE);
            binding.linearZhichu.setVisibility(View.VISIBLE);
            binding.tvMimeCaifu.setText("我的财富");

            // The request is subscribed without a lifecycle binding or scheduler chosen here.
            caiFuViewModel.getMainFinance(userInfoViewModel.getUserId(), userInfoViewModel.getToken())
                    .subscribe(new Subscriber<MainFinaceEntity>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onCompleted() {
                            // Only a refresh-driven call stops the refresh animation, so ordinary
                            // header reloads leave the refresh layout alone.
                            if (isRefreshing) {
                                isRefreshing = false;
                                binding.refreshLayout.finishRefresh();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (isRefreshing) {
                                isRefreshing = false;
                                binding.refreshLayout.finishRefresh();
                            }
                            // Every error shows the same network toast, whatever its cause.
                            ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        }

                        @Override
                        public void onNext(MainFinaceEntity finaceEntity) {
                            onFinanceLoaded(finaceEntity);
                        }

                        void onFinanceLoaded(MainFinaceEntity finaceEntity) {
                            // Only a result of "suc" updates the header and cards; any other
                            // result leaves the previous values on screen.
                            if (finaceEntity.getResult().equals("suc")) {
                                binding.tvBenyueShouzhi.setText(finaceEntity.getYue_he());
                                // Signs are added here, so an income of "120" shows as "+120" and
                                // an expense of "80" as "-80".
                                binding.tvShouru.setText("+" + finaceEntity.getYue_shouru());
                                binding.tvZhichu.setText("-" + finaceEntity.getYue_zhichu());
                                financeList.clear();
                                financeList.addAll(finaceEntity.getData());
                                financeAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        } else {
            // No request is made when logged out, so the refresh is ended at once; the grid is
            // hidden, which is why financeList is not followed by a notify.
            binding.refreshLayout.finishRefresh();
            financeList.clear();
            binding.tvMimeCaifu.setText("财富管理");
            binding.recycler.setVisibility(View.GONE);
            binding.ivJizhangBg.setVisibility(View.GONE);
            binding.ivJizhangBgNoLogin.setVisibility(View.VISIBLE);
            binding.tvBenyueShouzhi.setVisibility(View.GONE);
            binding.tvShouzhi.setVisibility(View.GONE);
            binding.linearZhichu.setVisibility(View.GONE);
            binding.tvJiyibi.setVisibility(View.GONE);
        }
    }

    /**
     * Listens for Integer events sent with code 0; values not handled in the switch are ignored.
     */
    private void registerRxBus() {
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class)
                .subscribe(num -> {
                    // 1 and 2 both reload the stored user before redrawing the header, and only 1
                    // also starts the loan observer; 17 only starts the observer; 37, 41, 418 and
                    // 419 only redraw the header; 29 does both without reloading the user.
                    switch (num) {
                        case 1:
                            RxApplication.getInstance().restoreUser();
                            refreshFinanceHeader();
                            observeLoanVersion();
                            return;
                        case 2:
                            RxApplication.getInstance().restoreUser();
                            refreshFinanceHeader();
                            return;
                        case 17:
                            observeLoanVersion();
                            return;
                        case 37:
                        case 41:
                        case 418:
                        case 419:
                            refreshFinanceHeader();
                            return;
                        case 29:
                            refreshFinanceHeader();
                            observeLoanVersion();
                            break;
                    }
                }));
    }

    /**
     * Both header images open the same bookkeeping entry with code 2001, so logged-in and
     * logged-out users reach it alike.
     */
    protected void bindClickListeners() {
        RxViewUtils.throttleClick(binding.ivJizhangBg, 1, () -> {
            UtilItemEntity utilItemEntity = new UtilItemEntity();
            utilItemEntity.setCode("2001");
            utilItemEntity.setName("记账");
            UtilJumpManager.INSTANCE.jump(context, utilItemEntity);
        });
        RxViewUtils.throttleClick(binding.ivJizhangBgNoLogin, 1, () -> {
            UtilItemEntity utilItemEntity = new UtilItemEntity();
            utilItemEntity.setCode("2001");
            utilItemEntity.setName("记账");
            UtilJumpManager.INSTANCE.jump(context, utilItemEntity);
        });

        // The flag is set before both loads so that loadFinanceItems skips the cache and the
        // header subscriber knows to end the refresh.
        binding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            isRefreshing = true;
            refreshFinanceHeader();
            loadFinanceItems();
        });
        // The add-assets action goes through a network check before opening the page.
        RxViewUtils.clickWithNetworkCheck(binding.linearAddAssets, () -> {
            new IntentUtils.Builder(context)
                    .setClass(AddAssetsActivity.class)  //增加资产
                    .build()
                    .startActivity(true);
        });
    }

    @Override
    protected void releaseResources() {
    }

    /**
     * Observes the tanzhiAuth LiveData for this fragment's lifecycle and calls setLoanStatus when
     * the version differs from the one stored under "zhengxin_js_version".
     */
    private void observeLoanVersion() {
        loanUtilsViewModel = ViewModelProviders.of(this).get(LoanUtilsViewModel.class);
        loanUtilsViewModel.getTanzhiAuth().observe(this, tanzhiAuth -> {
            assert tanzhiAuth != null;

            tanzhiAuth.getStatus();
            String version = tanzhiAuth.getVersion();
            String spVersion = SpUtils.getString("zhengxin_js_version");

            // With stored "3", a version of "4" or "" calls setLoanStatus, while "3" or null does
            // nothing.
            if (version != null && (version.isEmpty() || !version.equals(spVersion))) {
                loanUtilsViewModel.setLoanStatus(version);
            }
        });
    }
}
