/*
 * A search box that draws its hint and left icon centred, by shifting the canvas, until it gains
 * focus while empty. After that it draws left-aligned, with a clear icon at the right end. Focus
 * changes set the mode, text edits pick the right icon and onDraw applies both. A tap on the right
 * icon empties the text, and Enter is passed to the search listener.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * 带搜索符的输入框
 */
public class SearchEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {

    private Drawable clearDrawable;
    private Drawable endDrawable;
    /**
     * True once the box gains focus while empty; it stays set after text is typed, since
     * onFocusChange only updates it while the text is empty.
     */
    private boolean focusedEmpty = false;
    private boolean enterPressed = false;
    /**
     * Drawables given in the layout, read once in init; index 0 is the left icon used in both
     * drawing modes.
     */
    private Drawable[] compoundDrawables;
    private OnSearchClickListener searchClickListener;

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnSearchClickListener(OnSearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    public SearchEditText(Context context) {
        this(context, null);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        init();
    }

    private void init() {
        setOnFocusChangeListener(this);
        setOnKeyListener(this);
        addTextChangedListener(this);
        compoundDrawables = getCompoundDrawables();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (focusedEmpty) {
            if (length() < 1) {
                endDrawable = null;
            }
            // Re-applying the drawables on every draw keeps the right icon in step with the text;
            // with no text the right slot stays empty.
            setCompoundDrawablesWithIntrinsicBounds(clearDrawable, null, endDrawable, null);//更新设置
            super.onDraw(canvas);
        } else {
            clearDrawable = compoundDrawables[0];
            float textWidth = getPaint().measureText(getHint().toString());
            float drawablePadding = getCompoundDrawablePadding();
            float drawableWidth = clearDrawable.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // Centres hint plus icon, e.g. width 600, hint 200, icon 40, drawable padding 10 and
            // side paddings 20 and 20 give (600 - 250 - 40) / 2 = 155.
            canvas.translate((getWidth() - bodyWidth - getPaddingLeft() - getPaddingRight()) / 2, 0);
            super.onDraw(canvas);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!enterPressed && TextUtils.isEmpty(getText().toString())) {
            this.focusedEmpty = hasFocus;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Any other key clears the flag, so only a pending Enter stops focus changes from updating
        // the mode.
        enterPressed = keyCode == KeyEvent.KEYCODE_ENTER;
        if (enterPressed && searchClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            enterPressed = false;
            searchClickListener.onSearchClick(v);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // True when the release falls between the text area's right edge and the inner edge of
            // the right padding, where the right compound drawable sits.
            boolean x = event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight();//判断是否点击清除按钮
            if (x) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs before the edit, so the length tested is that of the old text.
        if (length() < 1) {
            endDrawable = null;
        } else {
            endDrawable = getResources().getDrawable(R.drawable.ic_edit_input_clear);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface OnSearchClickListener {
        void onSearchClick(View view);
    }

}
