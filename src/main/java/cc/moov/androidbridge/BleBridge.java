/*
 * Connects native BLE code to a Java BleBridgeHandler and UuidUtilHandler. Native code calls the
 * static methods, which forward to the installed handlers. Read, write and notify requests carry a
 * native handle, which each method captures in a BleOperationCallback; when the handler reports
 * completion, the matching native callback gets that handle and the same id arrays back. The
 * native methods at the bottom run the other way, and Java calls them to report connections,
 * discovery, notifications and results. Both handler fields must be set before their calls are
 * used, since every call dereferences them.
 */
package cc.moov.androidbridge;

public class BleBridge {
    private static BleBridgeHandler sBleBridgeHandler;
    private static UuidUtilHandler sUuidUtilHandler;

    /**
     * Completion signal for one characteristic operation: value carries any data that was read,
     * and status is the result code passed on to native code.
     */
    public interface BleOperationCallback {
        void call(byte[] value, int status);
    }

    /**
     * Platform side of BLE operations; every device, service and characteristic id is a raw byte
     * array.
     */
    public interface BleBridgeHandler {
        public void connect(byte[] deviceIdentifier);
        public void disconnect(byte[] deviceIdentifier);
        /**
         * Returns an untyped Object whose contents are whatever the handler supplies.
         */
        public Object findDeviceInfo(byte[] deviceUuid);
        public void startScan();
        public void stopScan();
        public void setCharacteristicsNotify(byte[] deviceId, byte[] serviceId,
                                             byte[] characteristicId, boolean enabled,
                                             BleOperationCallback callback);
        public void readCharacteristics(byte[] deviceId, byte[] serviceId,
                                        byte[] characteristicId, BleOperationCallback callback);
        public void writeCharacteristics(byte[] deviceId, byte[] serviceId,
                                         byte[] characteristicId, byte[] characteristicValue,
                                         BleOperationCallback callback);
    }

    /**
     * Makes UUID bytes for native code, either parsed from a string or generated at random.
     */
    public interface UuidUtilHandler {
        public byte[] uuidBytesFromString(String uuidString);
        public byte[] uuidBytesRandom();
    }

    public static void setUuidUtilHandler(UuidUtilHandler uuidUtilHandler) {
        sUuidUtilHandler = uuidUtilHandler;
    }

    public static void setBleBridgeHandler(BleBridgeHandler bleBridgeHandler) {
        sBleBridgeHandler = bleBridgeHandler;
    }

    public static void connect(byte[] deviceId) {
        sBleBridgeHandler.connect(deviceId);
    }

    public static void disconnect(byte[] deviceId) {
        sBleBridgeHandler.disconnect(deviceId);
    }

    /**
     * The handle never reaches the handler; it is kept only inside the callback. It is returned to
     * native code with the same device, service and characteristic arrays so the result can be
     * matched to its request. The written bytes are not echoed back;
     * nativeCharacteristicWriteCallback gets only the status.
     */
    public static void writeCharacteristics(final long handle, final byte[] deviceUuid,
                                            final byte[] serviceUuid, final byte[] characteristicUuid,
                                            byte[] characteristicValue) {
        sBleBridgeHandler.writeCharacteristics(deviceUuid, serviceUuid, characteristicUuid, characteristicValue, new BleOperationCallback() {
            @Override
            public void call(byte[] value, int status) {
                nativeCharacteristicWriteCallback(handle, deviceUuid, serviceUuid, characteristicUuid, status);
            }
        });
    }

    /**
     * Works like writeCharacteristics, except the callback also passes on the bytes the handler
     * read.
     */
    public static void readCharacteristics(final long handle, final byte[] deviceUuid,
                                            final byte[] serviceUuid, final byte[] characteristicUuid) {
        sBleBridgeHandler.readCharacteristics(deviceUuid, serviceUuid, characteristicUuid, new BleOperationCallback() {
            @Override
            public void call(byte[] value, int status) {
                nativeCharacteristicReadCallback(handle, deviceUuid, serviceUuid, characteristicUuid, value, status);
            }
        });
    }

    /**
     * The callback's value argument is dropped here; native code learns only the status of
     * enabling or disabling notifications.
     */
    public static void setCharacteristicsNotify(final long handle, final byte[] deviceUuid,
                                           final byte[] serviceUuid, final byte[] characteristicUuid,
                                           boolean enabled) {

        sBleBridgeHandler.setCharacteristicsNotify(deviceUuid, serviceUuid, characteristicUuid, enabled, new BleOperationCallback() {
            @Override
            public void call(byte[] value, int status) {
                nativeCharacteristicSetNotifyCallback(handle, deviceUuid, serviceUuid, characteristicUuid, status);
            }
        });
    }

    /**
     * Both UUID helpers dereference sUuidUtilHandler, so setUuidUtilHandler must have run first.
     */
    public static byte[] uuidBytesFromString(String uuidString) {
        return sUuidUtilHandler.uuidBytesFromString(uuidString);
    }

    public static byte[] uuidBytesRandom() {
        return sUuidUtilHandler.uuidBytesRandom();
    }

    public static void setupSensorForDemoMode() {
        nativeSetupSensorForDemoMode();
    }

    public static Object findDeviceInfo(byte[] deviceUuid) {
        return sBleBridgeHandler.findDeviceInfo(deviceUuid);
    }

    public static void startScan() {
        sBleBridgeHandler.startScan();
    }

    public static void stopScan() {
        sBleBridgeHandler.stopScan();
    }

    /**
     * Entry for incoming characteristic notifications. Unlike the result callbacks it has no
     * handle; it carries the ids, value, error code and a timestamp.
     */
    public static native void nativeCharacteristicNotifyHandler(byte[] deviceId, byte[] serviceId, byte[] characteristicId, byte[] value, int error, long timestamp);
    public static native void nativeCharacteristicWriteCallback(long handle, byte[] deviceId, byte[] serviceId, byte[] characteristicId, int errorCode);
    public static native void nativeCharacteristicReadCallback(long handle, byte[] deviceId, byte[] serviceId, byte[] characteristicId, byte[] data, int errorCode);
    public static native void nativeCharacteristicSetNotifyCallback(long handle, byte[] deviceId, byte[] serviceId, byte[] characteristicId, int errorCode);
    public static native void nativeOnServiceDiscovered(byte[] serviceUuidBytes);
    public static native void nativeUpdateDeviceInfo(byte[] deviceUuidBytes);
    public static native void nativeInit();
    public static native boolean nativeIsOutletProfileWorking();
    public static native void nativeOnBleDeviceConnect(byte[] deviceUuidBytes, String deviceName);
    public static native void nativeOnBleDeviceDisconnect(byte[] deviceUuidBytes);
    /**
     * Reports one discovered device with its name, signal strength in dBm and raw advertisement
     * bytes.
     */
    public static native void nativeOnBleDeviceDiscovered(byte[] deviceUuidBytes, String deviceName,
                                  int rssiDbm, byte[] advertisementData);
    public static native void nativeSetupSensorForDemoMode();
    public static native String nativeGetBatteryLevelName(int batteryLevelCode);
}
