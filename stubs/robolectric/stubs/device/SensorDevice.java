/*
 * Stand-in for the motion sensor (the BLE device), built on Robolectric's Bluetooth shadows: it
 * advertises its name and the sensor service (about once a second while it has no link), accepts a
 * GATT connection, exposes the sensor service (data notify / name / LED / battery, the layout in
 * stubs.nativecore.NativeDeviceManager), keeps the name and LED colour written to it, reports a
 * battery level, notifies the samples it is given (format: stubs.nativecore.SensorSample) and its
 * button presses, runs a firmware version in one of two banks (a, b) and takes a new image into the
 * other bank (blocks, then the switch to it), and can drop its link or be switched off.
 * Everything happens on the main looper: idle it to let the device answer.
 */
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;
import org.robolectric.util.ReflectionHelpers;
import stubs.nativecore.NativeDeviceManager;
import stubs.nativecore.SensorSample;

public class SensorDevice {
    public static final String DEFAULT_NAME = "Sensor-1";
    public static final String DEFAULT_ADDRESS = "C0:FF:EE:00:00:01";
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** A powered sensor with no link advertises this often. */
    public static final long ADVERTISING_INTERVAL_MS = 1000;

    private final String mAddress;
    private final BluetoothDevice mDevice;
    private final BluetoothGattService mService;
    private final BluetoothGattCharacteristic mData;
    private final BluetoothGattCharacteristic mName;
    private final LedCharacteristic mLed;
    private final BluetoothGattCharacteristic mBattery;
    private final FirmwareCharacteristic mFirmware;
    private final BluetoothGattCharacteristic mButton;
    private int mRssi = -55;
    private boolean mOn;
    private BluetoothGatt mGatt;
    private ScanResult mAdvertisement;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAdvertising = new Runnable() {
        @Override
        public void run() {
            if (mOn && !isConnected()) {
                advertise();
            }
            mHandler.postDelayed(this, ADVERTISING_INTERVAL_MS);
        }
    };

    /** Switches Bluetooth (with BLE) on, grants the app its Bluetooth and location permissions and powers one sensor. */
    public static SensorDevice switchOn(Application app) {
        return switchOn(app, DEFAULT_NAME, DEFAULT_ADDRESS);
    }

    public static SensorDevice switchOn(Application app, String name, String address) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        SensorDevice sensor = new SensorDevice(name, address);
        sensor.switchOn();
        return sensor;
    }

    public SensorDevice(String name, String address) {
        mAddress = address;
        mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(mDevice).setName(name);
        mService = new BluetoothGattService(NativeDeviceManager.SENSOR_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mData = new BluetoothGattCharacteristic(NativeDeviceManager.DATA, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        mData.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        int readWrite = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
        int readWritePermission = BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE;
        mName = new BluetoothGattCharacteristic(NativeDeviceManager.NAME, readWrite, readWritePermission);
        mName.setValue(name.getBytes(StandardCharsets.UTF_8));
        mLed = new LedCharacteristic(readWrite, readWritePermission);
        mLed.setValue(new byte[] {1});
        mBattery = new BluetoothGattCharacteristic(NativeDeviceManager.BATTERY, BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        mBattery.setValue(new byte[] {80});
        mFirmware = new FirmwareCharacteristic(readWrite, readWritePermission);
        mButton = new BluetoothGattCharacteristic(NativeDeviceManager.BUTTON, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        mService.addCharacteristic(mData);
        mService.addCharacteristic(mName);
        mService.addCharacteristic(mLed);
        mService.addCharacteristic(mBattery);
        mService.addCharacteristic(mFirmware);
        mService.addCharacteristic(mButton);
        // every connectGatt to this device reaches the sensor, which answers if it is on
        shadowOf(mDevice).setGattConnectionInterceptor(this::onNewGattConnection);
    }

    /** Powers the sensor: it advertises (a scan finds it) and accepts connections. */
    public void switchOn() {
        mOn = true;
        mAdvertisement = new ScanResult(mDevice, ScanRecord.parseFromBytes(advertisement(currentName())), mRssi,
                SystemClock.elapsedRealtimeNanos());
        shadowOf(scanner()).addScanResult(mAdvertisement);
        advertise();
        mHandler.removeCallbacks(mAdvertising);
        mHandler.postDelayed(mAdvertising, ADVERTISING_INTERVAL_MS);
    }

    /** Sends one advertisement to the scans running now. */
    public void advertise() {
        if (!mOn) {
            return;
        }
        ScanResult result = mAdvertisement;
        for (ScanCallback callback : shadowOf(scanner()).getScanCallbacks()) {
            post(() -> callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result));
        }
    }

    /** Powers the sensor off: the link drops, it stops advertising and answers no connection. */
    public void switchOff() {
        mOn = false;
        mHandler.removeCallbacks(mAdvertising);
        Set<?> results = ReflectionHelpers.getField(shadowOf(scanner()), "scanResults");
        results.remove(mAdvertisement);
        dropLink();
    }

    /** The radio link is lost (the sensor stays on and answers the next connection). */
    public void dropLink() {
        BluetoothGatt gatt = mGatt;
        mGatt = null;
        if (gatt != null) {
            shadowOf(gatt).notifyDisconnection(mAddress);
        }
    }

    private void onNewGattConnection(BluetoothGatt gatt) {
        shadowOf(gatt).addDiscoverableService(mService);
        shadowOf(gatt).allowCharacteristicNotification(mData);
        mData.getDescriptor(CLIENT_CONFIG).setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        post(() -> {
            if (mOn && !shadowOf(gatt).isClosed()) {
                mGatt = gatt;
                shadowOf(gatt).notifyConnection(mAddress);
            }
        });
    }

    /**
     * Notifies the samples (as many as fit one notification each call) to the connected app.
     * Returns false when no app listens: not connected or notifications not enabled.
     */
    public boolean send(SensorSample... samples) {
        BluetoothGatt gatt = mGatt;
        if (gatt == null || !shadowOf(gatt).isConnected() || !notificationsEnabled()) {
            return false;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (SensorSample s : samples) {
            out.writeBytes(s.encode());
        }
        byte[] value = out.toByteArray();
        mData.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, mData, value);
        return true;
    }

    /** The user presses the sensor's button: the connected app is told. Returns false when no app is connected. */
    public boolean pressButton() {
        BluetoothGatt gatt = mGatt;
        if (gatt == null || !shadowOf(gatt).isConnected()) {
            return false;
        }
        byte[] value = {0};
        mButton.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, mButton, value);
        return true;
    }

    /** The firmware version the sensor runs (e.g. "6"). */
    public String firmwareVersion() {
        return mFirmware.version;
    }

    public void setFirmwareVersion(String version) {
        mFirmware.version = version;
    }

    /** The image of the firmware the sensor switched to last (null while it runs the one it came with). */
    public byte[] firmwareImage() {
        return mFirmware.image;
    }

    private boolean notificationsEnabled() {
        return Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, mData.getDescriptor(CLIENT_CONFIG).getValue());
    }

    public boolean isConnected() {
        return mGatt != null && shadowOf(mGatt).isConnected();
    }

    public String getAddress() {
        return mAddress;
    }

    public BluetoothDevice getBluetoothDevice() {
        return mDevice;
    }

    public String currentName() {
        byte[] v = mName.getValue();
        return v == null ? "" : new String(v, StandardCharsets.UTF_8);
    }

    /** The user colour kept by the sensor (the last one-byte write of the LED characteristic). */
    public int ledColor() {
        return mLed.getValue()[0] & 0xFF;
    }

    /** The colour lit by the last RGB write (0xRRGGBB), or -1 when the user colour is shown. */
    public int litRgb() {
        return mLed.litRgb;
    }

    public void setBatteryLevel(int percent) {
        mBattery.setValue(new byte[] {(byte) Math.max(0, Math.min(100, percent))});
    }

    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    /** Flags (LE general discoverable), complete local name, complete list of 128-bit services. */
    static byte[] advertisement(String name) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] service = NativeDeviceManager.uuidBytes(NativeDeviceManager.SENSOR_SERVICE);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.writeBytes(new byte[] {2, 0x01, 0x06});
        adv.write(nameBytes.length + 1);
        adv.write(0x09);
        adv.writeBytes(nameBytes);
        adv.write(17);
        adv.write(0x07);
        for (int i = 15; i >= 0; i--) {
            adv.write(service[i]);
        }
        return adv.toByteArray();
    }

    private static BluetoothLeScanner scanner() {
        return BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * The firmware: reads "<version>,<bank>"; a write 1+bytes appends a block of a new image for the
     * other bank, 0 starts a new image, 2+version switches to the received image (when there is one).
     */
    private static final class FirmwareCharacteristic extends BluetoothGattCharacteristic {
        String version = "7";
        char bank = 'a';
        byte[] image;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();

        FirmwareCharacteristic(int properties, int permissions) {
            super(NativeDeviceManager.FIRMWARE, properties, permissions);
        }

        /**
         * Android's BluetoothGattCharacteristic.getValue returns the last bytes set. This override
         * ignores writes and always builds "<version>,<bank>" from the fields, so a fresh sensor
         * reads "7,a".
         */
        @Override
        public byte[] getValue() {
            return (version + "," + bank).getBytes(StandardCharsets.UTF_8);
        }

        /**
         * Android's setValue stores the bytes and returns true. This one never stores them and
         * returns false for a null or empty value. Otherwise it returns true, even for an unknown
         * command byte or a switch (2) that arrives before any block.
         */
        @Override
        public boolean setValue(byte[] value) {
            if (value == null || value.length == 0) {
                return false;
            }
            if (value[0] == 0) {
                received.reset();
            } else if (value[0] == 1) {
                received.write(value, 1, value.length - 1);
            } else if (value[0] == 2 && received.size() > 0) {
                image = received.toByteArray();
                received.reset();
                version = new String(value, 1, value.length - 1, StandardCharsets.UTF_8);
                bank = bank == 'a' ? 'b' : 'a';
            }
            return true;
        }
    }

    /** The LED: a one-byte write sets the user colour, a longer one (r, g, b, mode, fade) lights a colour. */
    private static final class LedCharacteristic extends BluetoothGattCharacteristic {
        int litRgb = -1;

        LedCharacteristic(int properties, int permissions) {
            super(NativeDeviceManager.LED, properties, permissions);
        }

        /**
         * Android's setValue would store every value. Here a write of three or more bytes only
         * sets litRgb and is not stored, so getValue and ledColor keep the last shorter write. For
         * example, 0xFF, 0x80, 0x00 gives litRgb 0xFF8000.
         */
        @Override
        public boolean setValue(byte[] value) {
            if (value != null && value.length >= 3) {
                litRgb = (value[0] & 0xFF) << 16 | (value[1] & 0xFF) << 8 | (value[2] & 0xFF);
                return true;
            }
            litRgb = -1;
            return super.setValue(value);
        }
    }
}
