/*
 * Two-way link between native device management and Java, with each device identified in both
 * directions by an int central device id. Native code reports device changes, battery values and
 * full connection through the on-methods, which forward to the single handler set by
 * setDeviceManagerBridgeHandler. The native methods let Java drive scanning, registration,
 * connections, workouts, LED colour and device names.
 */
package cc.moov.androidbridge;

public class DeviceManagerBridge {
    private static DeviceManagerBridgeHandler sHandler;

    public interface DeviceManagerBridgeHandler {
        public void onDeviceUpdate(int centralDeviceId);
        public void onBatteryUpdate(int centralDeviceId, int batteryValue);
        public void onTotallyConnected(int centralDeviceId);
    }

    public static void setDeviceManagerBridgeHandler(DeviceManagerBridgeHandler handler) {
        sHandler = handler;
    }

    /**
     * Each forwarder dereferences sHandler, so the handler must be set before native code reports
     * any device event.
     */
    public static void onDeviceUpdate(int centralDeviceId) {
        sHandler.onDeviceUpdate(centralDeviceId);
    }

    public static void onBatteryUpdate(int centralDeviceId, int batteryValue) {
        sHandler.onBatteryUpdate(centralDeviceId, batteryValue);
    }

    public static void onTotallyConnected(int centralDeviceId) {
        sHandler.onTotallyConnected(centralDeviceId);
    }

    public static native boolean nativeIsScanning();

    public static native boolean nativeScanStoppedByIdleness();

    public static native void nativeRegisterDevice(int centralDeviceId);

    public static native void nativeUnregisterDevice(int centralDeviceId);

    public static native void nativeOpeningScan();

    public static native void nativeStopScan();

    public static native void nativeDisconnect(int centralDeviceId);

    public static native void nativeDisconnectAll();

    public static native int nativeConnectedDeviceCount();

    public static native void nativeBeginWorkout(boolean doSwapChestTxToV2);

    public static native void nativeEndWorkout();

    public static native void nativeSetLedColor(int centralDeviceId, int ledColor);

    public static native void nativeSetMinimalRssi(int rssi);

    /**
     * Takes the whitelist as an int array together with a flag that switches whitelist scanning on
     * or off.
     */
    public static native void nativeWhitelistScan(int[] whitelist, boolean enabled);

    public static native void nativeSetDeviceName(int centralDeviceId, String name);

    public static native void nativeSetLedColorRGB(int centralDeviceId, int rgb, int mode, int fade);
}
