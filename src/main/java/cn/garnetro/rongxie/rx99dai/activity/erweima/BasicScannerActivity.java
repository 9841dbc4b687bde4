package cn.garnetro.rongxie.rx99dai.activity.erweima;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ISBNParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.TextParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.result.URIResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 扫描/识别二维码的基类: turns a scanned or decoded code into the bundle the result screens read
 * ("SCAN_RESULT"; for barcodes also "SCAN_RESULT_FORMAT" and "SCAN_RESULT_TYPE"), then hands it
 * to the registered {@link ScannerQRCodeResultCallBack}, or to {@link #handleScanResult} when none
 * is registered.
 */
public abstract class BasicScannerActivity extends RxAppCompatActivity implements OnScannerCompletionListener {

    /** Starter flag: true returns the scanned text to the caller instead of opening a result screen. */
    public static final String EXTRA_RETURN_SCANNER_RESULT = "return_scanner_result";
    /** The result: a String, or a URIResult for a URI. */
    public static final String SCAN_RESULT = "SCAN_RESULT";
    /** The zxing BarcodeFormat name of a product/ISBN barcode. */
    public static final String SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT";
    /** The ParsedResultType name (PRODUCT or ISBN) of a barcode. */
    public static final String SCAN_RESULT_TYPE = "SCAN_RESULT_TYPE";

    /**
     * Read once in onCreate. When true, the raw text goes back to the caller, and neither the
     * callback nor handleScanResult runs.
     */
    private boolean returnScanResult;
    private ScannerQRCodeResultCallBack resultCallBack;
    private Dialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false, so a plain start opens a result screen.
        returnScanResult = getIntent().getBooleanExtra(EXTRA_RETURN_SCANNER_RESULT, false);
    }

    /**
     * 不同类型的结果进入不同的结果页; called when no result callback is registered.
     */
    abstract void handleScanResult(Result result, ParsedResultType resultType, Bundle bundle, ParsedResult parsedResult);

    public void setResultCallBack(ScannerQRCodeResultCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    @Override
    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        // Either part is null when no code was found. The progress from showProgress is closed
        // before the toast and finish.
        if (rawResult == null || parsedResult == null) {
            dismissProgress();
            ToastUtils.showBottomToast("未发现二维码");
            finish();
            return;
        }
        ParsedResultType type = parsedResult.getType();
        // The bundle is built before the branches, though the return-to-caller branch does not use
        // it.
        Bundle bundle = buildResultBundle(rawResult, parsedResult);

        if (returnScanResult) {
            dismissProgress();
            // Returns the raw code text, not the labelled form written into the bundle.
            setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, rawResult.getText()));
            finish();
            return;
        }

        // A registered callback takes precedence, so handleScanResult runs only when none is set.
        if (resultCallBack != null) {
            resultCallBack.onScanResult(rawResult, type, bundle, parsedResult);
        } else {
            handleScanResult(rawResult, type, bundle, parsedResult);
        }
    }

    private Bundle buildResultBundle(Result rawResult, ParsedResult parsedResult) {
        Bundle bundle = new Bundle();
        // SCAN_RESULT is a Serializable URIResult for URI and a String for every other type. Only
        // PRODUCT and ISBN add SCAN_RESULT_FORMAT and SCAN_RESULT_TYPE, which BarcodeActivity
        // reads.
        switch (parsedResult.getType()) {
            case ADDRESSBOOK:
                bundle.putString(SCAN_RESULT, addressBookText((AddressBookParsedResult) parsedResult));
                break;
            case PRODUCT:
                bundle.putString(SCAN_RESULT, ((ProductParsedResult) parsedResult).getProductID());
                // BarcodeActivity turns this name back with BarcodeFormat.valueOf to redraw the
                // code.
                bundle.putString(SCAN_RESULT_FORMAT, rawResult.getBarcodeFormat().name());
                bundle.putString(SCAN_RESULT_TYPE, parsedResult.getType().name());
                break;
            case ISBN:
                bundle.putString(SCAN_RESULT, ((ISBNParsedResult) parsedResult).getISBN());
                bundle.putString(SCAN_RESULT_FORMAT, rawResult.getBarcodeFormat().name());
                bundle.putString(SCAN_RESULT_TYPE, parsedResult.getType().name());
                break;
            case URI:
                bundle.putSerializable(SCAN_RESULT, new URIResult((URIParsedResult) parsedResult));
                break;
            case TEXT:
                bundle.putString(SCAN_RESULT, ((TextParsedResult) parsedResult).getText());
                break;
            case WIFI:
                WifiParsedResult wifiResult = (WifiParsedResult) parsedResult;
                // Gives three lines, e.g. "接入点SSID：home\n密码：abc\n安全性：WPA".
                bundle.putString(SCAN_RESULT, "接入点SSID：" + wifiResult.getSsid() + "\n密码：" + wifiResult.getPassword()
                        + "\n安全性：" + wifiResult.getNetworkEncryption());
                break;
            default:
                // TEL, SMS and the other kinds keep zxing's display text.
                bundle.putString(SCAN_RESULT, parsedResult.getDisplayResult());
                break;
        }
        return bundle;
    }

    /**
     * One "label：value" line per non-empty value, with the trailing newline trimmed. A card with
     * one name and two phones gives "姓名：A\n电话：1\n电话：2". An empty card gives "".
     */
    private static String addressBookText(AddressBookParsedResult result) {
        StringBuilder text = new StringBuilder();
        appendLine(text, "姓名", result.getNames());
        appendLine(text, "电话", result.getPhoneNumbers());
        appendLine(text, "邮箱", result.getEmails());
        appendLine(text, "单位", result.getOrg());
        appendLine(text, "职位", result.getTitle());
        appendLine(text, "地址", result.getAddresses());
        appendLine(text, "网址", result.getURLs());
        appendLine(text, "备注", result.getNote());
        return text.toString().trim();
    }

    /**
     * Varargs takes both the String[] getters and the single-String ones (org, title, note). A
     * null single String arrives as {null} and is skipped by isEmpty. A null array arrives as
     * values == null.
     */
    private static void appendLine(StringBuilder text, String label, String... values) {
        if (values == null) {
            return;
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                text.append(label).append("：").append(value).append('\n');
            }
        }
    }

    /**
     * 打开系统拨号界面，phoneNum 会直接作为 Uri 传入 (a scanned "tel:" code keeps its scheme)
     */
    public void dialPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(phoneNum));
        startActivity(intent);
    }

    public void showProgress() {
        // A dialog window on a finishing activity can fail to attach, so none is shown then.
        if (isFinishing()) {
            return;
        }
        // Created once and reused for every later showProgress.
        if (progressDialog == null) {
            progressDialog = MdDialogUtils.createLoadingDialog(this, "识别中...");
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        dismissProgress();
        super.onDestroy();
    }
}
