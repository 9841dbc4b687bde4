/*
 * Lists express companies fetched from LoanUtilsViewModel and returns the tapped company's name to
 * the calling page as the "express.COMPANY_NAME" result. When data arrives, the progress wheel is
 * hidden and the list and adapter are built. The quick index bar then gets a listener that scrolls
 * to the first company whose initial matches the touched letter.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.life.ExpressCompayAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActKuaidiGongsiBinding;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ExpressCompEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.LoanUtilsViewModel;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import java.util.List;

/**
 * 物流公司页面
 */
public class ExpressCompanyActivity extends BaseBindingActivity<ActKuaidiGongsiBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.act_kuaidi_gongsi;
    }

    @Override
    protected void initViews() {

        // Back clicks are throttled with a window of 1 before finishing.
        RxViewUtils.throttleClick(binding.titlebarBack.ivBack, 1, this::finishWithAnimation);
        RxViewUtils.setTextWithRx(binding.titlebarBack.tvTitlebarTitle, "物流公司");

    }

    @Override
    protected void initData() {
        LoanUtilsViewModel loanUtilsViewModel = ViewModelProviders.of(this).get(LoanUtilsViewModel.class);

        loanUtilsViewModel.getExpressCompanies()
                .observe(ExpressCompanyActivity.this, (data) -> {
                    binding.layoutProgressWheel.progressWheel.setVisibility(View.GONE);
                    assert data != null;
                    showCompanyList(data);
                    // Scans from the top, so the first company with a matching initial wins: with
                    // initials 0, A, B, touching B scrolls to position 2.
                    binding.quickIndexBar.setOnLetterUpdateListener((String currentIndex) -> {
                        for (int i = 0; i < data.size(); i++) {

                            String shouzimu = data.get(i).getShouzimu();
                            // An initial of "0" counts as the 常用 group, so touching 常用 scrolls to
                            // those entries.
                            if (shouzimu.equals("0")) {
                                shouzimu = "常用";
                            }
                            if (shouzimu.equals(currentIndex)) {
                                binding.recyclerView.scrollToPosition(i);
                                break;
                            } else {
                                binding.currentIndexText.setVisibility(View.VISIBLE);

                                // Each non-matching entry scanned shows the touched letter in an
                                // overlay, shortened from 常用 to 常, and schedules the overlay to
                                // hide after 250 ms.
                                if (currentIndex.equals("常用")) {
                                    currentIndex = "常";
                                }
                                binding.currentIndexText.setText(currentIndex);
                                binding.currentIndexText.postDelayed(() -> binding.currentIndexText.setVisibility(View.GONE), 250);
                            }

                        }
                    });
                });
    }

    private void showCompanyList(List<ExpressCompEntity.DsBean> data) {

        //列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final ExpressCompayAdapter adapter = new ExpressCompayAdapter(this, R.layout.item_kuadi_gongsi, data);
        binding.recyclerView.setAdapter(adapter);
        // Selecting a company sets the result to its name and finishes this page.
        adapter.setClickListener(((bean, position) -> {
            //返回给快递查询界面
            String com_name = bean.getName();
            new IntentUtils.Builder(context)
                    .putExtra("express.COMPANY_NAME", com_name)
                    .build().setResultAndFinish();
        }));
        // The index bar is revealed only after the list has been bound.
        binding.quickIndexBar.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {

    }
}
