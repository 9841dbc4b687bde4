/*
 * A form for creating or editing a custom asset with a name, quantity, amount and remark. An
 * OtherFinaceEntity passed as "mOtherFinaceEntity" switches to edit mode: the fields are
 * prefilled, and saving goes through updateFinanceRecord with the entity id. Without it,
 * saveFinanceItem creates a new record. Once either save's LiveData delivers a result, the screen
 * posts 419 on RxBus code 0 and then closes.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.finance;

import android.arch.lifecycle.ViewModelProviders;
import android.text.InputFilter;
import android.text.TextUtils;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityAddOtherAssetsActivityBinding;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.finace.OtherFinaceEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.EdittextUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CaiFuViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class AddOtherAssetsActivity extends BaseBindingActivity<ActivityAddOtherAssetsActivityBinding> {

    private CaiFuViewModel    caiFuViewModel;
    private UserInfoViewModel userInfoViewModel;
    /**
     * Null selects create mode; in edit mode, its getId() supplies the id for the update call.
     */
    private OtherFinaceEntity otherFinaceEntity;

    @Override
    protected void initViews() {
        caiFuViewModel = ViewModelProviders.of(this).get(CaiFuViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        otherFinaceEntity = getIntent().getParcelableExtra("mOtherFinaceEntity");
        // setFilters replaces the whole filter list, so the emoji filter and the length cap have
        // to be set together: the name is cut at 10 characters and the remark at 100.
        binding.tvAssetsName.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter(), new InputFilter.LengthFilter(10)});
        binding.etBc.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter(), new InputFilter.LengthFilter(100)});
        if (otherFinaceEntity != null) {
            binding.titlebarBack.tvTitlebarTitle.setText("修改自定义资产");
            binding.tvAssetsName.setText(otherFinaceEntity.getZichan_name());
            binding.etAssetsNum.setText(otherFinaceEntity.getZichan_num());
            binding.etAssetsMoney.setText(otherFinaceEntity.getZichan_jine());
            binding.etBc.setText(otherFinaceEntity.getBeizhu());
        } else {
            binding.titlebarBack.tvTitlebarTitle.setText("自定义");
        }
        //添加小数限制
        binding.etAssetsMoney.addTextChangedListener(EdittextUtils.createDecimalWatcher(binding.etAssetsMoney, s -> {
        }));
    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> finishWithAnimation());
        RxViewUtils.clickWithNetworkCheck(binding.buttonSave, () -> {
            if (!validateInput()) {
                return;
            }
            if (otherFinaceEntity != null) {
                //修改自定义资产
                caiFuViewModel.updateFinanceRecord(userInfoViewModel.getUserId(), userInfoViewModel.getToken(), binding.tvAssetsName.getText().toString(), binding.etAssetsMoney.getText().toString(), binding.etAssetsNum.getText().toString(), binding.etBc.getText().toString(), otherFinaceEntity.getId()).observe(this, (BaseBean commonEntity) -> {
                    assert commonEntity != null;
                    // This code is 419, not the 418 used by the house screens, so listeners that
                    // filter on 418 do not react to custom asset saves.
                    RxBus.getInstance().postWithCode(0, 419);
                    finishWithAnimation();
                });
            } else {
                caiFuViewModel.saveFinanceItem(userInfoViewModel.getUserId(), userInfoViewModel.getToken(), binding.tvAssetsName.getText().toString(), binding.etAssetsMoney.getText().toString(), binding.etAssetsNum.getText().toString(), binding.etBc.getText().toString()).observe(this, (BaseBean commonEntity) -> {
                    assert commonEntity != null;
                    RxBus.getInstance().postWithCode(0, 419);
                    finishWithAnimation();
                });
            }
        });
    }

    //判断输入值是否合理
    private boolean validateInput() {
        if (TextUtils.isEmpty(binding.tvAssetsName.getText().toString())) {
            ToastUtils.showBottomToast("资产名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(binding.etAssetsMoney.getText().toString())) {
            ToastUtils.showBottomToast("资产金额不能为空");
            return false;
        }
        if (TextUtils.isEmpty(binding.etAssetsNum.getText().toString())) {
            ToastUtils.showBottomToast("资产数量不能为空");
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_other_assets_activity;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void releaseResources() {
    }
}
