package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Drawable of a coloured rectangle with a short text centred on it (e.g. one character as a
 * tab icon). Made with builder().beginConfig()...endConfig().build(text, color).
 */
public class TextDrawable extends Drawable {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int fontSize;

    private TextDrawable(Builder builder, String text, int color) {
        // Upper-casing is done once, here. A null text stays null, and draw then paints only the
        // background.
        this.text = builder.toUpperCase && text != null ? text.toUpperCase() : text;
        this.fontSize = builder.fontSize;
        backgroundPaint.setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTypeface(builder.font);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, backgroundPaint);
        if (text == null) {
            return;
        }
        // With no font size set, the text takes half the drawable's smaller side.
        textPaint.setTextSize(fontSize > 0 ? fontSize : Math.min(bounds.width(), bounds.height()) / 2f);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // This moves the baseline so the glyphs' vertical middle sits on the centre. Ascent is
        // negative, so ascent -40 and descent 10 shift the baseline 15 px below the centre.
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent, whatever the colours, so views behind are drawn too.
        return PixelFormat.TRANSLUCENT;
    }

    /** Makes the drawable once the configuration is done. */
    public interface IShapeBuilder {
        TextDrawable build(String text, int color);
    }

    public static class Builder implements IShapeBuilder {
        private int textColor = 0xFFFFFFFF;
        private Typeface font = Typeface.DEFAULT;
        /**
         * -1 (or any value of 0 or less) leaves the size to draw, which derives it from the
         * bounds.
         */
        private int fontSize = -1;
        private boolean bold;
        private boolean toUpperCase;

        private Builder() {
        }

        public Builder beginConfig() {
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        /** Text size in pixels. */
        public Builder fontSize(int size) {
            fontSize = size;
            return this;
        }

        public Builder bold() {
            bold = true;
            return this;
        }

        public Builder toUpperCase() {
            toUpperCase = true;
            return this;
        }

        /**
         * This returns the same builder narrowed to IShapeBuilder, so only build can follow.
         */
        public IShapeBuilder endConfig() {
            return this;
        }

        @Override
        public TextDrawable build(String text, int color) {
            // The builder's settings are copied into the paints at construction. Later builder
            // calls do not change drawables already built, and one builder can build many.
            return new TextDrawable(this, text, color);
        }
    }
}
