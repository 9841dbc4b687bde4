package cn.garnetro.rongxie.rx99dai.widget.indexbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Letter index of the express company list: "常用" (the frequently used companies) above A to Z.
 */
public class QuickIndexBarExpress extends QuickIndexBar {

    private static final String[] EXPRESS_LETTERS = {
            "常用", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    public QuickIndexBarExpress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The first cell holds "常用", so each cell is a twenty-seventh of the bar's height.
        setLetters(EXPRESS_LETTERS);
    }
}
