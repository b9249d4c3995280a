package testsupport;

import cc.moov.androidbridge.AndroidBridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only shadow of the native AndroidBridge methods the tests feed or observe: the server URL
 * the test sets, and the ids of the timers that fired.
 */
@Implements(AndroidBridge.class)
public class ShadowAndroidBridge {
    public static volatile String serverUrl;
    public static final List<Integer> firedTimerIds = new CopyOnWriteArrayList<>();

    @Implementation
    protected static String nativeGetServerUrl() {
        return serverUrl;
    }

    @Implementation
    protected static void nativeTimerOnFire(int timerId) {
        firedTimerIds.add(timerId);
    }
}
