package cn.garnetro.rongxie.rx99dai.widget.indexlayout;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.widget.indexbar.QuickIndexBar;

import java.util.List;

/**
 * The letter bar of an IndexLayout: a QuickIndexBar whose letters come from a list and whose
 * touched letter also goes to the layout, which shows it in a circle.
 */
public class IndexBar extends QuickIndexBar {

    private OnLetterUpdateListener indexChangeListener;
    private final OnLetterUpdateListener layoutListener;

    /**
     * Made only by IndexLayout, which passes the listener that shows the circle.
     */
    IndexBar(Context context, OnLetterUpdateListener layoutListener) {
        super(context);
        this.layoutListener = layoutListener;
        // The layout's listener runs first, then the outside one. Setting a new letter listener on
        // this bar would replace both; use setIndexChangeListener instead.
        setOnLetterUpdateListener(letter -> {
            this.layoutListener.onLetterUpdate(letter);
            if (indexChangeListener != null) {
                indexChangeListener.onLetterUpdate(letter);
            }
        });
    }

    public void setIndexsList(List<String> indexs) {
        // The indexes are shown top to bottom in the list's order.
        setLetters(indexs.toArray(new String[0]));
    }

    /** Gets the index the finger is on, each time it changes. */
    public void setIndexChangeListener(OnLetterUpdateListener indexChangeListener) {
        this.indexChangeListener = indexChangeListener;
    }
}
