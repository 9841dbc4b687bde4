/*
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting), which is not served: the pie
 * chart the app fills. It draws its slices plainly (with hole, transparent ring, legend, optional
 * values and labels), grows them in with animateY, highlights a tapped slice and tells the
 * OnChartValueSelectedListener. Only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private OnChartValueSelectedListener selectedListener;

    private boolean usePercentValues;
    private final float[] extraOffsets = new float[4];
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;

    /** Index of the highlighted slice, -1 for none. */
    private int highlighted = -1;
    /** Animation phase: 1 = slices drawn in full. */
    private float phase = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();
    private float centerX;
    private float centerY;
    private float radius;
    private float downX;
    private float downY;
    private float lastTouchAngle;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    /** Values are written as percent of the whole instead of as they are. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Extra space (dp) left, top, right, bottom around the chart. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** How quickly a flung rotation slows down (0..1); turning follows the finger here, no fling. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /** Angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    /** Whether the pie turns with the finger. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Grows the slices in over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phase = easing.ease(animation.getAnimatedFraction());
            invalidate();
        });
        phase = 0f;
        animator.start();
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /** Transparent ring radius in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /** The stand-in draws no centre text. */
    public void setDrawCenterText(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    /** Highlights the given slices (their x is the slice index); null clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? -1 : (int) highs[0].getX();
        invalidate();
    }

    // ---------------------------------------------------------------- drawing

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private List<PieEntry> entries() {
        return data == null || data.getDataSet() == null ? null : data.getDataSet().getEntries();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<PieEntry> entries = entries();
        if (entries == null || entries.isEmpty()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(sp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        PieDataSet set = data.getDataSet();
        float left = getPaddingLeft() + dp(extraOffsets[0]);
        float top = getPaddingTop() + dp(extraOffsets[1]);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]);

        // Legend beside the pie takes its room first.
        textPaint.setTextSize(sp(legend.getTextSize()));
        float formSize = dp(legend.getFormSize());
        float lineHeight = Math.max(textPaint.getTextSize(), formSize) + dp(legend.getYEntrySpace()) + dp(4);
        float legendWidth = 0;
        for (PieEntry entry : entries) {
            legendWidth = Math.max(legendWidth, textPaint.measureText(label(entry)));
        }
        legendWidth += formSize + dp(legend.getFormToTextSpace()) + dp(legend.getXEntrySpace());
        boolean legendBeside = legend.isEnabled() && !legend.isDrawInsideEnabled();
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        if (legendBeside && vertical) {
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                right -= legendWidth;
            } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                left += legendWidth;
            }
        } else if (legendBeside) {
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += lineHeight;
            } else {
                bottom -= lineHeight;
            }
        }

        float shift = dp(set.getSelectionShift());
        centerX = (left + right) / 2f;
        centerY = (top + bottom) / 2f;
        radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - shift);
        circleBox.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        float sum = data.getYValueSum();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sum == 0 ? 0 : Math.abs(entries.get(i).getY()) / sum * 360f * phase;
            paint.setColor(set.getColor(i));
            if (i == highlighted) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float dx = (float) (Math.cos(mid) * shift);
                float dy = (float) (Math.sin(mid) * shift);
                canvas.drawArc(new RectF(circleBox.left + dx, circleBox.top + dy, circleBox.right + dx, circleBox.bottom + dy),
                        angle, sweep, true, paint);
            } else {
                canvas.drawArc(circleBox, angle, sweep, true, paint);
            }
            if (set.getSliceSpace() > 0 && sweep > 0) {
                paint.setColor(holeColor);
                paint.setStrokeWidth(dp(set.getSliceSpace()));
                double start = Math.toRadians(angle);
                canvas.drawLine(centerX, centerY, centerX + (float) Math.cos(start) * radius,
                        centerY + (float) Math.sin(start) * radius, paint);
            }
            angle += sweep;
        }

        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadiusPercent / 100f, paint);
            paint.setAlpha(255);
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadiusPercent / 100f, paint);
        }

        // Values and labels in the middle of each slice's ring.
        float valueSize = sp(data.getValueTextSize());
        float textRadius = drawHole ? radius * (1 + holeRadiusPercent / 100f) / 2f : radius * 0.6f;
        angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = sum == 0 ? 0 : Math.abs(entry.getY()) / sum * 360f * phase;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = centerX + (float) Math.cos(mid) * textRadius;
            float y = centerY + (float) Math.sin(mid) * textRadius;
            textPaint.setTextAlign(Paint.Align.CENTER);
            if (valueSize > 0) {
                float value = usePercentValues && sum != 0 ? Math.abs(entry.getY()) / sum * 100f : entry.getY();
                textPaint.setTextSize(valueSize);
                textPaint.setColor(data.getValueTextColor());
                // The " %" is appended here whenever percent values are on, whatever the
                // formatter. In MPAndroidChart, setUsePercentValues only turns the number into a
                // percent, and any sign comes from the value formatter, such as PercentFormatter.
                canvas.drawText(data.getValueFormatter().format(value) + (usePercentValues ? " %" : ""), x, y, textPaint);
                y += valueSize;
            }
            if (drawEntryLabels && entry.getLabel() != null) {
                textPaint.setTextSize(sp(13));
                textPaint.setColor(Color.WHITE);
                canvas.drawText(entry.getLabel(), x, y, textPaint);
            }
            angle += sweep;
        }

        if (legend.isEnabled()) {
            drawLegend(canvas, entries, set, legendWidth, lineHeight, formSize);
        }
        if (description.isEnabled()) {
            textPaint.setTextSize(sp(8));
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(5),
                    getHeight() - getPaddingBottom() - dp(5), textPaint);
        }
    }

    private static String label(PieEntry entry) {
        return entry.getLabel() == null ? "" : entry.getLabel();
    }

    private void drawLegend(Canvas canvas, List<PieEntry> entries, PieDataSet set,
                            float legendWidth, float lineHeight, float formSize) {
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float textSpace = dp(legend.getFormToTextSpace());
        float x;
        float y;
        float totalWidth = 0;
        if (!vertical) {
            for (PieEntry entry : entries) {
                totalWidth += formSize + textSpace + textPaint.measureText(label(entry)) + dp(legend.getXEntrySpace());
            }
        }
        float width = vertical ? legendWidth : totalWidth;
        float height = vertical ? lineHeight * entries.size() : lineHeight;
        switch (legend.getHorizontalAlignment()) {
            case LEFT:
                x = getPaddingLeft() + dp(5);
                break;
            case CENTER:
                x = (getWidth() - width) / 2f;
                break;
            default:
                x = getWidth() - getPaddingRight() - width;
                break;
        }
        switch (legend.getVerticalAlignment()) {
            case TOP:
                y = getPaddingTop() + dp(legend.getYOffset()) + dp(5);
                break;
            case CENTER:
                y = (getHeight() - height) / 2f;
                break;
            default:
                y = getHeight() - getPaddingBottom() - height - dp(legend.getYOffset());
                break;
        }
        y = Math.max(0, y);
        textPaint.setTextSize(sp(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < entries.size(); i++) {
            float mid = y + lineHeight / 2f;
            paint.setColor(set.getColor(i));
            if (legend.getForm() == Legend.LegendForm.SQUARE) {
                canvas.drawRect(x, mid - formSize / 2f, x + formSize, mid + formSize / 2f, paint);
            } else {
                canvas.drawCircle(x + formSize / 2f, mid, formSize / 2f, paint);
            }
            String text = label(entries.get(i));
            canvas.drawText(text, x + formSize + textSpace, mid + textPaint.getTextSize() / 3f, textPaint);
            if (vertical) {
                y += lineHeight;
            } else {
                x += formSize + textSpace + textPaint.measureText(text) + dp(legend.getXEntrySpace());
            }
        }
    }

    // ---------------------------------------------------------------- touch

    private float angleOf(float x, float y) {
        double degrees = Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        return (float) ((degrees + 360) % 360);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entries() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastTouchAngle = angleOf(downX, downY);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled) {
                    float now = angleOf(event.getX(), event.getY());
                    rotationAngle = (rotationAngle + now - lastTouchAngle + 360) % 360;
                    lastTouchAngle = now;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                float slop = dp(8);
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    onTap(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        if (!highlightPerTap) {
            return;
        }
        float distance = (float) Math.hypot(x - centerX, y - centerY);
        int index = -1;
        if (distance <= radius && (!drawHole || distance >= radius * holeRadiusPercent / 100f)) {
            index = sliceAt(angleOf(x, y));
        }
        if (index < 0 || index == highlighted) {
            highlighted = -1;
            invalidate();
            if (selectedListener != null) {
                selectedListener.onNothingSelected();
            }
            return;
        }
        highlighted = index;
        invalidate();
        if (selectedListener != null) {
            PieEntry entry = entries().get(index);
            selectedListener.onValueSelected(entry, new Highlight(index));
        }
    }

    /** The slice under the given angle (degrees, clockwise from 3 o'clock). */
    private int sliceAt(float angle) {
        List<PieEntry> entries = entries();
        float sum = data.getYValueSum();
        if (sum == 0) {
            return -1;
        }
        float relative = ((angle - rotationAngle) % 360 + 360) % 360;
        float start = 0;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getY()) / sum * 360f * phase;
            if (relative >= start && relative < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }
}
