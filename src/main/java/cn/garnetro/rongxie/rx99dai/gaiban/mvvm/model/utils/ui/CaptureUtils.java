package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

/**
 * Pictures of views for sharing: a view as shown, the whole page of a web view and the whole
 * content of a scroll view.
 */
public class CaptureUtils {

    private CaptureUtils() {
    }

    /**
     * @return the view as laid out now
     */
    public static Bitmap captureView(View view) {
        // A view that is not laid out yet has a width or height of 0, which Bitmap.createBitmap
        // rejects, so each side is at least 1 pixel.
        return draw(view, Math.max(1, view.getWidth()), Math.max(1, view.getHeight()));
    }

    /**
     * @return the whole page of the web view, not only the part on screen
     */
    public static Bitmap captureLongView(WebView webView) {
        // getContentHeight is in CSS pixels; multiplying by density gives screen pixels, e.g. 2000
        // × 3.0 = 6000 px.
        int height = (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density);
        return draw(webView, Math.max(1, webView.getWidth()), Math.max(Math.max(1, webView.getHeight()), height));
    }

    /**
     * @return the whole content of the scroll view, not only the part on screen
     */
    public static Bitmap captureLongView(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Only the children's heights are added, so the scroll view's own padding is not part
            // of the height.
            height += scrollView.getChildAt(i).getHeight();
        }
        return draw(scrollView, Math.max(1, scrollView.getWidth()), Math.max(1, height));
    }

    private static Bitmap draw(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White goes in first, so areas the view leaves transparent come out white instead of
        // transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
