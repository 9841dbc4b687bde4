/*
 * Shows one paged list of insurance products in a RecyclerView inside a load-more layout. loadData
 * reads a preset list and a channel id from the arguments, and the host activity supplies the
 * filter values. An empty preset list triggers a network fetch of currentPage; otherwise the
 * preset items are shown directly. Each bottom pull increases currentPage and fetches again, and
 * isLoadingMore decides whether a response replaces productList or extends it. The adapter is
 * built over productList, and later responses edit that list and call notifyDataSetChanged.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.FragmentBaoxianChanpingBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceProdEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceProdListEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.InsuranceProdListActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.InsuranceProdAdapter;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class InsuranceProdFragment extends BaseBindingFragment<FragmentBaoxianChanpingBinding> {

    /**
     * Comes from the arguments and is handed to the adapter. First-page loads clear it, and
     * load-more responses append to it.
     */
    private ArrayList<InsuranceProdEntity> productList;
    private InsuranceProdAdapter adapter;
    /**
     * The host activity, cast in loadData. loadProducts reads every filter value from it and does
     * nothing while it is null.
     */
    public InsuranceProdListActivity listActivity;
    public static final String PROD_LIST_KEY = "insurance_prod_list";
    public static final String CHANNEL_ID_KEY = "insurance_channel_id";
    /**
     * Page number kept as text and parsed with Integer.valueOf on each change; it starts at "1".
     */
    private String currentPage = "1";
    /**
     * Set true by each load-more pull, and only setLoadingMore sets it back. A first-page load
     * that clears the list therefore needs setLoadingMore(false) first.
     */
    private boolean isLoadingMore = false;
    private String channelId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baoxian_chanping;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {
        assert getArguments() != null;
        // The list must be present in the arguments, because chooseLoadSource calls isEmpty on it.
        productList = getArguments().getParcelableArrayList(PROD_LIST_KEY);
        channelId = getArguments().getString(CHANNEL_ID_KEY);

        // The cast requires the host to be an InsuranceProdListActivity.
        listActivity = (InsuranceProdListActivity) getActivity();

        chooseLoadSource();

        setupLoadMore();
    }

    private void chooseLoadSource() { // 列表参数为空时从网络加载
        if (productList.isEmpty()) loadProducts();
        else setupRecyclerView();
    }

    public void loadProducts() {
        if (listActivity == null) return;
        // Parameters are sent as name/value pairs. type is "myshoucang" when the host has a
        // collection name and "productlist" otherwise, and the search key is always empty.
        InsuranceNetService.INSTANCE.fetchData("type", listActivity.getCollectionName() == null ? "productlist" : "myshoucang",
                "token", UserInfoModel.getInstance().getToken(), "biaoqianid", listActivity.getProdId(),
                "searchkey", "", "channelid", channelId,
                "renqun", listActivity.getLabelId(), "companyid", listActivity.getCompanyId(),
                "age", listActivity.getAge(), "sex", listActivity.getSex(), "pricemin", listActivity.getPriceMin(),
                "pricemax", listActivity.getPriceMax(), "baoe", listActivity.getInsuranceAmount(),
                "orderby", listActivity.getOrderBy(), "currentpage", currentPage)
                .compose(bindToLifecycle())
                .map(jsonString -> (InsuranceProdListEntity) GsonUtil.fromJson(jsonString, (new TypeToken<InsuranceProdListEntity>() {
                })))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InsuranceProdListEntity>() {
                    // The spinner appears only for a first-page load; a load-more pull relies on
                    // the refresh layout instead.
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (!isLoadingMore) {
                            binding.layoutProgressWheel.progressWheel.setVisibility(View.VISIBLE);
                        }
                    }

                    // On completion, a first-page load hides the spinner and a load-more finishes
                    // the layout's load-more state.
                    @Override
                    public void onCompleted() {
                        if (!isLoadingMore) {
                            binding.layoutProgressWheel.progressWheel.setVisibility(View.GONE);
                        } else {
                            binding.refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.layoutProgressWheel.progressWheel.setVisibility(View.GONE);
                        if (isLoadingMore) {
                            binding.refreshLayout.finishLoadMore();
                            // Steps the page back so the next pull retries it. For example, if a
                            // request for "3" fails, currentPage returns to "2" and the next pull
                            // asks for "3" again.
                            currentPage = String.valueOf(Integer.valueOf(currentPage) - 1);
                        }
                    }

                    @Override
                    public void onNext(InsuranceProdListEntity insuranceProdListEntity) {
                        List<InsuranceProdEntity> products = insuranceProdListEntity.getData();
                        if (!isLoadingMore) { // 初始加载所以清空
                            productList.clear();
                        }
                        // ArrayList.addAll returns false when the response has no items. An empty
                        // load-more page therefore marks the list as having no more data, and any
                        // other response clears that mark.
                        boolean isMoreFilesAdded = productList.addAll(products);
                        if (!isMoreFilesAdded && isLoadingMore) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else
                            binding.refreshLayout.setNoMoreData(false);
                        // Runs on every response: the first call builds the adapter and later
                        // calls refresh it.
                        setupRecyclerView();
                    }
                });
    }

    /**
     * The first call builds the adapter, a linear layout manager and fixed-size mode. Later calls
     * only notify the existing adapter that productList changed.
     */
    private void setupRecyclerView() {
        if (adapter == null) {
            adapter = new InsuranceProdAdapter(context, R.layout.layout_item_baoxian_prod, productList);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            binding.recyclerView.setLayoutManager(llm);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-to-refresh is disabled, so only bottom load-more is active.
     */
    private void setupLoadMore() {
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadingMore = true;
                // Example: currentPage "1" becomes "2" before loadProducts runs.
                Integer current = Integer.valueOf(currentPage);
                current++;
                currentPage = String.valueOf(current);
                loadProducts();
            }
        });
    }

    /**
     * Packs the preset list and channel id into the arguments that loadData reads. The cast
     * requires prodList to be an ArrayList.
     */
    public static InsuranceProdFragment newInstance(List<InsuranceProdEntity> prodList, String channelId) {
        InsuranceProdFragment fragment = new InsuranceProdFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(PROD_LIST_KEY, (ArrayList<? extends Parcelable>) prodList);
        args.putString(CHANNEL_ID_KEY, channelId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lets the host choose whether the next response replaces productList or extends it.
     */
    public void setLoadingMore(boolean loadingMore) {
        isLoadingMore = loadingMore;
    }

    /**
     * The value must parse as an integer, since load-more and error handling call Integer.valueOf
     * on it.
     */
    public void setCurrentPage(String currPage) {
        this.currentPage = currPage;
    }

    @Override
    protected void releaseResources() {

    }
}
