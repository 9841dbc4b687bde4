/*
 * Shows the driving licences bound to one vehicle, whose plate arrives as the "cpNum" extra and
 * also serves as the page title. initViews builds a RecyclerView adapter over the shared
 * jszEntities list, fills it from CarViewModel.getJszList and listens on RxBus for refresh or
 * close events. Each time the list changes, the bind button is hidden once three or more licences
 * are present. The bind button first asks the server for licence data by user id and plate. It
 * then opens either an add-from-existing page or a score-query page, depending on whether rows
 * came back.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityBingLicenseBinding;
import cn.garnetro.rongxie.rx99dai.entity.JszEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.BaseCar;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.StatusBarUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CarViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 绑定驾驶证页面
 */
public class BindLicenseActivity extends BaseBindingActivity<ActivityBingLicenseBinding> {

    private CarViewModel carViewModel;
    private UserInfoViewModel userInfoViewModel;
    private CommonAdapter adapter;
    /**
     * The adapter is built over this list, and every load mutates it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<JszEntity> jszEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bing_license;
    }

    @Override
    protected void setStatusBarColor() {
        // The blue colour is applied first. On Android M and later it is then replaced by white
        // with a light status bar; on older versions the bar is made translucent instead.
        StatusBarUtil.setColor(this, resources.getColor(R.color.color0072ff), 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, resources.getColor(R.color.colorWhite), 0);
            StatusBarUtils.setLightStatusBar(this);
        } else {
            StatusBarUtil.setTranslucent(this, 0x44);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

        carViewModel = ViewModelProviders.of(this).get(CarViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);

        // The plate extra is both the title and the query key for every server call on this page.
        binding.titlebarBack.tvTitlebarTitle.setText(getIntent().getStringExtra("cpNum"));
        adapter = new CommonAdapter<JszEntity>(context, R.layout.layout_item_bind_license, jszEntities) {
            @Override
            protected void convert(ViewHolder holder, final JszEntity bean, int position) {
                holder.setText(R.id.tv_jsznum, bean.getJiashizheng());
                holder.setText(R.id.tv_date, bean.getDlsDate());
                holder.setText(R.id.tv_kf, bean.getFen());

                // Loads the image URL from getImg_A and shows moren3x if loading fails.
                Glide.with(mContext).load(bean.getImg_A()).error(R.drawable.moren3x).into((ImageView) holder.getView(R.id.iv_pic));

                // Tapping a row, after the network check, opens LicenseDetailActivity with the
                // whole entity as the "jszEntity" extra.
                RxViewUtils.clickWithNetworkCheck(holder.getView(R.id.rootview), () -> new IntentUtils.Builder(mContext)
                        .setClass(LicenseDetailActivity.class)
                        .putExtra("jszEntity", bean)
                        .build()
                        .startActivity(true));
            }
        };
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
        // The first load appends the results to jszEntities, then refreshes the button visibility
        // and the adapter.
        carViewModel.getJszList(userInfoViewModel.getUserId(), getIntent().getStringExtra("cpNum"))
                .observe(this, (data) -> {
                    assert data != null;
                    jszEntities.addAll(data);
                    // Three is the cut-off: with 2 entries the bind button stays visible, and with
                    // 3 or more it is hidden.
                    if (jszEntities.size() >= 3) {
                        binding.buttonBind.setVisibility(View.GONE);
                    } else {
                        binding.buttonBind.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                });
        subscribeRxBus();
    }

    private void subscribeRxBus() {
        // Listens for Integer events on RxBus code 0 and registers the subscription through the
        // base activity's addSubscription.
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class)
                .subscribe(integer -> {
                    switch (integer) {
                        case 0x19a://刷新驾驶证列表
                            carViewModel.getJszList(userInfoViewModel.getUserId(), getIntent().getStringExtra("cpNum"))
                                    .observe(this, (data1) -> {
                                        assert data1 != null;
                                        // Unlike the first load, a refresh clears the list before
                                        // adding, so the new result replaces the shown rows
                                        // instead of extending them.
                                        jszEntities.clear();
                                        jszEntities.addAll(data1);
                                        if (jszEntities.size() >= 3) {
                                            binding.buttonBind.setVisibility(View.GONE);
                                        } else {
                                            binding.buttonBind.setVisibility(View.VISIBLE);
                                        }
                                        adapter.notifyDataSetChanged();
                                    });
                            break;
                        // Code 0x19c closes the page with its animation; other values on this
                        // channel are ignored.
                        case 0x19c:
                            finishWithAnimation();
                    }
                }));
    }

    /**
     * The bind button fetches existing licence data for this user and plate via getJszDetail and
     * handles the result on the main thread.
     */
    @Override
    protected void initListeners() {
        //添加驾驶证
        RxViewUtils.clickWithNetworkCheck(binding.buttonBind, () -> carViewModel.getJszDetail("getdata_by_ont_uid", userInfoViewModel.getUserId(), getIntent().getStringExtra("cpNum"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, whatever its cause, is logged and reported to the user as a
                        // network failure.
                        Logger.e("e.getMessage = " + e.getMessage());
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onNext(Object obj) {
                        // The raw Subscriber receives Object, so each item is cast to BaseCar
                        // before handling.
                        handleCarResult((BaseCar) obj);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    public void handleCarResult(BaseCar<JszEntity> data) {
                        // Navigation happens only when result is "suc"; any other result shows the
                        // server's msg as a toast.
                        if (data.getResult().equals("suc")) {
                            // Non-empty rows are bundled under "list" and passed to
                            // AddBindLicenseActivity with the plate. An empty rows list sends the
                            // user to LicenseScoreActivity instead, with the plate also passed as
                            // the link title.
                            if (data.getRows().size() > 0) {
                                Bundle b = new Bundle();
                                b.putParcelableArrayList("list", data.getRows());
                                new IntentUtils.Builder(context)
                                        .setClass(AddBindLicenseActivity.class)
                                        .putExtra("cpNum", getIntent().getStringExtra("cpNum"))
                                        .putExtra("bundle", (Parcelable) b)
                                        .build()
                                        .startActivity(true);
                            } else {
                                new IntentUtils.Builder(context)
                                        .setClass(LicenseScoreActivity.class)
                                        .putExtra("cpNum", getIntent().getStringExtra("cpNum"))
                                        .putExtra("credit.link_title", getIntent().getStringExtra("cpNum"))
                                        .build()
                                        .startActivity(true);
                            }
                        } else {
                            ToastUtils.showBottomToast(data.getMsg());
                        }
                    }
                }));

        // The title-bar back icon finishes the page with its animation.
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> finishWithAnimation());
    }

    @Override
    protected void releaseResources() {

    }
}
