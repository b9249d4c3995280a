package cc.moov.ble.event;

/**
 * Posted on the default bus when the native core changed a device's state.
 */
public class DeviceUpdateEvent {
    /**
     * Carries just the device id, not what changed.
     */
    public final int centralDeviceId;

    public DeviceUpdateEvent(int centralDeviceId) {
        this.centralDeviceId = centralDeviceId;
    }
}
