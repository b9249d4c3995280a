package cc.moov.ble;

import cc.moov.androidbridge.DeviceManagerBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices picked for the workout. The native core connects and sets up the devices registered
 * with it; this class keeps that registration in step with the user's choice.
 */
public class ConnectionManager {
    /** A dropped workout device is reconnected only if the scan saw it this recently. */
    private static final long RECONNECT_SEEN_WITHIN_S = 7;

    private static final ConnectionManager sInstance = new ConnectionManager();

    // Replaced, never changed in place: the start screen reads it from a timer thread.
    private volatile List<BleDevice> mWorkoutDevices = new ArrayList<BleDevice>();

    public static ConnectionManager getInstance() {
        return sInstance;
    }

    public List<BleDevice> getWorkoutDevices() {
        // Hands out a copy, so a caller's changes never reach the shared list.
        return new ArrayList<BleDevice>(mWorkoutDevices);
    }

    /**
     * True when there is at least one workout device and every one is connected and set up.
     */
    public boolean allConnected() {
        // Read the field once, so the whole check sees one list even if connectWorkoutDevices
        // swaps it meanwhile.
        List<BleDevice> devices = mWorkoutDevices;
        if (devices.isEmpty()) {
            return false;
        }
        for (BleDevice dev : devices) {
            if (!dev.isConnected() || !dev.getMoreInfo().totally_connected) {
                return false;
            }
        }
        return true;
    }

    /**
     * Makes the given devices (either may be null) the workout devices: the ones no longer chosen
     * are unregistered, and the chosen ones that are new or not connected are registered, which
     * makes the native core connect them.
     */
    public void connectWorkoutDevices(BleDevice first, BleDevice second) {
        List<BleDevice> chosen = new ArrayList<BleDevice>();
        // Nulls and repeats are dropped: the same device twice gives one entry, and two nulls give
        // an empty list, which unregisters every current device.
        for (BleDevice dev : new BleDevice[]{ first, second }) {
            if (dev != null && !chosen.contains(dev)) {
                chosen.add(dev);
            }
        }

        // Compared against the old list, so a device kept in both lists is neither unregistered
        // nor, unless dropped, registered again.
        for (BleDevice dev : mWorkoutDevices) {
            if (!chosen.contains(dev)) {
                DeviceManagerBridge.nativeUnregisterDevice(dev.getMoreInfo().central_device_id);
            }
        }
        for (BleDevice dev : chosen) {
            if (!mWorkoutDevices.contains(dev) || isDropped(dev)) {
                DeviceManagerBridge.nativeRegisterDevice(dev.getMoreInfo().central_device_id);
            }
        }
        // A whole new list goes in after the native calls, so readers never see one half built.
        mWorkoutDevices = chosen;
    }

    public int getConnectedCount() {
        return DeviceManagerBridge.nativeConnectedDeviceCount();
    }

    /**
     * Asks the native core to reconnect a workout device whose link dropped, once the scan sees
     * it again.
     */
    public void refreshDevice(BleDevice dev) {
        if (mWorkoutDevices.contains(dev) && isDropped(dev)
                && System.currentTimeMillis() / 1000 - dev.getMoreInfo().last_rssi_time < RECONNECT_SEEN_WITHIN_S) {
            DeviceManagerBridge.nativeRegisterDevice(dev.getMoreInfo().central_device_id);
        }
    }

    public void disconnectAll() {
        DeviceManagerBridge.nativeDisconnectAll();
    }

    private static boolean isDropped(BleDevice dev) {
        BleDevice.MoreInfo info = dev.getMoreInfo();
        // A device still connecting counts as not dropped and is left alone.
        return !dev.isConnected() && !info.connecting && !info.connected;
    }
}
