package org.litepal;

import android.content.Context;

import org.litepal.crud.ModelStore;
import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.util.List;

/**
 * Stand-in for LitePal 2.0's LitePal (org.litepal, not served): the entry point of the object
 * store (see ModelStore for the tables). conditions[0] is a where clause with '?' placeholders,
 * the rest are their values.
 */
public class LitePal {

    public static void initialize(Context context) {
        Context appContext = context.getApplicationContext();
        ModelStore.initialize(appContext != null ? appContext : context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return ModelStore.findFirst(modelClass, null);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return ModelStore.find(modelClass, null, null);
    }

    public static <T> FindMultiExecutor<T> findAllAsync(Class<T> modelClass) {
        return new FindMultiExecutor<>(() -> findAll(modelClass));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelStore.deleteAll(modelClass, conditions);
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(Class<?> modelClass, String... conditions) {
        return new UpdateOrDeleteExecutor(() -> deleteAll(modelClass, conditions));
    }
}
