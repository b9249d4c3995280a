/*
 * Stand-in for the native core's firmware part (the C++ "bridge" library is not here): the natives
 * of FirmwareManagerBridge under Robolectric. It keeps the latest firmware version the app reports,
 * and tells whether a connected sensor runs an older one (the version a sensor reports is set with
 * setDeviceFirmwareVersion, which the device part calls when a sensor connects). The updates
 * themselves are NativeFirmware's.
 * Registered in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.nativecore;

import cc.moov.androidbridge.FirmwareManagerBridge;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(FirmwareManagerBridge.class)
public class ShadowFirmwareManagerBridge {
    private static String sLatestVersion;
    private static final Map<Integer, String> sDeviceVersions = new HashMap<>();

    @Implementation
    protected static void nativeSetLatestVersion(String latestVersion) {
        sLatestVersion = latestVersion;
    }

    public static String latestVersion() {
        return sLatestVersion;
    }

    /** The firmware version the sensor with this central device id reports. */
    public static void setDeviceFirmwareVersion(int centralDeviceId, String version) {
        sDeviceVersions.put(centralDeviceId, version);
    }

    /** A connected sensor runs a firmware older than the latest one. */
    @Implementation
    protected static boolean nativeHasUpdatableDevices() {
        for (Map.Entry<Integer, String> e : sDeviceVersions.entrySet()) {
            if (NativeDeviceManager.get().isTotallyConnected(e.getKey()) && older(e.getValue(), sLatestVersion)) {
                return true;
            }
        }
        return false;
    }

    /** Updates for the connected sensors that run an older firmware. */
    @Implementation
    protected static void nativePrepareToUpdateConnectedDevices() {
        List<Integer> connected = new ArrayList<>();
        for (Integer id : sDeviceVersions.keySet()) {
            if (NativeDeviceManager.get().isTotallyConnected(id)) {
                connected.add(id);
            }
        }
        NativeFirmware.get().prepare(sLatestVersion, connected);
    }

    /** FirmwareUpdate objects, one per update. */
    @Implementation
    protected static Object[] nativeGetUpdates() {
        return NativeFirmware.get().updates();
    }

    @Implementation
    protected static void nativeFinishUpdate() {
        NativeFirmware.get().finish();
    }

    /** Compares dotted version numbers part by part ("6" < "7", "7.1" < "7.10"); unknown is never older. */
    static boolean older(String version, String latest) {
        if (version == null || latest == null) {
            return false;
        }
        String[] a = version.split("\\.");
        String[] b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    @Resetter
    public static void reset() {
        sDeviceVersions.clear();
    }
}
