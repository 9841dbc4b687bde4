/*
 * Runs the gesture-lock screen in one of two setups, chosen by the launching intent: it verifies a
 * saved pattern when a parcelable "gesture" extra is present, and sets a new one otherwise.
 * initViews builds an anonymous GestureListener and gives it to the lock view. The lock view
 * reports drawn patterns, errors and tips through its callbacks, and reads the saved password and
 * the login flag back from this activity's fields. On success the screen either finishes with
 * result code 300 or, when a "type" extra is set, jumps to the application's util item. Five
 * counted failures delete the saved gesture, post 0 with 409 on RxBus and log the user out.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang.WeiZhangItemActivity;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityGestureLoginBinding;
import cn.garnetro.rongxie.rx99dai.entity.CarDataEntry;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.app.receiver.GestureListener;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.GesturePassword;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.GestureViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class GestureLoginActivity extends BaseBindingActivity<ActivityGestureLoginBinding> {
    public static int REQUEST_SET_GESTURE = 101;
    public static int REQUEST_VERIFY_GESTURE = 102;

    private UserInfoViewModel userInfoViewModel;
    private GestureViewModel gestureViewModel;
    private GesturePassword gesturePassword;
    private CarDataEntry carData;
    /**
     * Read from the "flag" extra only in the verify setup, where it defaults to -1; in the set
     * setup it keeps the int default 0. The lock view reads it through getMode.
     */
    private int loginFlag;
    /**
     * A non-empty type makes a successful pattern jump to the util item instead of returning
     * result 300. It is also forwarded to the forgot-gesture screen.
     */
    private String type;
    private GestureListener gestureListener;
    /**
     * Counts wrong patterns that showMessage reports with any mode other than 2. Reaching 5 ends
     * the session, and cases 1, 2 and 3 reset it to zero.
     */
    private int failCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesture_login;
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void initViews() {
        // Loaded once and captured by the listener, so every error message shakes the same hint
        // view.
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        gestureViewModel = ViewModelProviders.of(this).get(GestureViewModel.class);
        binding.phoneText.setVisibility(View.GONE);
        carData = getIntent().getParcelableExtra("CarDataEntry");
        binding.titlebarBack.tvTitlebarTitle.setText("输入手势密码");
        type = getIntent().getStringExtra("type");
        // Only the presence of this extra decides between verify and set. The stored pattern is
        // kept in gesturePassword for the lock view to check against.
        if (getIntent() != null && getIntent().getParcelableExtra("gesture") != null) {
            gesturePassword = getIntent().getParcelableExtra("gesture");
            if (type != null && !type.isEmpty()) {
                binding.setTitleText.setText("验证手势密码");
            } else {//无type值时显示验证原先密码界面
                binding.setTitleText.setText("验证原先手势密码");
            }
            binding.hintText.setTextColor(Color.parseColor("#999999"));
            binding.hintText.setText("请输入您的手势密码");
            // The path indicator stays hidden while verifying; only cases 1 and 3 make it visible
            // again.
            binding.lockIndicator.setVisibility(View.GONE);
            loginFlag = getIntent().getIntExtra("flag", -1);
        } else {
            binding.setTitleText.setText("设置手势密码");
            // The set setup has no saved pattern to forget, so the forgot link is hidden.
            binding.forgetGestureText.setVisibility(View.GONE);
            binding.hintText.setTextColor(Color.parseColor("#999999"));
            binding.hintText.setText("为了您的账号安全，请设置手势密码");
        }

        gestureListener = new GestureListener() {

            @Override
            public void onPatternResult(int mode, String patternResult) {
                // Each reported pattern is mirrored onto the indicator before the mode is
                // examined, so the indicator shows it in every case.
                showGesturePath(patternResult);
                switch (mode) {
                    // The first pattern of a new gesture clears the lock at once (0 ms), so the
                    // same pattern can be drawn again for confirmation.
                    case 1://首次设置手势
                        binding.lockIndicator.setVisibility(View.VISIBLE);
                        failCount = 0;
                        //清空手势状态
                        binding.gestureLockView.clearLock(0L);
                        binding.hintText.setTextColor(Color.parseColor("#999999"));
                        binding.hintText.setText("请再次输入确认密码");
                        break;
                    case 2://二次设置
                        failCount = 0;
                        binding.gestureLockView.showSuccess(1000L);
                        // The confirmed pattern is paired with the current user's phone number and
                        // passed to the view model after gestures are enabled.
                        GesturePassword gesture = new GesturePassword();
                        gesture.setPassword(patternResult);
                        gesture.setPhoneNum(userInfoViewModel.getPhone());

                        gestureViewModel.setGestureEnabled(true);
                        gestureViewModel.verifyGesturePassword(gesture);

                        // Same routing as case 0 without a car entry: a non-empty type finishes
                        // and then jumps to the util item; otherwise the caller receives result
                        // 300.
                        if (type != null && !type.isEmpty()) {
                            finishWithAnimation();
                            UtilJumpManager.INSTANCE.jump(GestureLoginActivity.this,
                                    RxApplication.getInstance().getUtilItem());
                        } else {
                            setResult(300);
                            finishWithAnimation();
                        }

                        break;
                    case 0://正常进入
                        binding.gestureLockView.showSuccess(1000L);
                        gestureViewModel.setGestureEnabled(true);
                        // 跳转
                        if (carData != null) {
                            new IntentUtils
                                    .Builder(context)
                                    .putExtra("CarDataEntry", carData)
                                    .setClass(WeiZhangItemActivity.class)
                                    .build()
                                    .startActivity(true);
                        } else if (type != null && !type.isEmpty()) {
                            finishWithAnimation();
                            UtilJumpManager.INSTANCE.jump(GestureLoginActivity.this,
                                    RxApplication.getInstance().getUtilItem());
                        } else {
                            setResult(300);
                            finishWithAnimation();
                        }
                        break;
                    case 3://重设
                        // Reset clears the indicator and the lock, and gives the screen the set
                        // setup's title and hint, including hiding the forgot link.
                        binding.lockIndicator.setVisibility(View.VISIBLE);
                        binding.lockIndicator.setPath("");
                        failCount = 0;
                        //清空手势状态
                        binding.gestureLockView.clearLock(0L);
                        binding.hintText.setTextColor(Color.parseColor("#999999"));
                        binding.hintText.setText("请设置您的手势密码");
                        binding.setTitleText.setText("设置手势密码");
                        binding.forgetGestureText.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void showMessage(String message, int mode) {
                // Mode 2 errors do not count toward the limit. Instead they show the "重设" action
                // in the title bar, whose click handler in initListeners clears the indicator and
                // calls reset on the listener.
                if (mode == 2) {
                    binding.gestureLockView.showError(1000L);
                    binding.hintText.setText(message);
                    binding.hintText.setTextColor(Color.RED);
                    binding.hintText.startAnimation(shakeAnimation);
                    binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
                    binding.titlebarBack.tvAddMore.setText("重设");
                } else {
                    failCount++;
                    binding.gestureLockView.showError(1000L);
                    // The remaining tries are 5 minus failCount: the third failure shows 2, and
                    // the fifth shows 0 just before the check below ends the session.
                    binding.hintText.setText(message + "，还可以绘制" + (5 - failCount) + "次");
                    binding.hintText.setTextColor(Color.RED);
                    binding.hintText.startAnimation(shakeAnimation);
                }

                // The screen finishes first; then the current phone's saved gesture is deleted,
                // the RxBus post is sent and logout runs.
                if (failCount >= 5) {
                    ToastUtils.showBottomToast("验证失败,您已退出登录状态,请重新登录");
                    finishWithAnimation();
                    gestureViewModel.deleteGesturePassword(userInfoViewModel.getPhone());
                    RxBus.getInstance().postWithCode(0, 409);
                    userInfoViewModel.logout();
                }
            }

            @Override
            public void showTip(String message) {
                binding.hintText.setText(message);
                binding.hintText.setTextColor(Color.parseColor("#999999"));
            }

            // Null in the set setup, because gesturePassword is only assigned when the "gesture"
            // extra exists.
            @Override
            public GesturePassword getGesturePassword() {
                return gesturePassword;
            }

            @Override
            public int getMode() {
                return loginFlag;
            }
        };

        binding.gestureLockView.setOnGestureLockViewListener(gestureListener);
    }

    @Override
    protected void initData() {
        // Starts with an empty path, so the indicator shows no pattern until one is drawn.
        showGesturePath("");
    }

    @Override
    protected void initListeners() {
        // Every click here goes through clickWithNetworkCheck. The forgot screen receives this
        // screen's type extra.
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack, () -> finishWithAnimation());
        RxViewUtils.clickWithNetworkCheck(binding.forgetGestureText, () -> new IntentUtils
                .Builder(context)
                .setClass(FrogetGestureActivity.class)
                .putExtra("type", type)
                .build()
                .startActivity(true));
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.tvAddMore, () -> {
            binding.lockIndicator.setPath("");
            gestureListener.reset();
            binding.hintText.setText("请输入您的手势密码");
            binding.hintText.setTextColor(Color.parseColor("#999999"));
        });
    }

    private void showGesturePath(String gesturePasswordPathString) {
        binding.lockIndicator.setPath(gesturePasswordPathString);
    }
}
