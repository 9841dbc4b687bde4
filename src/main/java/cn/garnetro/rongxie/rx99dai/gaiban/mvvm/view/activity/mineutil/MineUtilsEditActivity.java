/*
 * Lets the user edit the set of tools shown as "my tools" and pick tools from the recently used
 * and full catalogue lists, then saves the set to the server. utilItems and utilNames are two
 * parallel lists, kept in step by index; initEditList fills them from the intent's parcel, and the
 * callbacks of the edit, recent and catalogue adapters add to or remove from both. Each list
 * change also notifies every adapter and sets modified. initData must build the edit list first,
 * because the recent and catalogue callbacks use dragDelegate, editAdapter and these two lists.
 * saveUtils posts the result on RxBus, and the back handling can ask to save before the screen
 * closes.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.mineutil;

import android.arch.lifecycle.ViewModelProviders;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.wrapper.HeaderAndFooterWrapper;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityMineutilEditBinding;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilMoreListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.AppCollectionUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.StatusBarUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.PageUtilsDelegate;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.UiFlag;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.UtilHasBannerAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.AccountViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;

public class MineUtilsEditActivity extends BaseBindingActivity<ActivityMineutilEditBinding> {
    private LinearLayoutManager financeLayoutManager;
    /**
     * True while items are editable; it starts true, so the screen opens in edit mode with the
     * toggle reading as "done". The title-bar toggle flips it, and a flip to false triggers a
     * save.
     */
    private boolean viewMode = true;
    private UtilHasBannerAdapter financeAdapter;
    private HeaderAndFooterWrapper headerFooterWrapper;
    private UtilHasBannerAdapter recentAdapter;
    private UtilHasBannerAdapter editAdapter;
    private PageUtilsDelegate dragDelegate;
    /**
     * Wraps the single group shown by the edit adapter; on a successful save it is the payload
     * posted on RxBus.
     */
    private List<UtilListEntity> utilLists;
    /**
     * Set only by the intent extra; non-null means a read-only "all tools" view with no toggle and
     * no edit mode pushed to the delegates.
     */
    private String totalUtil;
    private AccountViewModel accountViewModel;
    private List<UtilItemEntity> utilItems;
    /**
     * The shared list from AppCollectionUtils, reused rather than copied, so the clear-and-refill
     * here also changes what other callers of getMineUtilNames see.
     */
    private ArrayList<String> utilNames;
    /**
     * Set by any add, remove or drag-driven change; cleared only by a successful save; decides
     * whether back shows the save prompt.
     */
    private boolean modified = false;
    /**
     * 1 means the save came from the back prompt, so the subscriber shows a loading dialog and
     * closes the screen on completion; 0 is a save from the toggle, which stays on screen.
     */
    private int saveAction = 0;
    private DatabaseViewModel databaseViewModel;



    @Override
    protected void setStatusBarColor() {
        // On API 23 and later the status bar is white with dark icons; older devices get a
        // translucent bar instead, since light status-bar icons need API 23.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, resources.getColor(R.color.colorWhite), 0);
            StatusBarUtils.setLightStatusBar(this);
        } else {
            StatusBarUtil.setTranslucent(this, 68);
        }
    }

    @Override
    protected void initViews() {
        totalUtil = getIntent().getStringExtra("total_util");
        binding.titlebarBack.tvTitlebarTitle.setText(totalUtil == null ? "我的应用编辑" : "全部应用");
        binding.titlebarBack.tvTitlebarTitle.setTextColor(ContextCompat.getColor(context, R.color.colorText34));
        binding.titlebarBack.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        binding.titlebarBack.ivBack.setImageResource(R.drawable.arrow_left_black);
        // Only the edit variant gets the toggle; in the all-tools variant nothing changes
        // viewMode, so it stays true.
        if (totalUtil == null) {
            binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
            binding.titlebarBack.tvAddMore.setText("完成");
            binding.titlebarBack.tvAddMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // financeAdapter and headerFooterWrapper are set only once the catalogue is
                    // bound, possibly after a network fetch, so the toggle is refused until then.
                    if (financeAdapter == null) {
                        ToastUtils.showBottomToast("请耐心等待初始化");
                        return;
                    }
                    // The new mode is pushed into all three delegates, and each adapter is then
                    // notified so its rows redraw with or without edit controls.
                    viewMode = !viewMode;
                    binding.titlebarBack.tvAddMore.setText(viewMode ? "完成" : "编辑");
                    dragDelegate.setEditMode(viewMode);
                    editAdapter.notifyDataSetChanged();
                    financeAdapter.getPageDelegate().setEditMode(viewMode);
                    headerFooterWrapper.notifyDataSetChanged();

                    recentAdapter.getPageDelegate().setEditMode(viewMode);
                    recentAdapter.notifyDataSetChanged();
                    if (!viewMode) {
                        saveUtils();
                    }
                }
            });
        }
    }

    private void initEditList() {
        UtilListEntity utilListEntity = getIntent().getParcelableExtra("Pacel_Entity");
        utilItems = utilListEntity.getList();
        utilNames = AppCollectionUtils.getMineUtilNames();
        // Refilled from the parcel so index i of utilNames names utilItems.get(i); the lookups by
        // name in the other callbacks rely on this.
        utilNames.clear();
        for (int i = 0; i < utilItems.size(); i++) {
            String name = utilItems.get(i).getName();
            utilNames.add(name);
        }
        utilLists = new ArrayList<>(); // 显示编辑列表
        utilLists.add(utilListEntity);
        binding.wodeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        editAdapter = new UtilHasBannerAdapter(context, utilLists, UiFlag.MINE_UTILS_EDIT_UI);
        dragDelegate = editAdapter.getPageDelegate();
        // Removal from the edit list is by adapter position, which matches the index in both
        // parallel lists because the edit group shows utilItems in order.
        dragDelegate.setOnEditItemClickCallBack((position, selected, utilItem) -> {
            // With one item left the removal is refused, so the user's tool set never becomes
            // empty through this path.
            if (utilItems.size() == 1) {
                ToastUtils.showBottomToast("请至少保留一个工具");
                return;
            }
            utilItems.remove(position);
            utilNames.remove(position);
            if (editAdapter != null) {
                editAdapter.notifyDataSetChanged();
            }
            if (recentAdapter != null) {
                recentAdapter.notifyDataSetChanged();
            }
            if (headerFooterWrapper != null) {
                headerFooterWrapper.notifyDataSetChanged();
            }
            modified = true;
        });
        // The items argument is not used; names are rebuilt from utilItems so the name list
        // matches its order after a drag.
        dragDelegate.setOnMineUtilDragEndCallBack(new PageUtilsDelegate.OnMineUtilDragEndCallBack() {
            @Override
            public void onDragEnd(List<UtilItemEntity> items) {
                utilNames.clear();
                for (int i = 0; i < utilItems.size(); i++) {
                    String name = utilItems.get(i).getName();
                    utilNames.add(name);
                }
            }
        });
        if (totalUtil == null) {
            dragDelegate.setEditMode(viewMode);
        }
        binding.wodeRecyclerView.setAdapter(editAdapter);
    }


    private void observeRecentUtils() {
        databaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);
        // Runs on every emission of the stored click records and rebuilds the recent list and its
        // adapter from scratch each time.
        databaseViewModel.getUtilItems().observe(this, utilItemBeans -> {
            assert utilItemBeans != null;
            int size = utilItemBeans.size();
            LogUtils.log("getAllRecentliUseUtilList size:" + size);
            AppCollectionUtils.setRecentlyUseCount(size);
            // 初始化列表
            binding.zuijinRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            List<UtilListEntity> utilLists = new ArrayList<>();
            UtilListEntity moreListEntity = new UtilListEntity();
            moreListEntity.setTitle("最近使用");
            moreListEntity.setBanner(false);
            // Newest click first.
            Collections.sort(utilItemBeans, (o1, o2) -> Long.compare(o2.getClickTime(), o1.getClickTime()));
            List<UtilItemEntity> sortedItems = new ArrayList<>();
            // Keeps at most the 10 newest records; for example 14 records become indices 0 to 9.
            if (utilItemBeans.size() > 10) {
                utilItemBeans = utilItemBeans.subList(0, 10);
            }
            // Each record is matched by name to the entity in the cached catalogue, so the
            // displayed item carries catalogue data. If the catalogue is not cached yet,
            // sortedItems stays empty for this emission.
            UtilMoreListEntity utilMoreListEntity = accountViewModel.getUtilMoreList();
            if (utilMoreListEntity != null) {
                List<UtilListEntity> allUtilLists = utilMoreListEntity.getList();
                if (allUtilLists != null) {
                    for (int i = 0; i < utilItemBeans.size(); i++) {
                        UtilItemEntity itemEntity = utilItemBeans.get(i);
                        String name = itemEntity.getName();
                        for (int j = 0; j < allUtilLists.size(); j++) {
                            UtilListEntity utilListEntity = allUtilLists.get(j);
                            List<UtilItemEntity> list = utilListEntity.getList();
                            for (int k = 0; k < list.size(); k++) {
                                UtilItemEntity utilItemEntity = list.get(k);
                                if (name.equals(utilItemEntity.getName())) {
                                    sortedItems.add(utilItemEntity);
                                    // This break leaves only the current group, so a name present
                                    // in several groups is added once per group.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            moreListEntity.setList(sortedItems);
            utilLists.add(moreListEntity);
            recentAdapter = new UtilHasBannerAdapter(context, utilLists, UiFlag.MINE_RECENTLY_USE_UI, true);
            recentAdapter.getPageDelegate().setOnEditItemClickCallBack((position, selected, utilItem) -> {
                // selected means the item is already in the user's set, so a tap removes it;
                // otherwise the tap appends it.
                if (selected) {
                    String name = utilItem.getName();
                    int index = utilNames.indexOf(name);
                    // A name not in utilNames cannot be removed, so the tap is rejected with a
                    // message instead of changing the lists.
                    if (index < 0) {
                        ToastUtils.showBottomToast("无法删除，请重新编辑");
                        return;
                    }
                    utilItems.remove(index);
                    utilNames.remove(index);
                    dragDelegate.setItems(utilItems);
                    editAdapter.notifyDataSetChanged();
                    recentAdapter.notifyDataSetChanged();
                    headerFooterWrapper.notifyDataSetChanged();
                } else {
                    String name = utilItem.getName();
                    utilNames.add(name);
                    utilItems.add(utilItem);
                    dragDelegate.setItems(utilItems);
                    editAdapter.notifyDataSetChanged();
                    recentAdapter.notifyDataSetChanged();
                    headerFooterWrapper.notifyDataSetChanged();
                }
                modified = true;
            });
            if (totalUtil == null) {
                recentAdapter.getPageDelegate().setEditMode(viewMode);
            }
            binding.zuijinRecyclerView.setAdapter(recentAdapter);
        });
    }

    private void saveUtils() {
        // On error the loading dialog is closed, a message is shown and the screen stays in place.
        accountViewModel.saveUtilItems(utilItems).subscribe(new rx.Subscriber<BaseBean>() {
            @Override
            public void onStart() {
                super.onStart();
                // Loading feedback is shown only for a save from the back prompt; a toggle-driven
                // save runs in the background.
                if (saveAction == 1) {
                    showLoadingDialog();
                }
            }

            @Override
            public void onCompleted() {
                // Closes the screen only after a prompted save ends without error; a toggle save
                // leaves the user on the screen.
                if (saveAction == 1) {
                    dismissLoadingDialog();
                    finishWithAnimation();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (saveAction == 1) {
                    dismissLoadingDialog();
                    // Resets to 0 so a later toggle save will not close the screen.
                    saveAction = 0;
                }
                ToastUtils.showBottomToast("保存失败");
            }

            @Override
            public void onNext(BaseBean baseResp) {
                handleResult(baseResp);
            }

            public void handleResult(BaseBean baseResp) {
                // Success is the literal result "suc"; any other result shows the server message
                // and leaves modified set, so back will prompt again.
                if (baseResp.getResult().equals("suc")) {
                    if (utilLists == null) {
                        return;
                    }
                    RxBusBaseMessage currentUtilMessage = new RxBusBaseMessage(0, utilLists);
                    // Code 1001 carries the edited group list for subscribers outside this screen.
                    RxBus.getInstance().postWithCode(1001, currentUtilMessage);
                    modified = false;
                } else {
                    ToastUtils.showBottomToast(baseResp.getMsg());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // accountViewModel must exist before observeRecentUtils and loadMoreUtils, which both read
        // its cached catalogue.
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        // initList
        initEditList();
        // observe recent utils
        observeRecentUtils();
        // Get All Utils Entity
        loadMoreUtils();
    }

    private void loadMoreUtils() {
        // A catalogue cached in the view model is bound directly; otherwise it is fetched, and the
        // subscription ends with the activity lifecycle.
        UtilMoreListEntity utilMoreListEntity = accountViewModel.getUtilMoreList();
        if (utilMoreListEntity != null) {
            bindFinanceList(utilMoreListEntity);
            return;
        }
        accountViewModel.fetchUtilMoreList()
                .compose(this.<UtilMoreListEntity>bindToLifecycle())
                .subscribe(new Subscriber<UtilMoreListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 获取列表失败
                        ToastUtils.showBottomToast("获取列表失败");
                    }

                    @Override
                    public void onNext(UtilMoreListEntity utilListEntity) {
                        handleMoreList(utilListEntity);
                    }

                    public void handleMoreList(UtilMoreListEntity utilMoreListEntity) {
                        // Only a "suc" result is bound; otherwise nothing is shown and the toggle
                        // stays refused, because financeAdapter is never created.
                        if (utilMoreListEntity.getResult().equals("suc")) {
                            bindFinanceList(utilMoreListEntity);
                        }
                    }
                });
    }

    private void bindFinanceList(UtilMoreListEntity utilMoreListEntity) {
        List<UtilListEntity> shopUtilListEntities
                = utilMoreListEntity.getList();
        // The group at index 2 is dropped when it has an empty title and no items, so no blank tab
        // or section appears.
        UtilListEntity shopGet = shopUtilListEntities.get(2);
        if (shopGet != null && shopGet.getTitle().isEmpty() && shopGet.getList().isEmpty()) {
            shopUtilListEntities.remove(2);
        }
        if (shopUtilListEntities == null || shopUtilListEntities.isEmpty()) {
            return;
        }
        UtilListEntity utilListEntity = shopUtilListEntities.get(shopUtilListEntities.size() - 1);
        List<UtilItemEntity> beans = utilListEntity.getList();
        if (beans == null) {
            return;
        }
        int space = 5;
        // Rows of the last group at five tools per row, rounded up: 12 tools give 12 % 5 = 2, so
        // 12 / 5 + 1 = 3 rows.
        int rowCount = beans.size() % space == 0 ? beans.size() / space : beans.size() / space + 1;
        financeLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(financeLayoutManager);
        financeAdapter = new UtilHasBannerAdapter(context, shopUtilListEntities, UiFlag.FINANCE_FRAGMENT, false); // 金融列表
        // Same add/remove handling as the recent list, keyed by name, but only the edit list and
        // the catalogue are notified here.
        financeAdapter.getPageDelegate().setOnEditItemClickCallBack((position, selected, utilItem) -> {
            if (selected) {
                String name = utilItem.getName();
                int i = utilNames.indexOf(name);
                utilItems.remove(i);
                utilNames.remove(i);
                dragDelegate.setItems(utilItems);
                editAdapter.notifyDataSetChanged();
                headerFooterWrapper.notifyDataSetChanged();
            } else {
                String name = utilItem.getName();
                utilNames.add(name);
                utilItems.add(utilItem);
                dragDelegate.setItems(utilItems);
                editAdapter.notifyDataSetChanged();
                headerFooterWrapper.notifyDataSetChanged();
            }
            modified = true;
        });
        headerFooterWrapper = new HeaderAndFooterWrapper(financeAdapter);
        // 添加到尾部 充满剩余的界面
        View view = new View(context);
        // Estimated height of the last group: rows × 80 dp plus 40 dp, so 3 rows give 280 dp.
        int dp37 = DensityUtils.dp2px(rowCount * 80 + 40);
        int dp107 = DensityUtils.dp2px(107.0F);
        int heightPixels = resources.getDisplayMetrics().heightPixels - dp107;
        // The footer fills the screen height minus 107 dp and minus the last group's height, so
        // the last group can scroll to the top and its tab can become selected.
        int viewHeight = heightPixels - dp37;
        LogUtils.log("viewHeight :" + viewHeight);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
        headerFooterWrapper.addFootView(view);
        if (totalUtil == null) {
            financeAdapter.getPageDelegate().setEditMode(viewMode);
        }
        binding.recyclerView.setAdapter(headerFooterWrapper);
        // One tab per catalogue group, in list order, so tab index and adapter position refer to
        // the same group.
        for (int position = 0; position < shopUtilListEntities.size(); position++) {
            String title = shopUtilListEntities.get(position).getTitle();
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Moves the tab indicator to the first visible adapter position while scrolling,
                // treating each position as one group.
                binding.tabLayout.setScrollPosition(financeLayoutManager.findFirstVisibleItemPosition(), 0f, true);
            }
        });
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color0072ff));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Scrolls the chosen group to the top with no offset; the footer gives enough room
                // for this even for the last group.
                financeLayoutManager.scrollToPositionWithOffset(tab.getPosition(), 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @Override
    protected void initListeners() {
        RxViewUtils.throttleClick(binding.titlebarBack.ivBack, 1, () -> {
            handleBackPressed();
        });
    }

    private void handleBackPressed() {
        // The save prompt appears only in edit mode with unsaved changes. Leaving edit mode
        // already saved, so in view mode back just closes.
        if (viewMode) {
            if (modified) {
                MdDialogUtils.showLabeledDualDialog(context,
                        "提示",
                        "是否保存已编辑的内容\n",
                        "保存",
                        "取消",
                        view -> {
                            // Marks the save as prompted so the subscriber shows loading and
                            // closes the screen when it completes.
                            saveAction = 1;
                            saveUtils();
                        },
                        view -> {
                            finishWithAnimation();
                        });
            } else {
                finishWithAnimation();
            }
        } else {
            finishWithAnimation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mineutil_edit;
    }

    @Override
    protected void releaseResources() {
    }

}
