package cc.moov.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * One peripheral seen by the scan. The Java side owns the link (GATT); the native core fills the
 * MoreInfo fields.
 */
public class BleDevice {
    public static final int BATTERY_STATUS_UNKNOWN = 255;
    public static final int BATTERY_LOW_PERCENT = 20;

    /**
     * State kept by the native core, which writes the public fields directly.
     */
    public static class MoreInfo {
        public int central_device_id;
        public String name;
        /**
         * Stays INVALID until the native core writes a color; see isLedUserColorReady.
         */
        public int led_user_color = DeviceColor.INVALID.intValue();
        public int _battery_level;
        /** Battery percent 1..100; 0 and 255 mean unknown. */
        public int battery_status = BATTERY_STATUS_UNKNOWN;
        /** Seconds since the epoch; 0 if never connected. */
        public int last_connected_at;
        /** Seconds since the epoch of the last advertisement seen. */
        public long last_rssi_time;
        public boolean connected;
        public boolean connecting;
        public boolean registered;
        public boolean totally_connected;
        public boolean cloud_service_ready;

        public boolean isBrandNew() {
            // last_connected_at keeps its 0 until the device has connected once.
            return last_connected_at == 0;
        }

        public boolean isBatteryLow() {
            // 0 and 255 both mean unknown, so neither counts as low; 19 is low, 20 is not.
            return battery_status != BATTERY_STATUS_UNKNOWN && battery_status != 0
                    && batteryStatusRemapped() < BATTERY_LOW_PERCENT;
        }

        public boolean isConnectionInProgress() {
            // A link that is up but not yet totally connected still counts as in progress.
            return connecting || (connected && !totally_connected);
        }

        public boolean isLedUserColorReady() {
            return DeviceColor.fromInt(led_user_color) != DeviceColor.INVALID;
        }

        /**
         * The battery percent for display, 0 when unknown.
         */
        public int batteryStatusRemapped() {
            if (battery_status == BATTERY_STATUS_UNKNOWN) {
                return 0;
            }
            // Clamped to 0..100: a reading of 150 shows as 100, a negative one as 0.
            return Math.max(0, Math.min(100, battery_status));
        }
    }

    private final BluetoothDevice mDevice;
    private final byte[] mUuid;
    private final MoreInfo mMoreInfo = new MoreInfo();
    private String mLocalName;

    // Link state, touched on the main thread only (BluetoothLeService).
    BluetoothGatt mGatt;
    boolean mConnected;
    final Deque<BluetoothLeService.GattOperation> mQueue = new ArrayDeque<BluetoothLeService.GattOperation>();
    BluetoothLeService.GattOperation mCurrentOperation;

    BleDevice(BluetoothDevice device) {
        mDevice = device;
        // Computed once from the address, so the same device always gives the same 6-byte id.
        mUuid = BleUtils.addressToBytes(device.getAddress());
    }

    public MoreInfo getMoreInfo() {
        return mMoreInfo;
    }

    public String getLocalName() {
        return mLocalName;
    }

    void setLocalName(String localName) {
        mLocalName = localName;
    }

    /**
     * True while the GATT link is up.
     */
    public boolean isConnected() {
        return mConnected;
    }

    BluetoothDevice getBluetoothDevice() {
        return mDevice;
    }

    /**
     * The identifier the native core knows this device by: the 6 bytes of its address.
     */
    byte[] getUuid() {
        return mUuid;
    }
}
