// Replacement for the ActiveAndroid library (not served by any registry), written from its callers.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.serializer.TypeSerializer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The table of one Model class: its name from @Table (on the class or a superclass) and its columns
 * from the @Column fields of the class and its superclasses, next to the integer key "Id".
 */
public final class TableInfo {
    static final String ID = "Id";

    private final String mName;
    private final List<Field> mColumns = new ArrayList<>();

    TableInfo(Class<?> type) {
        String name = null;
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            Table table = c.getAnnotation(Table.class);
            if (name == null && table != null) {
                name = table.name();
            }
            for (Field field : c.getDeclaredFields()) {
                // Synthetic fields (such as those an instrumenting class loader adds) are no columns.
                if (!field.isSynthetic() && field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    mColumns.add(field);
                }
            }
        }
        if (name == null) {
            // A class without @Table is refused here, while ActiveAndroid falls back to the
            // class's simple name as the table name.
            throw new IllegalArgumentException(type.getName() + " has no @Table");
        }
        mName = name;
    }

    public String getName() {
        return mName;
    }

    void create(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(mName)
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : mColumns) {
            Column column = field.getAnnotation(Column.class);
            sql.append(", ").append(column.name()).append(' ').append(sqlType(field.getType()));
            if (column.unique()) {
                sql.append(" UNIQUE");
            }
            if (column.notNull()) {
                sql.append(" NOT NULL");
            }
        }
        db.execSQL(sql.append(')').toString());
        for (Field field : mColumns) {
            Column column = field.getAnnotation(Column.class);
            if (column.index()) {
                db.execSQL("CREATE INDEX IF NOT EXISTS index_" + mName + "_" + column.name()
                        + " ON " + mName + " (" + column.name() + ")");
            }
        }
    }

    ContentValues toValues(Model model) {
        ContentValues values = new ContentValues();
        for (Field field : mColumns) {
            String name = field.getAnnotation(Column.class).name();
            Object value = get(field, model);
            TypeSerializer serializer = ActiveAndroid.getSerializer(field.getType());
            if (serializer != null) {
                value = serializer.serialize(value);
            }
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof String) {
                values.put(name, (String) value);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Integer || value instanceof Long) {
                values.put(name, ((Number) value).longValue());
            } else if (value instanceof Float || value instanceof Double) {
                values.put(name, ((Number) value).doubleValue());
            } else {
                // Fields of a Model type or an enum, which ActiveAndroid stores as the referenced
                // row's id and the constant's name, reach this exception in this stub.
                throw new IllegalArgumentException("No column type for " + value.getClass().getName());
            }
        }
        return values;
    }

    /**
     * The row object of the cursor's current row (the one already in memory, or a new one), with
     * its fields read from the row.
     */
    public <T extends Model> T load(Class<T> type, Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
        Model known = Model.loaded(mName, id);
        T model = type.isInstance(known) ? type.cast(known) : type.cast(ActiveAndroid.newInstance(type));
        model.mId = id;
        Model.remember(mName, model);
        for (Field field : mColumns) {
            int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
            if (cursor.isNull(index)) {
                if (!field.getType().isPrimitive()) {
                    set(field, model, null);
                }
                continue;
            }
            TypeSerializer serializer = ActiveAndroid.getSerializer(field.getType());
            Class<?> stored = serializer != null ? serializer.getSerializedType() : field.getType();
            Object value;
            if (stored == String.class) {
                value = cursor.getString(index);
            } else if (stored == int.class || stored == Integer.class) {
                value = cursor.getInt(index);
            } else if (stored == long.class || stored == Long.class) {
                value = cursor.getLong(index);
            } else if (stored == float.class || stored == Float.class) {
                value = cursor.getFloat(index);
            } else if (stored == double.class || stored == Double.class) {
                value = cursor.getDouble(index);
            } else if (stored == boolean.class || stored == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else {
                // Model-typed and enum fields fail here on loading as well, where ActiveAndroid
                // reads them back as the referenced row and as the enum constant.
                throw new IllegalArgumentException("No column type for " + stored.getName());
            }
            set(field, model, serializer != null ? serializer.deserialize(value) : value);
        }
        return model;
    }

    private static String sqlType(Class<?> type) {
        TypeSerializer serializer = ActiveAndroid.getSerializer(type);
        if (serializer != null) {
            type = serializer.getSerializedType();
        }
        if (type == String.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
