/*
 * Builds the insurance home screen: a search box, a grid of category labels, a list of hot
 * products and up to three advert banners. Each section is filled by a request through the
 * InsuranceNetService singleton, whose JSON string reply is parsed with GsonUtil into an entity
 * class. Label and product replies are copied into lists that the adapters hold, so a refresh
 * updates the same lists in place. The advert list is cached on the singleton and fetched only
 * while that cache is empty. Pull-to-refresh reruns all three loads, and the label and product
 * requests stop the refresh indicator.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.MultiItemTypeAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.banner.InsuranceBannerHolderView;
import cn.garnetro.rongxie.rx99dai.databinding.FragmentBaoxianBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceAdvertListEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceHotProdEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceLabelEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceProdEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.InsuranceProdListActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.InsuranceSearchActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.InsuranceLabelAdapter;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.InsuranceProdAdapter;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.ConvenientBanner;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class InsuranceFragment extends BaseBindingFragment<FragmentBaoxianBinding> {
    /**
     * Intent extra keys that showLabels uses to pass the tapped label's id and name to
     * InsuranceProdListActivity.
     */
    public static final String EXTRA_PROD_ID = "insurance_prod_id";
    public static final String EXTRA_LABEL_NAME = "insurance_label_name";

    private InsuranceLabelAdapter labelAdapter;
    private InsuranceProdAdapter prodAdapter;

    /**
     * The adapters receive these exact list instances, so these lists must be cleared and
     * refilled, never reassigned, or the adapters would keep showing the old objects.
     */
    private List<InsuranceLabelEntity.DataBean> labelList = new ArrayList<>();
    private List<InsuranceProdEntity> prodList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baoxian;
    }

    @Override
    protected void initViews() {
        // Uses the cached advert list only to set the search hint, so on the first visit the hint
        // stays unset until a later initViews runs after loadAdverts has filled the cache.
        InsuranceAdvertListEntity entity = InsuranceNetService.INSTANCE.getAdvertList();
        if (entity != null) {
            String searchkey = entity.getSearchkey();
            binding.tvSousuo.setHint(searchkey);
        }

        // 搜索
        RxViewUtils.throttledClicks(binding.tvSousuo, 1)
                .subscribe(v -> {
                    new IntentUtils.Builder(context)
                            .setClass(InsuranceSearchActivity.class)
                            .build()
                            .startActivity(true);
                });

        // Pulling to refresh repeats the same three loads as the first display, and load-more is
        // left empty because the screen has no paging.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadLabels();
                loadHotProducts();
                loadAdverts();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        loadLabels();
        loadHotProducts();
        loadAdverts();
    }

    /**
     * Fetches adverts only when the singleton holds none, so after the first success a refresh
     * shows the cached entity again and never asks the server.
     */
    private void loadAdverts() {
        InsuranceAdvertListEntity entity = InsuranceNetService.INSTANCE.getAdvertList();
        if (entity == null) {
            // The request is given as key/value pairs in order, here type=advertisement, system,
            // version.
            InsuranceNetService.INSTANCE.fetchData("type", "advertisement", "system", "andriod", "version", "1.1.1")
                    .map(new Func1<String, InsuranceAdvertListEntity>() {
                        @Override
                        public InsuranceAdvertListEntity call(String s) {
                            return GsonUtil.fromJson(s, InsuranceAdvertListEntity.class);
                        }
                    })
                    .compose(bindToLifecycle())
                    .subscribe(new Action1<InsuranceAdvertListEntity>() {
                        @Override
                        public void call(InsuranceAdvertListEntity insuranceAdvertListEntity) {
                            // Stores the parsed reply on the singleton before showing it, and this
                            // is what later calls and the search hint in initViews read.
                            InsuranceNetService.INSTANCE.setAdvertList(insuranceAdvertListEntity);
                            showAdverts(insuranceAdvertListEntity);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // A failed advert request is only logged: nothing is cached, no banner
                            // changes, and the refresh indicator is left to the other two
                            // requests.
                            LogUtils.logError("e :" + e.getMessage());
                        }
                    });
        } else {
            showAdverts(entity);
        }
    }

    /**
     * Expects the entity and its data to be present and each banner list to be a list of items
     * that InsuranceBannerHolderView can display.
     */
    private void showAdverts(InsuranceAdvertListEntity entity) {
        InsuranceAdvertListEntity.DataBean data = entity.getData();
        List baoxian_top = data.getBaoxian_top();
        List baoxian_center = data.getBaoxian_center();
        List baoxian_bottom = data.getBaoxian_bottom();
        // The top banner is filled only when its list has items and is never hidden here, while
        // the centre and bottom banners are set GONE when their lists are null or empty.
        if (baoxian_top != null && !baoxian_top.isEmpty()) {
            binding.bannerTop.setPages(InsuranceBannerHolderView::new, baoxian_top)
                    .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_focus})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }
        if (baoxian_center != null && !baoxian_center.isEmpty()) {
            // Visibility is set before the pages so a banner hidden on an earlier pass with no
            // items reappears once items arrive.
            binding.bannerCenter.setVisibility(View.VISIBLE);
            binding.bannerCenter.setPages(InsuranceBannerHolderView::new, baoxian_center)
                    .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_focus})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        } else {
            binding.bannerCenter.setVisibility(View.GONE);
        }
        if (baoxian_bottom != null && !baoxian_bottom.isEmpty()) {
            binding.bannerBottom.setVisibility(View.VISIBLE);
            binding.bannerBottom.setPages(InsuranceBannerHolderView::new, baoxian_bottom)
                    .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_focus})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        } else {
            binding.bannerBottom.setVisibility(View.GONE);
        }
    }

    private void loadLabels() {
        // Sends the user's token from UserInfoModel under the key "topken" with type
        // "shouyebiaoqian".
        InsuranceNetService.INSTANCE.fetchData("type", "shouyebiaoqian", "topken", UserInfoModel.getInstance().getToken())
                .compose(bindToLifecycle())
                .map(s -> GsonUtil.fromJson(s, InsuranceLabelEntity.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InsuranceLabelEntity>() {
                    @Override
                    public void onNext(InsuranceLabelEntity labelsEntity) {
                        handleLabelResult(labelsEntity);
                    }

                    @Override
                    public void onCompleted() {
                        // Both completion and error stop the refresh indicator, and the
                        // hot-product request does the same, so the indicator ends when the first
                        // of the two finishes.
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.refreshLayout.finishRefresh();
                        LogUtils.logError("e :" + e.getMessage());
                    }

                    private void handleLabelResult(InsuranceLabelEntity labelsEntity) {
                        // Only the result "suc" counts as success; any other result shows the
                        // server's message as a toast and keeps the current labels.
                        if (labelsEntity.getResult().equals("suc")) {
                            List<InsuranceLabelEntity.DataBean> data = labelsEntity.getData();
                            labelList.clear();
                            labelList.addAll(data);

                            showLabels();
                        } else {
                            ToastUtils.showBottomToast(labelsEntity.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds the adapter, click handling and layout once, on the first successful load, and after
     * that only tells the adapter that the shared labelList has changed.
     */
    private void showLabels() {
        if (labelAdapter == null) {
            labelAdapter = new InsuranceLabelAdapter(context, R.layout.layout_item_baoxian_label, labelList);
            labelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Reads from labelList, which is the list the adapter shows, so position
                    // matches the tapped cell as long as the list is only changed through
                    // handleLabelResult.
                    InsuranceLabelEntity.DataBean dataBean = labelList.get(position);
                    String id = dataBean.getBiaoqianid();
                    String name = dataBean.getName();
                    new IntentUtils.Builder(context)
                            .setClass(InsuranceProdListActivity.class)
                            .putExtra(EXTRA_PROD_ID, id)
                            .putExtra(EXTRA_LABEL_NAME, name)
                            .build()
                            .startActivity(true);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false means long presses are not consumed.
                    return false;
                }
            });
            // Four labels per row, so eight labels take two rows and nine take three.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            binding.recyclerViewLabel.setLayoutManager(layoutManager);
            binding.recyclerViewLabel.setHasFixedSize(true);
            // Turns off nested scrolling on this list.
            binding.recyclerViewLabel.setNestedScrollingEnabled(false);
            binding.recyclerViewLabel.setAdapter(labelAdapter);
        } else {
            labelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the same token and reply handling as loadLabels, but with type "hotproductlist", and
     * its result fills prodList.
     */
    private void loadHotProducts() {
        InsuranceNetService.INSTANCE.fetchData("type", "hotproductlist", "topken", UserInfoModel.getInstance().getToken())
                .compose(bindToLifecycle())
                .map(s -> GsonUtil.fromJson(s, InsuranceHotProdEntity.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InsuranceHotProdEntity>() {
                    @Override
                    public void onNext(InsuranceHotProdEntity insuranceHotProdEntity) {
                        handleHotProdResult(insuranceHotProdEntity);
                    }

                    @Override
                    public void onCompleted() {
                        // Also stops the refresh indicator on completion or error, so whichever of
                        // this request and the label request ends first stops it.
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.refreshLayout.finishRefresh();
                        LogUtils.logError("e :" + e.getMessage());
                    }

                    private void handleHotProdResult(InsuranceHotProdEntity prodEntity) {
                        // Only "suc" replaces prodList; any other result shows the server's
                        // message as a toast and keeps the existing products.
                        if (prodEntity.getResult().equals("suc")) {
                            List<InsuranceProdEntity> data = prodEntity.getData();
                            prodList.clear();
                            prodList.addAll(data);

                            showHotProducts();
                        } else {
                            ToastUtils.showBottomToast(prodEntity.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds the adapter and vertical layout once, on the first successful load, and later only
     * tells the adapter that prodList has changed.
     */
    private void showHotProducts() {
        if (prodAdapter == null) {
            prodAdapter = new InsuranceProdAdapter(context, R.layout.layout_item_baoxian_prod, prodList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            binding.recyclerViewProd.setLayoutManager(layoutManager);
            binding.recyclerViewProd.setHasFixedSize(true);
            binding.recyclerViewProd.setNestedScrollingEnabled(false);
            binding.recyclerViewProd.setAdapter(prodAdapter);
        } else {
            prodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty because all loading starts from initViews and the refresh listener.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Left empty because the requests are tied to the fragment through bindToLifecycle, so there
     * is nothing extra to release here.
     */
    @Override
    protected void releaseResources() {

    }
}
