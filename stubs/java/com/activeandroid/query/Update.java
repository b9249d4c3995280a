// Replacement for the ActiveAndroid library (not served by any registry), written from its callers.
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

/**
 * Changes every row of one table: new Update(Type.class).set("column = value").execute().
 */
public class Update {
    private final Class<? extends Model> mType;
    private String mSet;

    public Update(Class<? extends Model> type) {
        mType = type;
    }

    public Update set(String set) {
        mSet = set;
        return this;
    }

    public void execute() {
        ActiveAndroid.getDatabase().execSQL(
                "UPDATE " + ActiveAndroid.getTableInfo(mType).getName() + " SET " + mSet);
    }
}
