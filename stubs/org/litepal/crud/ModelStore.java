package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in for LitePal 2.0 (org.litepal, not served): the object store behind LitePal,
 * DataSupport and LitePalSupport, on Android's SQLite.
 * <p>
 * assets/litepal.xml names the database (dbname), its version and the model classes (list/mapping);
 * each model class gets a table of its simple name with an "id" primary key and one column per
 * field of type String, int, long, short, boolean, float, double (or their boxes) or Date (stored
 * as epoch milliseconds); other fields are not stored. Column constraints come from @Column. A
 * model field named id (int or long) carries the row id. Missing tables and columns are added
 * when the database is opened. Values always travel as SQL parameters.
 */
public final class ModelStore {

    private static final String TAG = "LitePal";
    private static final String CONFIG_FILE = "litepal.xml";
    private static final String ID = "id";

    private static Context context;
    private static Helper helper;
    private static final Map<Class<?>, Table> TABLES = new ConcurrentHashMap<>();

    private ModelStore() {
    }

    public static synchronized void initialize(Context appContext) {
        if (appContext == context) {
            return;
        }
        // A new application context (a new process, or a new test) opens its own database.
        if (helper != null) {
            helper.close();
            helper = null;
        }
        context = appContext;
    }

    private static synchronized SQLiteDatabase database() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            helper = new Helper(context, readConfig(context));
        }
        return helper.getWritableDatabase();
    }

    // ---------------------------------------------------------------- queries

    public static <T> List<T> find(Class<T> modelClass, String[] conditions, String limit) {
        Table table = table(modelClass);
        List<T> rows = new ArrayList<>();
        Cursor cursor = database().query(quote(table.name), null, clause(conditions), arguments(conditions),
                null, null, ID, limit);
        try {
            while (cursor.moveToNext()) {
                rows.add(read(cursor, modelClass, table));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public static <T> T findFirst(Class<T> modelClass, String[] conditions) {
        List<T> rows = find(modelClass, conditions, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static boolean isExist(Class<?> modelClass, String[] conditions) {
        return !ids(database(), table(modelClass), conditions).isEmpty();
    }

    public static int deleteAll(Class<?> modelClass, String[] conditions) {
        return database().delete(quote(table(modelClass).name), clause(conditions), arguments(conditions));
    }

    // ---------------------------------------------------------------- one object

    static boolean save(LitePalSupport model) {
        Table table = table(model.getClass());
        SQLiteDatabase db = database();
        try {
            if (model.baseObjId > 0) {
                int updated = db.update(quote(table.name), values(model, table, false), ID + " = ?",
                        new String[]{String.valueOf(model.baseObjId)});
                if (updated > 0) {
                    return true;
                }
            }
            // Null fields are left out of an insert, so the columns' defaults apply.
            long id = db.insertOrThrow(quote(table.name), ID, values(model, table, true));
            assignId(model, table, id);
            return true;
        } catch (SQLException e) {
            Log.w(TAG, "save " + table.name + " failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Updates every row the conditions find with the model's values (fields it leaves null stay as
     * they are, as in LitePal); saves the model as a new row
     * when none is found. With exactly one row found, the model becomes that row.
     */
    static boolean saveOrUpdate(LitePalSupport model, String[] conditions) {
        if (clause(conditions) == null) {
            return save(model);
        }
        Table table = table(model.getClass());
        SQLiteDatabase db = database();
        db.beginTransaction();
        try {
            List<Long> ids = ids(db, table, conditions);
            boolean success;
            if (ids.isEmpty()) {
                success = save(model);
            } else {
                ContentValues values = values(model, table, true);
                for (Long id : ids) {
                    db.update(quote(table.name), values, ID + " = ?", new String[]{String.valueOf(id)});
                }
                if (ids.size() == 1) {
                    assignId(model, table, ids.get(0));
                }
                success = true;
            }
            db.setTransactionSuccessful();
            return success;
        } catch (SQLException e) {
            Log.w(TAG, "saveOrUpdate " + table.name + " failed: " + e.getMessage());
            return false;
        } finally {
            db.endTransaction();
        }
    }

    static int delete(LitePalSupport model) {
        if (model.baseObjId <= 0) {
            return 0;
        }
        Table table = table(model.getClass());
        int deleted = database().delete(quote(table.name), ID + " = ?",
                new String[]{String.valueOf(model.baseObjId)});
        assignId(model, table, 0);
        return deleted;
    }

    // ---------------------------------------------------------------- helpers

    private static List<Long> ids(SQLiteDatabase db, Table table, String[] conditions) {
        List<Long> ids = new ArrayList<>();
        Cursor cursor = db.query(quote(table.name), new String[]{ID}, clause(conditions), arguments(conditions),
                null, null, ID);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    /** conditions[0] is the where clause; null or empty means every row. */
    private static String clause(String[] conditions) {
        if (conditions == null || conditions.length == 0 || conditions[0] == null
                || conditions[0].trim().isEmpty()) {
            return null;
        }
        return conditions[0];
    }

    /** conditions[1..] are the values for the clause's '?' placeholders. */
    private static String[] arguments(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    private static ContentValues values(Object model, Table table, boolean skipNulls) {
        ContentValues values = new ContentValues();
        for (Field field : table.fields) {
            Object value;
            try {
                value = field.get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            String column = quote(field.getName());
            if (value == null) {
                if (!skipNulls) {
                    values.putNull(column);
                }
            } else if (value instanceof String) {
                values.put(column, (String) value);
            } else if (value instanceof Integer || value instanceof Short) {
                values.put(column, ((Number) value).intValue());
            } else if (value instanceof Long) {
                values.put(column, (Long) value);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float) {
                values.put(column, (Float) value);
            } else if (value instanceof Double) {
                values.put(column, (Double) value);
            } else if (value instanceof Date) {
                values.put(column, ((Date) value).getTime());
            }
        }
        return values;
    }

    private static <T> T read(Cursor cursor, Class<T> modelClass, Table table) {
        Map<String, Integer> columns = new HashMap<>();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            columns.put(cursor.getColumnName(i).toLowerCase(Locale.ROOT), i);
        }
        T model = newInstance(modelClass);
        try {
            for (Field field : table.fields) {
                Integer index = columns.get(field.getName().toLowerCase(Locale.ROOT));
                if (index == null || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                Object value;
                if (type == String.class) {
                    value = cursor.getString(index);
                } else if (type == int.class || type == Integer.class) {
                    value = cursor.getInt(index);
                } else if (type == short.class || type == Short.class) {
                    value = cursor.getShort(index);
                } else if (type == long.class || type == Long.class) {
                    value = cursor.getLong(index);
                } else if (type == boolean.class || type == Boolean.class) {
                    value = cursor.getInt(index) != 0;
                } else if (type == float.class || type == Float.class) {
                    value = cursor.getFloat(index);
                } else if (type == double.class || type == Double.class) {
                    value = cursor.getDouble(index);
                } else {
                    value = new Date(cursor.getLong(index));
                }
                field.set(model, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (model instanceof LitePalSupport) {
            assignId((LitePalSupport) model, table, cursor.getLong(columns.get(ID)));
        }
        return model;
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a constructor without parameters", e);
        }
    }

    private static void assignId(LitePalSupport model, Table table, long id) {
        model.baseObjId = id;
        if (table.idField == null) {
            return;
        }
        try {
            Class<?> type = table.idField.getType();
            if (type == int.class || type == Integer.class) {
                table.idField.set(model, (int) id);
            } else {
                table.idField.set(model, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- tables

    private static Table table(Class<?> modelClass) {
        Table table = TABLES.get(modelClass);
        if (table == null) {
            table = new Table(modelClass);
            TABLES.put(modelClass, table);
        }
        return table;
    }

    /** A model class's table: its name, the id field (or null) and the stored fields. */
    private static final class Table {
        final String name;
        Field idField;
        final List<Field> fields = new ArrayList<>();

        Table(Class<?> modelClass) {
            name = modelClass.getSimpleName();
            // The model's own fields and those of its superclasses, up to the LitePal base classes.
            for (Class<?> c = modelClass; c != null && c != Object.class && !c.getName().startsWith("org.litepal.");
                 c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || sqlType(field.getType()) == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    Class<?> type = field.getType();
                    if (ID.equalsIgnoreCase(field.getName())) {
                        if (idField == null && (type == int.class || type == Integer.class
                                || type == long.class || type == Long.class)) {
                            idField = field;
                        }
                        continue;
                    }
                    fields.add(field);
                }
            }
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name))
                    .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields) {
                sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    if (!column.nullable()) {
                        sql.append(" NOT NULL");
                    }
                    if (column.unique()) {
                        sql.append(" UNIQUE");
                    }
                }
                sql.append(defaultClause(column));
            }
            return sql.append(')').toString();
        }

        void create(SQLiteDatabase db) {
            db.execSQL(createSql());
            Set<String> existing = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(name) + ")", null);
            try {
                int nameIndex = cursor.getColumnIndexOrThrow("name");
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(nameIndex).toLowerCase(Locale.ROOT));
                }
            } finally {
                cursor.close();
            }
            // Fields added to a model since the table was made become new columns.
            for (Field field : fields) {
                if (!existing.contains(field.getName().toLowerCase(Locale.ROOT))) {
                    db.execSQL("ALTER TABLE " + quote(name) + " ADD COLUMN " + quote(field.getName()) + ' '
                            + sqlType(field.getType()) + defaultClause(field.getAnnotation(Column.class)));
                }
            }
        }

        private static String defaultClause(Column column) {
            if (column == null || column.defaultValue().isEmpty()) {
                return "";
            }
            return " DEFAULT '" + column.defaultValue().replace("'", "''") + "'";
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class
                || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        // Fields of other types get no column; LitePal also stores char, byte and byte[] fields,
        // which this store skips.
        return null;
    }

    // ---------------------------------------------------------------- litepal.xml

    private static final class Config {
        String dbName;
        int version = 1;
        final List<String> classNames = new ArrayList<>();
    }

    private static Config readConfig(Context context) {
        Config config = new Config();
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "dbname":
                        config.dbName = parser.getAttributeValue(null, "value");
                        break;
                    case "version":
                        config.version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                        break;
                    case "mapping":
                        config.classNames.add(parser.getAttributeValue(null, "class").trim());
                        break;
                    // Other tags are passed over, LitePal's cases and storage among them:
                    // identifiers keep their case and the database stays in the app's own storage.
                    default:
                        break;
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalStateException("assets/" + CONFIG_FILE + " cannot be read", e);
        }
        if (config.dbName == null || config.dbName.trim().isEmpty()) {
            throw new IllegalStateException("assets/" + CONFIG_FILE + " names no dbname");
        }
        config.dbName = config.dbName.trim();
        if (!config.dbName.endsWith(".db")) {
            config.dbName += ".db";
        }
        return config;
    }

    private static final class Helper extends SQLiteOpenHelper {
        private final List<Class<?>> models = new ArrayList<>();

        Helper(Context context, Config config) {
            super(context, config.dbName, null, config.version);
            for (String className : config.classNames) {
                try {
                    models.add(Class.forName(className, true, ModelStore.class.getClassLoader()));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("assets/" + CONFIG_FILE + " maps a missing class " + className, e);
                }
            }
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The tables are made in onOpen, which also follows every upgrade.
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            for (Class<?> model : models) {
                table(model).create(db);
            }
        }
    }
}
