/*
 * Compound view with a content label, a hidden selection row and an action label. Tapping the
 * content hides it, shows the selection row and calls onExpand; resetState brings back the
 * collapsed state. setText writes the same text to the content label and the customer label.
 */
package cn.garnetro.rongxie.rx99dai.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

@SuppressWarnings("PointlessBooleanExpression")
public class CombinationView extends LinearLayout {
    public CombinationView(Context context) {
        super(context);
        initViews(context);
    }

    private TextView contentView;
    private LinearLayout selectLayout;
    private TextView customerView;
    private TextView actionView;

    private void initViews(Context context) {
        // Passing this as the root attaches the layout's children directly to this LinearLayout,
        // so the lookups below search this view.
        View view = View.inflate(context, R.layout.layout_combination_view, this);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        selectLayout = (LinearLayout) view.findViewById(R.id.llnear_select);
        customerView = (TextView) view.findViewById(R.id.tv_customer_zz);
        actionView = (TextView) view.findViewById(R.id.tv_suc_or_del);
    }

    public CombinationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setText(String text) {
        contentView.setText(text);
        customerView.setText(text);
    }

    public interface OnCombinationListener {
        void onExpand();
    }

    @SuppressWarnings("NullableProblems")
    public void setListeners(OnClickListener listener, OnCombinationListener combinationListener) {
        actionView.setOnClickListener(listener);
        contentView.setOnClickListener(view -> {
            contentView.setVisibility(GONE);
            selectLayout.setVisibility(VISIBLE);
            combinationListener.onExpand();
        });
    }

    /**
     * Returns to the collapsed state after an expand. Nothing here calls the listener.
     */
    public void resetState() {
        contentView.setVisibility(VISIBLE);
        selectLayout.setVisibility(GONE);
    }

}
