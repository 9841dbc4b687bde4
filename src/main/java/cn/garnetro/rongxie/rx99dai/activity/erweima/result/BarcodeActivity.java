package cn.garnetro.rongxie.rx99dai.activity.erweima.result;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.erweima.BasicScannerActivity;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityBarcodeBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * 扫描结果: 商品条码 / ISBN. Shows the code's format and content in label/value pairs and draws
 * the barcode again from them.
 */
public class BarcodeActivity extends BaseBindingActivity<ActivityBarcodeBinding> {

    public static void start(Activity activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, BarcodeActivity.class).putExtras(bundle));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_barcode;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("条形码");
    }

    @Override
    protected void initData() {
        String content = getIntent().getStringExtra(BasicScannerActivity.SCAN_RESULT);
        String format = getIntent().getStringExtra(BasicScannerActivity.SCAN_RESULT_FORMAT);

        binding.textView4.setText("码制");
        binding.textView5.setText(format);
        binding.textView6.setText("类型");
        // Only "ISBN" shows 图书. PRODUCT and any other or missing value show 商品.
        binding.textView7.setText("ISBN".equals(getIntent().getStringExtra(BasicScannerActivity.SCAN_RESULT_TYPE))
                ? "图书(ISBN)" : "商品");
        binding.textView8.setText("内容");
        binding.textView9.setText(content);

        // When the code cannot be redrawn, the image view keeps its layout content.
        Bitmap barcode = drawBarcode(content, format);
        if (barcode != null) {
            binding.imageView2.setImageBitmap(barcode);
        }
    }

    /**
     * The barcode drawn by zxing, or null when the content or format cannot be drawn.
     */
    private static Bitmap drawBarcode(String content, String format) {
        // Both extras are absent when the screen is started without a barcode bundle.
        if (content == null || format == null) {
            return null;
        }
        try {
            // The matrix can be larger than the requested 600×200, so the sizes below come from
            // the matrix.
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.valueOf(format), 600, 200);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Row-major, one ARGB int per pixel; 600×200 needs 120000 ints.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> finishWithAnimation());
    }

    @Override
    protected void releaseResources() {

    }
}
