/*
 * Stand-in for the native core's process part (the C++ "bridge" library is not here): the natives of
 * AndroidBridge under Robolectric. It keeps what the app hands over at start (folders, version,
 * which parts were initialised, the signed-in user), answers the server address from the setting
 * (system property moov.server.url), runs the media clock on Robolectric's clock, reports the
 * workout session in progress and records the timers that fired.
 * Registered in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.nativecore;

import android.os.SystemClock;
import cc.moov.androidbridge.AndroidBridge;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidBridge.class)
public class ShadowAndroidBridge {
    /** The setting that names the server (e.g. http://127.0.0.1:8080); unset means no server. */
    public static final String SERVER_URL_PROPERTY = "moov.server.url";

    private static String sFilesDir;
    private static String sCacheDir;
    private static String sVersionName;
    private static long sStartUptimeMs;
    private static final Set<String> sInitialized = new LinkedHashSet<>();
    private static volatile String sCurrentSessionId;
    private static long sUserId;
    private static String sAccessToken;
    private static final List<Integer> sFiredTimerIds = new CopyOnWriteArrayList<>();

    @Implementation
    protected static void nativeInit(String filesDir, String cacheDir, int versionCode, String versionName,
                                     String releaseLabel, String appName) {
        sFilesDir = filesDir;
        sCacheDir = cacheDir;
        sVersionName = versionName;
        sStartUptimeMs = SystemClock.uptimeMillis();
        sInitialized.add("core");
    }

    @Implementation
    protected static void nativeInitServices() {
        sInitialized.add("services");
    }

    @Implementation
    protected static void nativeInitCycling() {
        sInitialized.add("cycling");
    }

    @Implementation
    protected static void nativeInitSensorPipelineSingleOutletProfile() {
        sInitialized.add("sensorPipelineSingleOutlet");
    }

    @Implementation
    protected static String nativeGetServerUrl() {
        return System.getProperty(SERVER_URL_PROPERTY);
    }

    @Implementation
    protected static String nativeGetDevContractServerUrl() {
        return System.getProperty(SERVER_URL_PROPERTY);
    }

    /** Milliseconds since nativeInit, on Robolectric's clock. */
    @Implementation
    protected static int nativeGetMediaTimeTick() {
        return (int) (SystemClock.uptimeMillis() - sStartUptimeMs);
    }

    @Implementation
    protected static long nativeGetMediaTimeMicroTick() {
        return (SystemClock.uptimeMillis() - sStartUptimeMs) * 1000L;
    }

    @Implementation
    protected static String nativeGetCurrentSessionId() {
        return sCurrentSessionId;
    }

    @Implementation
    protected static void nativeFireCloudUserSessionChangedEvent(long uniqueId, String apiKey, String firstName,
                                                                 String lastName) {
        sUserId = uniqueId;
        sAccessToken = apiKey;
    }

    @Implementation
    protected static void nativeTimerOnFire(int timerId) {
        sFiredTimerIds.add(timerId);
    }

    /** The app's files folder as nativeInit got it (null before the app started). */
    public static String filesDir() {
        return sFilesDir;
    }

    public static String cacheDir() {
        return sCacheDir;
    }

    public static String versionName() {
        return sVersionName;
    }

    /** The parts of the core the app initialised, in order: core, services, cycling, sensorPipelineSingleOutlet. */
    public static List<String> initialized() {
        return new ArrayList<>(sInitialized);
    }

    /** The workout stand-in sets the session id when a workout starts and null when it stops. */
    public static void setCurrentSessionId(String sessionId) {
        sCurrentSessionId = sessionId;
    }

    public static String currentSessionId() {
        return sCurrentSessionId;
    }

    /** The signed-in user's id as the app last reported it (0: nobody), and its access token. */
    public static long userId() {
        return sUserId;
    }

    public static String accessToken() {
        return sAccessToken;
    }

    /** Ids of the timers that fired (AndroidBridge.addTimer), oldest first. */
    public static List<Integer> firedTimerIds() {
        return new ArrayList<>(sFiredTimerIds);
    }

    /** Forgets the timers that fired so far (state here lives as long as the test JVM). */
    public static void clearFiredTimerIds() {
        sFiredTimerIds.clear();
    }
}
