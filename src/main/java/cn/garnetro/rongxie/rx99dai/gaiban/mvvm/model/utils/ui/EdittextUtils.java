package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import rx.functions.Action1;

/**
 * Input rules of text fields.
 */
public class EdittextUtils {

    private EdittextUtils() {
    }

    /**
     * @return a filter that drops emoji and other symbols outside the Basic Multilingual Plane, and
     * the emoji-style symbols inside it
     */
    public static InputFilter createEmojiFilter() {
        // Returning null keeps the input as typed. A builder is made only once a symbol is
        // dropped, and it then holds what was kept, so "a😀b" becomes "ab".
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = null;
            for (int i = start; i < end; ) {
                // Walking by code point keeps or drops both halves of a surrogate pair together.
                int codePoint = Character.codePointAt(source, i);
                int count = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    if (kept == null) {
                        // Everything before the first dropped symbol is kept unchanged.
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.append(source, i, i + count);
                }
                i += count;
            }
            return kept;
        };
    }

    private static boolean isEmoji(int codePoint) {
        // Beyond the BMP, this covers Miscellaneous Symbols and Dingbats, Miscellaneous Symbols
        // and Arrows, the variation selectors, the zero-width joiner and the combining keycap, so
        // the glue characters of emoji sequences go as well.
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3;
    }

    /**
     * A watcher for an amount field: at most two decimals, no leading zeros ("007" -> "7"), and
     * "." alone becomes "0."; after each change the field's text goes to the callback.
     */
    public static TextWatcher createDecimalWatcher(EditText editText, Action1<String> afterChanged) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String fixed = text;
                // ".5" becomes "0.5".
                if (fixed.startsWith(".")) {
                    fixed = "0" + fixed;
                }
                int dot = fixed.indexOf('.');
                // Cuts to two decimals without rounding: "3.456" becomes "3.45".
                if (dot >= 0 && fixed.length() - dot - 1 > 2) {
                    fixed = fixed.substring(0, dot + 3);
                }
                // Zeros go unless they stand before the dot: "007" becomes "7", "00.5" becomes
                // "0.5", and "0" and "0.5" stay.
                while (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
                    fixed = fixed.substring(1);
                }
                if (!fixed.equals(text)) {
                    // The watcher is removed during setText so the rewrite does not run it again,
                    // and it is added back afterwards.
                    editText.removeTextChangedListener(this);
                    editText.setText(fixed);
                    // Puts the cursor at the end of the rewritten text.
                    editText.setSelection(fixed.length());
                    editText.addTextChangedListener(this);
                }
                // The callback gets the fixed text whether or not it differed from the typed one.
                afterChanged.call(fixed);
            }
        };
    }
}
