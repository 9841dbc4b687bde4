package cn.garnetro.rongxie.rx99dai.widget.verticaltablayout.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * Red number badge for a view: bindTarget puts it over the target's top-right corner (in the
 * overlay of the target's parent, so the layout is not changed). Numbers above 99 show as "99+";
 * 0 hides the badge.
 */
public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private View target;
    private int badgeNumber;
    private float gravityOffset;

    /**
     * Overlay children are not laid out by the parent, so the badge is placed again each time the
     * target is laid out.
     */
    private final OnLayoutChangeListener followTarget =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> place();

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        gravityOffset = 1 * density;
    }

    /**
     * Shows this badge over the target. The target must already be in a layout.
     */
    public Badge bindTarget(View target) {
        // Rebinding drops the old target's listener, so a former target no longer moves this
        // badge.
        if (this.target != null) {
            this.target.removeOnLayoutChangeListener(followTarget);
        }
        this.target = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            parent.getOverlay().add(this);
        }
        target.addOnLayoutChangeListener(followTarget);
        place();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        badgeNumber = number;
        place();
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        gravityOffset = isDpValue ? offset * density : offset;
        place();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        if (showShadow) {
            backgroundPaint.setShadowLayer(2 * density, 0, density, 0x55000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
        invalidate();
        return this;
    }

    private String badgeText() {
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    /** Lays the badge out over the target's top-right corner. */
    private void place() {
        if (target == null) {
            return;
        }
        String text = badgeText();
        // Height is 16dp and width at least the height, so one digit gives a circle. At density 2
        // the height is 32px, and text measuring 30px gives 30 + 16 = 46px, a pill.
        int height = (int) (16 * density);
        int width = Math.max(height, (int) (textPaint.measureText(text) + 8 * density));
        // The badge centre sits gravityOffset in from the target's top-right corner. With a 2px
        // offset and width 32, right is the target's right − 2 + 16.
        int right = (int) (target.getRight() - gravityOffset + width / 2f);
        int top = (int) (target.getTop() + gravityOffset - height / 2f);
        layout(right - width, top, right, top + height);
        // Invisible rather than gone. Zero or negative numbers and a target that is not visible
        // hide it, and this is checked on every place().
        setVisibility(badgeNumber > 0 && target.getVisibility() == VISIBLE ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Negative numbers draw nothing as well as 0.
        if (badgeNumber <= 0) {
            return;
        }
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Since ascent is negative, this puts the middle of the ascent-to-descent span at half the
        // height, centring the text vertically.
        float baseline = (getHeight() - metrics.ascent - metrics.descent) / 2f;
        canvas.drawText(badgeText(), getWidth() / 2f, baseline, textPaint);
    }
}
