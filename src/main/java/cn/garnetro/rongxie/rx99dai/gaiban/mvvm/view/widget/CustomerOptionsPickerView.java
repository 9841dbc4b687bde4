package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

/**
 * The app's option picker: like OptionsPickerView, with a label after each wheel (e.g. "kg") and
 * a cancel button that reports to its own listener. The app only configures its builder
 * (DateModel); nothing builds or shows the picker, so only the builder's settings exist here.
 */
public class CustomerOptionsPickerView {

    /** Called when the cancel button is pressed. */
    public interface OnOptionCancelListener {
        void onOptionCancel();
    }

    /**
     * Collects the picker settings. Each setter stores one value and returns this, so calls can be
     * chained. Colours and sizes stay 0 until they are set.
     */
    public static class Builder {
        private final Context context;
        private final OptionsPickerView.OnOptionsSelectListener optionsSelectListener;
        private OnOptionCancelListener optionCancelListener;
        /**
         * The default button texts are replaced only by setSubmitText and setCancelText.
         */
        private String submitText = "确定";
        private String cancelText = "取消";
        private int submitColor;
        private int cancelColor;
        private int titleColor;
        private int titleSize;
        private int subCalSize;
        private int contentTextSize;
        /**
         * Linked wheels are the default. Pass false to setLinkage to make the wheels independent.
         */
        private boolean linkage = true;
        /**
         * One slot per wheel, indexed 0 to 2. The three-value setters always fill all three slots
         * at once.
         */
        private final boolean[] cyclic = new boolean[3];
        private final int[] selectOptions = new int[3];
        private final String[] labels = new String[3];
        /**
         * By default, tapping outside closes the picker. Because dialog starts false, the picker
         * sits at the bottom of the activity unless isDialog(true) is called.
         */
        private boolean outSideCancelable = true;
        private boolean dialog;

        /**
         * The listener is final: only the constructor sets it, while the cancel listener is
         * optional and may stay null.
         */
        public Builder(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /** Text size (sp) of the submit and cancel buttons. */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /** Text size (sp) of the wheels. */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        /** Whether the second and third wheel follow the one before. */
        public Builder setLinkage(boolean linkage) {
            this.linkage = linkage;
            return this;
        }

        public Builder setOnOptionCancelListener(OnOptionCancelListener optionCancelListener) {
            this.optionCancelListener = optionCancelListener;
            return this;
        }

        /** The labels shown after the first, second and third wheel. */
        public Builder setLabels(String label1, String label2, String label3) {
            labels[0] = label1;
            labels[1] = label2;
            labels[2] = label3;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic[0] = cyclic1;
            cyclic[1] = cyclic2;
            cyclic[2] = cyclic3;
            return this;
        }

        /**
         * Indices of the item first selected on each wheel. Each one is 0 until set.
         */
        public Builder setSelectOptions(int option1, int option2, int option3) {
            selectOptions[0] = option1;
            selectOptions[1] = option2;
            selectOptions[2] = option3;
            return this;
        }

        /** Whether a tap outside the picker closes it. */
        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /** true: shown in a dialog; false: at the bottom of the activity. */
        public Builder isDialog(boolean dialog) {
            this.dialog = dialog;
            return this;
        }
    }
}
