/*
 * Shows a feedback form and sends its text to the insurance service. The view setup and the
 * throttled submit listener start the flow, and submitFeedback checks the input and sends one
 * feedback request. It also shows a loading dialog while the request runs and closes the screen
 * once the server answers with a success result.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianYijianBinding;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class InsuranceSuggestActivity extends BaseBindingActivity<ActivityBaoxianYijianBinding> {

    @Override
    protected void initViews() {
        // The title-bar back icon closes the screen through the base class's animated finish,
        // which the success dialog also uses.
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
        binding.titlebarBack.tvTitlebarTitle.setText("意见反馈");
    }

    @Override
    protected void initListeners() {
        // RxViewUtils throttles repeated taps on the submit button, so a quick double tap does not
        // send the feedback twice.
        RxViewUtils.throttledClicks(binding.btnTijiao, 1)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submitFeedback();
                    }
                });
    }

    @Override
    protected void initData() {

    }

    private void submitFeedback(){
        // The text is trimmed before the check, so input made only of spaces or newlines counts as
        // empty and never reaches the network.
        String yjstr = binding.etYijian.getText().toString().trim();
        if (yjstr.isEmpty()){
            ToastUtils.showBottomToast("意见不能为空.");
            return;
        }

        // The arguments are key/value pairs read in order: the request type, the current user's
        // token and the trimmed feedback text. The raw reply string is then parsed with Gson into
        // BaseBean.
        InsuranceNetService.INSTANCE.fetchData(
                "type", "feedback",
                "token",UserInfoModel.getInstance().getToken(),
                "feedbackstr",yjstr)
                .map(new Func1<String, BaseBean>() {
                    @Override
                    public BaseBean call(String s) {
                        return GsonUtil.fromJson(s, BaseBean.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribe(new Subscriber<BaseBean>() {
                    // The loading dialog opened in onStart is closed here or in onError, so it
                    // goes away whether the request succeeds or fails.
                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs once at subscribe time, before any result arrives, so the
                        // dialog is already visible while the request is in flight.
                        showMessageDialog("提交中");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Only the exact result "suc" gives the thank-you dialog, and confirming
                        // it finishes the screen. Any other result shows nothing, and the dialog
                        // is still closed in onCompleted.
                        if (bean.getResult().equals("suc")){
                            MdDialogUtils.showCancelableConfirmDialog(context, "提示",
                                    "感谢您的反馈.",
                                    "确定",false,
                                    new MdDialogUtils.OnDialogConfirmListener() {
                                        @Override
                                        public void onConfirm(View v) {
                                            finishWithAnimation();
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baoxian_yijian;
    }

    @Override
    protected void releaseResources() {

    }
}
