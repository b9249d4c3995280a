package cc.moov.sharedlib.common;

import android.content.Context;

/**
 * The application context, set once at start (MoovApplication.onCreate) before any singleton
 * that reads it is created.
 */
public class ApplicationContextReference {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        // Null until setContext runs; nothing here checks for that.
        return sContext;
    }
}
