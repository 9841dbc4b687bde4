/*
 * Shows and changes whether the gesture password of the user identified by phone is turned on.
 * initData reads the stored GesturePassword to set the switch; tapping the switch starts
 * GestureLoginActivity for result 201 (set, when none is stored) or 200 (verify, when the switch
 * is on and one is stored). onActivityResult re-reads the record and, on result code 300, stores
 * isOpen "0" or "1" with saveOrUpdate keyed by phone and updates the switch, while other results
 * of 200 or 201 restore the switch. An RxBus event on code 0 with value 409 closes the screen.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.view.MotionEvent;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivitySettingGestureBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.GesturePassword;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.GestureViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

/**
 * 设置手势密码
 * */
public class SettingGestureActivity extends BaseBindingActivity<ActivitySettingGestureBinding> {

    /**
     * Reads and returns the stored GesturePassword for a phone number.
     */
    private GestureViewModel gestureViewModel;
    private UserInfoViewModel userInfoViewModel;
    /**
     * Cached copy, re-read from the ViewModel before each decision because GestureLoginActivity
     * may create or change the stored record.
     */
    private GesturePassword gesturePassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_gesture;
    }

    @Override
    protected void initViews() {
        gestureViewModel = ViewModelProviders.of(this).get(GestureViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        binding.titlebarBack.tvTitlebarTitle.setText("设置手势密码");
        subscribeGestureEvent();
    }

    /**
     * Listens on RxBus code 0 for Integer events; only the value 409 closes this screen, and other
     * values are ignored.
     */
    private void subscribeGestureEvent() {
        //订阅RxBus事件
        addSubscription(RxBus.getInstance()
                        .toObservableWithCode(0, Integer.class)
                        .subscribe(event -> {
                            if (event == 409) {
                                finishWithAnimation();
                            }
                        })
        );
    }

    @Override
    protected void initData() {
        // null means no gesture is stored for this phone, and the switch then shows off.
        gesturePassword = gestureViewModel.getGesturePassword(userInfoViewModel.getPhone());
        if (gesturePassword != null) {
            binding.isOpenGesture.setChecked(gesturePassword.getIsOpen());
        }else{
            binding.isOpenGesture.setChecked(false);
        }
    }

    @Override
    protected void initListeners() {
        // Only acts when the switch is on: with a stored gesture it opens GestureLoginActivity
        // with REQUEST_SET_GESTURE and no result, otherwise it starts it for result 201.
        RxViewUtils.clickWithNetworkCheck(binding.changeGesture, () -> {
            if (binding.isOpenGesture.isChecked()) {
                gesturePassword = gestureViewModel.getGesturePassword(userInfoViewModel.getPhone());
                if (gesturePassword != null) {
                    new IntentUtils
                            .Builder(context)
                            .setClass(GestureLoginActivity.class)
                            .putExtra("gesture", gesturePassword)
                            .putExtra("flag", GestureLoginActivity.REQUEST_SET_GESTURE)
                            .build()
                            .startActivity(true);
                } else {
                    new IntentUtils
                        .Builder(context)
                        .setClass(GestureLoginActivity.class)
                        .build()
                        .startActivityForResult(201);
                }
            } else {
                ToastUtils.showBottomToast("请先开启手势");
            }
        });

        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack, () -> finishWithAnimation());

        /**监听手势开关点击*/
        binding.isOpenGesture.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                gesturePassword = gestureViewModel.getGesturePassword(userInfoViewModel.getPhone());
                if (!binding.isOpenGesture.isChecked()) {
                    //打开设置手势
                    if (gesturePassword == null) {
                        new IntentUtils
                                .Builder(context)
                                .setClass(GestureLoginActivity.class)
                                .putExtra("gesture", gesturePassword)
                                .putExtra("flag", GestureLoginActivity.REQUEST_SET_GESTURE)
                                .build()
                                .startActivityForResult(201);
                    }
                } else {
                    //打开验证手势
                    if (gesturePassword != null) {
                        new IntentUtils
                                .Builder(context)
                                .setClass(GestureLoginActivity.class)
                                .putExtra("gesture", gesturePassword)
                                .putExtra("flag", GestureLoginActivity.REQUEST_VERIFY_GESTURE)
                                .build()
                                .startActivityForResult(200);
                    }
                }
            }
            // Returning false leaves the touch to the switch, which still toggles at once;
            // onActivityResult later corrects it.
            return false;
        });


        /**根据选择状态更新数据库*/
        //监听switch状态改变
        binding.isOpenGesture.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if(gesturePassword != null){
                    gesturePassword.setIsOpen("1"); //开启手势
                    gesturePassword.saveOrUpdate("phoneNum = ?", userInfoViewModel.getPhone());
                }
            }
        });
    }

    /**
     * Result code 300 marks success from the launched screen: request 200 stores "0" and unchecks,
     * 201 and 100 store "1" and check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        gesturePassword = gestureViewModel.getGesturePassword(userInfoViewModel.getPhone());
        if (requestCode == 200 && resultCode == 300) {
            gesturePassword.setIsOpen("0"); //关闭手势
            gesturePassword.saveOrUpdate("phoneNum = ?", userInfoViewModel.getPhone());
            binding.isOpenGesture.setChecked(false);
        }else if(requestCode == 201 && resultCode == 300){
            //开启手势
            gesturePassword.setIsOpen("1");
            gesturePassword.saveOrUpdate("phoneNum = ?", userInfoViewModel.getPhone());
            // setChecked(true) also fires the checked listener, which saves "1" a second time.
            binding.isOpenGesture.setChecked(true);
        }else if (requestCode == 100 && resultCode == 300) {
            gesturePassword.setIsOpen("1");
            binding.isOpenGesture.setChecked(true);
            gesturePassword.saveOrUpdate("phoneNum = ?", userInfoViewModel.getPhone());
        }else if ((requestCode == 200 || requestCode == 201) && resultCode != 300) {
            // Cancelled: put the switch back to the stored state.
            binding.isOpenGesture.setChecked(gesturePassword != null && gesturePassword.getIsOpen());
        }
    }

    /**
     * Nothing is released here; the RxBus subscription was handed to addSubscription.
     */
    @Override
    protected void releaseResources() {

    }
}
