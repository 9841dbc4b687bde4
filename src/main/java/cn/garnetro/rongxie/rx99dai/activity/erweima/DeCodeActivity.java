/*
 * Decodes a QR code from image bytes passed in the intent and opens a result screen chosen by the
 * parsed result type. start stores the bytes under "bytes"; onCreate turns them into a bitmap,
 * blocks touches, shows progress and hands the bitmap to QRDecode.decodeQR, having registered this
 * activity as its result callback. Results come in through onScanResult or handleScanResult: URI,
 * TEXT and WIFI open screens directly, TEL and SMS first ask for permissions, and other types go
 * to dispatchResult. Every path dismisses the progress and finishes the activity, and in the
 * permission cases this waits until the answer arrives. Missing, empty or undecodable bytes mean
 * nothing is decoded.
 */
package cn.garnetro.rongxie.rx99dai.activity.erweima;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import cn.garnetro.rongxie.rx99dai.activity.erweima.result.AddressBookActivity;
import cn.garnetro.rongxie.rx99dai.activity.erweima.result.BarcodeActivity;
import cn.garnetro.rongxie.rx99dai.activity.erweima.result.TextActivity;
import cn.garnetro.rongxie.rx99dai.activity.erweima.result.UriActivity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.SMSParsedResult;
import com.mylhyl.zxing.scanner.decode.QRDecode;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 解码传入的图片中的二维码，并按结果类型跳转
 */
public class DeCodeActivity extends BasicScannerActivity implements ScannerQRCodeResultCallBack {

    /**
     * The bytes must be encoded image data that BitmapFactory can read; onCreate reads them back
     * under the same key.
     */
    public static void start(Activity activity, byte[] bytes) {
        activity.startActivity(new Intent(activity, DeCodeActivity.class)
                .putExtra("bytes", bytes));
    }


    @Override
    @SuppressLint("MissingPermission")
    void handleScanResult(Result result, ParsedResultType resultType, Bundle bundle, ParsedResult parsedResult) {
        // Routes straight through dispatchResult, which has no WIFI case, so a WIFI result
        // arriving here finishes without opening a screen.
        dispatchResult(result, resultType, bundle, parsedResult);
    }

    @Override
    public void onScanResult(Result result, ParsedResultType resultType, Bundle bundle, ParsedResult parsedResult) {
        Log.e("ResultActivity结果-->", bundle.toString() + "\nresult-->" + result.toString() + "\nparsedResult-->" + parsedResult.toString());
        // URI, TEXT and WIFI open their screen and then reach the dismiss and finish after the
        // switch.
        switch (resultType) {
            case URI:
                UriActivity.start(this, bundle);
                break;
            case TEXT:
                TextActivity.start(this, bundle);
                break;
            case TEL:
                // Dialling needs READ_PHONE_STATE granted; whatever the answer, the callback
                // dismisses progress and finishes, and the return below keeps the activity from
                // closing before the answer arrives.
                new RxPermissions(this)
                        .request(Manifest.permission.READ_PHONE_STATE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                // Result.toString gives the decoded text, which is passed to
                                // dialPhone as it stands.
                                String phoneNum = result.toString();
                                dialPhone(phoneNum);
                            }
                            dismissProgress();
                            finish();
                        });
                return;
            case SMS:
                // RxPermissions emits one boolean that is true only when both permissions are
                // granted, so one refusal skips opening the SMS app.
                new RxPermissions(this).request(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                //android 调用系统发送短信功能
                                SMSParsedResult sms = (SMSParsedResult) parsedResult;
                                Intent intentSms = new Intent(Intent.ACTION_VIEW);
                                // Several recipients are joined with semicolons, e.g. numbers
                                // "123" and "456" become "123;456".
                                intentSms.putExtra("address", TextUtils.join(";", sms.getNumbers()));
                                intentSms.putExtra("sms_body", sms.getBody());
                                intentSms.setType("vnd.android-dir/mms-sms");
                                startActivity(intentSms);
                            }
                            dismissProgress();
                            finish();
                        });
                return;
            case WIFI:
                // WIFI content is shown on the plain text screen.
                TextActivity.start(this, bundle);
                break;
            default:
                // 名片、商品条码、ISBN 按类型进入结果页
                dispatchResult(result, resultType, bundle, parsedResult);
                return;
        }
        // The phone and SMS cases return early and finish once their permission result arrives.
        dismissProgress();
        //结果跳转后就直接关闭这个Acitvity
        finish();
    }

    /**
     * 不同类型的结果进入不同处理Activity
     *
     * @param result       Barcode data or invalid object            条码数据
     * @param resultType   Resolved information about the raw Result       原始条码数据详解
     * @param bundle       保存图像扫描，缩略图和图像缩放比例
     * @param parsedResult Barcode format                            条码的格式
     */
    private void dispatchResult(Result result, ParsedResultType resultType, Bundle bundle, ParsedResult parsedResult) {
        Log.e("ResultActivity结果-->", bundle.toString() + "\nresult-->" + result.toString() + "\nparsedResult-->" + parsedResult.toString());
        // PRODUCT and ISBN share the barcode screen; types with no case here, such as WIFI, skip
        // to the finish at the end without opening a screen.
        switch (resultType) {
            case ADDRESSBOOK:
                AddressBookActivity.start(this, bundle);
                break;
            case PRODUCT:
                BarcodeActivity.start(this, bundle);
                break;
            case ISBN:
                BarcodeActivity.start(this, bundle);
                break;
            case URI:
                UriActivity.start(this, bundle);
                break;
            case TEXT:
                TextActivity.start(this, bundle);
                break;
            case TEL:
                // Same handling as the TEL branch of onScanResult; the anonymous Action1 only
                // forwards the answer to onPermissionResult.
                @SuppressLint("MissingPermission") RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                onPermissionResult(aBoolean);
                            }

                            public void onPermissionResult(Boolean aBoolean) {
                                // Nothing happens when permission is denied. The activity is
                                // finished afterwards.
                                if (aBoolean) {
                                    String phoneNum = result.toString();
                                    dialPhone(phoneNum);

                                }
                                dismissProgress();
                                finish();
                            }
                        });
                // Returning here keeps the finish below from running before the permission answer.
                return;
            case SMS:
                new RxPermissions(this)
                        .request(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                onPermissionResult(aBoolean);
                            }

                            public void onPermissionResult(Boolean aBoolean) {
                                // Both SEND_SMS and READ_PHONE_STATE must be granted for the SMS
                                // app to open; otherwise the screen just closes.
                                if (aBoolean) {
                                    //android 调用系统发送短信功能
                                    SMSParsedResult sms = (SMSParsedResult) parsedResult;
                                    Intent intentSms = new Intent(Intent.ACTION_VIEW);
                                    intentSms.putExtra("address", TextUtils.join(";", sms.getNumbers()));
                                    intentSms.putExtra("sms_body", sms.getBody());
                                    intentSms.setType("vnd.android-dir/mms-sms");
                                    startActivity(intentSms);
                                }
                                dismissProgress();
                                finish();
                            }
                        });
                return;
        }
        // finish() runs right after starting the result screen; the permission cases finish in their
        // callbacks, so this screen never stays on the back stack.
        Log.e("结果-->", parsedResult.toString());
        // Progress is dismissed before finish, so the dialog shown in onCreate does not outlive
        // the activity.
        dismissProgress();
        finish();
    }

    /**
     * 打开系统拨号界面，phoneNum 会直接作为 Uri 传入
     */
    @Override
    public void dialPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The text becomes the intent data unchanged, so it must already be a URI the dialer
        // accepts, such as "tel:123".
        intent.setData(Uri.parse(phoneNum));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is registered before decodeQR starts, so any result it reports has a
        // receiver.
        setResultCallBack(this);
        final Bundle bundle = getIntent().getExtras();
        // No extras, an empty array or bytes BitmapFactory cannot decode mean no progress is shown
        // and nothing is decoded.
        if (bundle != null) {
            byte[] bytes = bundle.getByteArray("bytes");
            if (bytes != null && bytes.length > 0) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    //解码期间屏蔽触摸
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    showProgress();
                    // This activity is passed as the decoder's listener; the decoded result is
                    // routed by the handlers above.
                    QRDecode.decodeQR(bitmap, this);
                }
            }
        }
    }

}
