/*
 * Hosts a square grid of GestureLockView nodes and turns a finger drag across them into a password
 * string. The nodes are created once, in the first measure pass, and positioned with
 * RelativeLayout rules. While the finger moves, the id of each newly crossed node is appended in
 * order, the path between node centers is extended, and each earlier node's arrow is turned toward
 * the node after it. On lift the ids are joined and passed to the listener, which can then call
 * showSuccess or showError to colour the result and schedule a reset. dispatchDraw paints the
 * path, plus a trailing segment to the finger, over the child nodes.
 */
package cn.garnetro.rongxie.rx99dai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

import java.util.ArrayList;
import java.util.List;

public class GestureLockViewGroup extends RelativeLayout {
    private static final String TAG = "GestureLockViewGroup";

    private int selectedLineColor = 0xFF378FC9;
    private int errorLineColor = Color.RED;
    private int noFingerColor = 0xFF939090;
    private int fingerOnColor = 0xFFE0DBDB;
    /**
     * Nodes per row and per column; the grid holds gridSize squared nodes.
     */
    private int gridSize = 3;
    private int[] selectedIndexes = {};
    private int viewWidth;
    private int viewHeight;
    private int reservedV;
    private int reservedW;
    private int lastCenterX;
    private int lastCenterY;


    /**
     * Ids of crossed nodes in crossing order; ids run from 1 to gridSize squared, so on a 3 by 3
     * grid each one is a single digit of the password.
     */
    private List<Integer> selectedIds = new ArrayList<Integer>();
    private List<GestureLockView> selectedViews = new ArrayList<GestureLockView>();
    private GestureLockView[] lockViews;
    private GestureLockView touchedView;

    private int nodeRadius = 30;
    private int cellSize;
    /**
     * Current finger position and end of the trailing line drawn in dispatchDraw; moved back to
     * the last node center on lift.
     */
    private Point touchPoint = new Point();
    private Paint linePaint;
    private Canvas bufferCanvas;
    private int unmatchedLimit = 5;

    private OnGestureLockViewListener listener;

    int defaultMode = 1;
    private int lockStyle;

    public GestureLockViewGroup(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.GestureLockViewGroup, defStyle, 0);

        // Only attributes that are actually set are walked, and the switch compares styleable
        // indexes, so index 5 and anything above 7 are ignored.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    selectedLineColor = a
                            .getColor(attr, selectedLineColor);
                    break;

                case 1:
                    errorLineColor = a.getColor(attr, errorLineColor);
                    break;
                case 2:
                    noFingerColor = a.getColor(attr, noFingerColor);
                    break;
                case 3:
                    fingerOnColor = a.getColor(attr, fingerOnColor);
                    break;
                case 4:
                    gridSize = a.getInt(attr, 3);
                    break;
                case 6:
                    unmatchedLimit = a.getInt(attr, 5);
                    break;
                case 7:
                    lockStyle = a.getInt(attr, 0);
                    break;
                default:
                    break;
            }
        }
        a.recycle();
        bufferCanvas = new Canvas();
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        // linePath is declared further down the class but must exist before the first ACTION_DOWN,
        // when resetState calls reset on it.
        linePath = new Path();
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The grid is square, with its side set by the smaller of the offered width and height.
        viewWidth = width < height ? width : height;
        viewHeight = viewWidth;
        // Nodes are built only once; later measure passes keep the existing children and cell size
        // even if the view size changes.
        if (lockViews == null) {
            lockViews = new GestureLockView[gridSize * gridSize];
            int ix = 4 * viewWidth;
            // Cell size is 4 times the side divided by (5 × gridSize + 1): for a 600 px side and a
            // 3 by 3 grid that is 2400 / 16 = 150, which gives a node radius of 60.
            int vi = (int) ((ix * 1.0f) / (gridSize * 5 + 1));
            cellSize = vi;
            nodeRadius = (int) (cellSize * 0.4);
            linePaint.setStrokeWidth(5);
            for (int i = 0; i < lockViews.length; i++) {
                RelativeLayout.LayoutParams lockerParams = new RelativeLayout.LayoutParams(
                        cellSize, cellSize);
                lockViews[i] = new GestureLockView(getContext(), nodeRadius, noFingerColor, fingerOnColor,
                        selectedLineColor, errorLineColor, lockStyle);
                // Ids start at 1 and follow row-major order; the RelativeLayout rules,
                // findViewById during a drag and the joined password all depend on them.
                lockViews[i].setId(i + 1);
                // A node not at the start of a row sits right of the previous node, and a node
                // past the first row sits below the node one row up.
                if (i % gridSize != 0) {
                    lockerParams.addRule(RelativeLayout.RIGHT_OF,
                            lockViews[i - 1].getId());
                }
                if (i > gridSize - 1) {
                    lockerParams.addRule(RelativeLayout.BELOW,
                            lockViews[i - gridSize].getId());
                }
                // Each margin is one sixth of the space left after three cells: a 600 px side with
                // 150 px cells gives 25 on every side.
                int rightMargin = (viewWidth - cellSize * 3) / 6;
                int bottomMargin = (viewHeight - cellSize * 3) / 6;
                int leftMargin = (viewWidth - cellSize * 3) / 6;
                int topMargin = (viewHeight - cellSize * 3) / 6;
                lockerParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                lockViews[i].setMode(GestureLockView.Mode.STATUS_NO_FINGER);
                addView(lockViews[i], lockerParams);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onGestureStart();
                }
                // Each new drag starts from a clean grid, with ids, path, node states and arrows
                // all cleared.
                resetState();
                break;
            case MotionEvent.ACTION_MOVE:
                linePaint.setColor(selectedLineColor);
                touchedView = findViewAt(x, y);
                if (touchedView != null) {
                    int id = touchedView.getId();
                    // A node joins the path only once; passing over it again adds nothing but
                    // keeps it highlighted.
                    if (!selectedIds.contains(id)) {
                        selectedIds.add(id);
                        // Point each selected node's arrow towards the next selected node
                        for (int i = 0; i + 1 < selectedIds.size(); i++) {
                            int startP = selectedIds.get(i), endP = selectedIds
                                    .get(i + 1);
                            View startLview = findViewById(startP), endLview = findViewById(endP);
                            // The angle comes from the offsets between the nodes' left and top
                            // edges, plus 90 degrees; a next node straight to the right gives
                            // atan2(0, d) = 0 and so 90.
                            int dru = endLview.getLeft() - startLview.getLeft();
                            int dh = endLview.getTop() - startLview.getTop();
                            int angleDeg = (int) Math.toDegrees(Math.atan2(dh, dru)) + 90;
                            GestureLockView innerView = (GestureLockView) startLview;
                            innerView.setArrowDegree(angleDeg);
                        }
                        // Center of the newly crossed node; the next path segment and the trailing
                        // line start from here.
                        lastCenterX = (touchedView.getLeft() + touchedView
                                .getRight()) / 2;
                        lastCenterY = (touchedView.getTop() / 2 + touchedView
                                .getBottom() / 2);
                        // The first node starts the path, and each later node adds a straight
                        // segment to it.
                        if (selectedIds.size() == 1) {
                            linePath.moveTo(lastCenterX, lastCenterY);
                        } else {
                            linePath.lineTo(lastCenterX, lastCenterY);
                        }
                    }
                    linePaint.setStrokeWidth(2);
                    bufferCanvas.drawLine(0, 0, lastCenterX,
                            lastCenterY, linePaint);
                    touchedView.setMode(GestureLockView.Mode.STATUS_FINGER_ON);
                }
                touchPoint.x = x;
                touchPoint.y = y;
                // On every move, all crossed nodes are set back to the finger-on state.
                updateSelectedMode(GestureLockView.Mode.STATUS_FINGER_ON);
                break;
            case MotionEvent.ACTION_UP:
                unmatchedLimit--;
                if (listener != null && selectedIds.size() >= 0) {
                    // Ids are concatenated without separators, so crossing nodes 1, 5 and 9 gives
                    // "159" and a drag that crosses no node gives an empty string.
                    String result = joinList(selectedIds);
                    listener.onGestureComplete(result);
                }

                // Moving the touch point onto the last center shrinks the trailing segment to that
                // point after lift.
                touchPoint.x = lastCenterX;
                touchPoint.y = lastCenterY;
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view; cancel and any other
        // action fall to default and only trigger a redraw.
        invalidate();
        return true;
    }

    public String joinList(List<?> list) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            result.append(list.get(i));
        }
        return result.toString();
    }

    private void updateSelectedMode(GestureLockView.Mode mode) {
        for (GestureLockView view : lockViews) {
            if (selectedIds.contains(view.getId())) {
                view.setMode(mode);
            }
        }
    }

    private Path linePath;

    /**
     * Also clears every node's arrow by setting its degree to -1; the line colour is left as it
     * was.
     */
    private void resetState() {
        selectedViews.clear();
        selectedIds.clear();
        linePath.reset();
        for (GestureLockView view : lockViews) {
            view.setMode(GestureLockView.Mode.STATUS_NO_FINGER);
            view.setArrowDegree(-1);
        }
    }

    private boolean isPointInsideView(View view, int x, int y) {
        // Each cell's touch area is shrunk by 15 percent of the cell size on every side, so a 150
        // px cell reacts only within its middle 106 px (150 minus 2 × 22).
        int padding = (int) (cellSize * 0.15);
        return x >= view.getLeft() + padding && x <= view.getRight() - padding
                && y >= view.getTop() + padding
                && y <= view.getBottom() - padding;
    }

    /**
     * Returns the first node whose shrunken area contains the point, or null if none does.
     */
    private GestureLockView findViewAt(int x, int y) {
        for (GestureLockView view : lockViews) {
            if (isPointInsideView(view, x, y)) {
                return view;
            }
        }
        return null;
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the number of wrong paths the user may draw to 5; the argument is ignored.
     */
    public void setUnMatchExceedBoundary(int boundary) {
        this.unmatchedLimit = 5;
    }

    /**
     * Callback for monitor user's action
     */
    public interface OnGestureLockViewListener {

        /**
         * when user start to sketch, call back
         */
        public void onGestureStart();

        /**
         * @param password the gesture password
         */
        public void onGestureComplete(String password);

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the path and the trailing line appear on top of the
        // nodes.
        super.dispatchDraw(canvas);
        linePaint.setStrokeWidth(2);
        if (linePath != null) {
            canvas.drawPath(linePath, linePaint);
        }

        // The trailing segment from the last node center to the finger is drawn only once a node
        // has been crossed.
        if (selectedIds.size() > 0) {
            if (lastCenterX != 0 && lastCenterY != 0) {
                linePaint.setColor(selectedLineColor);
            }
            canvas.drawLine(lastCenterX, lastCenterY, touchPoint.x,
                    touchPoint.y, linePaint);

        }
    }

    /**
     * Clears the selected ids, the path and the node states right away; arrows and the line colour
     * are left as they were.
     */
    public void clearLock(long time) {
        selectedIds.clear();
        linePath.reset();
        for (GestureLockView view : lockViews) {
            view.setMode(GestureLockView.Mode.STATUS_NO_FINGER);
        }
        selectedViews.clear();
    }

    /**
     * Keeps the selection showing in the normal line colour, then resets everything after the
     * given delay in milliseconds.
     */
    public void showSuccess(long time) {
        linePaint.setColor(selectedLineColor);
        for (GestureLockView view : lockViews) {
            if (selectedIds.contains(view.getId())) {
                view.setMode(GestureLockView.Mode.STATUS_FINGER_ON);
            }
        }
        // A Handler built without arguments uses the calling thread's looper, so these methods
        // need a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new clearStateRunnable(), time);
    }

    /**
     * Redraws the path in the error colour and switches the crossed nodes to the finger-up state
     * until the delayed reset runs.
     */
    public void showError(long time) {
        linePaint.setColor(errorLineColor);
        updateSelectedMode(GestureLockView.Mode.STATUS_FINGER_UP);
        Handler handler = new Handler();
        handler.postDelayed(new clearStateRunnable(), time);
    }

    /**
     * Posted by showSuccess and showError; it resets the grid and redraws it.
     */
    final class clearStateRunnable implements Runnable {
        @Override
        public void run() {
            resetState();
            invalidate();
        }
    }

}
