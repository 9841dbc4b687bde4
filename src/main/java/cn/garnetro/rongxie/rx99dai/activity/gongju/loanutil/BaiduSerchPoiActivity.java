/*
 * Finds the device location once and runs Baidu nearby POI searches around it, showing the hits in
 * a pull-to-refresh, load-more list. The results are sorted by distance. Two filter tabs share one
 * dropdown dialog, one holding bank names and one holding outlet types. Their selected indexes
 * decide the search keyword in searchPoi and the page size, and a new selection forces a refresh.
 * onGetPoiResult merges each result page into poiList according to the isRefreshing and
 * isLoadingMore flags set by the list listeners. Tapping an entry opens BaiDuRouteLineActivity
 * with the current location as the origin.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.loanutil;

import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.Cheese;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.NetWorkStateUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.BdLocationUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.mdui.CatchBugLinearLayoutManager;

import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.utils.DistanceUtil;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Function : 百度周边POI搜索<br/>
 */
public class BaiduSerchPoiActivity extends BaseActivity implements OnGetPoiSearchResultListener {

    @Override
    protected int getLayoutId() {
        return R.layout.act_near_bank;
    }

    private RelativeLayout titleLayout;
    /**
     * The two measured flags make the pre-draw listeners add their heights into headerHeight only
     * once each.
     */
    private boolean headerMeasured = false;
    private boolean filterMeasured = false;
    /**
     * The sum of the title bar height and the filter bar height; it is used as the dropdown's top
     * margin so the dialog opens just below the filter bar.
     */
    private int headerHeight;
    private String title;
    private LinearLayout bankLayout;
    private AppCompatTextView bankText;
    private AppCompatImageView bankIcon;
    private LinearLayout wangdianLayout;
    private AppCompatTextView wangdianText;
    private AppCompatImageView wangdianIcon;
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter lAdapter;
    /**
     * The one backing list for every list adapter created here; a refresh clears it and a
     * load-more appends to it.
     */
    private List<PoiInfo> poiList = new ArrayList<>();
    private PoiSearch poiSearch;
    private BdLocationUtils locationUtils;
    /**
     * Stays null until the first location fix arrives. searchPoi and the distance shown on each
     * row both depend on it.
     */
    private LatLng currentLatLng;
    /**
     * Zero-based result page: a refresh resets it to 0 and each load-more adds 1.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    /**
     * Passed unchanged as the nearby-search radius.
     */
    private int searchRadius = 50000;
    private boolean isFirstLoad = true;
    /**
     * Exactly one of these two flags is set by the listener that starts a search. onGetPoiResult
     * reads them to choose between replacing and appending, and between a toast and "no more" when
     * nothing is found.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    private String keyword = "";
    private CatchBugLinearLayoutManager layoutManager;

    @Override
    protected void initViews() {
        titleLayout = findView(R.id.rl_title);
        findView(R.id.iv_back).setOnClickListener($ -> closeActivity());
        ((TextView) findView(R.id.tv_titlebar_title)).setText(title = getIntent().getStringExtra("baidu.local.title"));
        // The search bar is shown only when the title extra is "附近银行"; every other title hides it.
        switch (title) {
            case "附近银行":
                findView(R.id.ll_serchbar).setVisibility(View.VISIBLE);
                break;
            default:
                findView(R.id.ll_serchbar).setVisibility(View.GONE);
                break;
        }
        bankLayout = findView(R.id.ll_near_bank);
        bankText = findView(R.id.tv_near_bank);
        bankIcon = findView(R.id.iv_near_bank);
        wangdianLayout = findView(R.id.ll_wangdian);
        wangdianText = findView(R.id.tv_wangdian);
        wangdianIcon = findView(R.id.iv_wangdian);
        recyclerView = findView(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        // This first adapter binds nothing. onGetPoiResult installs an adapter that does bind rows
        // after every result that is not a load-more.
        lAdapter = new LRecyclerViewAdapter(new cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter<PoiInfo>(this, R.layout.item_near_bank, poiList) {
            @Override
            protected void convert(ViewHolder holder, PoiInfo infos, int position) {

            }
        });
        layoutManager = new CatchBugLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(lAdapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.ic_refresh_arrow);
        recyclerView.setFooterViewHint(getString(R.string.footer_loading), getString(R.string.footer_nomore), getString(R.string.footer_network_error));
        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.colorAccent, android.R.color.transparent);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.px_1)
                .setColorResource(R.color.colorLine2)
                .build();
        recyclerView.addItemDecoration(divider);
        // When offline, the refresh ends with the current item count and nothing changes. When
        // online, the list scrolls to the top and paging restarts at 0. The search runs here only
        // once a location is known; before that, the location callback starts it.
        recyclerView.setOnRefreshListener(() -> {
            if (!NetWorkStateUtils.isNetworkConnected()) {
                ToastUtils.showBottomToast("网络未连接,请检查网络!");
                recyclerView.refreshComplete(poiList.size());
                lAdapter.notifyDataSetChanged();
            } else {
                recyclerView.scrollToPosition(0);
                isRefreshing = true;
                isLoadingMore = false;
                pageIndex = 0;
                if (currentLatLng != null) {
                    searchPoi();
                }
            }
        });
        // Unlike refresh, load-more advances the page and searches without checking currentLatLng.
        recyclerView.setOnLoadMoreListener(() -> {
            if (!NetWorkStateUtils.isNetworkConnected()) {
                ToastUtils.showBottomToast("网络未连接,请检查网络!");
                recyclerView.refreshComplete(poiList.size());
                lAdapter.notifyDataSetChanged();
            } else {
                isRefreshing = false;
                isLoadingMore = true;
                pageIndex++;
                searchPoi();
            }
        });
        // Puts the list into its refreshing state at start-up; the first real search comes from
        // the location callback below.
        recyclerView.refresh();

        // Builds the location helper once with high accuracy, GPS and gcj02 coordinates; a later
        // initData only starts the existing helper again.
        if (locationUtils == null) {
            locationUtils = new BdLocationUtils.Builder(getApplicationContext())
                    .setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                    .setCoorType("gcj02")
                    .setOpenGps(true)
                    .setNeedAddress(true)
                    .setNeedLocationDescribe(true)
                    .setLocationListener(location -> {
                        // A null fix ends the refresh spinner with a toast. Both this branch and
                        // the success branch post their UI work with runOnUiThread.
                        if (location == null) {
                            runOnUiThread(() -> {
                                ToastUtils.showBottomToast("--定位失败,请重试--");
                                recyclerView.refreshComplete(poiList.size());
                            });
                            return;
                        }
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        Logger.e("location : 回调了 --> latitude : " + latitude + " longitude : " + longitude);
                        // Storing the fix before posting searchPoi ensures the search sees it;
                        // stop() after the first fix means one location serves all later searches
                        // and pages.
                        currentLatLng = new LatLng(latitude, longitude);
                        runOnUiThread(this::searchPoi);
                        locationUtils.stop();
                    })
                    .build();
            locationUtils.start();
        } else {
            locationUtils.start();
        }
    }

    @Override
    protected void initListeners() {
        ViewTreeObserver vto = titleLayout.getViewTreeObserver();
        ViewTreeObserver vto1 = bankLayout.getViewTreeObserver();
        // Pre-draw listeners read the measured heights after layout. Returning true lets drawing
        // go on, and the flags stop later passes from adding to the total again.
        vto.addOnPreDrawListener(() -> {
            if (!headerMeasured) {
                headerHeight = titleLayout.getMeasuredHeight();
                headerMeasured = true;
            }
            return true;
        });
        vto1.addOnPreDrawListener(() -> {
            if (!filterMeasured) {
                int filterHeight = bankLayout.getMeasuredHeight();
                headerHeight += filterHeight;
                filterMeasured = true;
            }
            return true;
        });

        // Each tab records which tab is active before onTabClicked runs, because the dialog, the
        // item list and the click handling all branch on currentTab.
        RxViewUtils.throttleClick(bankLayout, 1, () -> {
            currentTab = 1;
            onTabClicked();
        });
        RxViewUtils.throttleClick(wangdianLayout, 1, () -> {
            currentTab = 2;
            onTabClicked();
        });
    }

    @Override
    public void setStatusBarColor() {
        // White status bar with light mode so its icons stay visible on white.
        StatusBarUtil.setColor(this, resources.getColor(R.color.colorWhite), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void releaseResources() {
        // Frees the POI search and the location client and closes the dropdown if it was ever
        // created.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (locationUtils != null) {
            locationUtils.destroy();
        }
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
    }

    private DialogPlus filterDialog;
    private CommonAdapter<String> filterAdapter;
    private String bankFilter = "";
    private String wangdianFilter = "";
    private List<String> filterItems = new ArrayList<>();
    /**
     * true means the next tap on that tab opens the dropdown, and false means the dropdown is open
     * for that tab, so a second tap closes it.
     */
    private boolean bankPanelReady = true;
    private boolean wangdianPanelReady = true;
    /**
     * Selected index in each filter list; -1 means nothing chosen yet, and index 0 is treated the
     * same as -1 by the styling, page size and keyword logic.
     */
    private int bankSelected = -1;
    private int wangdianSelected = -1;
    private int currentTab = 0;

    /**
     * Tapping the open tab again closes the dropdown and restores that tab's style. Tapping the
     * other tab reopens the same dialog with that tab's items and marks the first tab ready again.
     */
    private void onTabClicked() {
        switch (currentTab) {
            case 1:
                if (bankPanelReady) {
                    bankPanelReady = false;
                    wangdianPanelReady = true;
                    showFilterDialog();
                } else {
                    bankPanelReady = true;
                    wangdianPanelReady = true;
                    updateBankTabStyle();
                    if (filterDialog != null) {
                        filterDialog.dismiss();
                    }
                }
                break;
            case 2:
                if (wangdianPanelReady) {
                    wangdianPanelReady = false;
                    bankPanelReady = true;
                    showFilterDialog();
                } else {
                    wangdianPanelReady = true;
                    bankPanelReady = true;
                    updateWangdianTabStyle();
                    if (filterDialog != null) {
                        filterDialog.dismiss();
                    }
                }
                break;
        }
    }

    private void showFilterDialog() {
        // refreshFilterItems must run before createFilterDialog on the first call, because it
        // creates filterAdapter, which the dialog builder takes.
        if (filterDialog == null) {
            refreshFilterItems();
            createFilterDialog();
            filterDialog.show();
        } else {
            refreshFilterItems();
            // Later calls reuse the dialog and only refill the item list for the current tab.
            filterDialog.show();
        }
    }

    private void createFilterDialog() {
        // The dialog is built once, so its top margin uses headerHeight as measured at that time;
        // any later change in the header height does not move it.
        filterDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.TOP)
                .setCancelable(true)
                .setOutMostMargin(0, headerHeight + 1, 0, 0)
                .setAdapter(filterAdapter)
                .setOnItemClickListener((dialog, item, view, position) -> {
                    // Dismissing first runs the dismiss listener, which resets the ready flags and
                    // the tab style. Picking the index already selected does nothing else.
                    dialog.dismiss();
                    switch (currentTab) {
                        case 1:
                            if (bankSelected != position) {
                                bankSelected = position;
                                bankFilter = filterItems.get(position);
                                // The page size rises to 40 only when a specific bank (index above
                                // 0) is combined with outlet index 1, the case where
                                // onGetPoiResult drops ATM entries. For example, bank 3 with
                                // outlet 1 gives 40, and bank 0 with outlet 1 gives 20.
                                if (bankSelected != -1 && bankSelected != 0 && wangdianSelected == 1) {
                                    pageSize = 40;
                                } else {
                                    pageSize = 20;
                                }
                                // forceToRefresh sends the new filter through the refresh
                                // listener, so paging restarts at 0 and the list is replaced.
                                recyclerView.forceToRefresh();
                                bankText.setText(bankFilter);
                            }
                            break;
                        case 2:
                            if (wangdianSelected != position) {
                                wangdianSelected = position;
                                wangdianFilter = filterItems.get(position);
                                if (bankSelected != -1 && bankSelected != 0 && wangdianSelected == 1) {
                                    pageSize = 40;
                                } else {
                                    pageSize = 20;
                                }
                                recyclerView.forceToRefresh();
                                wangdianText.setText(wangdianFilter);
                            }
                            break;
                    }
                })
                .setOnDismissListener(dialog -> {
                    // However the dialog closes, by item, by cancel or by a second tab tap, both
                    // tabs become ready to open and the active tab's style is recomputed from its
                    // selection.
                    bankPanelReady = true;
                    wangdianPanelReady = true;
                    switch (currentTab) {
                        case 1:
                            updateBankTabStyle();
                            break;
                        case 2:
                            updateWangdianTabStyle();
                            break;
                    }
                })
                .setInAnimation(R.anim.slide_in_top)
                .setOutAnimation(R.anim.slide_out_top)
                .create();
    }

    private void refreshFilterItems() {
        switch (currentTab) {
            case 1:
                // The active tab is highlighted with the up arrow and the other tab is reset to
                // match its own selection. The shared filterItems list is then cleared and
                // refilled for the active tab.
                bankText.setTextColor(resources.getColor(R.color.color0072ff));
                bankIcon.setImageResource(R.drawable.up_shijian);
                updateWangdianTabStyle();
                filterItems.clear();
                String[] hangye = Cheese.BANK_NAMES;
                filterItems.addAll(Arrays.asList(hangye));
                break;
            case 2:
                wangdianText.setTextColor(resources.getColor(R.color.color0072ff));
                wangdianIcon.setImageResource(R.drawable.up_shijian);
                updateBankTabStyle();
                filterItems.clear();
                String[] wangdian = new String[]{"网点/ATM", "网点", "ATM"};
                filterItems.addAll(Arrays.asList(wangdian));
                break;
        }
        if (filterAdapter == null) {
            // The row for the current tab's selected index gets the accent colour and the check
            // mark, except index 0, which never shows as selected.
            filterAdapter = new CommonAdapter<String>(this, R.layout.item_near_bank_serch_dialog, filterItems) {
                @Override
                protected void convert(cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder holder, String infos, int position) {
                    holder.setText(R.id.tv_bank, infos);
                    if (currentTab == 1) {
                        if (bankSelected == position && position != 0) {
                            holder.setTextColor(R.id.tv_bank, resources.getColor(R.color.color0072ff));
                            holder.setVisible(R.id.iv_gouzi, true);
                        } else {
                            holder.setTextColor(R.id.tv_bank, resources.getColor(R.color.colorText34));
                            holder.setVisible(R.id.iv_gouzi, false);
                        }
                    } else {
                        if (wangdianSelected == position && position != 0) {
                            holder.setTextColor(R.id.tv_bank, resources.getColor(R.color.color0072ff));
                            holder.setVisible(R.id.iv_gouzi, true);
                        } else {
                            holder.setTextColor(R.id.tv_bank, resources.getColor(R.color.colorText34));
                            holder.setVisible(R.id.iv_gouzi, false);
                        }
                    }
                }
            };
        } else {
            // Later calls only notify the existing adapter about the refilled list.
            filterAdapter.notifyDataSetChanged();
        }
    }

    private void updateBankTabStyle() {
        // An index of -1 or 0 shows the plain style with a down arrow; any real choice keeps the
        // accent colour with the selected-down arrow.
        if (bankSelected == -1 || bankSelected == 0) {
            bankText.setTextColor(resources.getColor(R.color.colorText34));
            bankIcon.setImageResource(R.drawable.down_shijian);
        } else {
            bankText.setTextColor(resources.getColor(R.color.color0072ff));
            bankIcon.setImageResource(R.drawable.down_select_shijian);
        }
    }

    private void updateWangdianTabStyle() {
        if (wangdianSelected == -1 || wangdianSelected == 0) {
            wangdianText.setTextColor(resources.getColor(R.color.colorText34));
            wangdianIcon.setImageResource(R.drawable.down_shijian);
        } else {
            wangdianText.setTextColor(resources.getColor(R.color.color0072ff));
            wangdianIcon.setImageResource(R.drawable.down_select_shijian);
        }
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null result or RESULT_NOT_FOUND ends a refresh with a toast, but during load-more it
        // marks the list as having no more pages. Other error codes fall through to getAllPoi.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            if (!isLoadingMore) {
                ToastUtils.showBottomToast("--暂无周边搜索数据--");
                recyclerView.refreshComplete(poiList.size());
            } else {
                recyclerView.setNoMore(true);
            }
            return;
        }

        List<PoiInfo> localList = result.getAllPoi();
        if (isRefreshing) {
            // The list is cleared before the null check, so a refresh with no POIs leaves it empty.
            poiList.clear();
        }
        if (localList == null) {
            recyclerView.refreshComplete(poiList.size());
            lAdapter.notifyDataSetChanged();
            return;
        }
        // Outlet index 1 ("网点") keeps only entries whose names contain none of "ATM", "自助" or
        // "atm"; for example, a name ending in "ATM" is skipped.
        if (wangdianSelected == 1) {
            for (PoiInfo info : localList) {
                String name = info.name;
                if (name.contains("ATM") || name.contains("自助") || name.contains("atm")) {
                    continue;
                } else {
                    poiList.add(info);
                }
            }
        } else {
            poiList.addAll(localList);
        }
        if (!isLoadingMore) {
            isFirstLoad = false;
            // After a refresh, a new adapter that binds rows is built over poiList and installed,
            // while load-more only notifies the existing one.
            lAdapter = new LRecyclerViewAdapter(new cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter<PoiInfo>(this, R.layout.item_near_bank, poiList) {
                @Override
                protected void convert(ViewHolder holder, PoiInfo infos, int position) {
                    String itemName = infos.name;
                    String address = infos.address;
                    LatLng location = infos.location;
                    // Straight-line distance from the current fix to the POI, truncated to whole
                    // metres and shown with "米".
                    int distance = (int) DistanceUtil.getDistance(currentLatLng, location);
                    String phoneNum = infos.phoneNum;
                    holder.setText(R.id.tv_name, itemName);
                    holder.setText(R.id.tv_distance, distance + "米");
                    holder.setText(R.id.tv_address, address);
                    // The icon appears only on the "附近银行" screen. It marks ATM-like names, which
                    // here also include "取款", unlike the filter above.
                    if (!title.equals("附近银行")) {
                        holder.setVisible(R.id.iv_icon, false);
                    } else {
                        holder.setVisible(R.id.iv_icon, true);
                    }
                    holder.setImageResource(R.id.iv_icon, (itemName.contains("ATM") || itemName.contains("自助") || itemName.contains("atm") || itemName.contains("取款")) ? R.drawable.icon_atm : R.drawable.icon_wangdian);
                    // The call row shows only when the POI has a phone number, and tapping it
                    // opens the dialer with that number filled in.
                    holder.setVisible(R.id.ll_dianhua, !phoneNum.isEmpty());
                    if (!phoneNum.isEmpty()) {
                        holder.setOnClickListener(R.id.ll_dianhua, $ -> new IntentUtils.Builder(context)
                                .setAction("android.intent.action.DIAL")
                                .setData(Uri.parse("tel:" + phoneNum))
                                .build()
                                .startActivity(false));
                    }
                    // Both the "go here" button and the whole row open the route page for this
                    // POI.
                    holder.setOnClickListener(R.id.ll_daozheli, $ -> openRoute(location));
                    holder.setOnClickListener(R.id.rl_item, $ -> openRoute(location));
                }
            });
            recyclerView.setAdapter(lAdapter);
            recyclerView.refreshComplete(poiList.size());
            lAdapter.notifyDataSetChanged();
        } else {
            recyclerView.refreshComplete(poiList.size());
            lAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only list results are used; detail and indoor results are ignored.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    private void openRoute(LatLng lng) {
        // Sends the current fix as the origin and this POI as the destination, with line "0",
        // which selects the route branch of BaiDuRouteLineActivity.initData.
        new IntentUtils.Builder(context)
                .setClass(BaiDuRouteLineActivity.class)
                .putExtra("baidu.local_origin", currentLatLng)
                .putExtra("baidu.local_distance", lng)
                .putExtra("baidu.local.title", title)
                .putExtra("baidu.Line", "0")
                .build()
                .startActivity(true);
    }

    private void searchPoi() {
        // The keyword comes from the selections. A bank alone gives the bank name, an outlet type
        // alone gives that type, both give the two strings joined, and neither gives the intent's
        // "baidu.local.poi" extra. For example, no bank with outlet 2 gives "ATM".
        if (bankSelected != -1 && bankSelected != 0 && (wangdianSelected == -1 || wangdianSelected == 0)) {
            keyword = bankFilter;
        } else if ((bankSelected == -1 || bankSelected == 0) && wangdianSelected != -1 && wangdianSelected != 0) {
            keyword = wangdianFilter;
        } else if (bankSelected != -1 && bankSelected != 0 && wangdianSelected != -1 && wangdianSelected != 0) {
            keyword = bankFilter + wangdianFilter;
        } else {
            keyword = getIntent().getStringExtra("baidu.local.poi");
        }
        // A bare "网点" keyword is sent as "银行". The page number and page size come from the paging
        // state and the filter choice above.
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption()
                .keyword(keyword.equals("网点") ? "银行" : keyword)
                .sortType(PoiSortType.distance_from_near_to_far)
                .location(currentLatLng)
                .radius(searchRadius)
                .pageNum(pageIndex)
                .pageCapacity(pageSize);

        // The search runs asynchronously, and its result arrives in onGetPoiResult through the
        // listener registered in initData.
        poiSearch.searchNearby(poiNearbySearchOption);
    }
}
