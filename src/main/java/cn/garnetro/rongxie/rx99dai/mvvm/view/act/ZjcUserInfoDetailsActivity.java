/*
 * Settings screen for the signed-in user. It shows the phone number, nickname, avatar and cache
 * size, plus a red dot while push payloads are stored, and sends taps to rating, notices, orders,
 * sharing, customer service, gesture password and logout. initData gets both ViewModels, binds
 * their LiveData to the views and subscribes to RxBus code 0. On that bus, events 22 or 23 refresh
 * the red dot and 409 closes the screen. The avatar tap opens a cropping picker whose result
 * returns in onActivityResult, where the bitmap is uploaded and, on success, shown.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang.MyOrderActivity;
import cn.garnetro.rongxie.rx99dai.databinding.ActUserDetalsBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.kefu.ContactCustomServiceActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.camera.ImagePickSelectUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.UmShareUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

public class ZjcUserInfoDetailsActivity extends BaseBindingActivity<ActUserDetalsBinding> {
    /**
     * 用户信息数据层
     */
    private UserInfoViewModel userInfoViewModel;
    /**
     * 缓存管理的ViewModel
     */
    private DatabaseViewModel databaseViewModel;
    /**
     * 图片选择工具类
     */
    private ImagePickSelectUtils imagePicker;

    @Override
    protected void initViews() {
        // The back arrow closes the screen with finishWithAnimation, wired through the
        // network-checking click helper rather than a plain click.
        RxViewUtils.clickWithNetworkCheck(binding.titlebar.ivBack, this::finishWithAnimation);
        RxViewUtils.setTextWithRx(binding.titlebar.tvTitlebarTitle, "设置");
    }

    @Override
    protected void setStatusBarColor() {
        // The status bar is tinted with color0072ff; a statusBarAlpha of 0 adds no translucent
        // dark overlay on top of that colour.
        StatusBarUtil.setColor(this, resources.getColor(R.color.color0072ff), 0);
    }

    @Override
    protected void initData() {
        // Both ViewModels are scoped to this activity by ViewModelProviders.of(this), so they
        // outlive configuration changes and every observer below shares the same instances.
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        databaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);
        String phone = userInfoViewModel.getPhone();
        RxViewUtils.setTextWithRx(binding.phoneText, phone);
        // The value from getRealNameStatus is used as the avatar address, and loading starts only
        // when it begins with "http". A null, empty or non-http value leaves whatever image the
        // layout supplies.
        String avatarUrl = userInfoViewModel.getRealNameStatus();
        // 头像
        if (avatarUrl != null && !avatarUrl.isEmpty() && avatarUrl.startsWith("http")) {
            // The observer is tied to this activity's lifecycle. A null bitmap falls back to the
            // san_touxian drawable, and a failure setting that drawable is only logged.
            userInfoViewModel.loadAvatar(avatarUrl).observe(this, bitmap -> {
                if (bitmap != null) {
                    binding.avatar.setImageBitmap(bitmap);
                } else {
                    try {
                        binding.avatar.setImageResource(R.drawable.san_touxian);
                    } catch (Exception e) {
                        Logger.e("head 默认头像拿不到啊 e :" + e.getMessage());
                    }
                }
            });
        }
        // 用户昵称
        String nickname = userInfoViewModel.getUserName();
        // The nickname view is made visible only for a non-empty name; otherwise its visibility
        // from the layout is left unchanged.
        if (nickname != null && !nickname.isEmpty()) {
            binding.nicknameText.setVisibility(View.VISIBLE);
            binding.nicknameText.setText(nickname);
        }
        // 缓存大小
        databaseViewModel.getSyncStatus().observe(this, s1 -> {
            assert s1 != null;
            if (s1.contains("0.0")) {
                RxViewUtils.setTextWithRx(binding.clearCacheText, "清除缓存( 0 KB )");
            } else {
                RxViewUtils.setTextWithRx(binding.clearCacheText, "清除缓存( " + s1 + " )");
            }
        });
        // 根据推送数据显示或隐藏提示
        updateCacheVisibility();
        // 注册RxBus
        registerRxBus();
        initEmpty();
    }

    /**
     * 有推送数据时显示提示，否则隐藏
     */
    private void updateCacheVisibility() {
        // Each call adds another observer to getAllPushPayloads, and registerRxBus calls this
        // again on events 22 and 23. Every observer sets the same visibility: the red dot is shown
        // for a non-empty list and gone for null or empty.
        databaseViewModel.getAllPushPayloads().observe(this, utilItems -> {
            if (utilItems != null && utilItems.size() != 0) {
                binding.noticeHongdianIcon.setVisibility(View.VISIBLE);
            } else {
                binding.noticeHongdianIcon.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 注册RxBus事件监听
     */
    private void registerRxBus() {
        // Only Integer payloads posted with code 0 reach this switch. The subscription goes to
        // addSubscription rather than being kept in a field here.
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(s -> {
            switch (s) {
                case 22:
                case 23:
                    updateCacheVisibility();
                    Logger.e("ZjcUserInfoDetailsActivity rxbus 走了。。");
                    break;
                case 409:
                    finishWithAnimation();
                    break;
                default:
                    break;
            }
        }));
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initListeners() {
        // 头像
        pickAvatar();
        // 清除缓存
        RxViewUtils.throttleClick(binding.clearCacheLayout, 1, () -> MdDialogUtils.showConfirmDialog(context, "提示", "确认要清除图片，文件及视频等相关缓存吗？", view -> {
            // Confirming sets the "city.QIEHUAN_FLAG" preference to "0", clears the stored util
            // items, and writes 0 KB into the label directly instead of waiting for getSyncStatus
            // to emit.
            SpUtils.putString("city.QIEHUAN_FLAG", "0");
            databaseViewModel.clearUtilItems();
            RxViewUtils.setTextWithRx(binding.clearCacheText, "清除缓存( 0 KB )");
        }));
        // 评分
        RxViewUtils.throttleClick(binding.ratingLayout, 1, () -> {
            try {
                // Opens the app's store page in a new task. Any exception while building or
                // starting the intent, such as no store app installed, ends in a toast asking the
                // user to install one.
                new IntentUtils.Builder(context)
                        .setAction(Intent.ACTION_VIEW)
                        .setData(Uri.parse("market://details?id=com.example.toolbox"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .build()
                        .startActivity(false);
            } catch (Exception e) {
                ToastUtils.showBottomToast("请先安装应用市场!");
                Logger.d("评分出错了 :" + e.getMessage());
            }

        });
        // 消息通知
        RxViewUtils.throttleClick(binding.noticeLayout, 1, () -> new IntentUtils.Builder(context)
                .setClass(MsgNotifyActivity.class)
                .putExtra("a", "a")
                .build()
                .startActivity(true));
        // 退出登录
        RxViewUtils.throttleClick(binding.logoutText, 1, this::showLogoutDialog);
        // 我的订单
        RxViewUtils.onViewClick(binding.violationLayout, view -> new IntentUtils.Builder(context)
                .setClass(MyOrderActivity.class)
                .build()
                .startActivity(true));
        // 分享
        RxViewUtils.clickWithNetworkCheck(binding.shareLayout, () -> new UmShareUtils.Builder((Activity) context)
                .setImageRes(R.drawable.share)
                .setPlatforms(UmShareUtils.getSharePlatforms())
                .setText("天气、记账、违章代缴、查社保、查公积金等多种工具，一个APP搞定！")
                .setTitle("百宝箱-个人工作及生活信息综合查询平台 ")
                .setUrl("https://m.toolbox.example")
                .build()
                .share());
        // 在线客服
        RxViewUtils.throttleClick(binding.kefuLayout, 1, () -> new IntentUtils.Builder(context)
                .setClass(ContactCustomServiceActivity.class)
                .build()
                .startActivity(true));
        // 手势密码
        RxViewUtils.clickWithNetworkCheck(binding.gestureLayout, () -> new IntentUtils.Builder(context)
                .setClass(SettingGestureActivity.class)
                .build()
                .startActivity(true));
    }

    /**
     * 选择头像
     */
    private void pickAvatar() {
        // CAMERA and WRITE_EXTERNAL_STORAGE are requested on each tap. On grant, the picker is
        // created once, with output name avatar.jpg and cropping on, and is then reused; on
        // denial, a toast explains that neither camera nor album can open.
        RxViewUtils.clickWithPermission(binding.avatar, aBoolean -> {
            if (aBoolean) {
                if (imagePicker == null) {
                    imagePicker = new ImagePickSelectUtils(this, "avatar.jpg");
                    imagePicker.setCrop(true);
                }
                imagePicker.show();
            } else {
                ToastUtils.showBottomToast("权限永久被拒绝了,无法启动相机或相册!");
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * 显示退出登录对话框
     */
    private void showLogoutDialog() {
        // The account is logged out only after the user confirms, and the screen closes right
        // after logout returns.
        MdDialogUtils.showConfirmDialog(this, "提示", "确定退出账户吗？", view -> {
            userInfoViewModel.logout();
            finishWithAnimation();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // imagePicker stays null until the avatar is first tapped with permissions granted, so any
        // result arriving before that is ignored.
        if (imagePicker != null) {
            // handleActivityResult turns the picker's request and result codes into a bitmap; for
            // a non-null bitmap the upload starts at once.
            Bitmap bitmap = imagePicker.handleActivityResult(requestCode, resultCode, data);
            if (bitmap != null) {
                userInfoViewModel.uploadAvatar(bitmap);
                // A new observer is added on every successful pick, and earlier ones stay
                // registered. "suc" shows the picked bitmap, "fail" toasts the message, "token"
                // opens the expired-session dialog, and any other result is ignored; a failed
                // upload (null) toasts 上传失败.
                userInfoViewModel.getUploadResult().observe(this, uploadResponse -> {
                    if (uploadResponse == null) {
                        ToastUtils.showBottomToast("上传失败");
                        return;
                    }
                    String result1 = uploadResponse.getResult();
                    String msg = uploadResponse.getMsg();
                    if (TextUtils.equals(result1, "fail")) {
                        ToastUtils.showBottomToast(msg);
                    } else if (TextUtils.equals(result1, "suc")) {
                        binding.avatar.setImageBitmap(bitmap);
                    } else if (TextUtils.equals(result1, "token")) {
                        MdDialogUtils.showLogoutDialog(context, msg);
                    }
                });
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout backs the ActUserDetalsBinding used for every binding field referenced
        // above.
        return R.layout.act_user_detals;
    }

    @Override
    protected void releaseResources() {
    }

    /**
     * Empty hook, called last in initData.
     */
    private void initEmpty() {
    }

}
