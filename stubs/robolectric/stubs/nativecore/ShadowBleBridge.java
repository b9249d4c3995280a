/*
 * Stand-in for the native core's device part (the C++ "bridge" library is not here): the natives of
 * BleBridge under Robolectric, handed to the plain device manager NativeDeviceManager.
 * Registered in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.nativecore;

import cc.moov.androidbridge.BleBridge;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BleBridge.class)
public class ShadowBleBridge {

    @Implementation
    protected static void nativeInit() {
        NativeDeviceManager.reset();
    }

    @Implementation
    protected static void nativeOnBleDeviceDiscovered(byte[] deviceUuidBytes, String deviceName, int rssiDbm,
                                                      byte[] advertisementData) {
        NativeDeviceManager.get().onDiscovered(deviceUuidBytes, deviceName, rssiDbm, advertisementData);
    }

    @Implementation
    protected static void nativeOnBleDeviceConnect(byte[] deviceUuidBytes, String deviceName) {
        NativeDeviceManager.get().onConnect(deviceUuidBytes, deviceName);
    }

    @Implementation
    protected static void nativeOnBleDeviceDisconnect(byte[] deviceUuidBytes) {
        NativeDeviceManager.get().onDisconnect(deviceUuidBytes);
    }

    @Implementation
    protected static void nativeOnServiceDiscovered(byte[] serviceUuidBytes) {
        NativeDeviceManager.get().onServiceDiscovered(serviceUuidBytes);
    }

    @Implementation
    protected static void nativeUpdateDeviceInfo(byte[] deviceUuidBytes) {
        NativeDeviceManager.get().updateDeviceInfo(deviceUuidBytes);
    }

    @Implementation
    protected static void nativeCharacteristicNotifyHandler(byte[] deviceId, byte[] serviceId, byte[] characteristicId,
                                                            byte[] value, int error, long timestamp) {
        NativeDeviceManager.get().onNotification(deviceId, characteristicId, value, error);
    }

    @Implementation
    protected static void nativeCharacteristicWriteCallback(long handle, byte[] deviceId, byte[] serviceId,
                                                            byte[] characteristicId, int errorCode) {
        NativeDeviceManager.get().onOperationDone(handle, null, errorCode);
    }

    @Implementation
    protected static void nativeCharacteristicReadCallback(long handle, byte[] deviceId, byte[] serviceId,
                                                           byte[] characteristicId, byte[] data, int errorCode) {
        NativeDeviceManager.get().onOperationDone(handle, data, errorCode);
    }

    @Implementation
    protected static void nativeCharacteristicSetNotifyCallback(long handle, byte[] deviceId, byte[] serviceId,
                                                                byte[] characteristicId, int errorCode) {
        NativeDeviceManager.get().onOperationDone(handle, null, errorCode);
    }

    @Implementation
    protected static String nativeGetBatteryLevelName(int batteryLevelCode) {
        return NativeDeviceManager.batteryLevelName(batteryLevelCode);
    }

    @Implementation
    protected static void nativeSetupSensorForDemoMode() {
        NativeDeviceManager.get().setupSensorForDemoMode();
    }

    @Implementation
    protected static boolean nativeIsOutletProfileWorking() {
        return NativeDeviceManager.get().isOutletProfileWorking();
    }
}
