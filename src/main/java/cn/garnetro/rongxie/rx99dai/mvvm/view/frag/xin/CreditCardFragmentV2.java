package cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.creditcard.CreditCardActivity;
import cn.garnetro.rongxie.rx99dai.activity.gongju.loanutil.BaiduSerchPoiActivity;
import cn.garnetro.rongxie.rx99dai.adapter.craditcard.CreditCardBankAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.craditcard.CreditCardHotAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.FragXykV2Binding;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CreCardIndexEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.mvvm.model.CreditCardModel;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.net.HttpUrlApi;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用卡 (hosted by ZjcCreditCardActivity): card services (progress, activation, repayment
 * reminder, nearby banks), the popular banks, four card themes and the selected cards, three at a
 * time ("换一批" shows the next three). The data is for the user's city and reloads when the host
 * posts 6 on code 0 (a city was picked).
 */
public class CreditCardFragmentV2 extends BaseBindingFragment<FragXykV2Binding> {

    /**
     * Bank slots shown; the last one is the "更多银行" entry when there are more.
     */
    private static final int BANK_COUNT = 8;
    /**
     * Cards per batch of 换一批.
     */
    private static final int CARD_COUNT = 3;

    private final ArrayList<CreCardIndexEntity.YinhangBean> allBanks = new ArrayList<>();
    private final ArrayList<CreCardIndexEntity.YinhangBean> shownBanks = new ArrayList<>();
    private final ArrayList<CreCardIndexEntity.XinyongkaBean> allCards = new ArrayList<>();
    private final ArrayList<CreCardIndexEntity.XinyongkaBean> shownCards = new ArrayList<>();
    private CreditCardBankAdapter bankAdapter;
    private CreditCardHotAdapter cardAdapter;
    /**
     * Index in allCards of the first card shown.
     */
    private int cardStart = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_xyk_v2;
    }

    @Override
    protected void initViews() {
        // Four columns, so BANK_COUNT slots fill two rows.
        binding.recyclerViewBank.setLayoutManager(new GridLayoutManager(context, 4));
        // The lists sit inside the refreshable page and scroll with it, not on their own.
        binding.recyclerViewBank.setNestedScrollingEnabled(false);
        bankAdapter = new CreditCardBankAdapter(context, R.layout.item_xyk_bank, shownBanks, allBanks);
        binding.recyclerViewBank.setAdapter(bankAdapter);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setNestedScrollingEnabled(false);
        cardAdapter = new CreditCardHotAdapter(context, R.layout.item_xyk_hot, shownCards);
        binding.recyclerView.setAdapter(cardAdapter);

        //进度查询
        RxViewUtils.clickWithNetworkCheck(binding.llJinduChaxun, () -> openPage("进度查询", HttpUrlApi.jiNduCardListUrl));
        //卡片激活
        RxViewUtils.clickWithNetworkCheck(binding.llKaJihuo, () -> openPage("卡片激活", HttpUrlApi.jiHuoCardListUrl));
        //还款提醒：用户自己的提醒，需要登录
        RxViewUtils.clickWithNetworkCheck(binding.llHuankuanTixin, () -> {
            UtilItemEntity item = new UtilItemEntity();
            item.setCode("888");
            item.setName("还款提醒");
            item.setUrl(HttpUrlApi.reminderPayBackUrl);
            UtilJumpManager.INSTANCE.jump(context, item);
        });
        //附近银行
        RxViewUtils.clickWithNetworkCheck(binding.llFujinYinhang, () -> new IntentUtils.Builder(context)
                .setClass(BaiduSerchPoiActivity.class)
                .putExtra("baidu.local.title", "附近银行")
                .putExtra("baidu.local.poi", "银行")
                .build().startActivity(true));
        //更多银行
        RxViewUtils.clickWithNetworkCheck(binding.tvGengduo, () -> new IntentUtils.Builder(context)
                .setClass(CreditCardActivity.class)
                .putExtra("xyk.bank_id", "0")
                .putExtra("xyk.bank_name", "所有银行")
                .build().startActivity(true));
        //主题卡
        openThemeOnClick(binding.rlDetixianka, binding.tvDaetixian);
        openThemeOnClick(binding.rlChezhuka, binding.tvChezhuka);
        openThemeOnClick(binding.rlGouwuka, binding.tvGouwuka);
        openThemeOnClick(binding.rlShanglvka, binding.tvShanglvka);
        //换一批
        RxViewUtils.throttleClick(binding.btnHuanyipi, 1, () -> {
            // Three cards or fewer make one batch, so the button does nothing.
            if (allCards.size() <= CARD_COUNT) {
                return;
            }
            // Batches step by three and wrap. With 7 cards the start goes 0, 3, 6, then back to 0,
            // and the batch at 6 holds one card.
            cardStart += CARD_COUNT;
            if (cardStart >= allCards.size()) {
                cardStart = 0;
            }
            showCards();
        });

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadIndex());
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(code -> {
            if (code == 6) {
                loadIndex();
            }
        }));

        loadIndex();
    }

    @Override
    protected void loadData() {

    }

    /**
     * The theme sent is the label's text read at click time, so the layout's text is what
     * CreditCardActivity gets.
     */
    private void openThemeOnClick(View themeView, AppCompatTextView themeName) {
        RxViewUtils.clickWithNetworkCheck(themeView, () -> new IntentUtils.Builder(context)
                .setClass(CreditCardActivity.class)
                .putExtra("xyk.zhuti_card", themeName.getText().toString())
                .build().startActivity(true));
    }

    private void openPage(String title, String url) {
        new IntentUtils.Builder(context).setClass(GongjuLinkWebViewActivity.class)
                .putExtra("gongju.TITLE", title)
                .putExtra("gongju.URL", url)
                .putExtra("gongju.NEED_CITY", "")
                .build().startActivity(true);
    }

    private void loadIndex() {
        // With no stored city, an empty string is sent.
        String city = SpUtils.getString("city");
        CreditCardModel.getInstance().queryCardIndex(city == null ? "" : city,
                new RetrofitNetListener<CreCardIndexEntity>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(CreCardIndexEntity entity) {
                        binding.refreshLayout.finishRefresh();
                        showIndex(entity);
                    }

                    @Override
                    public void onFailure(Throwable th) {
                        binding.refreshLayout.finishRefresh();
                        // Any failure shows the same no-network toast, whatever its cause.
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onComplete() {
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    private void showIndex(CreCardIndexEntity entity) {
        // Both lists are cleared before the null check, so an answer without banks empties the
        // grid instead of keeping the old ones.
        allBanks.clear();
        shownBanks.clear();
        if (entity.getYinhang() != null) {
            allBanks.addAll(entity.getYinhang());
            // At most BANK_COUNT are shown. For example, 12 banks give 8 shown, and all 12 are
            // kept for the adapter.
            shownBanks.addAll(allBanks.subList(0, Math.min(BANK_COUNT, allBanks.size())));
        }
        bankAdapter.notifyDataSetChanged();

        allCards.clear();
        if (entity.getXinyongka() != null) {
            allCards.addAll(entity.getXinyongka());
        }
        // Back to the first batch. An old start could lie past the end of the new list and make
        // subList throw.
        cardStart = 0;
        showCards();
    }

    private void showCards() {
        shownCards.clear();
        // cardStart is 0 or below allCards.size(), so the range is valid. No cards give subList(0,
        // 0), an empty batch. With 7 cards and start 6 this is subList(6, 7).
        List<CreCardIndexEntity.XinyongkaBean> page = allCards.subList(cardStart,
                Math.min(cardStart + CARD_COUNT, allCards.size()));
        // Copied because subList is a view of allCards, which is cleared on the next load.
        shownCards.addAll(page);
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    protected void releaseResources() {

    }
}
