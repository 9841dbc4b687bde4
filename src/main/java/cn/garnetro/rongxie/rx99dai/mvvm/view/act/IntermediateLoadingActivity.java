/*
 * Shows a fullscreen loading step that requests BaseCar<JszEntity> data for the current user, then
 * hands off to another screen. initViews shows the loading dialog and reads an optional "cpNum"
 * extra. initData picks one of two CarViewModel requests by whether cpNum is non-empty and
 * subscribes to it. A "suc" result with rows forwards them in a Bundle under "list": to
 * AddBindLicenseActivity when cpNum is given, and to ListLicenseActivity otherwise. A "suc" result
 * without rows opens LicenseScoreActivity; errors and any other result show a network toast and
 * finish.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityIntermediateLoadingBinding;
import cn.garnetro.rongxie.rx99dai.entity.JszEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.BaseCar;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CarViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Subscriber;

public class IntermediateLoadingActivity extends BaseBindingActivity<ActivityIntermediateLoadingBinding> {
    private UserInfoViewModel userInfoViewModel;
    private CarViewModel carViewModel;
    private String cpNum;
    /**
     * Holds the action name sent with the request. initData sets it to one of two values; it is
     * empty before that.
     */
    private String apiAction = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, so the title
        // removal and the fullscreen flags run ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intermediate_loading;
    }

    /**
     * Empty override with no super call, so the base class's status-bar handling does not run for
     * this fullscreen screen.
     */
    @Override
    protected void setStatusBarColor() {
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void initViews() {
        // The dialog appears before any request is made. Only onCompleted dismisses it; the error
        // paths finish the activity instead.
        showLoadingDialog();
        cpNum = getIntent().getStringExtra("cpNum");
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        carViewModel = ViewModelProviders.of(this).get(CarViewModel.class);
    }

    @Override
    protected void initData() {
        if (cpNum != null && !cpNum.isEmpty()) {
            // With a non-empty cpNum, the detail request sends it along with the user id.
            apiAction = "getdata_by_ont_uid";
            Observable<BaseCar<JszEntity>> observable = carViewModel.getJszDetail(apiAction, userInfoViewModel.getUserId(), cpNum);
            observable.subscribe(new Subscriber<BaseCar<JszEntity>>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onCompleted() {
                    // In RxJava 1, onCompleted follows the onNext calls of a successful stream and
                    // is not called after onError.
                    dismissLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    // Every failure, whatever its cause, shows the same network message and closes
                    // the screen.
                    Logger.e("e.getMessage = " + e.getMessage());
                    ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    finishWithAnimation();
                }

                @Override
                public void onNext(BaseCar<JszEntity> baseCar) {
                    handleCar(baseCar);
                }

                public void handleCar(BaseCar<JszEntity> baseCar) {
                    // The result string must equal "suc" exactly. After that, only whether the row
                    // list is empty decides the next screen.
                    if (baseCar.getResult().equals("suc")) {
                        if (baseCar.getRows().size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("list", baseCar.getRows());
                            IntentUtils.Builder builder = new IntentUtils.Builder(context);
                            builder.setClass(AddBindLicenseActivity.class);
                            builder.putExtra("cpNum", cpNum);
                            // The rows travel as a parcelable list inside a Bundle, which is
                            // itself passed as a Parcelable extra under "bundle", so the receiver
                            // unwraps two levels.
                            builder.putExtra("bundle", (Parcelable) bundle);
                            builder.build().startActivity(true);
                        } else {
                            IntentUtils.Builder builder = new IntentUtils.Builder(context);
                            builder.setClass(LicenseScoreActivity.class);
                            // This branch is only reached with a non-empty cpNum, so the check
                            // always holds and cpNum becomes the link title.
                            if (cpNum != null && !cpNum.isEmpty()) {
                                builder.putExtra("cpNum", cpNum);
                                builder.putExtra("credit.link_title", cpNum);
                            } else {
                                builder.putExtra("credit.link_title", "驾驶证查分");
                            }
                            builder.build().startActivity(true);
                        }
                    } else {
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        finishWithAnimation();
                    }
                }
            });
        } else {
            // With a null or empty cpNum, only the user id is sent.
            apiAction = "getdata_by_uid";
            Observable<BaseCar<JszEntity>> observable = carViewModel.getJszInfo(apiAction, userInfoViewModel.getUserId());
            observable.subscribe(new Subscriber<BaseCar<JszEntity>>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onCompleted() {
                    dismissLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    Logger.e("e.getMessage = " + e.getMessage());
                    ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    finishWithAnimation();
                }

                @Override
                public void onNext(BaseCar<JszEntity> baseCar) {
                    handleCar(baseCar);
                }

                public void handleCar(BaseCar<JszEntity> baseCar) {
                    if (baseCar.getResult().equals("suc")) {
                        if (baseCar.getRows().size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("list", baseCar.getRows());
                            IntentUtils.Builder builder = new IntentUtils.Builder(context);
                            // Without cpNum the rows go to the list screen instead of the bind
                            // screen, and no cpNum extra is added.
                            builder.setClass(ListLicenseActivity.class);
                            builder.putExtra("bundle", (Parcelable) bundle);
                            builder.build().startActivity(true);
                        } else {
                            IntentUtils.Builder builder = new IntentUtils.Builder(context);
                            builder.setClass(LicenseScoreActivity.class);
                            // Here cpNum is always null or empty, so the check fails and the fixed
                            // title "驾驶证查分" is used.
                            if (cpNum != null && !cpNum.isEmpty()) {
                                builder.putExtra("cpNum", cpNum);
                                builder.putExtra("credit.link_title", cpNum);
                            } else {
                                builder.putExtra("credit.link_title", "驾驶证查分");
                            }
                            builder.build().startActivity(true);
                        }
                    } else {
                        // A result other than "suc" gets the same toast and finish as onError.
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        finishWithAnimation();
                    }
                }
            });
        }
    }

    @Override
    protected void initListeners() {
    }
}
