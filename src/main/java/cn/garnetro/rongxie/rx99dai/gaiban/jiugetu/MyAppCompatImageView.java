/*
 * Draws like AppCompatImageView, but catches any exception thrown by the parent's onDraw and logs
 * a debug message. A failed draw of the current drawable, such as a recycled bitmap, then skips
 * that frame instead of propagating.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.orhanobut.logger.Logger;

public class MyAppCompatImageView extends AppCompatImageView {

    public MyAppCompatImageView(Context context) {
        super(context);
    }

    public MyAppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAppCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            Logger.d("MyImageView  -> onDraw() Canvas: trying to use a recycled bitmap", new Object[0]);
        }
    }

}
