/*
 * Draws a millimetre ruler on a SurfaceView and lets the user drag a vertical marker across it,
 * showing the marked length in centimetres with one decimal. init turns dp and mm sizes into
 * pixels using the default display's metrics and registers the view as its own surface callback.
 * surfaceCreated starts a background thread for the first drawRuler call. Later repaints run on
 * whichever thread calls setKedu, setLineX or the touch handlers. startDrag, drag and endDrag move
 * lineX and keep kedu in step with it, while drawRuler repaints ticks, marker and reading and
 * records maxX, the right-most tick that bounds later drags.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.gongju;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import cn.garnetro.rongxie.rx99dai.R;

public class RulerView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * kedu counts 1 mm steps from the first tick to the marker; drawReading shows it as
     * centimetres, so 37 reads "3.7cm".
     */
    int kedu;           //刻度数，从0开始

    //以下参数可自行改动
    public float headerHeight;              //顶部文字部分高度
    public float footerHeight;              //底部文字部分高度
    public float bottomMargin;              //底部刻度线距底端的距离
    public float lineWidth;                 //刻度线宽度
    public float lengthTextSize;            //刻度文字大小
    public float topMargin;                 //红线上方多出来的高度
    public float leftPadding;               //刻度线距离左边的距离
    /**
     * Set from COMPLEX_UNIT_MM, so tick spacing follows the physical size the display reports
     * rather than dp.
     */
    public float scaleStep;                 //刻度分割宽度
    /**
     * Overwritten for every tick in drawRuler: 0.5 for plain ticks, 0.75 at each fifth step, 1 at
     * each tenth.
     */
    public float tickRatio;                 //刻度大小比率
    public float tickLength;                //刻度长度
    public float textSize;                      //刻度下方数字的大小
    private SurfaceHolder holder;
    boolean dragging = false;
    float lineX;                        //红线起始位置
    float touchDistance;                //触点距直线（中间）的距离
    float lastTouchX;                       //上一次触点位置的x值
    /**
     * Only drawRuler assigns maxX, so it stays 0 until the first successful draw.
     */
    float maxX;                             // 右侧极点
    public int screenWidth;                      //屏幕的宽度
    public int screenHeight;                      //屏幕的高度

    Paint tickPaint;                    //绘制刻度线的画笔
    Paint linePaint;                    //红线画笔
    Paint textPaint;                    //绘制刻度文字的画笔

    //构造函数
    public RulerView(Context context) {
        super(context);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //对外提供当前刻度数
    public int getKedu() {
        return kedu;
    }

    //设置一个刻度数，让绘制直线移动到对应位置(并不适合频繁调用，会比较卡)
    public void setKedu(int _kedu) {
        kedu = _kedu;
        // The position is not clamped here; drag is the only place that holds lineX between
        // leftPadding and maxX.
        lineX = leftPadding + kedu * scaleStep;
        drawRuler();
    }

    public float getLineX() {
        return lineX;
    }

    public void setLineX(float x) {
        // Only lineX changes; kedu, and so the shown reading, keeps its previous value.
        lineX = x;
        drawRuler();
    }

    private void startDrag(float x, float y) {
        touchDistance = Math.abs(x - lineX);
        // The grab zone is 2 * leftPadding, which equals textSize, on each side of the marker:
        // with 20dp text at density 3, leftPadding is 30 px and a touch within 60 px starts a
        // drag.
        if (touchDistance <= 2 * leftPadding) {   //触点进入红线拖动区
            lastTouchX = x;
            dragging = true;
        }
    }

    private void drag(float x, float y) {
        if (dragging) {               //拖动红线
            // Moving by the change since the last event, not jumping to the finger, keeps the
            // offset between finger and marker for the whole drag.
            float distance = x - lastTouchX;
            lineX += distance;
            if (lineX < leftPadding) {
                lineX = leftPadding;
            } else if (lineX > maxX) {  // 右侧越界
                lineX = maxX;
            }
            // Rounds to the nearest tick while lineX itself stays unsnapped: with leftPadding 30
            // and scaleStep 10, lineX 57 gives 2.7, so kedu is 3.
            kedu = Math.round((lineX - leftPadding) / scaleStep);
            lastTouchX = x;
            drawRuler();
        }
    }

    private void endDrag(float x, float y) {
        dragging = false;
        lastTouchX = -1;
        drawRuler();
    }

    /**
     * 滑动
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startDrag(x, y);
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                drag(x, y);
                break;

        }
        // Consuming every event, including a DOWN outside the grab zone, keeps MOVE and UP events
        // arriving at this view.
        return true;
    }

    private void init(Context context) {
        // Sizes come from the whole default display, not the view's bounds; drawRuler uses
        // screenWidth and screenHeight as its drawing extent.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        headerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, metrics);
        footerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics);
        lengthTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, metrics);
        topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
        scaleStep = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, metrics);   //刻度 小刻度1毫米
        tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, metrics);  //刻度高度
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
        // Half the label text size leaves room for the "0" label, which is centred on the first
        // tick.
        leftPadding = textSize / 2;

        //得到屏幕的宽度
        screenWidth = metrics.widthPixels;
        //得到屏幕的高度
        screenHeight = metrics.heightPixels;

        holder = this.getHolder();
        holder.addCallback(this);

        tickPaint = new Paint();
        tickPaint.setColor(getResources().getColor(R.color.verticallinebgcolor));

        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.color_chizhi_text));
        linePaint.setStrokeWidth(4);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.verticallinebgcolor));

        // The marker starts on the first tick, matching kedu 0.
        lineX = leftPadding;
        kedu = 0;
    }

    //绘制显示框 刻度值信息
    private void drawReading(Canvas canvas) {
        // Integer division and remainder split the step count into whole centimetres and
        // millimetres: 123 gives "12" and "3".
        String Intstr = String.valueOf(kedu / 10);   //长度的整数部分
        String DotIntstr = String.valueOf(kedu % 10);   //长度的小数部分

        Paint bluePaint = new Paint();
        bluePaint.setAntiAlias(true);//打开抗锯齿
        bluePaint.setColor(getResources().getColor(R.color.color_chizhi_text));
        bluePaint.setTextSize(lengthTextSize);

        //文本宽度
        float DotstrWidth = bluePaint.measureText(Intstr);

        Rect bounds2 = new Rect();
        bluePaint.getTextBounds(Intstr, 0, Intstr.length(), bounds2);//获取text的边框，getFontMetrics()也可以获得

        //绘制那条红色直线
        canvas.drawLine(lineX, 0, lineX, screenHeight, linePaint);

        //长度值
        canvas.drawText("长度: " + Intstr + "." + DotIntstr + "cm", screenWidth / 3 - DotstrWidth / 2f, (float) (screenHeight / 2.5 + bounds2.height() / 2), bluePaint);

    }

    //绘制刻度尺
    private void drawRuler() {
        //获取 Canvas 对象
        Canvas canvas = null;
        try {
            // lockCanvas returns null while the surface is not ready; drawColor then throws, the
            // catch swallows it, and finally skips the unlock.
            canvas = holder.lockCanvas();        //锁定 Canvas 对象
            //画布背景颜色
            canvas.drawColor(getResources().getColor(R.color.background_color));
            int step = 0;
            float x = leftPadding;         //从左边开始画
            // Ticks go every scaleStep from leftPadding for as long as more than leftPadding
            // remains before the right screen edge.
            while ((screenWidth - leftPadding - x) > 0) {   //画出所有刻度线
                tickRatio = 0.50f;
                if (step % 5 == 0) {      //5的倍数是刻度上的线
                    // Inside the step % 5 branch, an even step is a multiple of 10: a full-length
                    // tick labelled step / 10 cm. An odd step (5, 15, …) gets the 0.75 tick.
                    if (step % 2 == 0)    //10的倍数是刻度上最长的线
                    {
                        tickRatio = 1f;
                        /********** 在刻度下方画出对应刻度数 *********/
                        String tick_text = String.valueOf(step / 10);
                        Rect bounds = new Rect();
                        //文本宽度
                        float stringWidth = textPaint.measureText(tick_text);
                        //获取text的边框，getFontMetrics()也可以获得
                        textPaint.getTextBounds(tick_text, 0, tick_text.length(), bounds);

                        // The label is centred on its tick, with its baseline placed below the
                        // full tick length.
                        canvas.drawText(tick_text, x - (stringWidth / 2), tickLength + textSize / 2 + bounds.height(), textPaint);
                    } else
                        tickRatio = 0.75f;

                }
                RectF rect = new RectF(); //画刻度线
                // Each tick is a 2 px wide bar hanging down from the top edge.
                rect.left = x - 1;
                rect.top = 0;            //刻度位置从上边开始
                rect.right = x + 1;
                rect.bottom = rect.top + tickLength * tickRatio;
                canvas.drawRect(rect, tickPaint);
                x += scaleStep;
                step++;

            }
            // After the loop, x is one step past the last tick drawn, so one step is subtracted to
            // get that tick's position.
            maxX = x - scaleStep;//直线滑动的右侧极点
            drawReading(canvas);       //绘制读数栏
        } catch (Exception e) {
            // 绘制失败时忽略
        } finally {
            if (canvas != null)
                holder.unlockCanvasAndPost(canvas);   //结束锁定 画图，并提交改变。
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Each time the surface is created, the first draw runs on a new thread.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        //启动新的线程 绘图

        new Thread() {
            @Override
            public void run() {
                drawRuler();
            }
        }.start();

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
