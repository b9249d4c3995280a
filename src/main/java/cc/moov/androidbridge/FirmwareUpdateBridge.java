/*
 * Native entry points for one device's firmware update, keyed by an int device key: refreshing an
 * update object, confirming, starting with the device's MAC bytes, recording download state and
 * errors, reading progress as a float, and setting taps.
 */
package cc.moov.androidbridge;

public class FirmwareUpdateBridge {
    public static native void nativeRefresh(Object update);

    public static native void nativeConfirmUpdate(int connectedDevice);

    public static native void nativeStartUpdate(int connectedDeviceKey, byte[] connectedDeviceMac);

    public static native void nativeSetDownloadError(int connectedDeviceKey);

    public static native void nativeSetDownloading(int connectedDeviceKey);

    public static native float nativeGetProgress(int connectedDeviceKey);

    public static native void nativeSetTaps(int connectedDeviceKey, int taps);

    public static native void nativeSetErrorShown(int connectedDeviceKey);
}
