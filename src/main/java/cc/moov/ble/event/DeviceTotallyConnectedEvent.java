package cc.moov.ble.event;

/**
 * Posted on the default bus when a device is connected and set up by the native core.
 */
public class DeviceTotallyConnectedEvent {
    /**
     * Carries just the device id, not its connection details.
     */
    public final int centralDeviceId;

    public DeviceTotallyConnectedEvent(int centralDeviceId) {
        this.centralDeviceId = centralDeviceId;
    }
}
