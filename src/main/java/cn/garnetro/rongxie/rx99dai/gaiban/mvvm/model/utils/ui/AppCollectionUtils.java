package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui;

import java.util.ArrayList;

/**
 * State shared by the tool screens: the names of the user's own tools, as the edit screen holds
 * them (and marks them selected in the other lists), and the number of recently used tools.
 */
public class AppCollectionUtils {

    /**
     * One list for the whole process, so an edit made on one screen shows on every other screen
     * that reads it.
     */
    private static final ArrayList<String> MINE_UTIL_NAMES = new ArrayList<>();

    private static int recentlyUseCount;

    private AppCollectionUtils() {
    }

    /**
     * @return the one shared list of the user's tool names; callers fill and edit it in place
     */
    public static ArrayList<String> getMineUtilNames() {
        return MINE_UTIL_NAMES;
    }

    /**
     * The value is kept until it is set again and is 0 before the first call.
     */
    public static void setRecentlyUseCount(int count) {
        recentlyUseCount = count;
    }

    /**
     * @return the number of recently used tools last set
     */
    public static int getCount() {
        return recentlyUseCount;
    }
}
