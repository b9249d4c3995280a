package cc.moov.androidbridge;

import android.content.Context;

/**
 * Keeps the application context for the HTTP calls the native side makes through Java.
 */
public class HttpClientBridge {
    private static Context sContext;

    public static void init(Context context) {
        // The application context is kept, not the caller's, so no activity outlives its screen.
        sContext = context.getApplicationContext();
    }
}
