package org.litepal.crud;

import org.litepal.FluentQuery;

/**
 * Stand-in for LitePal 2.0's DataSupport (org.litepal, not served): the older base of the model
 * classes, with the static queries the app calls on it.
 */
public class DataSupport extends LitePalSupport {

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelStore.deleteAll(modelClass, conditions);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return ModelStore.isExist(modelClass, conditions);
    }
}
