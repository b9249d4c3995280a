/*
 * Eagerly created singleton that supplies app identity to the native bridge: a random per-install
 * identifier kept in shared preferences, the package name, the version name from the package
 * manager, and a client API version. The constructor runs when the class first loads, fills these
 * fields and then registers the instance as the bridge handler. The client API version stays empty
 * until setClientApiVersion is called. ApplicationContextReference must already hold a context
 * when the class loads, since the constructor reads from it.
 */
package cc.moov.sharedlib.cloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import cc.moov.androidbridge.CloudClientBridge;
import cc.moov.sharedlib.common.ApplicationContextReference;

import java.util.UUID;

public class CloudClient implements CloudClientBridge.CloudClientBridgeHandler {

    private static final String TAG = CloudClient.class.getSimpleName();
    /**
     * Built during class initialization, so the first reference to CloudClient runs the preference
     * read and write and the package lookup.
     */
    private static final CloudClient sInstance = new CloudClient();
    private static final String PREF_KEY = "cloud_client";
    private static final String UNIQUE_ID_KEY = "unique_id";

    private String mAppName;
    private String mAppVersionName;
    /**
     * Starts as an empty string so the bridge gets "" rather than null before setClientApiVersion
     * is called.
     */
    private String mClientApiVersion = "";
    private String mAppInstanceUniqueString;

    public static CloudClient getSingleton() { return sInstance; }

    private CloudClient() {
        setupAppInstanceUniqueString();

        Context context = ApplicationContextReference.getContext();
        // Reported as the version name when the package lookup throws.
        String versionName = "?";
        try {
            versionName = context.getPackageManager()
                                 .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch(PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Failed to read versionCode or versionName " + e);
        }

        mAppName = context.getPackageName();
        mAppVersionName = versionName;


        // Registered only after every field above is assigned, so calls through the bridge see the
        // finished values.
        CloudClientBridge.setHandler(this);
    }


    /**
     * Looks up UNIQUE_ID_KEY in the private "cloud_client" preferences; on a first run the key is
     * absent, so a random UUID string is generated and stored, and later launches reuse it until
     * the app's data is cleared.
     */
    private void setupAppInstanceUniqueString() {
        Context context = ApplicationContextReference.getContext();
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREF_KEY,
                                             Context.MODE_PRIVATE);
        String appInstanceUniqueString =
                sharedPreferences.getString(UNIQUE_ID_KEY, null);
        if (appInstanceUniqueString == null) {
            appInstanceUniqueString = UUID.randomUUID().toString();

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(UNIQUE_ID_KEY, appInstanceUniqueString);
            // apply writes to disk asynchronously, but the preferences object already holds the
            // new value, so the field can be set straight away.
            editor.apply();
        }

        mAppInstanceUniqueString = appInstanceUniqueString;
    }

    public void setClientApiVersion(String clientApiVersion) {
        mClientApiVersion = clientApiVersion;
    }

    //region Implement CloudClientBridgeHandler

    @Override
    public String getAppName() {
        return mAppName;
    }

    @Override
    public String getAppVersionName() {
        return mAppVersionName;
    }

    @Override
    public String getClientApiVersion() {
        return mClientApiVersion;
    }

    @Override
    public String getAppInstanceUniqueString() { return mAppInstanceUniqueString; }

    //endregion

}
