package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.edittext;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a money field take only digits and one decimal point with at most two decimals.
 */
public class MoneyValueFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Checks the text as it would read after the edit. For example, "12.3" plus "4" passes,
        // but "12.34" plus "5" fails.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
            // Returning the replaced part of dest leaves the field unchanged.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
