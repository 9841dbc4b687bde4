/*
 * Shows one credit card's details. initData takes a card bean passed as a serializable extra,
 * loads its image with Glide, and fills in the title, card type, applicant count and four HTML
 * sections. The apply button opens CreditCardApplyActivity with the card's title and link, then
 * logs the click through CustomModel.
 */
package cn.garnetro.rongxie.rx99dai.activity.creditcard;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.CustomModel;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;

/**
 * 信用卡详情界面
 */

public class CreditDetailActivity extends BaseActivity {

    ImageView backButton;
    TextView titleView;
    LinearLayout shareLayout;
    ImageView iconView;
    TextView titleText;
    TextView kazhongText;
    LinearLayout crowdLayout;
    TextView countText;
    TextView advantagesText;
    TextView basicInfoText;
    TextView feeDescText;
    TextView conditionsText;
    AppCompatButton applyButton;

    /**
     * These fields are copied from the card bean in initData; cardTitle and oldLink are read later
     * by the apply button's listener.
     */
    private String imageUrl;
    private String cardTitle;
    private String discount;//优惠政策
    private String oldLink;
    private String cardId;
    /**
     * Holds the bean the launching intent passed in; it is set once in initData.
     */
    private CreCardEntity.CreditCardBean creditCard;

    @Override
    public void setStatusBarColor() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.colorWhite), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.iv_back);
        titleView = (TextView) findView(R.id.tv_titlebar_title);
        shareLayout = (LinearLayout) findView(R.id.ll_share);
        iconView = (ImageView) findView(R.id.iv_icon);
        titleText = (TextView) findView(R.id.tv_title);
        kazhongText = (TextView) findView(R.id.tv_kazhong);
        crowdLayout = (LinearLayout) findView(R.id.ll_crowd);
        countText = (TextView) findView(R.id.tv_count);
        advantagesText = (TextView) findView(R.id.tv_zhuyao_youshi);
        basicInfoText = (TextView) findView(R.id.tv_jiben_xinxi);
        feeDescText = (TextView) findView(R.id.tv_feiyong_shuoming);
        conditionsText = (TextView) findView(R.id.tv_shenqing_tiaojian);
        applyButton = (AppCompatButton) findView(R.id.btn_shenqing);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creditcard_detail;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // The title bar text is fixed and does not depend on which card is shown.
        titleView.setText("申请信用卡");

        // The extras must hold a CreditCardBean under this key, because getExtras() returns null
        // when the intent carries no extras at all.
        creditCard = (CreCardEntity.CreditCardBean) getIntent().getExtras().getSerializable("recyclerview.Bean");
        assert creditCard != null;
        imageUrl = creditCard.getImageurl();
        cardTitle = creditCard.getTitle();
        String kazhong = creditCard.getKazhong();
        String shenqingcount = creditCard.getShenqingcount();//적용 인원
        String youhui = creditCard.getYouhui();
        discount = youhui;
        String jichuxinxi = creditCard.getJichuxinxi();
        String feiyongshuoming = creditCard.getFeiyongshuoming();
        String shenqingtiaojian = creditCard.getShenqingtiaojian();
        oldLink = creditCard.getOldlink();
        cardId = creditCard.getId();
        // 加载信用卡图片
        Glide.with(this)
                .load("https://images.example/" + imageUrl)
                .fitCenter()
                .placeholder(R.drawable.card)
                .into(iconView);
        titleText.setText(cardTitle);
        kazhongText.setText(kazhong);
        // The count gets a suffix, so "1200" is shown as "1200人"; a null count is shown as
        // "null人".
        countText.setText(shenqingcount + "人");
        // These four fields are parsed as HTML, so their tags show as styled text and not as
        // literal markup.
        advantagesText.setText(Html.fromHtml(youhui));
        basicInfoText.setText(Html.fromHtml(jichuxinxi));
        feeDescText.setText(Html.fromHtml(feiyongshuoming));
        conditionsText.setText(Html.fromHtml(shenqingtiaojian));
    }

    @Override
    protected void initListeners() {
        // The back icon closes the activity, and the share row calls share().
        RxViewUtils.onViewClick(backButton, o -> closeActivity());
        RxViewUtils.onViewClick(shareLayout, o -> share());
        RxViewUtils.onViewClick(applyButton, o -> {
            // The extras use the exact keys CreditCardApplyActivity reads, so its page loads the
            // card's oldLink and its title bar shows the card title.
            new IntentUtils.Builder(context)
                    .setClass(CreditCardApplyActivity.class)
                    .putExtra("creditcard.TITLE", cardTitle)
                    .putExtra("creditcard.URL", oldLink)
                    .build()
                    .startActivity(true);
            // The click is logged with the card title only after the apply activity has been
            // started.
            CustomModel.getInstance().logCreditCardClick(cardTitle);
        });
    }

    private void share() {
    }

    @Override
    protected void releaseResources() {

    }
}
