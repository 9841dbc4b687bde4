/*
 * Hosts four bottom-tab fragments and a slide-up panel for adding a policy either by photo or by
 * manual entry. initData builds the fragments and shows the first one, observes the view model for
 * an update notice, fetches advert data into InsuranceNetService, stores the located city, and
 * subscribes to bus channel 0. Tab clicks go through onClick, which hides the current fragment and
 * shows the chosen one, adding it on first use. The fifth tab instead slides the panel in, and
 * faxianShown tracks that state so the mask, the close icon and back presses can slide it out.
 * Login events show the first login advert from the stored list in a dialog.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import byc.imagewatcher.ImageWatcher;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityMainBinding;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.AppUpdateEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceAdvertEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceAdvertListEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment.InsuranceFragment;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment.InsuranceHomeFragment;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment.InsuranceMineFragment;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment.InsuranceServiceFragment;
import cn.garnetro.rongxie.rx99dai.mvvm.model.CustomModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.CustomViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.OnViewClick;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.materialdialog.MaterialDialog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainActivity extends BaseBindingActivity<ActivityMainBinding> implements OnViewClick {

    /**
     * Obtained in initData from ViewModelProviders scoped to this activity.
     */
    public CustomViewModel viewModel;
    /**
     * The panel-opening tab's layout, assigned in initViews and returned by getBottomTabLayout.
     */
    public RelativeLayout bottomTabLayout;
    private FragmentManager fragmentManager;
    private ImageWatcher imageWatcher;
    private List<BaseBindingFragment> fragments = new ArrayList<>();
    /**
     * Index into both fragments and tabViews. It starts at 0 to match the home fragment added in
     * setupFragments.
     */
    private int currentTab = 0;         //当前选中的tab的下标
    /**
     * Maps tab indexes 0 to 3 to their tab layouts so onClick can deselect the previous tab by
     * index. The panel tab has no entry.
     */
    private SparseArray<View> tabViews = new SparseArray<>();
    /**
     * True while the add-policy panel is shown. onBackPressed reads it to decide whether back
     * closes the panel.
     */
    private boolean faxianShown = false;
    /**
     * Kept in a field so the close icon and the advert image's click handler can dismiss it.
     */
    private MaterialDialog advertDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        tabViews.put(0, binding.bottomBinding.llShouye);
        tabViews.put(1, binding.bottomBinding.llCaiwu);
        tabViews.put(2, binding.bottomBinding.llQiche);
        tabViews.put(3, binding.bottomBinding.llShenghuo);
        bottomTabLayout = binding.bottomBinding.llFaxian;
    }

    @Override
    protected void setStatusBarColor() {
        super.setStatusBarColor();
    }

    @Override
    protected void initData() {
        // The update observer is registered before resetState is called on the same view model.
        viewModel = ViewModelProviders.of(this).get(CustomViewModel.class);
        setupFragments();

        //检测更新
        viewModel.getAppUpdate().observe(this, androidBean -> MainActivity.this.showUpdateDialog(androidBean));
        viewModel.resetState();

        loadAdverts();
        saveCityFromLocation();

        //订阅RxBus事件
        subscribeTabEvents();
    }

    private void saveCityFromLocation() {
        CustomModel.getInstance().requestLocation().observe(this, new Observer<BDLocation>() {
            @Override
            public void onChanged(@Nullable BDLocation bdLocation) {
                // Only a non-empty city name is stored, so a previously saved city is kept when
                // the location has none.
                if (bdLocation != null && bdLocation.getCity() != null && !bdLocation.getCity().isEmpty()) {
                    SpUtils.putString("city", bdLocation.getCity());
                }
            }
        });
    }

    private void loadAdverts() {
        // The fetched list is kept in the InsuranceNetService singleton, where showLoginAdvert
        // later reads it. Errors are dropped, leaving whatever list was stored before.
        Observable impl = InsuranceNetService.INSTANCE.fetchData("type", "advertisement", "system", "andriod", "version", "1.1.1")
                .map(s -> GsonUtil.fromJson(s, InsuranceAdvertListEntity.class))
                .compose(bindToLifecycle());
        impl.subscribe(object -> InsuranceNetService.INSTANCE.setAdvertList((InsuranceAdvertListEntity) object), throwable -> {});
    }

    private void subscribeTabEvents() {
        // Channel 0 codes handled here: 1 shows the login advert, 30 switches to tab index 2 as if
        // tapped, and 31 posts 0 on channel 6000 and then opens the add-policy panel. Other codes
        // are ignored.
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(integer -> {
            switch (integer) {
                case 1:     //登录成功
                    showLoginAdvert();
                    break;
                case 30:
                    onClick(binding.bottomBinding.llQiche);
                    break;
                case 31:
                    RxBus.getInstance().postWithCode(6000, 0);
                    onClick(binding.bottomBinding.llFaxian);
                    break;
            }
        }));
    }

    private void showLoginAdvert() {
        // Waits one second, then builds the dialog on the main thread from the list stored by
        // loadAdverts. Any exception thrown in this block goes to the error action, which ignores
        // it.
        Observable.just(null)
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    List<InsuranceAdvertEntity> loginalertList = InsuranceNetService.INSTANCE.getAdvertList().getData().getLoginalert();
                    Context context1 = MainActivity.this;
                    View view = View.inflate(context1, R.layout.layout_dialog_guanggao, null);
                    AppCompatImageView ivIcon = (AppCompatImageView) view.findViewById(R.id.iv_icon);
                    view.findViewById(R.id.iv_close).setOnClickListener(v -> advertDialog.dismiss());
                    // Only the first login advert is shown, and an empty list creates no dialog.
                    if (!loginalertList.isEmpty()) {
                        InsuranceAdvertEntity entity = loginalertList.get(0);
                        String gotoAddress = entity.getChainedAddress();
                        String pictureAddress = entity.getPictureAddress();
                        String isshare = entity.getIsShare();
                        String sharecontent = entity.getSharecontent();
                        String sharetitle = entity.getSharetitle();
                        String name = entity.getName();
                        Glide.with(context1)
                                .load(pictureAddress)
                                .placeholder(R.drawable.bx_pazx)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .dontAnimate()
                                .fitCenter()
                                .into(ivIcon);
                        // Tapping the image closes the dialog and opens the advert link in the web
                        // view screen with its share fields. It then reports the click by advert
                        // name, ignoring the report's result and errors.
                        ivIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                advertDialog.dismiss();
                                new IntentUtils.Builder(context1)
                                        .setClass(GongjuLinkWebViewActivity.class)
                                        .putExtra("gongju.TITLE", "")
                                        .putExtra("gongju.URL", gotoAddress)
                                        .putExtra("gongju.isshare", isshare)
                                        .putExtra("gongju.share.title", sharetitle)
                                        .putExtra("gongju.share.content", sharecontent)
                                        .putExtra("gongju.NEED_CITY", "")
                                        .build()
                                        .startActivity(true);

                                //广告点击量
                                InsuranceNetService.INSTANCE.fetchData("type", "addclickcount", "productid", "", "apptype", "1", "token", UserInfoModel.getInstance().getToken(), "name", name)
                                        .subscribe(
                                                o -> {
                                                },
                                                (Throwable throwable) -> {
                                                }
                                        );
                            }
                        });
                        // Outside touches do not close it, so it closes only through the close
                        // icon or a tap on the image.
                        advertDialog = new MaterialDialog(context1)
                                .setBackgroundResource(R.color.colorTransform)
                                .setView(view)
                                .setCanceledOnTouchOutside(false);
                        advertDialog.show();
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                    }
                });
    }

    /**
     * The list order fixes the tab mapping used by onClick: index 0 home, 1 mine, 2 insurance, 3
     * service. Only the home fragment is added here, tagged "0", and the rest are added on first
     * selection.
     */
    private void setupFragments() {
        fragmentManager = getSupportFragmentManager();

        InsuranceHomeFragment insuranceHomeFragment = new InsuranceHomeFragment();
        InsuranceFragment insuranceFragment = new InsuranceFragment();
        InsuranceServiceFragment insuranceServiceFragment = new InsuranceServiceFragment();
        InsuranceMineFragment insuranceMineFragment = new InsuranceMineFragment();
        fragments.add(insuranceHomeFragment);
        fragments.add(insuranceMineFragment);
        fragments.add(insuranceFragment);
        fragments.add(insuranceServiceFragment);

        fragmentManager.beginTransaction()
                .add(binding.contentLayout.getId(), insuranceHomeFragment, "0")
                .commitAllowingStateLoss();
        currentTab = 0;
        binding.bottomBinding.llShouye.setSelected(true);
    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.bottomBinding.llShouye, this);
        RxViewUtils.onViewClick(binding.bottomBinding.llCaiwu, this);
        RxViewUtils.onViewClick(binding.bottomBinding.llQiche, this);
        RxViewUtils.onViewClick(binding.bottomBinding.llShenghuo, this);
        RxViewUtils.onViewClick(binding.bottomBinding.llFaxian, this);

        //蒙层的点击事件
        RxViewUtils.throttledClicks(binding.maskView, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                faxianShown = false;
                applyTabAnimation(Techniques.SlideOutDown);
            }
        });
        // Consumes every touch on the panel so taps do not reach the views beneath it.
        binding.addReportLayout.setOnTouchListener((v, event) -> true);

        //发现页面
        RxViewUtils.throttledClicks(binding.photoLayout, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new IntentUtils.Builder(context).setClass(InsuranceAddWarrantyImageActivity.class).build().startActivity(true);
                applyTabAnimation(Techniques.SlideOutDown);
            }
        });
        RxViewUtils.throttledClicks(binding.manualLayout, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new IntentUtils.Builder(context).setClass(WarrantyUploadActivity.class).build().startActivity(true);
                applyTabAnimation(Techniques.SlideOutDown);
            }
        });
        //关闭
        RxViewUtils.throttledClicks(binding.closeIcon, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                applyTabAnimation(Techniques.SlideOutDown);
            }
        });

    }

    /**
     * SlideInUp tints the status bar with the mask color at alpha 100 to match the panel. Any
     * other technique restores the primary dark color with alpha 0, and the panel animation runs
     * for 300 ms either way.
     */
    private void applyTabAnimation(Techniques tabTechniques) {
        if (tabTechniques == Techniques.SlideInUp) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.mask_color), 100);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark), 0);
        }
        YoYo.with(tabTechniques)
                .duration(300)
                .playOn(binding.addReportLayout);
    }

    //接收到了结果回来,进行逻辑处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // A successful result for request 101 is rebroadcast as code 6 on channel 0.
        if (requestCode == 101) {
            RxBus.getInstance().postWithCode(0, 6);
        }
    }

    /**
     * 通过tab按钮点击,控制fragment切换
     */
    @Override
    public void onClick(View v) {
        // Stays 0 for any view id not listed below, so such a view selects the home tab.
        int index = 0;
        switch (v.getId()) {
            case R.id.ll_shouye:
                index = 0;
                binding.bottomBinding.llShouye.setSelected(true);
                break;
            case R.id.ll_caiwu:
                index = 1;
                binding.bottomBinding.llCaiwu.setSelected(true);
                break;
            case R.id.ll_qiche:
                index = 2;
                binding.bottomBinding.llQiche.setSelected(true);
                break;
            case R.id.ll_shenghuo:
                index = 3;
                binding.bottomBinding.llShenghuo.setSelected(true);
                break;
            case R.id.ll_faxian:
                // The panel tab leaves currentTab and the shown fragment unchanged and returns
                // before the switching logic.
                binding.addReportLayout.setVisibility(View.VISIBLE);
                faxianShown = true;
                applyTabAnimation(Techniques.SlideInUp);
                return;
        }

        // Tapping the current tab again does nothing, and the tab stays selected.
        if (index == currentTab) {
            return;
        }

        // Deselects the previous tab by its index. The new tab was already selected in the switch
        // above.
        tabViews.get(currentTab).setSelected(false);

        BaseBindingFragment fragment = fragments.get(index);
        FragmentTransaction ft = fragmentManager.beginTransaction();

        //如果没有添加
        if (!fragment.isAdded()) {
            // The first selection adds the fragment tagged with its index, so index 2 is tagged
            // "2". Later selections only show it.
            ft.add(binding.contentLayout.getId(), fragment, index + "");
            ft.show(fragment);
        } else {
            ft.show(fragment);
        }
        ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Hides the previous fragment instead of removing it, so each fragment keeps its views and
        // state between switches.
        ft.hide(fragments.get(currentTab));
        // Commits even if the activity state has already been saved, at the cost of the change not
        // being kept in that saved state.
        ft.commitAllowingStateLoss();

        // Updated only after the transaction is committed, because hide above needed the old
        // index.
        currentTab = index;
    }

    public List<BaseBindingFragment> getFragments() {
        return fragments;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {}

    /**
     * The confirm button opens the update URL with ACTION_VIEW, letting the system pick an app to
     * handle it.
     */
    private void showUpdateDialog(AppUpdateEntity.AndroidBean androidBean) {
        //更新弹窗
        MdDialogUtils.showLabeledConfirmDialog((Context) this, androidBean.getTitle(), androidBean.getNote() + "\n", "版本更新",
                v -> new IntentUtils.Builder(context)
                        .setAction(Intent.ACTION_VIEW)
                        .setData(Uri.parse(androidBean.getUrl()))
                        .build()
                        .startActivity(false));
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void onBackPressed() {
        // Back closes the panel first, then an open image viewer. Otherwise the task moves to the
        // background instead of finishing this activity.
        if (faxianShown) {
            faxianShown = false;
            applyTabAnimation(Techniques.SlideOutDown);
        } else if (null != imageWatcher && imageWatcher.isShown()) {
            imageWatcher.handleBackPressed();
        } else {
            moveTaskToBack(true);
        }
    }

    /**
     * Lets a fragment register its image viewer so that back presses here close the viewer first.
     */
    public void setImageWatcher(ImageWatcher imageWatcher) {
        this.imageWatcher = imageWatcher;
    }

    public RelativeLayout getBottomTabLayout() {
        return bottomTabLayout;
    }
}
