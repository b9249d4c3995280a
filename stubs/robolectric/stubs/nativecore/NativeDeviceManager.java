/*
 * Stand-in for the native core's device part (the C++ "bridge" library is not here and is not
 * rebuilt): a plain device manager driven by the shadows ShadowBleBridge and
 * ShadowDeviceManagerBridge. It speaks to the Java BLE layer only through the app's
 * bridges (BleBridge.startScan/connect/readCharacteristics/..., DeviceManagerBridge.onDeviceUpdate/
 * onBatteryUpdate/onTotallyConnected) and fills each device's BleDevice.MoreInfo. It reads the
 * firmware version a sensor runs when it connects, and sends a press of its button as
 * BleDeviceButtonClickEvent.
 * Calls into Java are posted on the main looper, as the core's own thread would hand them over.
 */
package stubs.nativecore;

import android.os.Handler;
import android.os.Looper;
import cc.moov.androidbridge.BleBridge;
import cc.moov.androidbridge.DeviceManagerBridge;
import cc.moov.androidbridge.AndroidBridge;
import cc.moov.androidbridge.events.BleBluetoothFaultyEvent;
import cc.moov.androidbridge.events.BleDeviceButtonClickEvent;
import cc.moov.androidbridge.events.BleDeviceConnectionTimeoutEvent;
import cc.moov.ble.BleDevice;
import cc.moov.ble.DeviceColor;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import org.robolectric.RuntimeEnvironment;

/**
 * Sensors seen in a scan get ids in order of discovery and are kept both by id and by their uuid.
 * A registered sensor is connected under a timeout; once its services are found, notifications are
 * switched on and then name, LED colour, firmware and battery are read in a chain. Each request to
 * the BLE layer gets a handle whose callback waits in mPending until onOperationDone delivers the
 * result. update refills the device's MoreInfo and posts onDeviceUpdate after changes of state.
 * Data notifications are decoded and passed to each sample listener, starting with the
 * SensorPipeline that reset adds.
 */
public final class NativeDeviceManager {
    /** The sensor's GATT layout (the sensor-device stand-in exposes the same). */
    public static final UUID SENSOR_SERVICE = UUID.fromString("5e750000-0000-1000-8000-00805f9b34fb");
    public static final UUID DATA = UUID.fromString("5e750000-0001-1000-8000-00805f9b34fb");
    public static final UUID NAME = UUID.fromString("5e750000-0002-1000-8000-00805f9b34fb");
    public static final UUID LED = UUID.fromString("5e750000-0003-1000-8000-00805f9b34fb");
    public static final UUID BATTERY = UUID.fromString("5e750000-0004-1000-8000-00805f9b34fb");
    /** Reads "<version>,<bank>"; takes image blocks and the switch to a new image (see NativeFirmware). */
    public static final UUID FIRMWARE = UUID.fromString("5e750000-0005-1000-8000-00805f9b34fb");
    public static final UUID BUTTON = UUID.fromString("5e750000-0006-1000-8000-00805f9b34fb");
    public static final String SENSOR_NAME_PREFIX = "Sensor";

    /** A scan that finds no new sensor for this long stops by itself. */
    public static final long IDLE_SCAN_MS = 30_000;
    /** A connection not set up this long after it began is given up (BleDeviceConnectionTimeoutEvent). */
    public static final long CONNECT_TIMEOUT_MS = 10_000;

    /** Receives the decoded samples of the data notifications. */
    public interface SampleListener {
        void onSample(int centralDeviceId, SensorSample sample);
    }

    private static NativeDeviceManager sInstance;
    private static Object sApplication;

    /** The core of the running app: each Robolectric test runs a new application, and gets a fresh core. */
    public static NativeDeviceManager get() {
        if (sInstance == null || sApplication != RuntimeEnvironment.getApplication()) {
            reset();
        }
        return sInstance;
    }

    /** A fresh core (nativeInit). */
    public static void reset() {
        sInstance = new NativeDeviceManager();
        sApplication = RuntimeEnvironment.getApplication();
        sInstance.addSampleListener(new SensorPipeline());
    }

    static final class Device {
        final int id;
        final byte[] uuid;
        BleDevice.MoreInfo info;
        String advertisedName;
        String name;
        int ledColor = -1;
        int battery = -1;
        String firmwareVersion;
        char firmwareBank = 'a';
        int batteryStatus = BleDevice.BATTERY_STATUS_UNKNOWN;
        long lastRssiTimeS;
        long lastConnectedAtS;
        boolean registered;
        boolean connecting;
        boolean linkUp;
        boolean totallyConnected;
        boolean notifying;
        boolean stayDisconnected;
        Runnable timeout;

        Device(int id, byte[] uuid) {
            this.id = id;
            this.uuid = uuid.clone();
        }
    }

    private final Map<String, Device> mByUuid = new LinkedHashMap<>();
    private final Map<Integer, Device> mById = new HashMap<>();
    private final Set<String> mDiscoveredServices = new HashSet<>();
    private final Map<Long, BiConsumer<byte[], Integer>> mPending = new HashMap<>();
    private final List<SampleListener> mSampleListeners = new CopyOnWriteArrayList<>();
    private final Runnable mIdleStop = this::stopScanByIdleness;
    private Handler mHandler;
    private int mNextId = 1;
    private long mNextHandle = 1;
    private boolean mScanning;
    private boolean mScanStoppedByIdleness;
    private int mMinimalRssi = Integer.MIN_VALUE;
    private Set<Integer> mWhitelist;
    private boolean mWorkoutActive;
    private boolean mDemoMode;

    // ---- listeners of the data notifications

    public void addSampleListener(SampleListener listener) {
        mSampleListeners.add(listener);
    }

    public void removeSampleListener(SampleListener listener) {
        mSampleListeners.remove(listener);
    }

    public boolean isWorkoutActive() {
        return mWorkoutActive;
    }

    public boolean isDemoMode() {
        return mDemoMode;
    }

    // ---- scanning

    void openingScan() {
        mScanning = true;
        mScanStoppedByIdleness = false;
        handler().removeCallbacks(mIdleStop);
        handler().postDelayed(mIdleStop, IDLE_SCAN_MS);
        post(BleBridge::startScan);
    }

    void stopScan() {
        handler().removeCallbacks(mIdleStop);
        if (mScanning) {
            mScanning = false;
            post(BleBridge::stopScan);
        }
    }

    private void stopScanByIdleness() {
        if (mScanning) {
            mScanStoppedByIdleness = true;
            stopScan();
        }
    }

    boolean isScanning() {
        return mScanning;
    }

    boolean scanStoppedByIdleness() {
        return mScanStoppedByIdleness;
    }

    void setMinimalRssi(int rssi) {
        mMinimalRssi = rssi;
    }

    void whitelistScan(int[] whitelist, boolean enabled) {
        mWhitelist = null;
        if (enabled) {
            mWhitelist = new HashSet<>();
            if (whitelist != null) {
                for (int id : whitelist) {
                    mWhitelist.add(id);
                }
            }
        }
    }

    void onDiscovered(byte[] uuid, String name, int rssi, byte[] advertisement) {
        if (uuid == null || rssi < mMinimalRssi || !isSensor(name, advertisement)) {
            return;
        }
        Device d = mByUuid.get(key(uuid));
        if (mWhitelist != null && (d == null || !mWhitelist.contains(d.id))) {
            return;
        }
        if (d == null) {
            d = new Device(mNextId++, uuid);
            mByUuid.put(key(uuid), d);
            mById.put(d.id, d);
            if (mScanning) {
                handler().removeCallbacks(mIdleStop);
                handler().postDelayed(mIdleStop, IDLE_SCAN_MS);
            }
        }
        if (name != null) {
            d.advertisedName = name;
        }
        d.lastRssiTimeS = System.currentTimeMillis() / 1000;
        d.info = (BleDevice.MoreInfo) BleBridge.findDeviceInfo(uuid);
        update(d);
    }

    /** A sensor names itself with the prefix or lists the sensor service in its advertisement. */
    static boolean isSensor(String name, byte[] adv) {
        if (name != null && name.startsWith(SENSOR_NAME_PREFIX)) {
            return true;
        }
        byte[] service = uuidBytes(SENSOR_SERVICE);
        for (int i = 0; adv != null && i + 1 < adv.length && adv[i] != 0; i += (adv[i] & 0xFF) + 1) {
            int len = adv[i] & 0xFF;
            int type = adv[i + 1] & 0xFF;
            if (type != 0x06 && type != 0x07) {
                continue;
            }
            // 128-bit service UUIDs are sent least significant byte first
            for (int off = i + 2; off + 16 <= i + 1 + len && off + 16 <= adv.length; off += 16) {
                boolean same = true;
                for (int k = 0; k < 16 && same; k++) {
                    same = adv[off + k] == service[15 - k];
                }
                if (same) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- connecting

    void register(int id) {
        Device d = mById.get(id);
        if (d == null) {
            return;
        }
        d.registered = true;
        d.stayDisconnected = false;
        if (!d.linkUp && !d.connecting) {
            connect(d);
        } else {
            update(d);
        }
    }

    void unregister(int id) {
        Device d = mById.get(id);
        if (d == null) {
            return;
        }
        d.registered = false;
        if (d.linkUp || d.connecting) {
            disconnect(d);
        }
        update(d);
    }

    private void connect(Device d) {
        d.connecting = true;
        update(d);
        handler().removeCallbacks(d.timeout);
        d.timeout = () -> {
            if (!d.totallyConnected && (d.connecting || d.linkUp)) {
                disconnect(d);
                BleDeviceConnectionTimeoutEvent.Parameter p = new BleDeviceConnectionTimeoutEvent.Parameter();
                p.central_device_id = d.id;
                NativeEvents.fire(BleDeviceConnectionTimeoutEvent.class, p);
            }
        };
        handler().postDelayed(d.timeout, CONNECT_TIMEOUT_MS);
        post(() -> BleBridge.connect(d.uuid));
    }

    void disconnect(int id) {
        Device d = mById.get(id);
        if (d != null) {
            disconnect(d);
        }
    }

    void disconnectAll() {
        for (Device d : mById.values()) {
            if (d.linkUp || d.connecting) {
                disconnect(d);
            }
        }
    }

    private void disconnect(Device d) {
        d.stayDisconnected = true;
        d.connecting = false;
        update(d);
        post(() -> BleBridge.disconnect(d.uuid));
    }

    void onConnect(byte[] uuid, String name) {
        Device d = mByUuid.get(key(uuid));
        if (d == null) {
            return;
        }
        if (!d.registered || d.stayDisconnected) {
            post(() -> BleBridge.disconnect(d.uuid));
            return;
        }
        d.linkUp = true;
        mDiscoveredServices.clear();
        update(d);
    }

    void onServiceDiscovered(byte[] serviceUuid) {
        if (serviceUuid != null) {
            mDiscoveredServices.add(key(serviceUuid));
        }
    }

    /** Service discovery of the device is over: enable the data, then read name, LED colour, battery. */
    void updateDeviceInfo(byte[] uuid) {
        Device d = mByUuid.get(key(uuid));
        boolean sensor = mDiscoveredServices.contains(key(uuidBytes(SENSOR_SERVICE)));
        mDiscoveredServices.clear();
        if (d == null || !d.linkUp) {
            return;
        }
        if (!sensor) {
            disconnect(d);
            return;
        }
        long handle = pending(d, (data, error) -> {
            d.notifying = true;
            read(d, NAME, nameData -> {
                d.name = new String(nameData, StandardCharsets.UTF_8);
                read(d, LED, led -> {
                    d.ledColor = led.length > 0 ? led[0] & 0xFF : -1;
                    read(d, FIRMWARE, firmware -> {
                        setFirmware(d, firmware);
                        readBattery(d);
                    });
                });
            });
        });
        post(() -> BleBridge.setCharacteristicsNotify(handle, d.uuid, uuidBytes(SENSOR_SERVICE), uuidBytes(DATA), true));
    }

    private void readBattery(Device d) {
        long handle = mNextHandle++;
        mPending.put(handle, (data, error) -> {
            if (!d.linkUp) {
                return;
            }
            if (error == 0 && data != null && data.length > 0) {
                setBattery(d, data[0] & 0xFF);
            } else {
                d.battery = -1;
                d.batteryStatus = BleDevice.BATTERY_STATUS_UNKNOWN;
            }
            d.totallyConnected = true;
            d.connecting = false;
            update(d);
            int level = d.battery;
            // set up first, then its battery: the app warns of a low battery once per connection
            post(() -> DeviceManagerBridge.onTotallyConnected(d.id));
            post(() -> DeviceManagerBridge.onBatteryUpdate(d.id, level));
        });
        post(() -> BleBridge.readCharacteristics(handle, d.uuid, uuidBytes(SENSOR_SERVICE), uuidBytes(BATTERY)));
    }

    private static void setFirmware(Device d, byte[] value) {
        String[] parts = new String(value, StandardCharsets.UTF_8).split(",");
        d.firmwareVersion = parts[0].isEmpty() ? null : parts[0];
        d.firmwareBank = parts.length > 1 && !parts[1].isEmpty() ? parts[1].charAt(0) : 'a';
        ShadowFirmwareManagerBridge.setDeviceFirmwareVersion(d.id, d.firmwareVersion);
    }

    /** The firmware version the sensor reported (null: unknown), and the bank it runs from. */
    String firmwareVersion(int id) {
        Device d = mById.get(id);
        return d == null ? null : d.firmwareVersion;
    }

    char firmwareBank(int id) {
        Device d = mById.get(id);
        return d == null ? 'a' : d.firmwareBank;
    }

    /** Writes to the sensor's firmware characteristic; done gets whether it was written. */
    void writeFirmware(int id, byte[] value, java.util.function.Consumer<Boolean> done) {
        Device d = mById.get(id);
        if (d == null || !d.linkUp) {
            done.accept(false);
            return;
        }
        long handle = mNextHandle++;
        mPending.put(handle, (data, error) -> done.accept(error == 0 && d.linkUp));
        post(() -> BleBridge.writeCharacteristics(handle, d.uuid, uuidBytes(SENSOR_SERVICE), uuidBytes(FIRMWARE), value));
    }

    /** Reads the version the sensor runs again; done gets it (null when the read failed). */
    void readFirmware(int id, java.util.function.Consumer<String> done) {
        Device d = mById.get(id);
        if (d == null || !d.linkUp) {
            done.accept(null);
            return;
        }
        long handle = mNextHandle++;
        mPending.put(handle, (data, error) -> {
            if (error != 0 || data == null || !d.linkUp) {
                done.accept(null);
                return;
            }
            setFirmware(d, data);
            done.accept(d.firmwareVersion);
        });
        post(() -> BleBridge.readCharacteristics(handle, d.uuid, uuidBytes(SENSOR_SERVICE), uuidBytes(FIRMWARE)));
    }

    private void setBattery(Device d, int percent) {
        d.battery = Math.min(percent, 100);
        // 0 means "not known", so an empty battery still reads as known
        d.batteryStatus = Math.max(d.battery, 1);
    }

    private interface Step {
        void run(byte[] data);
    }

    /** Reads one characteristic of the sensor; a failed read drops the connection. */
    private void read(Device d, UUID characteristic, Step next) {
        long handle = pending(d, (data, error) -> next.run(data == null ? new byte[0] : data));
        post(() -> BleBridge.readCharacteristics(handle, d.uuid, uuidBytes(SENSOR_SERVICE), uuidBytes(characteristic)));
    }

    /** A step of the connection: runs while the link is up and the operation succeeded, else gives up. */
    private long pending(Device d, BiConsumer<byte[], Integer> onSuccess) {
        long handle = mNextHandle++;
        mPending.put(handle, (data, error) -> {
            if (!d.linkUp) {
                return;
            }
            if (error != 0) {
                // a step that fails while the link stays up: Android's Bluetooth is at fault
                post(() -> {
                    if (d.linkUp) {
                        BleBluetoothFaultyEvent.Parameter p = new BleBluetoothFaultyEvent.Parameter();
                        p.central_device_id = d.id;
                        NativeEvents.fire(BleBluetoothFaultyEvent.class, p);
                    }
                });
                disconnect(d);
                return;
            }
            onSuccess.accept(data, error);
        });
        return handle;
    }

    void onOperationDone(long handle, byte[] data, int error) {
        BiConsumer<byte[], Integer> op = mPending.remove(handle);
        if (op != null) {
            op.accept(data, error);
        }
    }

    void onDisconnect(byte[] uuid) {
        Device d = mByUuid.get(key(uuid));
        if (d == null) {
            return;
        }
        d.linkUp = false;
        // "last connected" is the end of the last full connection: 0 marks a brand-new sensor
        if (d.totallyConnected) {
            d.lastConnectedAtS = System.currentTimeMillis() / 1000;
        }
        d.totallyConnected = false;
        d.notifying = false;
        d.connecting = false;
        // no retry here: the app registers a dropped sensor again when the scan sees it
        update(d);
    }

    int connectedDeviceCount() {
        int n = 0;
        for (Device d : mById.values()) {
            if (d.registered && d.totallyConnected) {
                n++;
            }
        }
        return n;
    }

    boolean isTotallyConnected(int id) {
        Device d = mById.get(id);
        return d != null && d.totallyConnected;
    }

    boolean isOutletProfileWorking() {
        for (Device d : mById.values()) {
            if (d.totallyConnected && d.notifying) {
                return true;
            }
        }
        return false;
    }

    // ---- data

    void onNotification(byte[] uuid, byte[] characteristic, byte[] value, int error) {
        Device d = mByUuid.get(key(uuid));
        if (d != null && error == 0 && characteristic != null && key(characteristic).equals(key(uuidBytes(BUTTON)))) {
            BleDeviceButtonClickEvent.Parameter p = new BleDeviceButtonClickEvent.Parameter();
            p.central_device_id = d.id;
            p.button_index = value != null && value.length > 0 ? value[0] : 0;
            p.tick = AndroidBridge.nativeGetMediaTimeTick();
            NativeEvents.fire(BleDeviceButtonClickEvent.class, p);
            return;
        }
        if (d == null || error != 0 || characteristic == null || !key(characteristic).equals(key(uuidBytes(DATA)))) {
            return;
        }
        for (SensorSample sample : SensorSample.decodeAll(value)) {
            for (SampleListener l : mSampleListeners) {
                l.onSample(d.id, sample);
            }
        }
    }

    // ---- settings the app makes

    void beginWorkout(boolean doSwapChestTxToV2) {
        mWorkoutActive = true;
    }

    void endWorkout() {
        mWorkoutActive = false;
    }

    void setupSensorForDemoMode() {
        mDemoMode = true;
    }

    void setDeviceName(int id, String name) {
        Device d = mById.get(id);
        if (d == null || !d.linkUp || name == null) {
            return;
        }
        write(d, NAME, name.getBytes(StandardCharsets.UTF_8), () -> d.name = name);
    }

    void setLedColor(int id, int color) {
        Device d = mById.get(id);
        if (d == null || !d.linkUp) {
            return;
        }
        write(d, LED, new byte[] {(byte) color}, () -> d.ledColor = color & 0xFF);
    }

    /** Lights the LED in rgb (0xRRGGBB) for a while; the user colour stays. */
    void setLedColorRGB(int id, int rgb, int mode, int fade) {
        Device d = mById.get(id);
        if (d == null || !d.linkUp) {
            return;
        }
        byte[] value = {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb, (byte) mode, (byte) fade};
        write(d, LED, value, null);
    }

    private void write(Device d, UUID characteristic, byte[] value, Runnable onWritten) {
        long handle = mNextHandle++;
        mPending.put(handle, (data, error) -> {
            if (error == 0 && onWritten != null) {
                onWritten.run();
                update(d);
            }
        });
        post(() -> BleBridge.writeCharacteristics(handle, d.uuid, uuidBytes(SENSOR_SERVICE), uuidBytes(characteristic), value));
    }

    static String batteryLevelName(int percent) {
        if (percent < 0 || percent > 100) {
            return "Unknown";
        }
        return percent < 20 ? "Low" : percent < 50 ? "Medium" : percent < 90 ? "High" : "Full";
    }

    // ---- the device's info object and the event to Java

    private void update(Device d) {
        fill(d);
        int id = d.id;
        post(() -> DeviceManagerBridge.onDeviceUpdate(id));
    }

    /** Copies the manager's view of the device into the MoreInfo the Java layer keeps for it. */
    private void fill(Device d) {
        if (d.info == null) {
            d.info = (BleDevice.MoreInfo) BleBridge.findDeviceInfo(d.uuid);
            if (d.info == null) {
                return;
            }
        }
        BleDevice.MoreInfo info = d.info;
        info.central_device_id = d.id;
        info.name = d.name != null ? d.name : d.advertisedName;
        info.led_user_color = d.ledColor >= 0 ? d.ledColor : DeviceColor.INVALID.intValue();
        info._battery_level = d.battery;
        info.battery_status = d.batteryStatus;
        info.last_connected_at = (int) d.lastConnectedAtS;
        info.last_rssi_time = d.lastRssiTimeS;
        info.connected = d.linkUp;
        info.connecting = d.connecting;
        info.registered = d.registered;
        info.totally_connected = d.totallyConnected;
        info.cloud_service_ready = d.totallyConnected;
    }

    // ---- helpers

    private Handler handler() {
        if (mHandler == null || mHandler.getLooper() != Looper.getMainLooper()) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    private void post(Runnable r) {
        handler().post(r);
    }

    /** 16 bytes, most significant first, as BleBridge.uuidBytesFromString gives them. */
    public static byte[] uuidBytes(UUID uuid) {
        return ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits())
                .putLong(uuid.getLeastSignificantBits()).array();
    }

    private static String key(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
