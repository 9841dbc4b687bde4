package cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.FragQicheInner2Binding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.net.HttpUrlApi;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

/**
 * Second page of the car tools (CarViewPagerAdapter): the car loan and inspection calculators and
 * the car insurance guide, all web pages.
 */
public class CarInnerFragment2 extends BaseBindingFragment<FragQicheInner2Binding> {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_qiche_inner_2;
    }

    /**
     * 年检计算 and 年检到期 open the same nianJianUrl; only the title differs.
     */
    @Override
    protected void initViews() {
        //车贷计算
        RxViewUtils.clickWithNetworkCheck(binding.llCdygs, () -> openPage("车贷计算", HttpUrlApi.chedaiCalcUrl + "apptype=android"));
        //年检计算
        RxViewUtils.clickWithNetworkCheck(binding.llNjjs, () -> openPage("年检计算", HttpUrlApi.nianJianUrl + "&apptype=android"));
        //年检到期
        RxViewUtils.clickWithNetworkCheck(binding.llNjdq, () -> openPage("年检到期", HttpUrlApi.nianJianUrl + "&apptype=android"));
        //车险指南
        RxViewUtils.clickWithNetworkCheck(binding.llCxzn, () -> openPage("车险指南", HttpUrlApi.cheXianProUrl + "&apptype=android"));
    }

    /**
     * Every page here uses code 1101, the code CarInnerFragment1 gives its car damage web page, so
     * only the name and url tell them apart.
     */
    private void openPage(String name, String url) {
        UtilItemEntity item = new UtilItemEntity();
        item.setCode("1101");
        item.setName(name);
        item.setUrl(url);
        UtilJumpManager.INSTANCE.jump(context, item);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void releaseResources() {

    }
}
