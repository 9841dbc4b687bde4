package cn.garnetro.koudaibaoxian.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Empty subclass so the WeChat share callback has an entry point inside this app's package; all
 * handling comes from WXCallbackActivity.
 */
public class WXEntryActivity extends WXCallbackActivity {
}
