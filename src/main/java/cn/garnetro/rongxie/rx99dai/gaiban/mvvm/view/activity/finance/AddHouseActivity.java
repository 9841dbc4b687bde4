/*
 * One form serves both creating and editing a house asset. An optional HouseEntity in the intent
 * extra "houseEntity" selects edit mode: the fields are prefilled, and saving goes to
 * submitFinanceRecord with the entity id. Without it, saving goes to submitIncomeRecord. Watchers
 * on both the area and the unit price inputs recompute the total price as the user types, and the
 * address comes from LocationActivity under request code 101. After a successful save the screen
 * finishes and posts 418 on RxBus code 0, so listening screens close too.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.finance;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityAddHouseBinding;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.finace.HouseEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.EdittextUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CaiFuViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.LocationActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class AddHouseActivity extends BaseBindingActivity<ActivityAddHouseBinding> {

    /**
     * Null means create mode; it is set once in initViews and after that only read.
     */
    private HouseEntity       house;
    private CaiFuViewModel    caiFuViewModel;
    private UserInfoViewModel userInfoViewModel;

    @Override
    protected void initViews() {
        caiFuViewModel = ViewModelProviders.of(this).get(CaiFuViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);

        // This key must match the one HouseDetailActivity puts in the intent; if it doesn't, the
        // screen quietly falls back to create mode.
        house = getIntent().getParcelableExtra("houseEntity");
        binding.etHouseName.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter()});
        if (house == null) {
            binding.titlebarBack.tvTitlebarTitle.setText("添加房屋资产");
        } else {
            binding.titlebarBack.tvTitlebarTitle.setText("修改房屋资产");
            binding.buttonSave.setText("保存");
            binding.tvHouseAddress.setText(house.getAddress());
            binding.etHouseSize.setText(house.getMianji());
            binding.etHouseUnitPrice.setText(house.getDanjia());
            binding.etHouseName.setText(house.getVillage());
            binding.tvHousePrice.setText(house.getZonge());
        }
        // Both watchers compute the same product from opposite sides, so editing either field
        // updates the total, and an empty value in either field clears it. Example: area 89.5 and
        // unit price 12000 give 1074000.00. A parse failure, such as a lone ".", leaves the
        // previous total text unchanged.
        binding.etHouseSize.addTextChangedListener(EdittextUtils.createDecimalWatcher(binding.etHouseSize, s -> {
            if (TextUtils.isEmpty(binding.etHouseUnitPrice.getText().toString()) || s.isEmpty()) {
                binding.tvHousePrice.setText("");
                return;
            }
            try {
                binding.tvHousePrice.setText(String.format("%.2f", Float.valueOf(s) * Float.valueOf(binding.etHouseUnitPrice.getText().toString())));
            } catch (Exception ignored) {
            }
        }));
        binding.etHouseUnitPrice.addTextChangedListener(EdittextUtils.createDecimalWatcher(binding.etHouseUnitPrice, s -> {
            if (TextUtils.isEmpty(binding.etHouseSize.getText().toString()) || s.isEmpty()) {
                binding.tvHousePrice.setText("");
                return;
            }
            try {
                binding.tvHousePrice.setText(String.format("%.2f", Float.valueOf(s) * Float.valueOf(binding.etHouseSize.getText().toString())));
            } catch (Exception ignored) {
            }
        }));
    }

    @Override
    protected void initData() {
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> finishWithAnimation());
    }

    @Override
    protected void initListeners() {
        // validateInput runs first and stops at the first empty field. The total is sent as
        // displayed, so it carries either the value the watchers last wrote or the prefilled one.
        RxViewUtils.clickWithNetworkCheck(binding.buttonSave, () -> {
            if (!validateInput()) {
                return;
            }
            //保存
            if (house == null) {
                //提交
                caiFuViewModel.submitIncomeRecord(userInfoViewModel.getUserId(), userInfoViewModel.getToken(), binding.tvHouseAddress.getText().toString(), binding.etHouseName.getText().toString(), binding.etHouseSize.getText().toString(), binding.etHouseUnitPrice.getText().toString(), binding.tvHousePrice.getText().toString()).observe(this, (BaseBean commonEntity) -> {
                    assert commonEntity != null;
                    // The 418 event is what makes AddAssetsActivity and HouseDetailActivity close
                    // as well, returning past the whole add or edit chain.
                    finishWithAnimation();
                    //通知资产信息刷新
                    RxBus.getInstance().postWithCode(0, 418);
                });
            } else {
                //保存修改
                caiFuViewModel.submitFinanceRecord(userInfoViewModel.getUserId(), userInfoViewModel.getToken(), binding.tvHouseAddress.getText().toString(), binding.etHouseName.getText().toString(), binding.etHouseSize.getText().toString(), binding.etHouseUnitPrice.getText().toString(), house.getid(), binding.tvHousePrice.getText().toString()).observe(this, (BaseBean commonEntity) -> {
                    assert commonEntity != null;
                    finishWithAnimation();

                    //通知资产信息刷新
                    RxBus.getInstance().postWithCode(0, 418);
                });
            }
        });

        RxViewUtils.clickWithNetworkCheck(binding.tvHouseAddress, this::openLocation);
    }

    //判断输入值是否合理
    private boolean validateInput() {
        if (TextUtils.isEmpty(binding.tvHouseAddress.getText().toString())) {
            ToastUtils.showBottomToast("房屋地址不能为空");
            return false;
        }
        if (TextUtils.isEmpty(binding.etHouseName.getText().toString())) {
            ToastUtils.showBottomToast("小区名字不能为空");
            return false;
        }
        if (TextUtils.isEmpty(binding.etHouseSize.getText().toString())) {
            ToastUtils.showBottomToast("房屋面积不能为空");
            return false;
        }
        if (TextUtils.isEmpty(binding.etHouseUnitPrice.getText().toString())) {
            ToastUtils.showBottomToast("房屋单价不能为空");
            return false;
        }
        if (TextUtils.isEmpty(binding.tvHousePrice.getText().toString())) {
            ToastUtils.showBottomToast("资产金额不能为空");
            return false;
        }
        return true;
    }

    // 打开定位页面选择房屋地址
    public void openLocation() {
        new IntentUtils.Builder(this)
                .setClass(LocationActivity.class)
                .build().startActivityForResult(101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code is accepted as long as extras are present; the address text is read from
        // the "Location.RESULT" extra.
        if (requestCode == 101 && null != data && null != data.getExtras()) {
            binding.tvHouseAddress.setText(data.getExtras().getString("Location.RESULT"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_house;
    }

    @Override
    protected void releaseResources() {
    }
}
