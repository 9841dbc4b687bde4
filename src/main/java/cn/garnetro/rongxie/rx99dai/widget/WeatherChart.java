package cn.garnetro.rongxie.rx99dai.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Daily forecast chart, one column per day. From the top: day name, date, day weather and its
 * icon; then the temperature lines (one polyline per series in data, with a dot per day); then
 * the night icon, night weather, wind direction and wind power.
 */
public class WeatherChart extends View {

    /**
     * Series take colours in turn, so a third series reuses the first colour.
     */
    private static final int[] LINE_COLORS = {0xFFFFB74D, 0xFF64B5F6};

    /**
     * The lists are held as passed, so changes the caller makes show at the next draw.
     */
    private final List<ArrayList<Float>> data;
    private final boolean showValues;
    private final List<String> windDirections;
    private final List<String> windPowers;
    private final List<Bitmap> nightIcons;
    private final List<Bitmap> dayIcons;
    private final List<String> dayNames;
    private final List<String> dayWeathers;
    private final List<String> nightWeathers;
    private final List<String> dates;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF iconRect = new RectF();
    private final float density;

    /**
     * @param data           temperature series, each with one value per day
     * @param showValues     whether each dot is labelled with its temperature
     * @param nightIcons     night weather icon per day
     * @param dayIcons       day weather icon per day
     * @param style          chart style; "A" is the column layout described above, the only one
     * @param dayNames       e.g. 今天, 明天, 周三
     * @param dates          e.g. 06/01; their number is the number of columns
     */
    public WeatherChart(Context context, List<ArrayList<Float>> data, boolean showValues,
                        ArrayList<String> windDirections, ArrayList<String> windPowers,
                        ArrayList<Bitmap> nightIcons, ArrayList<Bitmap> dayIcons, String style,
                        ArrayList<String> dayNames, ArrayList<String> dayWeathers,
                        ArrayList<String> nightWeathers, ArrayList<String> dates) {
        super(context);
        this.data = data;
        this.showValues = showValues;
        this.windDirections = windDirections;
        this.windPowers = windPowers;
        this.nightIcons = nightIcons;
        this.dayIcons = dayIcons;
        this.dayNames = dayNames;
        this.dayWeathers = dayWeathers;
        this.nightWeathers = nightWeathers;
        this.dates = dates;
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is in sp so it follows the user's font scale. All other sizes are in dp.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is whatever the parent offers. The height asks for 380dp, within the parent's
        // limits.
        int height = resolveSize((int) (380 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dates set the column count. Shorter lists leave cells empty, and values past the
        // last column are not drawn.
        int columns = dates.size();
        if (columns == 0) {
            return;
        }
        float columnWidth = getWidth() / (float) columns;
        float line = textPaint.getFontSpacing() * 1.4f;
        float iconSize = 28 * density;

        // Top block: four rows; bottom block: four rows. The lines use the height between them.
        float topBlock = line * 3 + iconSize + line * 0.5f;
        // Example with a 20px row, 56px icons and a 760px view: both blocks are 126px, so the
        // lines run from 146 down to 614.
        float bottomBlock = iconSize + line * 3 + line * 0.5f;
        float chartTop = topBlock + line;
        float chartBottom = getHeight() - bottomBlock - line;

        // Minimum and maximum span all series together, so the lines share one scale. Only values
        // that get a column are counted.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ArrayList<Float> series : data) {
            for (int i = 0; i < series.size() && i < columns; i++) {
                min = Math.min(min, series.get(i));
                max = Math.max(max, series.get(i));
            }
        }
        // When every value is equal, or there is no value, the range is 1, which avoids dividing
        // by zero. All dots then sit on chartBottom.
        float range = max > min ? max - min : 1f;

        for (int i = 0; i < columns; i++) {
            float cx = columnWidth * (i + 0.5f);
            float y = line;
            drawText(canvas, dayNames, i, cx, y);
            y += line;
            drawText(canvas, dates, i, cx, y);
            y += line;
            drawText(canvas, dayWeathers, i, cx, y);
            // The icon top sits 0.3 of a row below the day-weather baseline.
            drawIcon(canvas, dayIcons, i, cx, y + line * 0.3f, iconSize);

            // The bottom block is anchored to the view's bottom edge, whatever the chart height.
            float bottomY = getHeight() - bottomBlock;
            drawIcon(canvas, nightIcons, i, cx, bottomY, iconSize);
            y = bottomY + iconSize + line;
            drawText(canvas, nightWeathers, i, cx, y);
            y += line;
            drawText(canvas, windDirections, i, cx, y);
            y += line;
            drawText(canvas, windPowers, i, cx, y);
        }

        for (int s = 0; s < data.size(); s++) {
            ArrayList<Float> series = data.get(s);
            int color = LINE_COLORS[s % LINE_COLORS.length];
            linePaint.setColor(color);
            dotPaint.setColor(color);
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < series.size() && i < columns; i++) {
                float x = columnWidth * (i + 0.5f);
                // The maximum sits at chartTop and the minimum at chartBottom. Example: with 20–30
                // on 146–614, the value 25 sits at 380.
                float y = chartBottom - (series.get(i) - min) / range * (chartBottom - chartTop);
                // Lines start from the second point, since the first has none before it.
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, linePaint);
                }
                canvas.drawCircle(x, y, 3 * density, dotPaint);
                if (showValues) {
                    // The upper series is labelled above its dots, the others below.
                    float labelY = s == 0 ? y - line * 0.4f : y + line * 0.9f;
                    // Rounded to whole degrees: 24.6 shows as 25°.
                    canvas.drawText(Math.round(series.get(i)) + "°", x, labelY, textPaint);
                }
                lastX = x;
                lastY = y;
            }
        }
    }

    private void drawText(Canvas canvas, List<String> texts, int index, float x, float baseline) {
        // A missing list, a short list or a null entry leaves the cell empty.
        if (texts != null && index < texts.size() && texts.get(index) != null) {
            canvas.drawText(texts.get(index), x, baseline, textPaint);
        }
    }

    private void drawIcon(Canvas canvas, List<Bitmap> icons, int index, float cx, float top, float size) {
        if (icons == null || index >= icons.size()) {
            return;
        }
        Bitmap icon = icons.get(index);
        // Recycled bitmaps are skipped, because drawing one throws.
        if (icon == null || icon.isRecycled()) {
            return;
        }
        iconRect.set(cx - size / 2f, top, cx + size / 2f, top + size);
        // A null source rect means the whole bitmap, scaled into the square, so non-square icons
        // are stretched.
        canvas.drawBitmap(icon, null, iconRect, iconPaint);
    }
}
