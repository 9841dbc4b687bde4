package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util;

/**
 * Tells PageUtilsDelegate which screen it renders for, which sets titles, links and grid layout.
 */
public enum UiFlag {
    HOME_FRAGMENT,// 首页
    LIFE_FRAGMENT,// 生活频道
    CAR_FRAGMENT,// 车务频道
    FINANCE_FRAGMENT,// 财务频道
    MINE_UTILS_EDIT_UI,// 服务更多页面
    MINE_RECENTLY_USE_UI,// 最近使用的全部功能
    CATEGORY_UTIL_UI,// 某具体频道内的具体使用能够
}
