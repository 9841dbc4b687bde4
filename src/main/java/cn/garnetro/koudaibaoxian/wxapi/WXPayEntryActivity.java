package cn.garnetro.koudaibaoxian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.garnetro.koudaibaoxian.R;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives the WeChat pay result and forwards it over RxBus.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keep the newest intent so a later getIntent() sees this result, not the launch intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Finishes first, so this screen closes before the result is posted and logged.
        finish();
        //发送到结果页面
        RxBus.getInstance().postWithCode(0, 420);

        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // errStr may be null, so it is logged inside a message string.
        Log.d(TAG, "errStr = " + resp.errStr);
    }
}
