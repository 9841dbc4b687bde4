/*
 * Shows one loan product's details and lets the user dial a service line or go on to apply. The
 * product comes from a parcelable bean in the intent, or is fetched by id through
 * LoanProductViewModel. When the id comes from a push, the stored push record is also removed.
 * Either way, fillProduct writes the bean into the fields and views. goToApply reads the fields
 * that fillProduct set, so it refuses until data has arrived; then it opens
 * ShenqingDaikuanActivity with the title and apply link and calls trackApply.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.loan;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.ShenqingDaikuanActivity;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityCurloanDetailBinding;
import cn.garnetro.rongxie.rx99dai.entity.loan.ShouyeDataV2Entity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.LoanProductViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.CustomViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 传入 bean  id  推送id
 */

public class LoanProductDetailActivity extends BaseBindingActivity<ActivityCurloanDetailBinding> {

    /**
     * Apply link from the bean. Together with productId it must be non-null before goToApply
     * proceeds.
     */
    private String loanUrl;
    private String productId;
    private String photoUrl;
    private String title;
    private String forumId;
    private String openApiFlag;
    /**
     * Used by trackApply after an apply is started.
     */
    private CustomViewModel viewModel;
    private String comment;

    @Override
    protected void initViews() {
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
    }

    @Override
    protected void initData() {
        LoanProductViewModel loanProductViewModel = ViewModelProviders.of(this).get(LoanProductViewModel.class);
        viewModel = ViewModelProviders.of(this).get(CustomViewModel.class);

        Intent intent = getIntent();

        ShouyeDataV2Entity.HotproBean hotproBean =
                intent.getExtras().getParcelable("recyclerview.Bean");

        //id  不知道是否是bid
        String id = intent.getStringExtra("curloan.product_id");

        //推送
        String id1 = intent.getStringExtra("gpush_product_id");

        // Sources are tried in order: the bean, then a product id, then a push id. If none is
        // present, nothing is loaded and goToApply keeps showing its wait toast.
        if (hotproBean != null) {
            //BEAN 可用
            fillProduct(hotproBean);
        } else if (id != null) {
            //传递id 根据id 获取数据 .
            loanProductViewModel.getHotProduct(id).observe(this, this::fillProduct);
        } else if (id1 != null) {

            //推送
            loanProductViewModel.getHotProduct(id1).observe(this, this::fillProduct);

            //移除推送记录
            DatabaseViewModel databaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);
            // The push record is removed as soon as the fetch starts, not after it returns.
            // Bundle.getInt gives 0 when the extra is missing.
            databaseViewModel.removePushPayload(intent.getExtras().getInt("gpush_payload_id"));
        }
    }

    @SuppressLint("SetTextI18n")
    private void fillProduct(ShouyeDataV2Entity.HotproBean bean) {

        // productId, title and loanUrl are read later by goToApply and trackApply; most other
        // values only fill views.
        productId = bean.getId();
        photoUrl = bean.getPhoto();
        title = bean.getTitle();
        String jobTypes = bean.getJobtypes();
        String sqCount = bean.getShenqingcount();
        String pjEdu = bean.getPjed();
        String pjDate = bean.getPjshijian();
        String lilv = bean.getLilv();
        comment = bean.getComment();
        String maxEdu = bean.getMaxed();
        String maxDate = bean.getMaxshijian();
        String dkFS = bean.getDkfs();
        String shenqingTiaojian = bean.getShenqingtiaojian();
        String shenqingZiliao = bean.getShenqingziliao();
        String qita = bean.getQita();

        //申请链接
        loanUrl = bean.getTzlink();
        String lilvType = bean.getLilvtype();
        //申请攻略id
        forumId = bean.getLuntanId();
        //是否开放接口
        openApiFlag = bean.getIsopenjiekou();

        //申请攻略 id -- 若为空的话 则隐藏攻略行
        if (forumId.isEmpty()) {
            binding.rlShenqingGonglue.setVisibility(View.GONE);
            //topMargin改为8dp
            LinearLayout.LayoutParams layoutParams
                    = (LinearLayout.LayoutParams) binding.lineviewGonglie.getLayoutParams();
            layoutParams.topMargin = new DensityUtil().dip2px(8);
            binding.lineviewGonglie.setLayoutParams(layoutParams);
        }

        // Note the pairing: tvChenggonglv gets pjqx, tvQixian gets dkqx and tvEduFanwei gets edfw.
        String chenggonglv = bean.getPjqx();
        String qixian = bean.getDkqx();
        String eduFawei = bean.getEdfw();

        //----------------------set start
        Glide.with(this).load(photoUrl).centerCrop()
                .placeholder(R.drawable.logoshuiyin120).into(binding.ivIcon);
        binding.tvTitle.setText(title);
        binding.tvCrowd.setText(jobTypes);
        binding.tvCount.setText("申请人数 : " + sqCount);
        binding.tvChenggonglv.setText(chenggonglv);
        binding.tvPingjunEdu.setText(pjEdu);
        binding.tvPjunYongshi.setText(pjDate);
        binding.tvZuigaoEdu.setText(maxEdu);
        binding.tvLilv.setText(lilv);
        binding.tvQixian.setText(qixian);
        binding.tvEduFanwei.setText(eduFawei);
        binding.tvZuikuaiTime.setText(maxDate);
        binding.tvHuankuanFangshi.setText(dkFS);
        binding.tvLilvtype.setText(lilvType);

        try {
            // These three texts arrive as URL-encoded HTML. Each is decoded as UTF-8 and then
            // rendered with Html.fromHtml. qita is optional, and its view keeps its old text when
            // it is null.
            binding.tvDaikuanTiaojian.setText(Html.fromHtml(URLDecoder.decode(shenqingTiaojian, "UTF-8")));
            binding.tvShenqingZiliao.setText(Html.fromHtml(URLDecoder.decode(shenqingZiliao, "UTF-8")));
            if (qita != null) {
                binding.tvQita.setText(Html.fromHtml(URLDecoder.decode(qita, "UTF-8")));
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        binding.tvMiaoshu.setText(comment);
    }

    @Override
    protected void initListeners() {
        RxViewUtils.throttleClick(binding.btnShenqing, 1, this::goToApply);
        RxViewUtils.throttleClick(binding.llFuwuRexian, 1, () -> {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            new IntentUtils.Builder(context)
                    .setAction(Intent.ACTION_DIAL)
                    .setData(Uri.parse("tel:4000000000"))
                    .build()
                    .startActivity(false);
        });
    }

    //applyActivity
    private void goToApply() {

        // Both values come from fillProduct. Before the bean or the fetch arrives they are null,
        // so a tap only shows a toast.
        if (productId == null || loanUrl == null) {
            ToastUtils.showBottomToast("请等待数据加载.");
            return;
        }

        new IntentUtils.Builder(context)
                .setClass(ShenqingDaikuanActivity.class)
                .putExtra("view.Title", title)
                .putExtra("loan.URL", loanUrl)
                .build()
                .startActivity(true);

        // Tracking runs right after the apply screen is started.
        trackApply();
    }

    //申请跟踪
    private void trackApply() {
        viewModel.removeCache(productId + "");

        viewModel.saveUserPhone(title);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with non-null data reaches the base class. Any other result code, or a
        // null data intent, stops here.
        switch (resultCode) {
            case RESULT_OK:
                if (data == null) {
                    return;
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout's binding provides every view that fillProduct writes.
        return R.layout.activity_curloan_detail;
    }

    @Override
    protected void releaseResources() {

    }
}
