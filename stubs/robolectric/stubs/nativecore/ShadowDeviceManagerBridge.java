/*
 * Stand-in for the native core's device part (the C++ "bridge" library is not here): the natives of
 * DeviceManagerBridge under Robolectric, handed to the plain device manager NativeDeviceManager.
 * Registered in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.nativecore;

import cc.moov.androidbridge.DeviceManagerBridge;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DeviceManagerBridge.class)
public class ShadowDeviceManagerBridge {

    @Implementation
    protected static void nativeOpeningScan() {
        NativeDeviceManager.get().openingScan();
    }

    @Implementation
    protected static void nativeStopScan() {
        NativeDeviceManager.get().stopScan();
    }

    @Implementation
    protected static boolean nativeIsScanning() {
        return NativeDeviceManager.get().isScanning();
    }

    @Implementation
    protected static boolean nativeScanStoppedByIdleness() {
        return NativeDeviceManager.get().scanStoppedByIdleness();
    }

    @Implementation
    protected static void nativeRegisterDevice(int centralDeviceId) {
        NativeDeviceManager.get().register(centralDeviceId);
    }

    @Implementation
    protected static void nativeUnregisterDevice(int centralDeviceId) {
        NativeDeviceManager.get().unregister(centralDeviceId);
    }

    @Implementation
    protected static void nativeDisconnect(int centralDeviceId) {
        NativeDeviceManager.get().disconnect(centralDeviceId);
    }

    @Implementation
    protected static void nativeDisconnectAll() {
        NativeDeviceManager.get().disconnectAll();
    }

    @Implementation
    protected static int nativeConnectedDeviceCount() {
        return NativeDeviceManager.get().connectedDeviceCount();
    }

    @Implementation
    protected static void nativeBeginWorkout(boolean doSwapChestTxToV2) {
        NativeDeviceManager.get().beginWorkout(doSwapChestTxToV2);
    }

    @Implementation
    protected static void nativeEndWorkout() {
        NativeDeviceManager.get().endWorkout();
    }

    @Implementation
    protected static void nativeSetLedColor(int centralDeviceId, int ledColor) {
        NativeDeviceManager.get().setLedColor(centralDeviceId, ledColor);
    }

    @Implementation
    protected static void nativeSetLedColorRGB(int centralDeviceId, int rgb, int mode, int fade) {
        NativeDeviceManager.get().setLedColorRGB(centralDeviceId, rgb, mode, fade);
    }

    @Implementation
    protected static void nativeSetMinimalRssi(int rssi) {
        NativeDeviceManager.get().setMinimalRssi(rssi);
    }

    @Implementation
    protected static void nativeWhitelistScan(int[] whitelist, boolean enabled) {
        NativeDeviceManager.get().whitelistScan(whitelist, enabled);
    }

    @Implementation
    protected static void nativeSetDeviceName(int centralDeviceId, String name) {
        NativeDeviceManager.get().setDeviceName(centralDeviceId, name);
    }
}
