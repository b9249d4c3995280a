package cc.moov.ble.event;

/**
 * Posted on the default bus when the native core read a device's battery.
 */
public class DeviceBatteryUpdateEvent {
    /**
     * Carries just the device id, not the battery level.
     */
    public final int centralDeviceId;

    public DeviceBatteryUpdateEvent(int centralDeviceId) {
        this.centralDeviceId = centralDeviceId;
    }
}
