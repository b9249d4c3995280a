/*
 * Stand-in for the native core's firmware part (the C++ "bridge" library is not here): the natives
 * of FirmwareUpdateBridge under Robolectric, handed to the updater NativeFirmware. The app passes
 * the firmware image as the byte array of nativeStartUpdate.
 * Registered in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.nativecore;

import cc.moov.androidbridge.FirmwareUpdateBridge;
import cc.moov.sharedlib.firmware.FirmwareUpdate;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FirmwareUpdateBridge.class)
public class ShadowFirmwareUpdateBridge {

    @Implementation
    protected static void nativeRefresh(Object update) {
        NativeFirmware.get().fill((FirmwareUpdate) update);
    }

    @Implementation
    protected static void nativeConfirmUpdate(int connectedDevice) {
        NativeFirmware.get().confirm(connectedDevice);
    }

    @Implementation
    protected static void nativeStartUpdate(int connectedDeviceKey, byte[] image) {
        NativeFirmware.get().start(connectedDeviceKey, image);
    }

    @Implementation
    protected static void nativeSetDownloadError(int connectedDeviceKey) {
        NativeFirmware.get().setDownloadError(connectedDeviceKey);
    }

    @Implementation
    protected static void nativeSetDownloading(int connectedDeviceKey) {
        NativeFirmware.get().setDownloading(connectedDeviceKey);
    }

    @Implementation
    protected static float nativeGetProgress(int connectedDeviceKey) {
        return NativeFirmware.get().progress(connectedDeviceKey);
    }

    @Implementation
    protected static void nativeSetTaps(int connectedDeviceKey, int taps) {
        NativeFirmware.get().setTaps(connectedDeviceKey, taps);
    }

    @Implementation
    protected static void nativeSetErrorShown(int connectedDeviceKey) {
        NativeFirmware.get().setErrorShown(connectedDeviceKey);
    }
}
