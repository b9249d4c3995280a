// Replacement for the ActiveAndroid library (not served by any registry), written from its callers:
// Model rows in an SQLite database on android.database.sqlite.
package com.activeandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.activeandroid.serializer.TypeSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens the database that the manifest's application meta-data name: "activeandroid.database_name",
 * "activeandroid.database_version", and the comma-separated class lists "activeandroid.models" and
 * "activeandroid.serializers". The tables of the listed models are created when missing.
 */
public final class ActiveAndroid {
    private static final Map<Class<?>, TableInfo> sTables = new HashMap<>();
    private static final Map<Class<?>, TypeSerializer> sSerializers = new HashMap<>();
    private static SQLiteOpenHelper sHelper;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        Bundle metaData;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (metaData == null) {
            metaData = new Bundle();
        }

        sTables.clear();
        sSerializers.clear();
        Model.forgetAll();
        for (String name : classNames(metaData, "activeandroid.serializers")) {
            TypeSerializer serializer = (TypeSerializer) newInstance(loadClass(name));
            sSerializers.put(serializer.getDeserializedType(), serializer);
        }
        final List<TableInfo> tables = new ArrayList<>();
        for (String name : classNames(metaData, "activeandroid.models")) {
            tables.add(getTableInfo(loadClass(name)));
        }

        Object version = metaData.get("activeandroid.database_version");
        // A second call closes and replaces the helper and clears the caches, whereas
        // ActiveAndroid returns early once it is initialized.
        if (sHelper != null) {
            sHelper.close();
        }
        // Without activeandroid.database_name, a null name gives an in-memory database, where
        // ActiveAndroid falls back to a default file name.
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(),
                metaData.getString("activeandroid.database_name"), null,
                version == null ? 1 : Integer.parseInt(version.toString())) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (TableInfo table : tables) {
                    table.create(db);
                }
            }

            // A new version adds the tables and indexes that are missing; existing rows stay.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // No migration scripts run here, whereas ActiveAndroid's upgrade also runs the SQL
                // files under assets/migrations.
                onCreate(db);
            }
        };
        sHelper.getWritableDatabase();
    }

    public static SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize was not called");
        }
        return sHelper.getWritableDatabase();
    }

    public static synchronized TableInfo getTableInfo(Class<?> type) {
        TableInfo info = sTables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            sTables.put(type, info);
        }
        return info;
    }

    static synchronized TypeSerializer getSerializer(Class<?> type) {
        return sSerializers.get(type);
    }

    private static String[] classNames(Bundle metaData, String key) {
        String list = metaData.getString(key);
        return list == null || list.trim().isEmpty() ? new String[0] : list.trim().split("\\s*,\\s*");
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("ActiveAndroid: no class " + name, e);
        }
    }

    static Object newInstance(Class<?> type) {
        try {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ActiveAndroid: cannot create " + type.getName(), e);
        }
    }
}
