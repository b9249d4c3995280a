/*
 * Stand-in for the native core's firmware part (the C++ "bridge" library is not here): the natives
 * of FirmwareManagerBridge under Robolectric. It keeps the latest firmware version the app reports.
 * Registered in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.nativecore;

import cc.moov.androidbridge.FirmwareManagerBridge;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FirmwareManagerBridge.class)
public class ShadowFirmwareManagerBridge {
    private static String sLatestVersion;

    @Implementation
    protected static void nativeSetLatestVersion(String latestVersion) {
        sLatestVersion = latestVersion;
    }

    public static String latestVersion() {
        return sLatestVersion;
    }
}
