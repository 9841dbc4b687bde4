package cn.garnetro.rongxie.rx99dai.utils.sysrelated;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.banner.BannerEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers of the screens: soft keyboard, vibration, weather times and dates, region names
 * and banner lists.
 */
public class CustomUtils {

    /** Weather older than this is fetched again. */
    private static final long REFRESH_INTERVAL_MILLIS = 30 * 60 * 1000L;

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private CustomUtils() {
    }

    /*================================ keyboard ================================*/

    private static InputMethodManager inputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Hides the soft keyboard of the window the view is in.
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = inputMethodManager(view.getContext());
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Gives the view the focus and shows the soft keyboard for it.
     */
    public static void showSoftInput(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = inputMethodManager(view.getContext());
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Shows the soft keyboard for whatever view has the focus.
     */
    public static void showSoftInput() {
        InputMethodManager imm = inputMethodManager(RxApplication.getInstance().getAppContext());
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(millis);
        }
    }

    /*================================ text ================================*/

    /**
     * Equal texts, where null equals null.
     */
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * @return the text URL-encoded as UTF-8 ("" for null)
     */
    public static String encodeParam(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The name of a province or city as the weather service knows it: without the trailing
     * 省/市/自治区/特别行政区/地区 (北京市 -> 北京, 广西壮族自治区 -> 广西壮族); "" for null.
     */
    public static String formatRegionName(String name) {
        if (name == null) {
            return "";
        }
        String trimmed = name.trim();
        String[] suffixes = {"特别行政区", "自治区", "地区", "省", "市"};
        for (String suffix : suffixes) {
            if (trimmed.length() > suffix.length() + 1 && trimmed.endsWith(suffix)) {
                return trimmed.substring(0, trimmed.length() - suffix.length());
            }
        }
        return trimmed;
    }

    /**
     * @param nameList a city's name_list, "province,city[,district]"
     * @return the province part
     */
    public static String getProvince(String nameList) {
        String[] parts = splitNameList(nameList);
        return parts.length > 0 ? parts[0] : "";
    }

    /**
     * @param nameList a city's name_list, "province,city[,district]"
     * @return the city part (the province itself for a one-part list)
     */
    public static String getCity(String nameList) {
        String[] parts = splitNameList(nameList);
        if (parts.length > 1) {
            return parts[1];
        }
        return parts.length > 0 ? parts[0] : "";
    }

    private static String[] splitNameList(String nameList) {
        if (TextUtils.isEmpty(nameList)) {
            return new String[0];
        }
        return nameList.trim().split("\\s*[,，]\\s*");
    }

    /*================================ times and dates ================================*/

    /**
     * @return true when the last refresh (epoch millis) is older than the refresh interval
     */
    public static boolean needRefresh(long lastRefreshMillis) {
        return System.currentTimeMillis() - lastRefreshMillis > REFRESH_INTERVAL_MILLIS;
    }

    /**
     * Re-formats a time text, e.g. ("2017-04-13 11:00:00", "yyyy-MM-dd HH:mm:ss", "HH:mm") ->
     * "11:00".
     *
     * @return the re-formatted text, or the text unchanged when it does not match fromPattern
     */
    public static String convertTime(String time, String fromPattern, String toPattern) {
        if (time == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(time.trim());
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * The hour of an hourly forecast as "HH:mm". The service gives it as yyyyMMddHHmm(ss), as
     * epoch seconds, or already with a "HH:mm" part.
     */
    public static String formatHourTime(String updateTime) {
        if (updateTime == null) {
            return "";
        }
        String text = updateTime.trim();
        int colon = text.indexOf(':');
        if (colon >= 2 && text.length() >= colon + 3) {
            return text.substring(colon - 2, colon + 3);
        }
        if (text.matches("\\d{14}")) {
            return convertTime(text, "yyyyMMddHHmmss", "HH:mm");
        }
        if (text.matches("\\d{12}")) {
            return convertTime(text, "yyyyMMddHHmm", "HH:mm");
        }
        if (text.matches("\\d{9,11}")) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(Long.parseLong(text) * 1000L));
        }
        return text;
    }

    /**
     * @return true when time ("HH:mm") lies from sunrise up to sunset ("HH:mm"); true as well when
     * one of them cannot be read
     */
    public static boolean isDaytime(String sunrise, String sunset, String time) {
        int rise = minutesOfDay(sunrise);
        int set = minutesOfDay(sunset);
        int now = minutesOfDay(time);
        if (rise < 0 || set < 0 || now < 0) {
            return true;
        }
        return now >= rise && now < set;
    }

    private static int minutesOfDay(String hhmm) {
        if (hhmm == null) {
            return -1;
        }
        String[] parts = hhmm.trim().split(":");
        if (parts.length < 2) {
            return -1;
        }
        try {
            return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim().substring(0, 2));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * The date of a daily forecast as "MM/dd"; the service gives yyyy-MM-dd, yyyyMMdd or MM-dd.
     */
    public static String formatDate(String time) {
        Calendar calendar = parseDay(time);
        if (calendar == null) {
            return time;
        }
        return new SimpleDateFormat("MM/dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * The day of a daily forecast in words: 昨天, 今天, 明天, or the weekday (周一 ...).
     */
    public static String formatShortDate(String time) {
        Calendar calendar = parseDay(time);
        if (calendar == null) {
            return time;
        }
        Calendar today = Calendar.getInstance();
        clearTime(today);
        long days = Math.round((calendar.getTimeInMillis() - today.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));
        if (days == -1) {
            return "昨天";
        } else if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "明天";
        }
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static Calendar parseDay(String time) {
        if (time == null) {
            return null;
        }
        String text = time.trim();
        String pattern;
        if (text.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
            pattern = "yyyy-MM-dd";
            text = text.substring(0, Math.min(text.length(), text.indexOf('-', 5) + 3)).trim();
        } else if (text.matches("\\d{8}")) {
            pattern = "yyyyMMdd";
        } else if (text.matches("\\d{1,2}-\\d{1,2}")) {
            pattern = "yyyy-MM-dd";
            text = Calendar.getInstance().get(Calendar.YEAR) + "-" + text;
        } else {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(text));
            clearTime(calendar);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /*================================ weather ================================*/

    /**
     * The sweep of the air-quality arc (which spans 270 degrees) for an AQI level 1 (优) to 6
     * (严重污染): 45 degrees a level.
     */
    public static int aqiLevelToProgress(int aqiLevel) {
        int level = Math.max(0, Math.min(6, aqiLevel));
        return level * 45;
    }

    /*================================ banners ================================*/

    /**
     * Adds a banner to the list unless it has no picture or the list already shows that picture.
     */
    public static void addBanner(List<BannerEntity> banners, BannerEntity banner) {
        String picture = banner.getPictureAddress();
        if (TextUtils.isEmpty(picture)) {
            return;
        }
        for (BannerEntity shown : banners) {
            if (picture.equals(shown.getPictureAddress())) {
                return;
            }
        }
        banners.add(banner);
    }
}
