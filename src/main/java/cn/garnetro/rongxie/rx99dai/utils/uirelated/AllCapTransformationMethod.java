package cn.garnetro.rongxie.rx99dai.utils.uirelated;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters of a text field in upper case (plates, frame and engine numbers) while the
 * text itself stays as typed.
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {

    /**
     * Only ASCII a–z are shown in capitals. Index i of LOWER appears as index i of UPPER, so both
     * arrays must keep the same order and length.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
