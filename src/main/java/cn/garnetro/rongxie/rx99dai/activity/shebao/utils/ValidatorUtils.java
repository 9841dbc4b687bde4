package cn.garnetro.rongxie.rx99dai.activity.shebao.utils;

import java.util.regex.Pattern;

/**
 * Checks of entered or scanned text.
 */
public class ValidatorUtils {

    /** http(s) or ftp address, or a bare host name with a dot (www.example.com/path). */
    private static final Pattern URL = Pattern.compile(
            "^((https?|ftp)://)?([\\w-]+\\.)+[a-zA-Z]{2,}(:\\d{1,5})?([/?#]\\S*)?$"
                    + "|^(https?|ftp)://\\d{1,3}(\\.\\d{1,3}){3}(:\\d{1,5})?([/?#]\\S*)?$");

    private ValidatorUtils() {
    }

    public static boolean isUrl(String text) {
        return text != null && URL.matcher(text.trim()).matches();
    }
}
