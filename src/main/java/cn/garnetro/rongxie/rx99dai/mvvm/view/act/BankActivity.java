/*
 * Shows a banner of BankEntity.DsBean pages loaded through LoanUtilsViewModel.getBankList and
 * offers actions for whichever bank the banner shows. The observer in initData stores the list in
 * bankList and builds the banner, and the page-change listener keeps the visible index in
 * currentPosition. Each bank action reads bankList.get(currentPosition) when tapped and opens a
 * BaiduSerchPoiActivity search, the phone dialer, or GongjuLinkWebViewActivity with one of that
 * bank's URLs. While the list is still empty they show loadingHint instead. The tvAddMore action
 * needs no bank and searches a fixed keyword.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.gongju.loanutil.BaiduSerchPoiActivity;
import cn.garnetro.rongxie.rx99dai.adapter.loan.BankBannerHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActBankBinding;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.BankEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.LoanUtilsViewModel;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.ConvenientBanner;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder.CBViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class BankActivity extends BaseBindingActivity<ActBankBinding> {
    private LoanUtilsViewModel loanUtilsViewModel;
    /**
     * Starts empty so the click guards can test size() before data arrives; the observer swaps in
     * the delivered list instead of copying it.
     */
    private List<BankEntity.DsBean> bankList = new ArrayList<>();
    /**
     * The toast shown by every bank action while bankList is still empty.
     */
    private String loadingHint = "数据获取中,请耐心等待..";
    /**
     * Starts at 0, so until the page changes the actions use the first bank in the list.
     */
    private int currentPosition;

    @Override
    protected void initViews() {
        RxViewUtils.throttleClick(binding.titlebarBack.ivBack, 1, this::finishWithAnimation);
        binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);
        binding.titlebarBack.tvFinish.setImageResource(R.drawable.dingwei2x);
        binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
        binding.titlebarBack.tvAddMore.setText("附近银行");
        binding.titlebarBack.tvTitlebarTitle.setText("银行");
    }

    @Override
    protected void initData() {
        loanUtilsViewModel = ViewModelProviders.of(this).get(LoanUtilsViewModel.class);
        // Each delivery replaces bankList and rebuilds the banner from that same list, so the
        // actions and the visible pages index the same data.
        loanUtilsViewModel.getBankList().observe(this, dsBeans -> {
            bankList = dsBeans;
            initBanner(dsBeans);
        });
    }

    private void initBanner(List<BankEntity.DsBean> list) {
        // The creator makes a new BankBannerHolder for each page. The two drawables are the
        // indicator dots for normal and focused pages, centred horizontally.
        binding.convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return createBannerHolder();
            }

            public BankBannerHolder createBannerHolder() {
                return new BankBannerHolder();
            }
        }, list)
                .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        binding.convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            //页面切换后调用 position切换后显示的page的位置
            public void onPageSelected(int position) {
                // The click handlers read this stored index later; they never ask the banner for
                // it.
                BankActivity.this.currentPosition = position;
            }

            @Override
            //页面正在滚动的时候调用 positionOffset:当前页面偏移的百分比 positionOffsetPixels当前页面偏移的像素位置
            public void onPageScrolled(int position, float l, int l1) {

            }

            @Override
            //页面状态改变时调用 state=ViewPager.SCROLL_STATE_IDLE("空闲状态")
            // state = ViewPager.SCROLL_STATE_DRAGGING  "拖动状态"
            // state = SCROLL_STATE_SETTLING  "滑动一个新的页面";
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    protected void initListeners() {
        // Uses a fixed title and keyword that do not depend on bankList, so this action needs no
        // empty check.
        RxViewUtils.throttleClick(binding.titlebarBack.tvAddMore, 1, () -> new IntentUtils.Builder(context)
                .setClass(BaiduSerchPoiActivity.class)
                .putExtra("baidu.local.title", "附近银行")
                .putExtra("baidu.local.poi", "银行")
                .build().startActivity(true));
        RxViewUtils.throttleClick(binding.llWangdian, 1, () -> {
            // currentPosition indexes bankList, so nothing opens until the list has arrived.
            if (bankList.size() == 0) {
                ToastUtils.showBottomToast(loadingHint);
                return;
            }
            // The title is the bank name plus a suffix, while the search keyword is the bank name
            // alone.
            new IntentUtils.Builder(context)
                    .setClass(BaiduSerchPoiActivity.class)
                    .putExtra("baidu.local.title", bankList.get(currentPosition).getBankname() + "网点")
                    .putExtra("baidu.local.poi", bankList.get(currentPosition).getBankname())
                    .build().startActivity(true);
        });
        RxViewUtils.throttleClick(binding.llQukuanji, 1, () -> {
            if (bankList.size() == 0) {
                ToastUtils.showBottomToast(loadingHint);
                return;
            }
            // Here the keyword is the bank name with "ATM" appended, so a bank named X is searched
            // as "XATM".
            new IntentUtils.Builder(context)
                    .setClass(BaiduSerchPoiActivity.class)
                    .putExtra("baidu.local.title", bankList.get(currentPosition).getBankname() + "取款机")
                    .putExtra("baidu.local.poi", bankList.get(currentPosition).getBankname() + "ATM")
                    .build().startActivity(true);
        });
        RxViewUtils.throttleClick(binding.llRengongfuwu, 1, () -> {
            if (bankList.size() == 0) {
                ToastUtils.showBottomToast(loadingHint);
                return;
            }
            // Builds a "tel:" URI from getBankcall and uses ACTION_DIAL, which opens the dialer
            // with the number filled in but does not place the call. It is the only action here
            // that calls startActivity with false.
            new IntentUtils.Builder(context)
                    .setAction(Intent.ACTION_DIAL)
                    .setData(Uri.parse("tel:" + bankList.get(currentPosition).getBankcall()))
                    .build().startActivity(false);
        });

        RxViewUtils.throttleClick(binding.llCunkuanlilv, 1, () -> {
            if (bankList.size() == 0) {
                ToastUtils.showBottomToast(loadingHint);
                return;
            }
            // Opens the getC_lilv_url page. All three web actions in this class pass
            // "gongju.NEED_CITY" as "0", which AccountActivity's pages do not.
            new IntentUtils.Builder(context).setClass(GongjuLinkWebViewActivity.class)
                    .putExtra("gongju.TITLE", bankList.get(currentPosition).getBankname() + "存款利率")
                    .putExtra("gongju.URL", bankList.get(currentPosition).getC_lilv_url())
                    .putExtra("gongju.NEED_CITY", "0")
                    .build().startActivity(true);
        });
        RxViewUtils.throttleClick(binding.llDaikuanlilv, 1, () -> {
            if (bankList.size() == 0) {
                ToastUtils.showBottomToast(loadingHint);
                return;
            }
            // Same flow as the previous action, but with the getD_lilv_url page and a different
            // title suffix.
            new IntentUtils.Builder(context).setClass(GongjuLinkWebViewActivity.class)
                    .putExtra("gongju.TITLE", bankList.get(currentPosition).getBankname() + "贷款利率")
                    .putExtra("gongju.URL", bankList.get(currentPosition).getD_lilv_url())
                    .putExtra("gongju.NEED_CITY", "0")
                    .build().startActivity(true);
        });
        RxViewUtils.throttleClick(binding.llGongsiguanwang, 1, () -> {
            if (bankList.size() == 0) {
                ToastUtils.showBottomToast(loadingHint);
                return;
            }
            // Same flow again, opening the getGuanwang URL.
            new IntentUtils.Builder(context).setClass(GongjuLinkWebViewActivity.class)
                    .putExtra("gongju.TITLE", bankList.get(currentPosition).getBankname() + "官网")
                    .putExtra("gongju.URL", bankList.get(currentPosition).getGuanwang())
                    .putExtra("gongju.NEED_CITY", "0")
                    .build().startActivity(true);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bank;
    }

    @Override
    protected void releaseResources() {

    }
}
