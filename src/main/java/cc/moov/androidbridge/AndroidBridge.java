/*
 * Loads the "bridge" native library when the class is first used and holds app-wide native entry
 * points: setup, timers, media time, cloud user events and session lookup. init records the
 * calling thread as the main thread and creates a Handler on it. runOnMainThread depends on that
 * pair, so init must run before any event is fired. Timer requests go to the TimerStub singleton.
 * The cloud event methods move onto the recorded thread before they call native code.
 */
package cc.moov.androidbridge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

public class AndroidBridge {
    /**
     * Id of the thread that called init; runOnMainThread compares the current thread's id against
     * it.
     */
    private static long sMainThreadId;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that called init;
     * that thread needs a Looper, or the constructor throws.
     */
    private static Handler sMainThreadHandler;
    private static final String TAG = AndroidBridge.class.getSimpleName();

    static {
        // Runs once during class initialisation, so the native methods declared here are linked
        // before any static method of this class can run.
        System.loadLibrary("bridge");
    }

    public static void init (Context context) {
        // TODO: is this always the main thread?
        sMainThreadId = Thread.currentThread().getId();
        sMainThreadHandler = new Handler();

        // Fallbacks sent to native code if the package lookup fails: versionCode 0 and versionName
        // "?".
        int versionCode = 0;
        String versionName = "?";
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch(PackageManager.NameNotFoundException e) {
            // The failure is only logged, and init goes on with the fallback values.
            Log.e(TAG, "Failed to read versionCode or versionName " + e);
        }
        // The package name is also used as the app name given to native code.
        String appName = context.getPackageName();
        nativeInit(context.getFilesDir().getAbsolutePath(), context.getCacheDir().getAbsolutePath(), versionCode, versionName,
                "TODO", appName);
        // Runs after nativeInit has received the directories and version data; the HTTP client
        // bridge is set up last.
        nativeInitServices();
        HttpClientBridge.init(context);
    }

    public static void runOnMainThread(final Runnable r) {
        // On the recorded thread the runnable runs inline and finishes before this method returns.
        // From any other thread it is queued on the main Handler and runs later, asynchronously.
        if (Thread.currentThread().getId() == sMainThreadId) {
            r.run();
        } else {
            sMainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    r.run();
                }
            });
        }
    }

    /**
     * Returns the id that TimerStub assigns; pass that same id to removeTimer.
     */
    public static int addTimer(long milliseconds) {
        return TimerStub.getInstance().addTimer(milliseconds);
    }

    public static void removeTimer(int timerId) {
        TimerStub.getInstance().removeTimer(timerId);
    }

    public static int getMediaTimeTick() {
        return nativeGetMediaTimeTick();
    }

    /**
     * The native call always runs on the recorded main thread. From another thread, the arguments
     * are captured in the runnable and the call happens after this method has returned.
     */
    public static void fireCloudUserSessionChangedEvent (final long uniqueId, final String apiKey,
                                                         final String firstName, final String lastName) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nativeFireCloudUserSessionChangedEvent(uniqueId, apiKey, firstName, lastName);
            }
        });
    }

    /**
     * Same thread hop as the session event, carrying only the user id.
     */
    public static void fireCloudUserLoggedInEvent (final long uniqueId) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nativeFireCloudUserLoggedInEvent(uniqueId);
            }
        });
    }

    /**
     * Sends a fresh System.nanoTime reading to native code ten times in a row; the post-decrement
     * test runs the loop for count 10 down to 1.
     */
    public static void calibrateTime() {
        int count = 10;
        while (count-- > 0) {
            nativeCalibrateTime(System.nanoTime());
        }
    }

    public static String getCurrentSessionId() {
        return nativeGetCurrentSessionId();
    }

    /**
     * Native Methods
     */
    public static native void nativeInit (String filesDir, String cacheDir, int versionCode, String versionName, String releaseLabel, String appName);
    public static native void nativeInitBodyweight();
    public static native void nativeInitRunning();
    public static native void nativeInitCycling();
    public static native void nativeInitSwimming();
    public static native void nativeInitSensorPipelineSingleOutletProfile();
    public static native void nativeInitServices();
    public static native void nativeTestAdvertisementSetting(short advertisementType, short advertisementValue);
    public static native void nativeTimerOnFire(int timerId);
    public static native int nativeGetMediaTimeTick();
    public static native long nativeGetMediaTimeMicroTick();
    public static native void nativeCalibrateTime(long nanoTime);
    private static native String nativeGetCurrentSessionId();
    public static native String nativeGetServerUrl();
    public static native String nativeGetDevContractServerUrl();
    private static native void nativeFireCloudUserSessionChangedEvent(long uniqueId, String apiKey, String firstName, String lastName);
    private static native void nativeFireCloudUserLoggedInEvent(long uniqueId);
    public static native boolean nativeIsPublicRelease();
}
