/*
 * Multi-type list adapter that shows sections of UtilListEntity through two delegates, one for
 * entry sections and one for banners, both built with the same UiFlag. The getters let a screen
 * reach the delegates to set callbacks or edit mode.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.MultiItemTypeAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilListEntity;

import java.util.List;

public class UtilHasBannerAdapter extends MultiItemTypeAdapter<UtilListEntity> {

    private PageUtilsDelegate pageDelegate;
    private BannerDelegate bannerDelegate;

    public UtilHasBannerAdapter(Context context, List<UtilListEntity> list, UiFlag flag) {
        // Unlike PageUtilsDelegate's short constructor, this one defaults to no bottom spacing
        // between sections.
        this(context, list, flag, false);
    }

    /**
     * @param bottomSpacing 各个区块间是否具有间隔，true则具有间隔，false则没有间隔
     */
    public UtilHasBannerAdapter(Context context, List<UtilListEntity> list, UiFlag flag, boolean bottomSpacing) {
        super(context, list);
        pageDelegate = new PageUtilsDelegate(context, flag, bottomSpacing);
        bannerDelegate = new BannerDelegate(context, flag);
        // The entry delegate only accepts entities whose isBanner() is false.
        addItemViewDelegate(pageDelegate);
        addItemViewDelegate(bannerDelegate);
    }

    public PageUtilsDelegate getPageDelegate() {
        return pageDelegate;
    }

    public BannerDelegate getBannerDelegate() {
        return bannerDelegate;
    }
}
