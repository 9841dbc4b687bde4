/*
 * Shows the logged-in user's insurance policies as a row of tabs over a swipeable pager with one
 * page fragment per policy, and shows an empty view when logged out, when there are no policies or
 * when loading fails. initViews calls refreshHomeView, which checks login and calls
 * loadInsuranceList. That method fetches the policy list, parses it and, on the main thread,
 * rebuilds the tab entries and the local policy list, then calls showWarrantyPages to build or
 * reuse the page fragments and attach the adapter and listeners. The flags forceReload, refreshing
 * and productChanged and the index currentIndex link the bus handler, pull-to-refresh, the network
 * pipeline and the tab and pager listeners.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.FragmentBaoxianShouyeBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceHomeUserEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.WarrantyFmAdapter;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.widget.TextDrawable;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @Description: 保险首页
 */
public class InsuranceHomeFragment extends BaseBindingFragment<FragmentBaoxianShouyeBinding> {

    /**
     * 保险适配器
     */
    private WarrantyFmAdapter warrantyAdapter;
    /**
     * Assigned only once, when the adapter is first created in showWarrantyPages.
     */
    private FragmentManager fragmentManager;
    private List<String> tabNames = new ArrayList<>();

    /**
     * 本地的保单列表
     */
    private List<InsuranceHomeUserEntity.DataBean> insuranceList = new ArrayList<>();
    /**
     * Holds one entry per policy, plus a trailing "添加" entry when there is at least one policy, so
     * its last index is the add tab that onTabSelect checks for.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * 保单Fragment
     */
    private List<Fragment> warrantyFragments = new ArrayList<>();
    /**
     * Set by bus events 1, 2 and 60002 so that showWarrantyPages rebuilds the fragments even when
     * the policy count is unchanged; it is cleared as soon as the rebuild path is entered.
     */
    private boolean forceReload = false;
    /**
     * True while a pull-to-refresh load runs; it makes the subscriber finish the refresh animation
     * instead of toggling the progress wheel, and it forces a fragment rebuild.
     */
    private boolean refreshing = false;
    /**
     * Position of the selected policy tab, kept in step by the tab and pager listeners; the load
     * step also overwrites it with the first policy whose product count changed.
     */
    private int currentIndex = 0;
    /**
     * Set when the new list has the same number of policies as the old one but some policy's
     * product count differs; showWarrantyPages then refreshes only that page.
     */
    private boolean productChanged = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baoxian_shouye;
    }

    @Override
    protected void initViews() {
        // No back arrow is shown, and the title is fixed text.
        binding.includeTitle.ivBack.setVisibility(View.GONE);
        binding.includeTitle.tvTitlebarTitle.setText("口袋保险");

        // The first load starts before the bus subscription exists, so only events posted after
        // this point reach handleEvent.
        refreshHomeView();

        subscribeRxBus();
        binding.refreshLayout.setOnRefreshListener( //下拉刷新时
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // Set before loading so that onStart skips the progress wheel and
                        // onCompleted or onError finishes the refresh animation instead.
                        refreshing = true;
                        refreshHomeView();
                    }
                }
        );
    }

    /**
     * Logged-out users get the empty state right away; finishRefresh is called there because no
     * request will run to end the refresh. The button listener is set again on every call,
     * replacing the previous one.
     */
    private void refreshHomeView() {
        if (UserInfoModel.getInstance().isLoggedIn()) { //已登录
            loadInsuranceList();
        } else {
            binding.includeLoading.progressWheel.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.llContent.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        }


        binding.btnAdd.setOnClickListener(new View.OnClickListener() {//点击按钮
            @Override
            public void onClick(View v) {
                // A logged-in user is sent to the host's bottom tab handler, which needs the host
                // activity to be MainActivity; otherwise the cast fails. A logged-out user is sent
                // to the login screen.
                if (UserInfoModel.getInstance().isLoggedIn()) {//已登录
                    ((MainActivity) getActivity()).onClick(((MainActivity) getActivity()).getBottomTabLayout());
                } else {
                    new IntentUtils.Builder(context).setClass(LoginNewActivity.class).build().startActivity(true);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void subscribeRxBus() {
        // Listens on bus code 0 for Integer payloads; the raw Action1 is why the unchecked warning
        // is suppressed.
        addSubscription(RxBus.getInstance()
                .toObservableWithCode(0, Integer.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleEvent((Integer) o);
                    }

                    public void handleEvent(Integer event) {
                        int code = event;
                        switch (code) {
                            // Codes 1 and 2 go through refreshHomeView and so recheck login, which
                            // can show the empty state.
                            case 1:
                            case 2:
                                forceReload = true;
                                refreshHomeView();
                                break;

                            // Code 60002 reloads directly, without the login check.
                            case 60002:
                                forceReload = true;
                                loadInsuranceList();
                                break;

                            // Any other code is ignored.
                            default:
                        }
                    }
                }));
    }

    /**
     * 加载保单列表
     */
    private void loadInsuranceList() {
        // Sends type=baodanlist with the user's token, parses the JSON reply into the entity, then
        // moves every later step to the main thread.
        InsuranceNetService.INSTANCE.fetchData("type", "baodanlist",
                "token", UserInfoModel.getInstance().getToken())
                .map(s -> (InsuranceHomeUserEntity) GsonUtil.fromJson(s, InsuranceHomeUserEntity.class))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(entity -> {
                    // This runs on the main thread, where the tabs and pages read tabEntities,
                    // tabNames and insuranceList. A non-"suc" result leaves all three unchanged.
                    if (entity.getResult().equals("suc")) {
                        List<InsuranceHomeUserEntity.DataBean> data = entity.getData();
                        // The tab list is rebuilt from scratch on each successful load; each
                        // anonymous entry captures its own tabName.
                        tabEntities.clear();
                        for (int i = 0; i < data.size(); i++) {
                            String tabName = data.get(i).getBeibaoname();
                            tabEntities.add(new CustomTabEntity() {//第N个tab
                                @Override
                                public String getTabTitle() {
                                    return tabName;
                                }

                                @Override
                                public int getTabSelectedIcon() {
                                    // Policy tabs have no icon resource; updateTabIcons draws
                                    // their icons straight onto the icon views.
                                    return 0;
                                }

                                @Override
                                public int getTabUnselectedIcon() {
                                    return 0;
                                }
                            });

                            tabNames.add(tabName);
                        }

                        // With two policies, tabEntities ends up holding three entries, and index
                        // 2 is the add tab.
                        if (!data.isEmpty()) {
                            tabEntities.add(new CustomTabEntity() {//添加一个tab
                                @Override
                                public String getTabTitle() {
                                    return "添加";
                                }

                                @Override
                                public int getTabSelectedIcon() {
                                    return R.drawable.bx_tianjiabbr;
                                }

                                @Override
                                public int getTabUnselectedIcon() {
                                    return R.drawable.bx_tianjiabbr;
                                }
                            });
                        }


                        //判断产品是否改变
                        if (!insuranceList.isEmpty() && insuranceList.size() == data.size()) {
                            // Product counts are compared only when an earlier list exists and has
                            // the same length, and the first mismatch wins: old counts [3,2]
                            // against new [3,4] give currentIndex 1. If the policy count changes,
                            // no flag is set and showWarrantyPages rebuilds every page.
                            for (int i = 0; i < data.size(); i++) {
                                InsuranceHomeUserEntity.DataBean databean = data.get(i);
                                InsuranceHomeUserEntity.DataBean beanNative = insuranceList.get(i);

                                List<InsuranceHomeUserEntity.DataBean.ProductlistBean> productlist = databean.getProductlist();
                                List<InsuranceHomeUserEntity.DataBean.ProductlistBean> productlistNative = beanNative.getProductlist();

                                if (productlist.size() != productlistNative.size()) {//本地的保单和服务器上的不一样
                                    currentIndex = i;
                                    productChanged = true;
                                    break;
                                }
                            }
                        }

                        // The old list is replaced only after the comparison above, which needs
                        // its previous contents.
                        insuranceList.clear();
                        insuranceList.addAll(data);
                    }
                })
                .compose(bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // By this point doOnNext has already updated insuranceList and
                        // tabEntities.
                        handleResult((InsuranceHomeUserEntity) o);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs when the subscription starts, before any data arrives; the
                        // wheel appears only for loads that are not pull-to-refresh.
                        if (!refreshing)
                            binding.includeLoading.progressWheel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCompleted() {
                        // Ends whichever indicator onStart or the pull gesture started.
                        if (refreshing) {
                            refreshing = false;
                            binding.refreshLayout.finishRefresh();
                        } else
                            binding.includeLoading.progressWheel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {


                        // On failure the indicator is stopped, refreshing is reset and the empty
                        // view is shown; the visibility of the content and pager is left as it
                        // was.
                        LogUtils.log("e :" + e.getMessage());

                        if (!refreshing)
                            binding.includeLoading.progressWheel.setVisibility(View.GONE);
                        else {
                            refreshing = false;
                            binding.refreshLayout.finishRefresh();
                        }

                        ToastUtils.showBottomToast("获取保单失败,请重试.");
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    }

                    public void handleResult(InsuranceHomeUserEntity data) {

                        // Only the "suc" result shows pages. Any other result shows the empty
                        // state, and onCompleted still ends the refresh animation if one is
                        // running.
                        if (data.getResult().equals("suc")) {

                            showWarrantyPages();

                        } else {

                            binding.includeLoading.progressWheel.setVisibility(View.GONE);

                            ToastUtils.showBottomToast("获取保单失败,请重试.");
                            binding.llEmpty.setVisibility(View.VISIBLE);
                            binding.llContent.setVisibility(View.GONE);
                            binding.viewPager.setVisibility(View.GONE);
                            binding.refreshLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                        }
                    }
                });
    }

    /**
     * Shows the pager when there are policies. If the fragment count equals the policy count and
     * neither forceReload nor refreshing is set, it keeps the existing fragments and only
     * reapplies the tab data and icons.
     */
    private void showWarrantyPages() {
        if (!insuranceList.isEmpty()) {//有保单
            binding.llEmpty.setVisibility(View.GONE);
            binding.llContent.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE); // 保单页
            binding.refreshLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColor_f0eff5));

            if (warrantyFragments.size() == insuranceList.size() && !forceReload && !refreshing) {
            } else {//首次加载或需要重新加载
                forceReload = false;

                // A change in policy count sends the pager back to the first page.
                if (warrantyFragments.size() != insuranceList.size()) {
                    binding.viewPager.setCurrentItem(0);
                }

                // productChanged is set only when the old and new lists have the same length, so
                // currentIndex is a valid policy index. This path updates just that page and
                // returns early, which skips setTabData, updateTabIcons and the adapter update;
                // forceReload has already been cleared above.
                if (productChanged) {//产品改变了
                    productChanged = false;

                    InsuranceUserWarrantyFragment fragment = (InsuranceUserWarrantyFragment) warrantyFragments.get(currentIndex);//指定位置
                    InsuranceHomeUserEntity.DataBean bean = insuranceList.get(currentIndex);//最新获取列表
                    // Only a fragment whose view exists gets the new data pushed to it; otherwise
                    // the pager just moves to its page.
                    if (fragment.isAdded() && fragment.isViewCreated()) {//添加过、创建过
                        fragment.refreshData(bean);
                        binding.viewPager.setCurrentItem(currentIndex);//跳转保单
                    } else {//没动过、没添加过
                        binding.viewPager.setCurrentItem(currentIndex);//跳转保单
                    }

                    return;
                }

                // Full rebuild: each policy gets a new page fragment, in list order, so fragment
                // index matches tab index.
                warrantyFragments.clear();

                for (int i = 0; i < insuranceList.size(); i++) {//为每个保单创建Fragment
                    InsuranceUserWarrantyFragment fragment = InsuranceUserWarrantyFragment.newInstance(insuranceList.get(i));
                    warrantyFragments.add(fragment);
                }

            }


            binding.tabLayout.setVisibility(View.VISIBLE);//导航栏
            // The tab data includes the trailing add tab, which has no pager page.
            binding.tabLayout.setTabData(tabEntities);
            updateTabIcons();

            // The adapter and both listeners are created only once; later loads pass the rebuilt
            // list through setFragments.
            if (warrantyAdapter == null) {//未创建适配器
                fragmentManager = getFragmentManager();
                warrantyAdapter = new WarrantyFmAdapter(fragmentManager, warrantyFragments);
                binding.viewPager.setAdapter(warrantyAdapter);
                binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int i) { //当Tab选中时

                        LogUtils.log("onTabSelect");
                        // Tapping the last tab, the add tab, reselects the current policy tab so
                        // that the add tab does not stay highlighted, then hands control to
                        // MainActivity.
                        if (i == tabEntities.size() - 1) {//点了加号
                            binding.tabLayout.setCurrentTab(currentIndex);
                            updateTabIcons();
                            ((MainActivity) getActivity()).onClick(((MainActivity) getActivity()).getBottomTabLayout());
                        } else {
                            // Changing the page also fires onPageSelected, which applies the same
                            // index and icon update.
                            binding.viewPager.setCurrentItem(i);
                            currentIndex = i;
                            updateTabIcons();
                        }
                    }

                    @Override
                    public void onTabReselect(int i) {
                        LogUtils.log("onTabReselect");
                    }
                });

                binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {//滑动页面时同步导航栏
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        LogUtils.log("onPageSelected");
                        // Keeps the tab selection and the icon colours in step when the user
                        // swipes.
                        binding.tabLayout.setCurrentTab(position);
                        currentIndex = position;
                        updateTabIcons();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                // Hands the fragment list built by this call to the existing adapter.
                warrantyAdapter.setFragments(warrantyFragments);
            }

        } else {//无保单
            // A successful load with no policies shows the white empty state.
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.llContent.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            binding.refreshLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        }
    }

    /**
     * Loops over the policy count, not tabEntities.size(), so the trailing add tab keeps its
     * drawable icon. Each policy tab gets a text icon built from the last character of its name:
     * the tab at currentIndex uses the primary dark colour, and the others use grey.
     */
    private void updateTabIcons() {
        for (int i = 0; i < insuranceList.size(); i++) {
            CustomTabEntity btn = tabEntities.get(i);
            ImageView ivIcon = binding.tabLayout.getIconView(i);
            TextView textView = binding.tabLayout.getTitleView(i);

            String btnName = btn.getTabTitle();
            // The icon text is the last character of the tab title.
            char c = btnName.charAt(btnName.length() - 1);
            TextDrawable.IShapeBuilder builder = TextDrawable.builder().beginConfig()
                    .textColor(0xFFFFFFFF)
                    .useFont(Typeface.DEFAULT_BOLD)
                    .fontSize(DensityUtils.dp2px(20f))
                    .bold()
                    .toUpperCase()
                    .endConfig();
            TextDrawable drawable;
            if (currentIndex == i) {
                drawable = builder.build(String.valueOf(c), ContextCompat.getColor(context, R.color.colorPrimaryDark));
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            } else {
                drawable = builder.build(String.valueOf(c), ContextCompat.getColor(context, R.color.textViewBack_e2e2e2));
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorText6));
            }
            ivIcon.setImageDrawable(drawable);
        }
    }

    /**
     * Left empty; loading starts from initViews and from bus events instead.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Left empty; the bus subscription is registered through addSubscription, and the request is
     * bound with bindToLifecycle.
     */
    @Override
    protected void releaseResources() {

    }

}
