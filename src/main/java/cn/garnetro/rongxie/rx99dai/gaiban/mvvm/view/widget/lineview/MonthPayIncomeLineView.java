/*
 * Plots monthly pay and income as two dotted polylines, with value labels and month names beneath.
 * Callers set months, payValues and incomeValues as numeric strings before layout. onMeasure
 * scales the vertical axis from the combined minimum and maximum that Utils finds, and widens the
 * view by the number of pay values. onDraw draws income and then pay; both share one Path and
 * valuePaint, and each resets and recolours them before use. Each value maps linearly from
 * [minValue, maxValue] onto a band lineSpace tall whose bottom is maxLineHeight, then is raised
 * 100 px. Labels compare pay and income at the same index, so both arrays need entries for every
 * point drawn.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.lineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;

import com.orhanobut.logger.Logger;

/**
 * description 每月还款收入折线 View
 */

public class MonthPayIncomeLineView extends View {

    private Paint valuePaint;
    private Paint labelPaint;   // 文本数值画笔

    /**
     * The number of months sets how many labels are drawn; dots exist only for indexes present in
     * both months and a value array.
     */
    private String[] months;    // 月份

    private String[] payValues;
    private String[] incomeValues;

    private int viewWidth;      //画布的宽度
    private int viewHeight;     //画布的高度

    private int screenHeight;

    private Path path;
    private Paint fillPaint;

    private float startX;       //第一个点的横向偏移
    private float itemWidth;    //Item之间的宽度
    /**
     * maxLineHeight is the y where minValue lands before the 100 px lift; minLineHeight is the
     * start y of the steps after the last value.
     */
    private float minLineHeight;    //底部虚线的高度
    private float maxLineHeight;

    private float lineSpace;    //实线和虚线的间隔

    /**
     * Assigned only when both value arrays are set at measure time; otherwise they keep earlier
     * values, starting at 0.
     */
    private double minValue;    //传入的线中的最小值
    private double maxValue;    //传入的线中的最大值
    private double valueRange;  //值Max-Min

    public MonthPayIncomeLineView(Context context) {
        this(context, null);
    }

    public MonthPayIncomeLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        valuePaint.setColor(Color.parseColor("#cc6666"));

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.parseColor("#343434"));
        labelPaint.setTextSize(DensityUtils.dp2px(12f));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);

        screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;

        path = new Path();
    }

    public void setMonthArray(String[] months) {
        this.months = months;
    }

    public void setPayValues(String[] payValues) {
        this.payValues = payValues;
    }

    public void setIncomeValues(String[] incomeValues) {
        this.incomeValues = incomeValues;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The final size, which includes the 80 px added in onMeasure, replaces what onMeasure
        // stored; drawing does not read these two fields.
        this.viewWidth = w;
        this.viewHeight = h;
        Logger.e("mHeight : " + viewHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.descent - fontMetrics.ascent;

        viewWidth = widthSize;

        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        } else {
            // Without an exact height, the view is eight label line heights tall plus vertical
            // padding.
            viewHeight = (int) (fontTotalHeight * 4 + fontTotalHeight * 4 + getPaddingTop() + getPaddingBottom());
        }

        // startX is a share of the offered width, chosen by width bucket: 1080 gives 1080/14 ≈ 77
        // px, 1440 gives 1440/15 = 96 px. Points are spaced three startX apart.
        if (viewWidth <= 1080 && viewWidth > 720) {
            startX = viewWidth / 14f;

        } else if (viewWidth <= 720 && viewWidth > 480) {
            startX = viewWidth / 13f;
        } else if (viewWidth <= 480) {
            startX = viewWidth / 12.5f;
        } else {
            startX = viewWidth / 15f;
        }

        itemWidth = startX * 3;

        Logger.e("mWidth :" + viewWidth + "mItemWidth :" + itemWidth);

        // Widths from 1080 up get a band of height/2.5 with its bottom at 3/4 height; narrower
        // views get height/3 at full height. For example, height 600 at width 1080 gives lineSpace
        // 240, maxLineHeight 450 and minLineHeight 300.
        lineSpace = viewWidth >= 1080 ? viewHeight / 2.5f : viewHeight / 3f;
        maxLineHeight = viewWidth >= 1080 ? viewHeight * 3 / 4f : viewHeight;
        minLineHeight = viewWidth >= 1080 ? viewHeight / 2f : viewHeight / 1.5f;

        Logger.e("mMaxLineSpace : " + lineSpace + " mMaxLineHeight : " + maxLineHeight + " mMinLineHeight : " + minLineHeight);

        if (payValues != null && incomeValues != null) {
            maxValue = Utils.findMax(payValues, incomeValues);
            minValue = Utils.findMin(payValues, incomeValues);
        }
        valueRange = maxValue - minValue;

        // When every value is equal the range would be 0; using 1 avoids dividing by zero and puts
        // every point on maxLineHeight.
        valueRange = valueRange == 0 ? 1 : valueRange;

        if (payValues != null && payValues.length > 1) {
            // The width becomes a startX margin on each side plus one itemWidth per gap: startX 77
            // with 6 values gives 154 + 231*5 = 1309. That is reported plus 80 whatever widthMode
            // says.
            viewWidth = (int) (startX * 2 + itemWidth * (payValues.length - 1));
        }
        Logger.e("onMeasure mWidth : " + viewWidth);
        setMeasuredDimension(viewWidth + 80, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Income is drawn first; drawPayLine also draws the month labels.
        drawIncomeLine(canvas);

        drawPayLine(canvas);
    }

    private void drawPayLine(Canvas canvas) {
        path.reset();

        drawMonthLabels(canvas);

        // Example mapping with maxLineHeight 450, lineSpace 240, min 100, max 500: value 300 gives
        // 450 - 200/400*240 = 330.
        float startY = (float) (maxLineHeight - (Double.parseDouble(payValues[0]) - minValue) / valueRange * lineSpace);

        path.moveTo(0, startY);

        valuePaint.setAlpha(125);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        valuePaint.setStrokeWidth(screenHeight >= 1920 ? 8 : 5);
        valuePaint.setColor(Color.parseColor("#cc6666"));

        path.reset();

        // The path starts on the first dot itself (x + 30, y - 100), so the first lineTo adds a
        // zero-length segment.
        path.moveTo(startX + 30, startY - 100);
        valuePaint.setAlpha(255);
        labelPaint.setColor(Color.parseColor("#cc6666"));

        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.descent - fontMetrics.ascent;

        // Points stop at the shorter of months and pay values.
        int dotNum = Math.min(months.length, payValues.length);
        // 这里要注意不要让 i 超过 payValues 的长度
        for (int i = 0; i < dotNum; i++) {
            float startX2 = startX + itemWidth * i + 30;
            float startY2 = (float) (maxLineHeight - (Double.parseDouble(payValues[i]) - minValue) / valueRange * lineSpace) - 100;

            canvas.drawCircle(startX2, startY2, (screenHeight >= 1920 ? 10 : 7), valuePaint);

            // 如果还款值 大于 收入, 则将数字标签置于上方, 否则置于下方
            // 1.5 为系数, 决定标签位于点下方时的偏移
            canvas.drawText(String.valueOf(payValues[i]), startX2, Double.parseDouble(payValues[i]) > Double.parseDouble(incomeValues[i]) ? startY2 - fontTotalHeight : (float) (startY2 + fontTotalHeight * 1.5), labelPaint);
            path.lineTo(startX2, startY2);
        }

        // The dots were filled with FILL_AND_STROKE; the polyline is stroked only, so the area
        // under it is not filled.
        valuePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, valuePaint);

        valuePaint.setStrokeWidth(screenHeight >= 1920 ? 5 : 3);
        valuePaint.setAlpha(25);
        // 没有数值的剩余月份只加入路径, 画笔改为更细更透明
        for (int i = dotNum, count = 0; i < months.length; i++) {
            float startX2 = startX + itemWidth * i + 30;
            // Remaining months step down evenly from minLineHeight: with 3 of them, y is
            // minLineHeight plus 1/3, 2/3 and then all of lineSpace. The loop runs only when
            // months.length > dotNum, so the divisor is never 0.
            float startY2 = (minLineHeight + lineSpace * ++count / (months.length - dotNum));

            path.lineTo(startX2, startY2);
        }
    }

    private void drawIncomeLine(Canvas canvas) {
        path.reset();
        valuePaint.setColor(Color.parseColor("#4dc95e"));
        // Income uses the same mapping as pay, so both lines share one scale.
        float startY = (float) (maxLineHeight - (Double.parseDouble(incomeValues[0]) - minValue) / valueRange * lineSpace);

        path.moveTo(0, startY);

        valuePaint.setAlpha(125);
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        valuePaint.setStrokeWidth(screenHeight >= 1920 ? 8 : 5);

        path.reset();


        path.moveTo(startX + 30, startY - 100);
        valuePaint.setAlpha(255);
        labelPaint.setColor(Color.parseColor("#4dc95e"));

        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.descent - fontMetrics.ascent;

        int dotNum = Math.min(months.length, incomeValues.length);
        for (int i = 0; i < dotNum; i++) {
            float startX2 = startX + itemWidth * i + 30;
            float startY2 = (float) (maxLineHeight - (Double.parseDouble(incomeValues[i]) - minValue) / valueRange * lineSpace) - 100;


            canvas.drawCircle(startX2, startY2, (screenHeight >= 1920 ? 10 : 7), valuePaint);
            // 1.5 为系数, 决定标签位于点下方时的偏移
            canvas.drawText(String.valueOf(incomeValues[i]), startX2, Double.parseDouble(incomeValues[i]) >= Double.parseDouble(payValues[i]) ? startY2 - fontTotalHeight : (float) (startY2 + fontTotalHeight * 1.5), labelPaint);
            path.lineTo(startX2, startY2);
        }

        valuePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, valuePaint);

        valuePaint.setStrokeWidth(screenHeight >= 1920 ? 5 : 3);
        valuePaint.setAlpha(25);
        for (int i = dotNum, count = 0; i < months.length; i++) {
            float startX2 = startX + itemWidth * i + 30;
            float startY2 = (minLineHeight + lineSpace * ++count / (months.length - dotNum));
            path.lineTo(startX2, startY2);
        }
    }

    private void drawMonthLabels(Canvas canvas) {
        labelPaint.setColor(Color.parseColor("#343434"));
        Paint.FontMetrics fontMetrics1 = labelPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics1.descent - fontMetrics1.ascent;
        // On screens at least 1920 px tall, month names sit two label heights below maxLineHeight;
        // otherwise they sit one height above it.
        float height = screenHeight >= 1920 ? (maxLineHeight + fontTotalHeight * 2) : maxLineHeight - fontTotalHeight;
        for (int j = 0; j < months.length; j++) {
            float x = startX + itemWidth * j + 30;
            canvas.drawText(months[j], x, height, labelPaint);
        }
    }
}
