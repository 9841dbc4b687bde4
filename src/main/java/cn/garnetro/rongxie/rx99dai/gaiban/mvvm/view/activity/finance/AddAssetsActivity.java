/*
 * Shows a menu of asset kinds. Each tappable row builds a UtilItemEntity with a fixed code and a
 * display name, and passes it to UtilJumpManager, which picks the destination. The screen also
 * listens on RxBus code 0 and closes when the integer 418 arrives. The house add and detail
 * screens in this package post that value after a successful save, so finishing a house entry
 * removes this menu from the back stack as well.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.finance;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityAddAssetsBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class AddAssetsActivity extends BaseBindingActivity<ActivityAddAssetsBinding> {
    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("添加资产");
    }

    @Override
    protected void initData() {
        subscribeRefreshEvent();
    }

    /**
     * Subscribes to integer events on RxBus code 0. Only 418 closes the screen; every other value
     * is ignored. The subscription is registered through the base class's addSubscription.
     */
    private void subscribeRefreshEvent() {
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(integer -> {
            if (integer == 418) {
                finishWithAnimation();
            }
        }));
    }

    @Override
    protected void initListeners() {
        //公积金
        RxViewUtils.clickWithNetworkCheck(binding.linearGjj, () -> {
            UtilItemEntity utilItemEntity = new UtilItemEntity();
            utilItemEntity.setCode("2006");
            utilItemEntity.setName("公积金");
            UtilJumpManager.INSTANCE.jump(context, utilItemEntity);
        });

        //社保
        RxViewUtils.clickWithNetworkCheck(binding.linearSb, () -> {
            UtilItemEntity utilItemEntity = new UtilItemEntity();
            utilItemEntity.setCode("2005");
            utilItemEntity.setName("社保");
            UtilJumpManager.INSTANCE.jump(context, utilItemEntity);
        });

        //房屋资产
        RxViewUtils.clickWithNetworkCheck(binding.linearFw, () -> {
            UtilItemEntity utilItemEntity = new UtilItemEntity();
            utilItemEntity.setCode("1109");
            utilItemEntity.setName("添加房屋资产");
            UtilJumpManager.INSTANCE.jump(context, utilItemEntity);
        });

        //车辆资产
        RxViewUtils.clickWithNetworkCheck(binding.linearQc, () -> {
            UtilItemEntity utilItemEntity = new UtilItemEntity();
            utilItemEntity.setCode("1111");
            utilItemEntity.setName("添加汽车资产");
            UtilJumpManager.INSTANCE.jump(context, utilItemEntity);
            // Unlike the other rows, this one finishes the menu right after jumping, so leaving
            // the vehicle flow returns to whatever screen opened this menu, not to the menu
            // itself.
            finishWithAnimation();
        });

        //我的借款
        RxViewUtils.clickWithNetworkCheck(binding.linearJz, () -> {
            UtilItemEntity utilItemEntity = new UtilItemEntity();
            utilItemEntity.setCode("3017");
            utilItemEntity.setName("借款");
            UtilJumpManager.INSTANCE.jump(context, utilItemEntity);
        });

        //其他
        RxViewUtils.clickWithNetworkCheck(binding.linearMore, () -> {
            //自定义资产
            UtilItemEntity utilItemEntity = new UtilItemEntity();
            utilItemEntity.setCode("1110");
            utilItemEntity.setName("添加其他资产");
            UtilJumpManager.INSTANCE.jump(context, utilItemEntity);
        });
        // The back arrow closes the screen with the same finishWithAnimation used for the 418
        // event.
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> finishWithAnimation());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_assets;
    }

    @Override
    protected void releaseResources() {

    }
}
