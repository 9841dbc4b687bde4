package com.tencent.connect.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Tencent QQ connect SDK's AssistActivity (com.tencent.connect.common, not
 * served): the SDK's helper screen that carries a QQ sign-in or share to the QQ app and back. QQ is
 * not rebuilt, so there is nothing to carry: the screen finishes at once.
 */
public class AssistActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
