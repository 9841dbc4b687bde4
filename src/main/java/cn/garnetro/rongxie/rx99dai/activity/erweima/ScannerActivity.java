package cn.garnetro.rongxie.rx99dai.activity.erweima;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.erweima.result.AddressBookActivity;
import cn.garnetro.rongxie.rx99dai.activity.erweima.result.BarcodeActivity;
import cn.garnetro.rongxie.rx99dai.activity.erweima.result.TextActivity;
import cn.garnetro.rongxie.rx99dai.activity.erweima.result.UriActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.SMSParsedResult;
import com.mylhyl.zxing.scanner.ScannerView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 扫一扫: scans with the camera; "相册" picks a picture and hands it to DeCodeActivity.
 */
public class ScannerActivity extends BasicScannerActivity {

    private static final int REQUEST_PICK_IMAGE = 0x21;
    /** Longest side of a picked picture passed on to DeCodeActivity, so the Intent stays small. */
    private static final int MAX_PICTURE_SIDE = 1024;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        ScannerView scannerView = findViewById(R.id.scanner_view);
        scannerView.setOnScannerCompletionListener(this);

        TextView tvTitle = findViewById(R.id.tv_titlebar_title);
        tvTitle.setText("扫一扫");
        TextView tvAlbum = findViewById(R.id.tv_add_more);
        tvAlbum.setText("相册");
        tvAlbum.setVisibility(View.VISIBLE);

        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        tvAlbum.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        });
    }

    @Override
    void handleScanResult(Result result, ParsedResultType resultType, Bundle bundle, ParsedResult parsedResult) {
        switch (resultType) {
            case ADDRESSBOOK:
                AddressBookActivity.start(this, bundle);
                break;
            case PRODUCT:
            case ISBN:
                BarcodeActivity.start(this, bundle);
                break;
            case URI:
                UriActivity.start(this, bundle);
                break;
            case TEL:
                dialPhone(result.getText());
                break;
            case SMS:
                //android 调用系统发送短信功能
                Intent intentSms = new Intent(Intent.ACTION_VIEW);
                SMSParsedResult smsResult = (SMSParsedResult) parsedResult;
                intentSms.putExtra("address", TextUtils.join(";", smsResult.getNumbers()));
                intentSms.putExtra("sms_body", smsResult.getBody());
                intentSms.setType("vnd.android-dir/mms-sms");
                startActivity(intentSms);
                break;
            default:
                // Text, Wi-Fi and the other kinds are shown as text.
                TextActivity.start(this, bundle);
                break;
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        byte[] bytes = readPicture(data.getData());
        if (bytes == null) {
            ToastUtils.showBottomToast("无法读取图片");
            return;
        }
        DeCodeActivity.start(this, bytes);
        finish();
    }

    /**
     * The picked picture, shrunk to at most MAX_PICTURE_SIDE on its longest side, as JPEG bytes;
     * null when it cannot be read.
     */
    private byte[] readPicture(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_PICTURE_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return out.toByteArray();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
