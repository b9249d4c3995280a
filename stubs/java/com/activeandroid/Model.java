// Replacement for the ActiveAndroid library (not served by any registry), written from its callers.
package com.activeandroid;

import android.content.ContentValues;

/**
 * A table row. save() inserts the row the first time and updates it afterwards; delete() removes it.
 */
public abstract class Model {
    Long mId;

    public void save() {
        TableInfo table = ActiveAndroid.getTableInfo(getClass());
        ContentValues values = table.toValues(this);
        if (mId == null) {
            long id = ActiveAndroid.getDatabase().insert(table.getName(), null, values);
            if (id != -1) {
                mId = id;
            }
        } else {
            ActiveAndroid.getDatabase().update(table.getName(), values, TableInfo.ID + " = ?",
                    new String[] {String.valueOf(mId)});
        }
    }

    public void delete() {
        if (mId != null) {
            ActiveAndroid.getDatabase().delete(ActiveAndroid.getTableInfo(getClass()).getName(),
                    TableInfo.ID + " = ?", new String[] {String.valueOf(mId)});
            mId = null;
        }
    }
}
