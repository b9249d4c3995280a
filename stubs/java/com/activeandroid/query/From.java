// Replacement for the ActiveAndroid library (not served by any registry), written from its callers.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one table, narrowed by a where clause whose "?" take the arguments as parameters.
 */
public class From<T extends Model> {
    private final Class<T> mType;
    private String mWhere;
    private String[] mArguments;
    private String mOrderBy;

    From(Class<T> type) {
        mType = type;
    }

    public From<T> where(String clause, Object... arguments) {
        mWhere = clause;
        mArguments = new String[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            Object argument = arguments[i];
            if (argument instanceof Boolean) {
                argument = (Boolean) argument ? 1 : 0;
            }
            mArguments[i] = argument == null ? null : argument.toString();
        }
        return this;
    }

    public From<T> orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    public List<T> execute() {
        return query(null);
    }

    /**
     * The first row, or null when none matches.
     */
    public T executeSingle() {
        List<T> rows = query("1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<T> query(String limit) {
        TableInfo table = ActiveAndroid.getTableInfo(mType);
        List<T> rows = new ArrayList<>();
        Cursor cursor = ActiveAndroid.getDatabase().query(table.getName(), null, mWhere, mArguments,
                null, null, mOrderBy, limit);
        try {
            while (cursor.moveToNext()) {
                rows.add(table.load(mType, cursor));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
