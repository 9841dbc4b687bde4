/*
 * Shows the detail entries of one insurance policy in a list and lets the user delete the policy.
 * The policy id comes from the launching intent. initData reads the id and calls loadDetail, which
 * fills the shared dataList and either creates or refreshes the adapter. A bus subscription set up
 * in initViews reloads the detail when code 60002 arrives on bus channel 0, and deleteWarranty
 * posts that same code after a successful delete before closing the screen. When the response
 * lists policy images, the title-bar icon opens them in an ImageWatcher, which back presses and
 * releaseResources also handle.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import byc.imagewatcher.ImageWatcher;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityBaodanXiangqingBinding;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.ImageWatcherUtils;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceWarrantyDetailEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.InsuranceWarrantyDetailAdapter;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class InsuranceWarrantyDetailActivity extends BaseBindingActivity<ActivityBaodanXiangqingBinding> {

    private ImageWatcher imageWatcher;
    private String warrantyId;
    /**
     * Handed to the adapter on the first load. Later loads clear and refill this same instance, so
     * the adapter sees the new rows without being recreated.
     */
    private List<InsuranceWarrantyDetailEntity.DataBean> dataList = new ArrayList<>();
    /**
     * Null until the first successful load. Whether it is null decides between building the list
     * and refreshing it.
     */
    private InsuranceWarrantyDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baodan_xiangqing;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
        binding.titlebarBack.tvTitlebarTitle.setText("保单详情");

        subscribeDeleteEvent();
    }

    /**
     * Registered through addSubscription so the base activity manages it. Any other integer on
     * channel 0 is ignored.
     */
    private void subscribeDeleteEvent() {
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == 60002) {
                    loadDetail();
                }
            }
        }));
    }

    @Override
    protected void initData() {
        // Null if the intent has no such extra. The value is sent as-is as the baodanid parameter
        // for both the load and the delete requests.
        warrantyId = getIntent().getStringExtra("insurance_warranty_id");
        loadDetail();
    }

    private void loadDetail() {
        // The raw response string is parsed into the detail entity and delivered on the main
        // thread so views can be touched. bindToLifecycle ties the request to this activity's
        // lifecycle.
        Observable impl = InsuranceNetService.INSTANCE.fetchData("type", "baodandetail",
                "token", UserInfoModel.getInstance().getToken(),
                "baodanid", warrantyId)
                .map(s -> GsonUtil.fromJson(s, InsuranceWarrantyDetailEntity.class))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                ;
        impl.subscribe(new Subscriber() {
            @Override
            public void onNext(Object object) {
                showDetail((InsuranceWarrantyDetailEntity) object);
            }

            @Override
            public void onStart() {
                super.onStart();
                // onStart runs before the request, so the wheel shows while loading. Both
                // completion and error hide it again.
                binding.layoutProgressWheel.progressWheel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                binding.layoutProgressWheel.progressWheel.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                binding.layoutProgressWheel.progressWheel.setVisibility(View.GONE);
            }

            private void showDetail(InsuranceWarrantyDetailEntity object) {
                // Any result other than "suc" leaves the existing list and title bar untouched and
                // only shows the server message.
                if (object.getResult().equals("suc")) {
                    int baodanstatus = object.getBaodanstatus();
                    List<InsuranceWarrantyDetailEntity.DataBean> data = object.getData();
                    dataList.clear();
                    dataList.addAll(data);
                    if (adapter == null) {
                        adapter = new InsuranceWarrantyDetailAdapter(context, R.layout.layout_item_baodan_xiangqing, dataList, baodanstatus, warrantyId);
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        binding.recyclerView.setHasFixedSize(true);
                        binding.recyclerView.setAdapter(adapter);
                    } else {
                        // The status can differ between loads, such as after a reload from the
                        // delete event, so it is pushed to the adapter before notifying.
                        adapter.setStyle(baodanstatus);
                        adapter.notifyDataSetChanged();
                    }

                    // The delete action appears only after a successful load. Confirming the
                    // dialog runs deleteWarranty, and cancelling does nothing.
                    binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
                    binding.titlebarBack.tvAddMore.setText("删除");
                    binding.titlebarBack.tvAddMore.setOnClickListener(empty -> MdDialogUtils.showCancelableDualDialog(context, "提示", "确定要删除该保单吗？", "确定", "取消", true, v -> deleteWarranty(), v -> { }));

                    //初始化图片resId
                    String baodanimg = object.getBaodanimg();
                    // The icon and viewer are set up only when the image field is non-null and
                    // non-empty.
                    if (baodanimg != null && !baodanimg.isEmpty()) {
                        binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);
                        binding.titlebarBack.tvFinish.setImageResource(R.drawable.bx_bdtp);
                        imageWatcher = ImageWatcherUtils.buildImageWatcher(InsuranceWarrantyDetailActivity.this);

                        // The image field is a comma-separated path list, so "a.jpg,b.jpg" gives
                        // two paths. The view list gets one entry per path, each the same
                        // title-bar icon, so both lists have the same length when passed to show.
                        List<String> imagePaths = Arrays.asList(baodanimg.split(","));
                        List<ImageView> imageViews = new ArrayList<>();
                        for (int i = 0; i < imagePaths.size(); i++) {
                            imageViews.add(binding.titlebarBack.tvFinish);
                        }
                        binding.titlebarBack.tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imageWatcher.show(binding.titlebarBack.tvFinish, imageViews, imagePaths);
                            }
                        });
                    }
                } else {
                    ToastUtils.showBottomToast(object.getMsg());
                }
            }
        });
    }

    private void deleteWarranty() {
        // Same request pipeline as loadDetail, parsed into the base result type because only the
        // result and message are read.
        Observable impl = InsuranceNetService.INSTANCE.fetchData("type", "deletebaodan",
                "token", UserInfoModel.getInstance().getToken(),
                "baodanid", warrantyId)
                .map(s -> GsonUtil.fromJson(s, BaseBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                ;
        impl.subscribe(new Subscriber() {

            @Override
            public void onStart() {
                super.onStart();
                showMessageDialog("删除中");
            }

            @Override
            public void onNext(Object object) {
                BaseBean bean = (BaseBean) object;
                // On success the deletion is broadcast as code 60002 on channel 0 before the
                // screen closes. On failure the screen stays open and shows the server message.
                if (bean.getResult().equals("suc")) {
                    ToastUtils.showBottomToast("删除成功");
                    RxBus.getInstance().postWithCode(0, 60002);
                    finishWithAnimation();
                } else {
                    ToastUtils.showBottomToast(bean.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed on both completion and error, so it does not stay up
                // once the request ends.
                dismissLoadingDialog();
                ToastUtils.showBottomToast("网络不稳定,请稍后再试");
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open image viewer and only otherwise closes the screen with the
        // exit animation.
        if (null != imageWatcher && imageWatcher.isShown()) {
            imageWatcher.handleBackPressed();
        } else {
            finishWithAnimation();
        }
    }

    @Override
    protected void releaseResources() {
        if (null != imageWatcher) {
            // Clears the viewer's child views and drops the reference so a later back press falls
            // through to finishing.
            imageWatcher.removeAllViews();
            imageWatcher = null;
        }
    }
}
