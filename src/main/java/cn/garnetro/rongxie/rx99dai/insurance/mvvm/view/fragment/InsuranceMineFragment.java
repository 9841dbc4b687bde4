/*
 * Shows the insurance "mine" page: the user's phone, name and avatar, the cache size, and a column
 * of entries that open other screens. initViews gets two fragment-scoped view models, fills the
 * header, observes the cache-size text, binds every click and subscribes to bus events, in that
 * order. Each click goes through a throttled stream. The profile, progress, favourites and
 * phone-change entries first check login and open the login screen when logged out. updateUserInfo
 * is the shared refresh path: it runs once at start and again when a code-0 bus event carries 1, 2
 * or 3.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.FragmentBaoxianWodeBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.login.LoginNewActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.InsuranceAboutActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.InsuranceChangeMobileActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.InsuranceProdListActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.InsuranceSuggestActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.InsuranceUserInfoActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.WarrantyProgressActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.UmShareUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.orhanobut.logger.Logger;

import rx.functions.Action1;

/**
 * 保险-我的
 */
public class InsuranceMineFragment extends BaseBindingFragment<FragmentBaoxianWodeBinding> {

    /**
     * Source of phone, name, avatar and login state for the header and for the click checks. It is
     * assigned in initViews, so it is null until that runs.
     */
    private UserInfoViewModel userInfoViewModel;
    /**
     * Supplies the observable cache-size text and clears cached items once the user confirms.
     */
    private DatabaseViewModel databaseViewModel;

    /**
     * Extra key sent with the value "1" when the favourites entry opens the product list screen.
     */
    public static final String INSURANCE_COLLECTION_KEY = "insurance_collection";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baoxian_wode;
    }

    @Override
    protected void initViews() {
        // Both view models must exist before updateUserInfo and the click handlers run, since all
        // of them read these fields.
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        databaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);

        updateUserInfo();

        // Any size text containing "0.0" is replaced by " 0 KB "; all other text is shown as
        // delivered.
        databaseViewModel.getSyncStatus().observe(this, storage -> {
            assert storage != null;
            if (storage.contains("0.0")) {
                RxViewUtils.setTextWithRx(binding.tvHuancun, " 0 KB ");
            } else {
                RxViewUtils.setTextWithRx(binding.tvHuancun, storage);
            }
        });

        // Bound only after the view models are assigned, because every handler reads them.
        bindClickListeners();

        subscribeRefreshEvent();
    }

    /**
     * Fills the header from the current login state. The logged-out branch resets each of the four
     * views the logged-in branch touches (avatar, phone, name, logout entry), so repeated calls
     * after login or logout leave the header consistent.
     */
    private void updateUserInfo() {
        // Login state here comes from the UserInfoModel singleton, while the click handlers ask
        // userInfoViewModel.
        if (UserInfoModel.getInstance().isLoggedIn()) { // 已登录

            String phone = userInfoViewModel.getPhone();
            RxViewUtils.setTextWithRx(binding.tvPhone, phone);

            // This value is used as an avatar address only when it is non-empty and starts with
            // "http". Otherwise the avatar view keeps whatever image it already shows.
            String imgUrl = userInfoViewModel.getRealNameStatus();
            if (imgUrl != null && !imgUrl.isEmpty() && imgUrl.startsWith("http")) { // 加载头像
                // A null bitmap falls back to the bundled default avatar. If setting that resource
                // throws, the error is only logged.
                userInfoViewModel.loadAvatar(imgUrl).observe(this, img -> {
                    if (img != null) binding.ivHead.setImageBitmap(img);
                    else {
                        try {
                            binding.ivHead.setImageResource(R.drawable.bx_wdtx);
                        } catch (Exception e) {
                            Logger.e("head 默认头像拿不到啊 e :" + e.getMessage());
                        }
                    }
                });
            }

            String name = userInfoViewModel.getUserName();
            // With no name, the name view's visibility is left as it was rather than hidden.
            if (name != null && !name.isEmpty()) { // 有用户名时显示
                binding.tvName.setVisibility(View.VISIBLE);

                binding.tvName.setText(name);
            }

            // The logout entry is visible only in this branch. Its click handler below does not
            // check login itself.
            binding.tvTuichu.setVisibility(View.VISIBLE);

        } else { // 未登录

            binding.ivHead.setImageResource(R.drawable.bx_wdtx);
            RxViewUtils.setTextWithRx(binding.tvPhone, "登录后显示");
            binding.tvName.setVisibility(View.GONE);
            binding.tvTuichu.setVisibility(View.GONE);
        }
    }

    /**
     * Listens on the app-wide bus for Integer events tagged with code 0. Payloads 1, 2 and 3
     * refresh the header, and every other value is ignored.
     */
    private void subscribeRefreshEvent() {
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer code) {
                        switch (code) {
                            case 1:
                            case 2:
                            case 3:
                                updateUserInfo();
                                break;
                            default:
                                break;
                        }
                    }
                })
        );
    }

    /**
     * Each entry uses a throttled click stream with argument 1. Profile, progress, favourites and
     * phone change open LoginNewActivity and return early when logged out. Share, suggestion,
     * cache, about and logout act without checking login.
     */
    private void bindClickListeners() {
        RxViewUtils.throttledClicks(binding.llHead, 1)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!userInfoViewModel.isLoggedIn()) {
                            new IntentUtils.Builder(context)
                                    .setClass(LoginNewActivity.class)
                                    .build().startActivity(true);
                            return;
                        }
                        new IntentUtils.Builder(context)
                                .setClass(InsuranceUserInfoActivity.class)
                                .build().startActivity(true);
                    }
                });

        RxViewUtils.throttledClicks(binding.rlJindu, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!userInfoViewModel.isLoggedIn()) {
                    new IntentUtils.Builder(context).setClass(LoginNewActivity.class)
                            .build().startActivity(true);
                    return;
                }

                new IntentUtils.Builder(context).setClass(WarrantyProgressActivity.class)
                        .build().startActivity(true);
            }
        });

        RxViewUtils.throttledClicks(binding.rlShoucang, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!userInfoViewModel.isLoggedIn()) {
                    new IntentUtils.Builder(context)
                            .setClass(LoginNewActivity.class)
                            .build().startActivity(true);
                    return;
                }

                // The favourites entry reuses the product list screen, marked by
                // INSURANCE_COLLECTION_KEY set to "1".
                new IntentUtils.Builder(context).setClass(InsuranceProdListActivity.class)
                        .putExtra(INSURANCE_COLLECTION_KEY, "1")
                        .build().startActivity(true);
            }
        });

        RxViewUtils.throttledClicks(binding.llShare, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The cast requires the fragment's context to be an Activity.
                new UmShareUtils.Builder((Activity) context)
                        .setImageRes(R.drawable.icon_share)
                        .setPlatforms(UmShareUtils.getSharePlatforms())
                        .setText("专注个人保单管理，使用拍照上传保单，对保单进行分类管理；同时汇集了各大保险公司保险产品，精选了意外险、健康险、人寿险、车险、旅游险等多款高性价比保险产品。")
                        .setTitle("安心保险——家庭保单，保险管理专家")
                        .setUrl("http://m.app.example").build().share();
            }
        });

        RxViewUtils.throttledClicks(binding.llShouji, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!userInfoViewModel.isLoggedIn()) {
                    new IntentUtils.Builder(context).setClass(LoginNewActivity.class)
                            .build().startActivity(true);
                    return;
                }

                new IntentUtils.Builder(context).setClass(InsuranceChangeMobileActivity.class)
                        .build().startActivity(true);
            }
        });

        RxViewUtils.throttledClicks(binding.llYijian, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new IntentUtils.Builder(context).setClass(InsuranceSuggestActivity.class)
                        .build().startActivity(true);
            }
        });

        RxViewUtils.throttledClicks(binding.llHuancun, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The cache is cleared only after the user confirms the dialog.
                MdDialogUtils.showConfirmDialog(context, "提示", "确认要清除图片，文件等相关缓存吗？\n", new MdDialogUtils.OnDialogConfirmListener() {
                    @Override
                    public void onConfirm(View view) {
                        databaseViewModel.clearUtilItems();
                        // Shows zero right away instead of waiting for the observed cache-size
                        // text to update.
                        RxViewUtils.setTextWithRx(binding.tvHuancun, " 0 KB ");
                    }
                });
            }
        });

        RxViewUtils.throttledClicks(binding.llGuanyu, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new IntentUtils.Builder(context).setClass(InsuranceAboutActivity.class)
                        .build().startActivity(true);
            }
        });

        RxViewUtils.throttledClicks((View) binding.tvTuichu, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Logout runs only on confirmation. This handler does not call updateUserInfo
                // itself.
                MdDialogUtils.showConfirmDialog(context, "提示", "确定退出账户吗？", new MdDialogUtils.OnDialogConfirmListener() {
                    @Override
                    public void onConfirm(View view) {
                        userInfoViewModel.logout();
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void releaseResources() {

    }
}
