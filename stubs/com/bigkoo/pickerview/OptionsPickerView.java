/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which is not served: the option
 * picker. Up to three wheels; with nested lists the second and third wheel follow the one before
 * (linkage). Submit hands the three chosen positions (0 for a wheel not in use) to the app's
 * OnOptionsSelectListener. Only the members the app calls.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends StyleBuilder<Builder> {
        private final OnOptionsSelectListener listener;
        private boolean linkage = true;
        private final boolean[] cyclic = new boolean[3];
        private final int[] selected = new int[3];

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Text size (sp) of the wheels. */
        public Builder setContentTextSize(int sizeSp) {
            style.contentTextSize = sizeSp;
            return this;
        }

        /** Whether the second and third wheel follow the one before. */
        public Builder setLinkage(boolean linkage) {
            this.linkage = linkage;
            return this;
        }

        /** Whether each wheel wraps around. */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic[0] = cyclic1;
            cyclic[1] = cyclic2;
            cyclic[2] = cyclic3;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            selected[0] = option1;
            selected[1] = option2;
            selected[2] = option3;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            OptionsPickerView<T> view = new OptionsPickerView<>(context, style.copy(), listener, linkage, cyclic.clone());
            view.selected[0] = selected[0];
            view.selected[1] = selected[1];
            view.selected[2] = selected[2];
            return view;
        }
    }

    private final OnOptionsSelectListener listener;
    private final boolean linkage;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final int[] selected = new int[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(Context context, Style style, OnOptionsSelectListener listener,
                              boolean linkage, boolean[] cyclic) {
        super(context, style);
        this.listener = listener;
        this.linkage = linkage;
        for (int i = 0; i < 3; i++) {
            final int column = i;
            pickers[i] = addWheel("options" + (i + 1), null);
            pickers[i].setWrapSelectorWheel(cyclic[i]);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[column] = newVal;
                if (column < 2) {
                    fill(column + 1);
                }
            });
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        fill(0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        fill(0);
    }

    /** The items wheel column shows for the current selection of the wheels before it. */
    private List<T> itemsOf(int column) {
        switch (column) {
            case 0:
                return options1;
            case 1:
                return options2 == null || options2.isEmpty() ? null
                        : options2.get(linkage ? clamp(selected[0], options2.size()) : 0);
            default:
                if (options3 == null || options3.isEmpty()) {
                    return null;
                }
                List<List<T>> level = options3.get(linkage ? clamp(selected[0], options3.size()) : 0);
                return level == null || level.isEmpty() ? null : level.get(linkage ? clamp(selected[1], level.size()) : 0);
        }
    }

    /** Fills wheel column and the ones after it, keeping each selection inside its list. */
    private void fill(int column) {
        for (int i = column; i < 3; i++) {
            List<T> items = itemsOf(i);
            NumberPicker picker = pickers[i];
            if (items == null || items.isEmpty()) {
                selected[i] = 0;
                showWheel(picker, false);
                continue;
            }
            String[] texts = new String[items.size()];
            for (int k = 0; k < texts.length; k++) {
                texts[k] = String.valueOf(items.get(k));
            }
            // The displayed values must never be shorter than the range, so shrink the range first.
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(texts.length - 1);
            picker.setDisplayedValues(texts);
            selected[i] = clamp(selected[i], texts.length);
            picker.setValue(selected[i]);
            showWheel(picker, true);
        }
    }

    private static int clamp(int index, int size) {
        return index < 0 ? 0 : Math.min(index, size - 1);
    }

    @Override
    protected void returnData() {
        // The wheels hold the choice (a wheel not in use counts as 0).
        for (int i = 0; i < 3; i++) {
            selected[i] = pickers[i].getVisibility() == View.VISIBLE ? pickers[i].getValue() : 0;
        }
        if (listener != null) {
            listener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }
}
