package cn.garnetro.rongxie.rx99dai.activity.erweima;

import android.os.Bundle;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

/**
 * 扫描/识别结果回调: a screen registered through BasicScannerActivity.setResultCallBack gets the
 * result here instead of in handleScanResult.
 */
public interface ScannerQRCodeResultCallBack {

    /**
     * @param result       原始条码数据
     * @param resultType   条码的类型
     * @param bundle       给结果页的数据, under the key "SCAN_RESULT"
     * @param parsedResult 条码数据详解
     */
    void onScanResult(Result result, ParsedResultType resultType, Bundle bundle, ParsedResult parsedResult);
}
