/*
 * Shows insurance products in channel tabs, each tab a fragment, and lets the user narrow them
 * with a sort popup, a crowd-label popup, a company picker and a right-hand filter drawer.
 * initViews reads the intent extras, then requests the product list. On success it records the
 * channel names and ids and builds one fragment per channel, with the first tab getting the loaded
 * products. Every filter choice is stored in a request-parameter field, exposed through the public
 * getters, and then reloadProducts resets each fragment to page one and asks it to reload.
 * fragments stays null until the first list request succeeds, so filter changes made before then
 * only update the stored fields.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianChanpingLiebiaoBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceCompanyEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceCompanyListEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceLabelEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceProdEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceProdListEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceProdSelectEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.InsuranceProSelectAdapter;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.InsuranceShaixuanAdapter;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment.InsuranceProdFragment;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.google.gson.reflect.TypeToken;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.orhanobut.dialogplus.DialogPlus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 保险产品类别页
 */
public class InsuranceProdListActivity extends BaseBindingActivity<ActivityBaoxianChanpingLiebiaoBinding>
        implements View.OnClickListener {
    private Drawer drawer;
    /**
     * Filled in step with channelIds, so index i in both lists names the same channel and the same
     * tab.
     */
    private List<String> channelNames = new ArrayList<>();// tab中的频道名
    private List<String> channelIds = new ArrayList<>();// 频道对应的id
    private List<Fragment> fragments;// vp的内容页
    /**
     * Holds the products from the first request. The same list object is handed to the first tab's
     * fragment in setupTabs.
     */
    private List<InsuranceProdEntity> prodList = new ArrayList<>();// 产品信息列表,用于显示第一个fragment

    /**
     * One list object passed to the popup adapter when it is created. updateFilterAdapter clears
     * and refills it in place rather than replacing it.
     */
    private List<String> currentFilterItems = new ArrayList<>();// 当前显示的筛选项
    private List<String> sortOptions = new ArrayList<>();// 排序筛选选项
    private List<String> labelNames = new ArrayList<>();// 人群筛选选项
    private List<String> insuranceAmountOptions = new ArrayList<>();// 意外保险筛选选项

    /**
     * Built in the same order as labelNames, so a popup position in the label list maps straight
     * back to the matching entry here.
     */
    private List<InsuranceLabelEntity.DataBean> labelEntities;// 人群数据列表
    /**
     * Stays null until the company-list request succeeds. The company bar checks for null and
     * shows a "please wait" toast instead of opening the picker.
     */
    private List<InsuranceCompanyListEntity.DataBean> companyEntities;// 保险公司列表数据
    /**
     * Four groups, built in the constructor: age, sex, budget and accident amount. They are handed
     * to the drawer's adapter in setupDrawer.
     */
    private List<InsuranceProdSelectEntity> prodSelectEntities = new ArrayList<>();// 保险产品筛选项数据

    // 以下是请求网络数据需要传递的参数
    private String labelId = "";// 人群筛选的id
    /**
     * All request fields start empty and are sent as they are. Only a user choice replaces them.
     */
    private String companyId = "";// 保险公司id
    private String age = "";// 年龄
    private String sex = "";// 性别
    private String priceMin = "";// 最小价格
    private String priceMax = "";// 最大价格
    private String insuranceAmount = "";// 保额
    private String orderBy = "";// 排序标准
    private String currentPage = "1";// 页码
    private String channelId = "";// 频道id

    private String collectionName;//收藏页传值

    private String prodId;// 传入的产品id

    // 标题栏筛选控件ui相关
    private DialogPlus filterDialog;// 筛选对话框

    private InsuranceShaixuanAdapter filterAdapter;// 适配器

    /**
     * Used as the popup's top margin, but the dialog is built once. Whatever value this holds when
     * the first popup opens stays the margin for every later popup; it is zero if layout has not
     * been measured yet.
     */
    private int totalTopHeight;// 整个上半部分(标题栏+tab+筛选)的高度,用于设置筛选弹窗的位置
    /**
     * Which bar the user last tapped, set in onClick before switchFilterType reads it.
     */
    private int filterType;// 当前选中的筛选类型

    /**
     * 未选中任何筛选项
     */
    public static final int NOT_SELECTED = 0;
    /**
     * 排序筛选条件选中
     */
    public static final int SORT_FILTER_SELECTED = 1;
    /**
     * 人群筛选条件选中
     */
    public static final int LABEL_FILTER_SELECTED = 2;

    /**
     * 意外险筛选条件被选中
     */
    public static final int INSURANCE_AMOUNT_FILTER_SELECTED = 3;

    /**
     * Which popup is open right now. It is set only just before a popup is shown and reset to
     * NOT_SELECTED by the dialog's dismiss listener, so tapping the same bar twice closes the
     * popup instead of reopening it.
     */
    private int selectedFilterType;// 标记当前选中的筛选项类型

    /**
     * Keyed by the filter-type constants, with -1 meaning nothing picked yet. The item-click
     * handler records the chosen position, and it is passed to the adapter each time a popup
     * opens.
     */
    private SparseIntArray selectedIndexes;// 保存每一个筛选项中选中的项的index

    /**
     * Builds only in-memory option lists and state, so it needs no views or context and runs
     * before initViews.
     */
    public InsuranceProdListActivity() {
        sortOptions.add("综合排序");
        sortOptions.add("价格最低");
        sortOptions.add("销量最高");
        sortOptions.add("最新上架");

        List<String> age = new ArrayList<>();
        age.add("不限");
        age.add("0-17周岁");
        age.add("18-60周岁");
        age.add("61-100周岁");
        prodSelectEntities.add(new InsuranceProdSelectEntity("被保人年龄", age));

        List<String> sex = new ArrayList<>();
        sex.add("不限");
        sex.add("男");
        sex.add("女");
        prodSelectEntities.add(new InsuranceProdSelectEntity("性别", sex));

        List<String> budget = new ArrayList<>();
        budget.add("");
        budget.add("");
        prodSelectEntities.add(new InsuranceProdSelectEntity("预算区间", budget));

        List<String> insuranceAmount = new ArrayList<>();
        insuranceAmount.add("不限");
        insuranceAmount.add("10万及以下");
        insuranceAmount.add("11-20万");
        insuranceAmount.add("21-30万");
        insuranceAmount.add("30万以上");
        prodSelectEntities.add(new InsuranceProdSelectEntity("意外保额", insuranceAmount));

        // The constructor runs before any view exists, so no height can be measured here.
        totalTopHeight = 0;// 在加载views的方法里面给他赋值,因为要等布局显示之后,才能得到view的真实高度和位置
        filterType = NOT_SELECTED;
        selectedFilterType = NOT_SELECTED;
        selectedIndexes = new SparseIntArray();
        selectedIndexes.put(SORT_FILTER_SELECTED, -1);
        selectedIndexes.put(LABEL_FILTER_SELECTED, -1);
        selectedIndexes.put(INSURANCE_AMOUNT_FILTER_SELECTED, -1);
    }

    /**
     * The order of the calls matters. The title and the request type depend on the extras read
     * first, and the list request starts before the drawer and the company listener are set up.
     */
    @Override
    protected void initViews() {
        binding.titlebarBack.ivBack.setOnClickListener(v -> onBackPressed());

        // A non-null value switches both the title and the list request type (to "myshoucang") to
        // the favourites view.
        collectionName = getIntent().getStringExtra("insurance_collection");

        prodId = getIntent().getStringExtra("insurance_prod_id");
        // Defaulted to an empty string so the request sends an empty "biaoqianid" value rather
        // than null.
        if (prodId == null) {
            prodId = "";
        }

        if (collectionName != null) {
            binding.titlebarBack.tvTitlebarTitle.setText("我的收藏");
        } else {
            // 传入的类型名
            String name = getIntent().getStringExtra("insurance_label_name");
            binding.titlebarBack.tvTitlebarTitle.setText(name);
        }

        loadProdList();

        loadFilterData();

        setupDrawer();

        observeCompanySelection();
    }

    /**
     * 监听公司的选择
     */
    private void observeCompanySelection() {
        // 保险公司选择
        addSubscription(RxBus.getInstance().toObservableWithCode(60003, RxBusBaseMessage.class)
                .subscribe(rxBusBaseMessage -> {
                    // Events with code 60003 are expected to carry an InsuranceCompanyEntity. The
                    // name is shown on the company bar in the highlight colour and the id is
                    // stored before the reload.
                    InsuranceCompanyEntity entity = (InsuranceCompanyEntity) rxBusBaseMessage.getObject();

                    binding.tvGongsi.setText(entity.getCompanyname());
                    binding.tvGongsi.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                    companyId = entity.getCompanyid();
                    reloadProducts();

                }));
    }


    /**
     * 加载产品列表
     */
    private void loadProdList() {
        // fetchData takes alternating key and value arguments. Each filter field is sent with its
        // current value, so a request reflects whatever the user last picked.
        InsuranceNetService.INSTANCE
                .fetchData(
                        "type", collectionName == null ? "productlist" : "myshoucang",
                        "token", UserInfoModel.getInstance().getToken(),
                        "biaoqianid", prodId,
                        "searchkey", "",
                        "channelid", channelId,
                        "renqun", labelId,
                        "companyid", companyId,
                        "age", age,
                        "sex", sex,
                        "pricemin", priceMin,
                        "pricemax", priceMax,
                        "baoe", insuranceAmount,
                        "orderby", orderBy,
                        "currentpage", currentPage)
                .compose(bindToLifecycle())
                .map(s -> {
                    // The anonymous TypeToken subclass gives Gson the target type to parse the
                    // response into.
                    return (InsuranceProdListEntity) GsonUtil.fromJson(s, new TypeToken<InsuranceProdListEntity>() {
                    });
                })
                .doOnNext(entity -> {
                    // Calling equals on a null result would throw, and that error ends in onError,
                    // which only closes the loading dialog and logs.
                    if (entity.getResult().equals("suc")) {
                        List<InsuranceProdListEntity.ChannellistBean> list = entity.getChannellist();// 频道列表
                        for (int i = 0; i < list.size(); i++) {
                            InsuranceProdListEntity.ChannellistBean item = list.get(i);
                            String channelName = item.getChannelname();
                            // This local shadows the field inside the loop. The assignment after
                            // the loop, where the local is out of scope, writes the field.
                            String channelId = item.getChannelid();
                            channelNames.add(channelName);
                            channelIds.add(channelId);
                        }
                        if (!channelIds.isEmpty()) {
                            // The first channel's id becomes the channel parameter for later
                            // requests made through this activity.
                            channelId = channelIds.get(0);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Shown when the subscription starts. Both onCompleted and onError close
                        // it, so a failed request does not leave it on screen.
                        showMessageDialog("获取中");
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        LogUtils.log("e : " + e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((InsuranceProdListEntity) o);
                    }

                    // Only a "suc" result assigns fragments. After a failure it stays null, and
                    // reloadProducts does nothing.
                    public void handleResult(InsuranceProdListEntity entity) {
                        if (entity.getResult().equals("suc")) {
                            List<InsuranceProdEntity> currentList = entity.getData();// 当前页面产品列表;

                            prodList.addAll(currentList);
                            setupTabs();

                            // Height is measured once, on the first successful load, because the
                            // tabs and filter bar only have their real size after content is
                            // shown.
                            if (totalTopHeight == 0) {
                                computeTopHeight();
                            }
                        } else {
                            ToastUtils.showBottomToast(entity.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds a fresh fragment list on every call. Tab i uses channelNames[i] as its title and
     * channelIds[i] as its channel; only tab 0 starts with the loaded products, and the others
     * start empty.
     */
    private void setupTabs() {
        // 第一次加载产品列表 tab数据
        if (prodList.isEmpty()) {
            binding.tabs.setVisibility(View.GONE);
            binding.llSxBar.setVisibility(View.GONE);
            binding.tvZanwu.setVisibility(View.VISIBLE);
        } else {
            binding.tabs.setVisibility(View.VISIBLE);
            binding.llSxBar.setVisibility(View.VISIBLE);
            binding.tvZanwu.setVisibility(View.GONE);
        }

        fragments = new ArrayList<>();
        for (int i = 0; i < channelNames.size(); i++) {
            if (i == 0) {
                fragments.add(InsuranceProdFragment.newInstance(prodList, channelIds.get(i)));
            } else {
                ArrayList<InsuranceProdEntity> list = new ArrayList<>();
                fragments.add(InsuranceProdFragment.newInstance(list, channelIds.get(i)));

            }
        }

        String[] arr = new String[channelNames.size()];
        // toArray needs a presized array of the right type. The cast works because fragments was
        // just created as an ArrayList.
        binding.tabs.setViewPager(binding.viewPager, channelNames.toArray(arr), this, ((ArrayList<Fragment>) fragments));

    }

    /**
     * 加载筛选项数据(人群,保险公司列表)
     */
    private void loadFilterData() {
        // Two requests run in sequence. The crowd labels load first, then flatMap starts the
        // company list; if the label request fails, the company list is never fetched and
        // companyEntities stays null.
        InsuranceNetService.INSTANCE
                .fetchData("type", "getrenqun",
                        "token", UserInfoModel.getInstance().getToken())
                .compose(bindToLifecycle())
                .map(s -> (InsuranceLabelEntity) GsonUtil.fromJson(s, InsuranceLabelEntity.class))
                .doOnNext(entity -> {
                    labelEntities = entity.getData();
                    for (int i = 0; i < labelEntities.size(); i++) {
                        String labelName = labelEntities.get(i).getName();
                        labelNames.add(labelName);
                    }
                })
                // 获取公司列表数据
                .flatMap(s -> InsuranceNetService.INSTANCE.fetchData(
                        "type", "companylist",
                        "token", UserInfoModel.getInstance().getToken(),
                        "frompage", "baoxian"))
                .map(s -> (InsuranceCompanyListEntity) GsonUtil.fromJson(s, InsuranceCompanyListEntity.class))
                .doOnNext(entity -> {
                    companyEntities = entity.getData();
                })
                .subscribe(
                        entity -> {
                        },
                        e -> {
                            LogUtils.log("getShaixuanListData e : " + e.getMessage());
                        });
    }

    @Override
    protected void initListeners() {
        binding.llPaixu.setOnClickListener(this);
        binding.llRenqun.setOnClickListener(this);
        binding.llGongsi.setOnClickListener(this);
        binding.llShaixuan.setOnClickListener(this);
    }

    private void computeTopHeight() {
        // post defers the measurement until after the next layout pass, when getHeight returns
        // real sizes instead of zero.
        binding.titlebarBack.rootLayout.post(new Runnable() {
            @Override
            public void run() {
                int titleHeight = binding.titlebarBack.rootLayout.getHeight();
                LogUtils.log("title height :" + titleHeight);
                int tabHeight = binding.tabs.getHeight();
                LogUtils.log("tabHeight :" + tabHeight);

                int filterBarHeight = binding.llPaixu.getHeight();
                // Worked example: title 48px, tabs 40px and filter bar 44px, plus dp2px(22) = 66px
                // at density 3, gives a 198px top margin, placing the popup just below the filter
                // bar.
                totalTopHeight = titleHeight + tabHeight + filterBarHeight + DensityUtils.dp2px(22.0F);

                LogUtils.log("mTotalTopHeight :" + totalTopHeight);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_paixu:
                filterType = SORT_FILTER_SELECTED;
                switchFilterType();
                break;
            case R.id.ll_renqun:
                filterType = LABEL_FILTER_SELECTED;
                switchFilterType();
                break;
            // Any open popup is closed and all arrows reset before the drawer opens, so the two
            // filter UIs are never shown together.
            case R.id.ll_shaixuan:
                filterType = NOT_SELECTED;
                if (filterDialog != null && filterDialog.isShowing()) {
                    binding.ivPaixu.setImageResource(R.drawable.bx_lbxiala);
                    binding.ivRenqun.setImageResource(R.drawable.bx_lbxiala);
                    binding.ivGongsi.setImageResource(R.drawable.bx_lbxiala);
                    filterDialog.dismiss();
                }
                drawer.openDrawer();
                break;
            // filterType is left unchanged here because the company choice comes back later
            // through the 60003 event, not through the popup.
            case R.id.ll_gongsi:
                if (filterDialog != null && filterDialog.isShowing()) {
                    binding.ivPaixu.setImageResource(R.drawable.bx_lbxiala);
                    binding.ivRenqun.setImageResource(R.drawable.bx_lbxiala);
                    binding.ivGongsi.setImageResource(R.drawable.bx_lbxiala);
                    filterDialog.dismiss();
                }
                if (companyEntities == null) {
                    ToastUtils.showBottomToast("数据获取中,请稍候.");
                    return;
                }
                new IntentUtils.Builder(context)
                        .setClass(InsuranceCompanySelectActivity.class)
                        .putParcelableArrayListExtra("insurance_company_entity", (ArrayList<InsuranceCompanyListEntity.DataBean>) companyEntities)
                        .build().startActivity(true);
                break;
        }
    }

    /**
     * 切换筛选
     */
    private void switchFilterType() {
        // Toggle logic: when the tapped type is already open, the dialog must exist, because
        // selectedFilterType is set only right before showFilterPopup creates it. Otherwise the
        // new type is marked open and the popup is shown.
        switch (filterType) {
            case SORT_FILTER_SELECTED:
                if (selectedFilterType == SORT_FILTER_SELECTED) {
                    filterDialog.dismiss();
                } else {
                    selectedFilterType = SORT_FILTER_SELECTED;
                    showFilterPopup();
                }
                break;
            case LABEL_FILTER_SELECTED:
                if (selectedFilterType == LABEL_FILTER_SELECTED) {
                    filterDialog.dismiss();
                } else {
                    selectedFilterType = LABEL_FILTER_SELECTED;
                    showFilterPopup();
                }
                break;
            case INSURANCE_AMOUNT_FILTER_SELECTED:
                if (selectedFilterType == INSURANCE_AMOUNT_FILTER_SELECTED) {
                    filterDialog.dismiss();
                } else {
                    selectedFilterType = INSURANCE_AMOUNT_FILTER_SELECTED;
                    showFilterPopup();
                }
                break;
        }
    }

    /**
     * 显示筛选图层
     */
    private void showFilterPopup() {
        // 修改筛选项的点击按钮的状态

        updateFilterAdapter();

        if (filterDialog == null) {
            createFilterDialog();
        }

        filterDialog.show();
    }

    private void updateFilterAdapter() {
        // For the tapped type, the current item list is refilled and that type's arrow is set to
        // point up while the other two point down.
        switch (filterType) {
            case SORT_FILTER_SELECTED:
                currentFilterItems.clear();
                currentFilterItems.addAll(sortOptions);
                binding.ivPaixu.setImageResource(R.drawable.bx_lbshangla);
                binding.ivRenqun.setImageResource(R.drawable.bx_lbxiala);
                binding.ivGongsi.setImageResource(R.drawable.bx_lbxiala);
                break;
            case LABEL_FILTER_SELECTED:
                currentFilterItems.clear();
                currentFilterItems.addAll(labelNames);

                binding.ivRenqun.setImageResource(R.drawable.bx_lbshangla);
                binding.ivPaixu.setImageResource(R.drawable.bx_lbxiala);
                binding.ivGongsi.setImageResource(R.drawable.bx_lbxiala);
                break;
            case INSURANCE_AMOUNT_FILTER_SELECTED:
                currentFilterItems.clear();
                currentFilterItems.addAll(insuranceAmountOptions);

                binding.ivGongsi.setImageResource(R.drawable.bx_lbshangla);
                binding.ivPaixu.setImageResource(R.drawable.bx_lbxiala);
                binding.ivRenqun.setImageResource(R.drawable.bx_lbxiala);
                break;
        }

        // The adapter is created once, with the type and indexes current at that time. Later opens
        // only pass the updated indexes and type through setSelection.
        if (filterAdapter == null) {
            filterAdapter = new InsuranceShaixuanAdapter(context,
                    R.layout.layout_item_baoxian_shaixuan,
                    currentFilterItems,
                    selectedIndexes,
                    filterType);
        } else {
            filterAdapter.setSelection(selectedIndexes, filterType);
        }
    }

    /**
     * 创建筛选图层
     */
    private void createFilterDialog() {
        // Gravity TOP with a top margin of totalTopHeight drops the popup from just under the
        // filter bar instead of from the screen top.
        filterDialog = DialogPlus
                .newDialog(this)
                .setGravity(Gravity.TOP)
                .setCancelable(true)
                .setOutMostMargin(0, totalTopHeight, 0, 0)
                .setAdapter(filterAdapter)
                .setOnItemClickListener((dialog, item, view, position) -> {
                    // Dismissing first fires the dismiss listener, which resets selectedFilterType
                    // and the arrows before the choice is applied.
                    dialog.dismiss();
                    String selectContent = currentFilterItems.get(position);
                    switch (filterType) {
                        case SORT_FILTER_SELECTED:
                            binding.tvPaixu.setText(selectContent);
                            binding.tvPaixu.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                            binding.ivPaixu.setImageResource(R.drawable.bx_lbxiala);
                            // zh:综合排序;jg:价格最低;xl:销量最高;xp:最新上架
                            switch (selectContent) {
                                case "综合排序":
                                    orderBy = "zh";
                                    break;
                                case "最新上架":
                                    orderBy = "xp";
                                    break;
                                case "销量最高":
                                    orderBy = "xl";
                                    break;
                                case "价格最低":
                                    orderBy = "jg";
                                    break;
                            }
                            reloadProducts();

                            break;

                        case LABEL_FILTER_SELECTED:
                            binding.tvRenqun.setText(selectContent);
                            binding.tvRenqun.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                            binding.ivRenqun.setImageResource(R.drawable.bx_lbxiala);
                            // Position indexes labelEntities directly, which works because
                            // labelNames was filled from it in the same order.
                            labelId = labelEntities.get(position).getBiaoqianid();
                            reloadProducts();

                            break;
                    }
                    // Records the position under the current type, so the next time this popup
                    // opens the adapter is given the last choice.
                    selectedIndexes.put(filterType, position);
                })
                .setOnDismissListener(dialog -> {
                    // 关闭时重置选中的筛选类型和箭头图标
                    selectedFilterType = NOT_SELECTED;
                    binding.ivPaixu.setImageResource(R.drawable.bx_lbxiala);
                    binding.ivRenqun.setImageResource(R.drawable.bx_lbxiala);
                    binding.ivGongsi.setImageResource(R.drawable.bx_lbxiala);
                })
                .setInAnimation(R.anim.slide_in_top)
                .setOutAnimation(R.anim.slide_out_top)
                .create();
    }

    /**
     * 根据条件重新加载产品列表
     */
    private void reloadProducts() {
        // fragments is null until the first product list request succeeds. A company pick or
        // filter confirmation before then only updates the stored parameters.
        if (fragments == null) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            InsuranceProdFragment fragment = (InsuranceProdFragment) fragments.get(i);
            fragment.setLoadingMore(false);
            fragment.setCurrentPage("1");
            // 通知fragment重新加载数据
            // 视图未创建完成时不调用fragment的loadProducts方法
            if (fragment.isViewCreated()) {
                fragment.loadProducts();
            }
        }
    }

    /**
     * 设置筛选抽屉
     */
    private void setupDrawer() {
        if (drawer == null) {
            View drawerView = View.inflate(context, R.layout.layout_baoxian_prod_shaixuan, null);
            // Built only once, guarded by the null check. The custom view slides in from the right
            // edge.
            drawer = new DrawerBuilder(this)
                    .withActivity(this)
                    .withCustomView(drawerView)
                    .withDrawerGravity(Gravity.RIGHT)
                    .build();
            RecyclerView drawerRecyclerv = drawerView.findViewById(R.id.recycler_view);
            drawerRecyclerv.setLayoutManager(new LinearLayoutManager(context));
            drawerRecyclerv.setHasFixedSize(true);
            InsuranceProSelectAdapter adapter = new InsuranceProSelectAdapter(context,
                    R.layout.layout_item_baopxian_shaixuan_type1,
                    prodSelectEntities);

            drawerRecyclerv.setAdapter(adapter);

            drawerView.findViewById(R.id.btn_chongzhi).setOnClickListener(v -> {
                // Reset only clears the adapter's choices. The request fields keep their old
                // values until confirm is pressed.
                adapter.reset();
            });

            drawerView.findViewById(R.id.btn_queding).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keys 3 and 4 hold the minimum and maximum budget text, as the switch below
                    // also shows.
                    SparseArray<String> values = adapter.getSelectedValues();
                    LogUtils.log("values: " + values.toString());

                    // 点击确定时,也要去判断预算的数量大小,不能让最小的预算比最大的预算大
                    String priceMin = values.get(3);
                    String priceMax = values.get(4);
                    if (!priceMin.isEmpty() && !priceMax.isEmpty()) {
                        // BigDecimal compares numbers of any size. Non-numeric text or an empty
                        // value skips the comparison, so a one-sided budget is accepted.
                        try {
                            // Worked example: min "500" and max "100" compare greater than zero,
                            // so a toast is shown and the handler returns with the drawer open and
                            // no field changed. "100" and "500" passes.
                            if (new BigDecimal(priceMin).compareTo(new BigDecimal(priceMax)) > 0) {
                                ToastUtils.showBottomToast("预算最低价不能大于最高价.");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            LogUtils.log("price e : " + e.getMessage());
                        }
                    }

                    // The switch picks the field by position i. It relies on the adapter returning
                    // exactly keys 0 to 4, so that each position equals its key.
                    for (int i = 0; i < values.size(); i++) {
                        String value = values.valueAt(i);
                        // specific work with different values
                        // 0:年龄筛选项;1:性别筛选项;2:保额;3:价格最小值;4:价格最大值;
                        switch (i) {
                            case 0:
                                age = value;
                                break;
                            case 1:
                                sex = value;
                                break;
                            case 2:
                                insuranceAmount = value;
                                break;
                            case 3:
                                // The locals priceMin and priceMax above shadow the fields, so the
                                // outer instance is named explicitly.
                                InsuranceProdListActivity.this.priceMin = value;
                                break;

                            case 4:
                                InsuranceProdListActivity.this.priceMax = value;
                                break;
                        }
                    }

                    // The drawer closes only after the values pass the budget check and are
                    // stored.
                    drawer.closeDrawer();

                    // The filter label is highlighted when any option is picked or either price
                    // box has non-blank text, and shown in the normal colour otherwise.
                    if (adapter.getTextViews().size() > 0
                            || !adapter.getMinPriceEdit().getText().toString().trim().isEmpty()
                            || !adapter.getMaxPriceEdit().getText().toString().trim().isEmpty()) {
                        binding.tvShaixuan.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                    } else {
                        binding.tvShaixuan.setTextColor(ContextCompat.getColor(context, R.color.colorText34));
                    }
                    reloadProducts();
                }
            });
        }
    }


    @Override
    protected int getLayoutId() {
        // Layout inflated for the binding that every method here accesses.
        return R.layout.activity_baoxian_chanping_liebiao;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void releaseResources() {

    }

    /**
     * These getters expose the current request parameters and the values read from the intent.
     */
    public String getLabelId() {
        return labelId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public String getInsuranceAmount() {
        return insuranceAmount;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getProdId() {
        return prodId;
    }

    public String getCollectionName() {
        return collectionName;
    }
}
