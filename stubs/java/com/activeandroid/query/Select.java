// Replacement for the ActiveAndroid library (not served by any registry), written from its callers.
package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * Start of a query over whole rows: new Select().from(Type.class)...
 */
public class Select {
    public <T extends Model> From<T> from(Class<T> type) {
        return new From<>(type);
    }
}
