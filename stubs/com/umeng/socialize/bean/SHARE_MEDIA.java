package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize.bean, not served): the
 * platforms a share or sign-in goes to.
 */
public enum SHARE_MEDIA {
    /**
     * Only five platforms here; the SDK's enum has many more.
     */
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
