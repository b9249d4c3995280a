/*
 * Stores per-user boolean flags in a private SharedPreferences file named after the application
 * package, so a key can be marked once for a user and checked later. Flags are only ever set to
 * true here.
 */
package cc.moov.sharedlib.config;

import android.content.Context;
import android.content.SharedPreferences;

import cc.moov.sharedlib.common.ApplicationContextReference;

public class AppConfig {

    private static SharedPreferences sSharedPreferences;
    private static SharedPreferences getSharedPreferences() {
        // Opened lazily on first use, so ApplicationContextReference must already hold a context
        // by then.
        if (sSharedPreferences == null) {
            Context _context = ApplicationContextReference.getContext();
            String packageName = _context.getApplicationInfo().packageName;

            sSharedPreferences = _context.getSharedPreferences(packageName + ".AppConfig", Context.MODE_PRIVATE);
        }

        return sSharedPreferences;
    }

    private static String getKeyWithKeyForUser(String key, String userId) {
        // For example, key "tour" and user "42" give "key=tour;userId=42". A null userId becomes
        // the text "null".
        return "key=" + key + ";userId=" + userId;
    }

    public static void setKeyForUser(String key, String userId) {
        // commit writes synchronously before the call returns.
        getSharedPreferences().edit().putBoolean(getKeyWithKeyForUser(key, userId), true).commit();
    }

    public static boolean isKeySetForUser(String key, String userId) {
        // An unset flag reads as false.
        return getSharedPreferences().getBoolean(getKeyWithKeyForUser(key, userId), false);
    }

}
