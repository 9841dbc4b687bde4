/*
 * A read-only view of one house asset that reuses the add-house layout with every field disabled.
 * Both the text and the icon in the title bar open AddHouseActivity in edit mode with the same
 * entity. Because this screen listens for 418 on RxBus code 0, a successful edit there closes this
 * detail screen too. The save button instead calls saveHouseInfo with the house id, and on a
 * result it finishes and posts 418 itself.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.finance;

import android.arch.lifecycle.ViewModelProviders;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityAddHouseBinding;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.finace.HouseEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CaiFuViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class HouseDetailActivity extends BaseBindingActivity<ActivityAddHouseBinding> {

    private HouseEntity       house;
    private CaiFuViewModel    caiFuViewModel;
    private UserInfoViewModel userInfoViewModel;

    @Override
    protected void initViews() {
        caiFuViewModel = ViewModelProviders.of(this).get(CaiFuViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        // initData reads this entity without a null check, so the screen expects the intent to
        // carry a houseEntity extra.
        house = getIntent().getParcelableExtra("houseEntity");
        binding.titlebarBack.tvTitlebarTitle.setText("房屋资产详情");
        binding.titlebarBack.tvAddMore.setText("编辑");
        binding.titlebarBack.tvFinish.setImageResource(R.drawable.zjc3_bianji3x);

        binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
        binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);
        subscribeRefreshEvent();
    }

    private void subscribeRefreshEvent() {
        // Same listener as in AddAssetsActivity: only 418 closes this screen, and other values are
        // ignored.
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(integer -> {
            if (integer == 418) {
                finishWithAnimation();
            }
        }));
    }

    @Override
    protected void initData() {
        binding.tvHouseAddress.setText(house.getAddress());
        binding.etHouseSize.setText(house.getMianji());
        binding.etHouseUnitPrice.setText(house.getDanjia());
        binding.etHouseName.setText(house.getVillage());
        binding.tvHousePrice.setText(house.getZonge());
        // Disabling the inputs makes the shared layout display-only. None of AddHouseActivity's
        // watchers or its address picker are attached here.
        binding.tvHouseAddress.setEnabled(false);
        binding.etHouseSize.setEnabled(false);
        binding.etHouseUnitPrice.setEnabled(false);
        binding.etHouseName.setEnabled(false);
        binding.tvHousePrice.setEnabled(false);
    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.titlebarBack.tvAddMore, view -> openEditActivity());
        RxViewUtils.onViewClick(binding.titlebarBack.tvFinish, view -> openEditActivity());
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> finishWithAnimation());
        // The save button keeps the layout's own label. Its action sends only the user credentials
        // and the house id, then closes and posts 418, so AddAssetsActivity also closes if it is
        // open.
        RxViewUtils.clickWithNetworkCheck(binding.buttonSave, () -> caiFuViewModel.saveHouseInfo(userInfoViewModel.getUserId(), userInfoViewModel.getToken(), house.getid()).observe(this, (BaseBean commonEntity) -> {
            assert commonEntity != null;
            finishWithAnimation();
            RxBus.getInstance().postWithCode(0, 418);
        }));

    }

    private void openEditActivity() {
        // Passes the current entity under the key AddHouseActivity reads, which puts that screen
        // into edit mode.
        new IntentUtils.Builder(context)
                .setClass(AddHouseActivity.class)
                .putExtra("houseEntity", house)
                .build().startActivity(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_house;
    }

    @Override
    protected void releaseResources() {
    }
}
