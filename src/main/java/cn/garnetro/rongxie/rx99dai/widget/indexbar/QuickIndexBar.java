package cn.garnetro.rongxie.rx99dai.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter index: the letters are spread over the bar's height, and touching or sliding
 * over the bar reports the letter under the finger (each letter once per change). The touched
 * letter is drawn in the highlight colour.
 */
public class QuickIndexBar extends View {

    private static final String[] DEFAULT_LETTERS = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] letters = DEFAULT_LETTERS;
    /**
     * -1 means no letter is touched.
     */
    private int touchIndex = -1;
    private OnLetterUpdateListener onLetterUpdateListener;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp, so it grows with the user's font size.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(String[] letters) {
        this.letters = letters;
        // The old index may not exist in the new array.
        touchIndex = -1;
        invalidate();
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener onLetterUpdateListener) {
        this.onLetterUpdateListener = onLetterUpdateListener;
    }

    private float cellHeight() {
        // Height 520 with 10 px top and bottom padding and 26 letters gives 500 / 26 ≈ 19.2 px per
        // letter.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = cellHeight();
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == touchIndex ? 0xFF0072FF : 0xFF666666);
            float centerY = getPaddingTop() + cellHeight * (i + 0.5f);
            // Moves the baseline so the glyph's middle sits on centerY; ascent is negative.
            canvas.drawText(letters[i], x, centerY - (metrics.ascent + metrics.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // y 45, top padding 10, cell 20: 35 / 20 = 1.75, which truncates to 1. Up to one
                // cell above the top padding also truncates to 0.
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
                // Reports only on a change of letter, so sliding within one cell calls the
                // listener once.
                if (index >= 0 && index < letters.length && index != touchIndex) {
                    touchIndex = index;
                    if (onLetterUpdateListener != null) {
                        onLetterUpdateListener.onLetterUpdate(letters[index]);
                    }
                    invalidate();
                }
                // Consumes the down event so the bar keeps getting the moves of the gesture.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchIndex = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public interface OnLetterUpdateListener {
        void onLetterUpdate(String letter);
    }
}
