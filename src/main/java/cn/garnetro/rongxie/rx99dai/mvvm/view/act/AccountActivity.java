/*
 * Shows a menu screen whose three rows each open GongjuLinkWebViewActivity with a fixed title and
 * a URL made from an HttpUrlApi base plus the current user id. initData gets the UserInfoViewModel
 * that the row handlers query, and initViews wires the back arrow and the title text.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActJizhangBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.HttpUrlApi;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class AccountActivity extends BaseBindingActivity<ActJizhangBinding> {

    private UserInfoViewModel viewModel;

    @Override
    protected void initViews() {
        RxViewUtils.throttleClick(binding.titlebarBack.ivBack, 1, this::finishWithAnimation);
        RxViewUtils.setTextWithRx(binding.titlebarBack.tvTitlebarTitle, "记账");
    }

    @Override
    protected void initData() {
        viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
    }

    @Override
    protected void initListeners() {
        // The user id is read each time a row is tapped, not when the listener is attached; with
        // id 42 the URL is the base URL followed by "&uid=42".
        RxViewUtils.throttleClick(binding.llRichangshenghuo, 1, () ->
                openWebPage("日常生活", HttpUrlApi.dailyAccountUrl + "&uid=" + viewModel.getUserId()));

        RxViewUtils.throttleClick(binding.llRenqingwanglai, 1, () ->
                openWebPage("人情往来", HttpUrlApi.rqwlUrl + "&uid=" + viewModel.getUserId()));
        RxViewUtils.throttleClick(binding.llYoujieyouhuan, 1, () ->
                openWebPage("有借有还", HttpUrlApi.jieKuanUrl + "&uid=" + viewModel.getUserId()));
    }

    /**
     * All three rows go through this helper, so each passes its title and URL under the same two
     * extra keys.
     */
    private void openWebPage(String title, String url) {
        new IntentUtils.Builder(context).setClass(GongjuLinkWebViewActivity.class)
                .putExtra("gongju.TITLE", title)
                .putExtra("gongju.URL", url)
                .build()
                .startActivity(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_jizhang;
    }

    @Override
    protected void releaseResources() {

    }
}
