package cn.garnetro.rongxie.rx99dai.utils.cityrelated;

import android.icu.text.Transliterator;

/**
 * Chinese text to pinyin without tones or spaces (北京 -> beijing), through the platform's ICU
 * transliterator.
 */
public class PinYinUtils {

    private static Transliterator transliterator;

    private PinYinUtils() {
    }

    /**
     * Built lazily once and shared; synchronized so two threads never build it at the same time.
     * android.icu needs API 24.
     */
    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Lower");
        }
        return transliterator;
    }

    public static String toPinYin(String text) {
        if (text == null) {
            return "";
        }
        // Drops all but ASCII letters and digits, spaces included, so a two-syllable name comes
        // out joined.
        return transliterator().transliterate(text).replaceAll("[^A-Za-z0-9]", "");
    }
}
