// Replacement for the ActiveAndroid library (not served by any registry), written from its callers.
package com.activeandroid;

import android.content.ContentValues;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * A table row. save() inserts the row the first time and updates it afterwards; delete() removes it.
 * One row has one object in memory: a query hands back the object already loaded for that row,
 * refreshed from the database, so that changes made through one reference are not undone by a
 * save through another.
 */
public abstract class Model {
    private static final Map<String, WeakReference<Model>> sLoaded = new HashMap<>();

    Long mId;

    static synchronized Model loaded(String table, long id) {
        WeakReference<Model> ref = sLoaded.get(table + ":" + id);
        return ref == null ? null : ref.get();
    }

    static synchronized void remember(String table, Model model) {
        sLoaded.put(table + ":" + model.mId, new WeakReference<>(model));
    }

    static synchronized void forgetAll() {
        sLoaded.clear();
    }

    /**
     * Returns nothing in this stub. ActiveAndroid's save returns the row id.
     */
    public void save() {
        TableInfo table = ActiveAndroid.getTableInfo(getClass());
        ContentValues values = table.toValues(this);
        if (mId == null) {
            long id = ActiveAndroid.getDatabase().insert(table.getName(), null, values);
            if (id != -1) {
                mId = id;
                remember(table.getName(), this);
            }
        } else {
            ActiveAndroid.getDatabase().update(table.getName(), values, TableInfo.ID + " = ?",
                    new String[] {String.valueOf(mId)});
        }
    }

    public void delete() {
        if (mId != null) {
            synchronized (Model.class) {
                sLoaded.remove(ActiveAndroid.getTableInfo(getClass()).getName() + ":" + mId);
            }
            ActiveAndroid.getDatabase().delete(ActiveAndroid.getTableInfo(getClass()).getName(),
                    TableInfo.ID + " = ?", new String[] {String.valueOf(mId)});
            mId = null;
        }
    }
}
