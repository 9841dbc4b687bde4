package cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.FragQicheXinInner1Binding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.net.HttpUrlApi;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

/**
 * First page of the car tools (CarViewPagerAdapter): violations, car valuation, licence points and
 * the car damage page.
 */
public class CarInnerFragment1 extends BaseBindingFragment<FragQicheXinInner1Binding> {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_qiche_xin_inner_1;
    }

    /**
     * cheSunUrl is joined with "&", so it must already carry a query string.
     */
    @Override
    protected void initViews() {
        //违章查询
        RxViewUtils.clickWithNetworkCheck(binding.llWzcx, () -> jump("1001", "违章查询", null));
        //爱车估价
        RxViewUtils.clickWithNetworkCheck(binding.llAcgj, () -> jump("1002", "爱车估价", null));
        //驾驶证查分
        RxViewUtils.clickWithNetworkCheck(binding.llJszcf, () -> jump("1003", "驾驶证查分", null));
        //车损估值
        RxViewUtils.clickWithNetworkCheck(binding.llCsgz, () -> jump("1101", "车损估值", HttpUrlApi.cheSunUrl + "&apptype=android"));
    }

    /**
     * Wraps a tool entry for UtilJumpManager, which picks the destination from the code. The url
     * is null except for the car damage page (1101).
     */
    private void jump(String code, String name, String url) {
        UtilItemEntity item = new UtilItemEntity();
        item.setCode(code);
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
