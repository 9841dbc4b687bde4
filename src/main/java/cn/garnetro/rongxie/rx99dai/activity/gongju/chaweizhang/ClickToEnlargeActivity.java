/*
 * Shows one image full screen with pinch zoom. If the click_to_enlarge_url_flag extra is "0", the
 * URL extra is treated as a local path and decoded directly. Otherwise Glide downloads the bitmap,
 * it is saved to a file with FileUtils, and that file is decoded scaled down to the screen width.
 * Tapping the photo or pressing back closes the page with no transition animation.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.PhotoView;
import com.jaeger.library.StatusBarUtil;

/**
 * 点击放大
 */
public class ClickToEnlargeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black), 1);
        setContentView(R.layout.activity_click_to_enlarge);
        Intent intent = getIntent();
        String imageUrl = intent.getStringExtra("click_to_enlarge_url");
        String imageUrlFlag = intent.getStringExtra("click_to_enlarge_url_flag");
        PhotoView photoView = (PhotoView) findViewById(R.id.ptVie);
        LinearLayout llPhotoView = (LinearLayout) findViewById(R.id.ll_photo_view);
        Display display = getWindowManager().getDefaultDisplay();
        int screenHeight = display.getHeight();
        int screenWidth = display.getWidth();

        // The flag extra must be non-null, because equals is called on it directly.
        if (imageUrlFlag.equals("0")) {
            Bitmap protographBitmap = decodeSampledBitmap(imageUrl,screenWidth);
            photoView.setImageBitmap(protographBitmap);
        }else {
            Glide.with(this)
                    .load(imageUrl)
                    .asBitmap()
                    .into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                            showImage((Bitmap) resource,  glideAnimation);
                        }

                        private void showImage(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int protographWidth = resource.getWidth();
                            int protographHeight = resource.getHeight();
                            // The downloaded bitmap is saved to a file first so the same
                            // path-based sampled decode can be used for both sources.
                            String protographFullPath = FileUtils.saveBitmap(ClickToEnlargeActivity.this, resource, "weizhangPhotoView");
                            Bitmap protographBitmap = decodeSampledBitmap(protographFullPath,screenWidth);
                            photoView.setImageBitmap(protographBitmap);
                        }
                    });
        }


        // 点击关闭
        RxViewUtils.onViewClick(photoView, view -> {
            finish();
            overridePendingTransition(0, 0);
        });
    }

    /**
     * Decodes in two passes: the first reads only the bounds, the second decodes with a sample
     * size taken from the width. A path containing "http" returns null without decoding.
     */
    public Bitmap decodeSampledBitmap(String path, int width) {
        if (path.contains("http")){
            return null;
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        int w = opt.outWidth;
        int inSimpleSize = 1;

        // Only the width counts. A 1080 wide image on a 1080 screen keeps size 1, while 3000 wide
        // gives 3000 / 1080 + 1 = 3.
        if(w > width){
            inSimpleSize = w/ width + 1;
        }

        opt.inJustDecodeBounds = false;
        opt.inSampleSize = inSimpleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
        return bitmap;
    }

    /**
     * 返回按钮
     */
    @Override
    public void onBackPressed() {
        // Also calls finish and overridePendingTransition(0, 0) so back closes the page with no
        // animation, the same as the tap handler.
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }
}
