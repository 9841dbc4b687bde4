package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Umeng share SDK's WXCallbackActivity (com.umeng.socialize.weixin.view, not
 * served): the screen WeChat opens to answer a share or sign-in. WeChat is not rebuilt, so there is
 * never an answer to hand on: the screen finishes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
