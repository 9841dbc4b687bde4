/*
 * Shows one "other" asset, looked up by the "id" intent extra, and offers edit and save actions.
 * The LiveData from getOtherFinance stores the entity and fills the name, amount, count and note
 * fields. The edit and save actions reuse that stored entity. Saving calls updateHouseInfo with
 * the entity's id, finishes the screen and posts 419 on RxBus code 0. subscribeFinishEvent closes
 * this screen whenever 419 arrives on that code, whoever posted it.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.finance;

import android.arch.lifecycle.ViewModelProviders;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityOtherAssetsDetailBinding;
import cn.garnetro.rongxie.rx99dai.entity.finace.OtherFinaceEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CaiFuViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class OtherAssetsDetailsActivity extends BaseBindingActivity<ActivityOtherAssetsDetailBinding> {

  private CaiFuViewModel caiFuViewModel;
  private UserInfoViewModel userInfoViewModel;
  private OtherFinaceEntity otherFinaceEntity;
  private String assetId;

  @Override
  protected void initViews() {
    caiFuViewModel = ViewModelProviders.of(this).get(CaiFuViewModel.class);
    userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
    // No null check is done: a missing extra leaves assetId null, and it is passed to the fetch as
    // is.
    assetId = getIntent().getStringExtra("id");

    binding.titlebarBack.tvTitlebarTitle.setText("详情");
    binding.titlebarBack.tvAddMore.setText("编辑");
    // tvFinish takes an image here; it carries the edit icon next to the "编辑" text, and both open
    // the editor.
    binding.titlebarBack.tvFinish.setImageResource(R.drawable.zjc3_bianji3x);
    binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
    binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);
    subscribeFinishEvent();
    // Observed with the activity as lifecycle owner. Each emission replaces the stored entity, and
    // the callback dereferences it directly, so it expects a non-null value.
    caiFuViewModel.getOtherFinance(userInfoViewModel.getUserId(), userInfoViewModel.getToken(), assetId).observe(this, otherFinaceEntity -> {
      this.otherFinaceEntity = otherFinaceEntity;
      binding.tvAssetsName.setText(this.otherFinaceEntity.getZichan_name());
      binding.etAssetsMoney.setText(this.otherFinaceEntity.getZichan_jine());
      binding.etAssetsNum.setText(this.otherFinaceEntity.getZichan_num());
      binding.etBc.setText(this.otherFinaceEntity.getBeizhu());
    });

  }

  private void subscribeFinishEvent() {
    addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(id -> {
      if (id == 419) {
        finishWithAnimation();
      }
    }));
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initListeners() {
    RxViewUtils.onViewClick(binding.titlebarBack.ivBack,v->{
      finishWithAnimation();
    });
    RxViewUtils.onViewClick(binding.titlebarBack.tvAddMore, v -> openEditAssets());
    RxViewUtils.onViewClick(binding.titlebarBack.tvFinish, v -> openEditAssets());

    RxViewUtils.clickWithNetworkCheck(binding.buttonSave,() -> {
      // Uses otherFinaceEntity.getId(), so tapping save before the fetch has delivered does nothing.
      if (otherFinaceEntity == null) {
        return;
      }
      caiFuViewModel.updateHouseInfo(userInfoViewModel.getUserId(), userInfoViewModel.getToken(), otherFinaceEntity.getId()).observe(this, bean ->{
        // Java assertions run only when enabled, so normally any delivered bean, null or not,
        // leads to finishing.
        assert bean != null;
        finishWithAnimation();
        // Posted after finishWithAnimation; this activity's own 419 listener may receive it as
        // well.
        RxBus.getInstance().postWithCode(0, 419);
      });
    });
  }

  private void openEditAssets() {
    // Passes whatever entity is stored, which is null if the fetch has not delivered yet.
    new IntentUtils.Builder(context)
            .setClass(AddOtherAssetsActivity.class)
            .putExtra("mOtherFinaceEntity",otherFinaceEntity)
            .build()
            .startActivity(true);
  }

  @Override
  protected void releaseResources() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_other_assets_detail;
  }
}
