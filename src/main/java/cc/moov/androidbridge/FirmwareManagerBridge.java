/*
 * Native entry points for firmware updates across devices: checking for updatable devices,
 * preparing the connected ones, fetching pending updates as untyped objects, finishing, and
 * setting the latest known version.
 */
package cc.moov.androidbridge;

public class FirmwareManagerBridge {
    public static native boolean nativeHasUpdatableDevices();

    public static native void nativePrepareToUpdateConnectedDevices();

    public static native Object[] nativeGetUpdates();

    public static native void nativeFinishUpdate();

    public static native void nativeSetLatestVersion(String latestVersion);
}
