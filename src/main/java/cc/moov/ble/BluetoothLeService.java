/*
 * Runs Bluetooth LE scanning and GATT links for the native core. Each bridge call (scan, connect,
 * disconnect, read, write, notify) posts its work to a main-thread Handler, so BleDevice state
 * (mGatt, mConnected, mQueue, mCurrentOperation) only changes there. Scan results become entries
 * in mDevices and are reported with nativeOnBleDeviceDiscovered. A connection goes from
 * connectGatt through onConnectionStateChange to linkUp and discoverServices, then to
 * onServicesDiscovered, which reports the services and starts the device's operation queue.
 * Operations run one per device: runNext starts one, its GATT callback finishes it through
 * onOperationDone and the next starts, and linkDown fails whatever remains.
 */
package cc.moov.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import cc.moov.androidbridge.BleBridge;
import cc.moov.ble.event.BleConnectionChangeEvent;
import cc.moov.ble.event.BleScanEvent;
import cc.moov.event.EventBusFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The BLE transport the native core drives through BleBridge: scanning, GATT links, and
 * characteristic reads, writes and notifications. Bridge calls and Android's callbacks may come on
 * any thread; all work is done on the main thread. Each device runs one GATT operation at a time.
 */
public class BluetoothLeService extends Service implements BleBridge.BleBridgeHandler {
    private static final String TAG = BluetoothLeService.class.getSimpleName();

    /**
     * The standard Client Characteristic Configuration descriptor; writing it turns a
     * characteristic's notifications or indications on or off at the peripheral.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null while no instance of
     * the service is alive.
     */
    private static BluetoothLeService sInstance;

    private final IBinder mBinder = new LocalBinder();
    /**
     * Every bridge call and Android callback posts here, so device state is only changed on the
     * main thread and events are processed in the order they were posted.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** By address, in the order first seen; findDeviceInfo reads it from the native caller's thread. */
    private final Map<String, BleDevice> mDevices = new LinkedHashMap<String, BleDevice>();
    /** Non-null while scanning. */
    private BluetoothLeScanner mScanner;

    /**
     * Returned by onBind so that a client in the same process can reach the service object
     * directly.
     */
    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    public static BluetoothLeService getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Registering as the bridge handler is what lets the native core's scan, connect and GATT
        // requests reach this instance.
        BleBridge.setBleBridgeHandler(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; that runs
        // onCreate again and registers the bridge handler again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Scanning stops first so no more results are posted, and then only each link's handle is
        // released.
        doStopScan();
        for (BleDevice dev : getBleDeviceList()) {
            if (dev.mGatt != null) {
                dev.mGatt.close();
                dev.mGatt = null;
                dev.mConnected = false;
            }
        }
        sInstance = null;
    }

    /**
     * Returns the first device whose native-assigned central id matches, or null. It searches a
     * snapshot, so no lock is held while getMoreInfo runs.
     */
    public BleDevice findBleDevice(int centralId) {
        for (BleDevice dev : getBleDeviceList()) {
            if (dev.getMoreInfo().central_device_id == centralId) {
                return dev;
            }
        }
        return null;
    }

    public List<BleDevice> getBleDeviceList() {
        // Copying under the lock gives callers a list they can iterate while onDeviceSeen adds
        // entries on the main thread; the order is the order in which devices were first seen.
        synchronized (mDevices) {
            return new ArrayList<BleDevice>(mDevices.values());
        }
    }

    /**
     * Drops the links of devices that are not workout devices.
     */
    public void disconnectLingeringDevices() {
        List<BleDevice> workoutDevices = ConnectionManager.getInstance().getWorkoutDevices();
        for (BleDevice dev : getBleDeviceList()) {
            // Any device with a GATT client, whether connected or still connecting, is dropped
            // unless ConnectionManager lists it; contains compares with BleDevice.equals.
            if (dev.mGatt != null && !workoutDevices.contains(dev)) {
                disconnectLink(dev);
            }
        }
    }

    private BleDevice findByUuid(byte[] deviceUuid) {
        synchronized (mDevices) {
            // Identifiers from the native core are turned back into the Bluetooth address that
            // keys mDevices; an unknown identifier gives null.
            return mDevices.get(BleUtils.bytesToAddress(deviceUuid));
        }
    }

    // ---- BleBridge.BleBridgeHandler ----

    @Override
    public Object findDeviceInfo(byte[] deviceUuid) {
        BleDevice dev = findByUuid(deviceUuid);
        return dev == null ? null : dev.getMoreInfo();
    }

    @Override
    public void startScan() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                BluetoothAdapter adapter = BleManager.getInstance().getAdapter();
                // Nothing starts when a scan is already running (mScanner is non-null), the
                // adapter is missing or off, or permission is lacking; the native core gets no
                // notice of the refusal.
                if (mScanner != null || adapter == null || !adapter.isEnabled()
                        || !BleManager.getInstance().checkBluetoothPermission()) {
                    return;
                }
                // If the adapter gives no scanner, mScanner stays null, so a later startScan tries
                // again.
                mScanner = adapter.getBluetoothLeScanner();
                if (mScanner != null) {
                    ScanSettings settings = new ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                    // No filters are set, so every advertiser is reported; low-latency mode
                    // favours fast discovery over power.
                    mScanner.startScan(null, settings, mScanCallback);
                }
            }
        });
    }

    @Override
    public void stopScan() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                doStopScan();
            }
        });
    }

    private void doStopScan() {
        if (mScanner != null) {
            // stopScan is only called while Bluetooth is on, but the scanner reference is dropped
            // either way so that startScan can create a new scan.
            if (BleManager.getInstance().isEnabled()) {
                mScanner.stopScan(mScanCallback);
            }
            mScanner = null;
        }
    }

    @Override
    public void connect(final byte[] deviceIdentifier) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                BleDevice dev = findByUuid(deviceIdentifier);
                if (dev == null || !BleManager.getInstance().checkBluetoothPermission()) {
                    // Nothing to connect to: the attempt ends at once.
                    BleBridge.nativeOnBleDeviceDisconnect(deviceIdentifier);
                } else if (dev.mConnected) {
                    // Already linked: tell the native core again, as after a new connection.
                    BleBridge.nativeOnBleDeviceConnect(dev.getUuid(), dev.getLocalName());
                    // Replays service discovery as a success so the native core learns the
                    // services again and any operations already queued start.
                    onServicesDiscovered(dev, BluetoothGatt.GATT_SUCCESS);
                } else if (dev.mGatt == null) {
                    BluetoothDevice device = dev.getBluetoothDevice();
                    // autoConnect is false, which makes this a direct attempt; from API 23 the LE
                    // transport is requested explicitly. Each attempt gets a new GattCallback, and
                    // its events are dropped once mGatt no longer equals its client.
                    dev.mGatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            ? device.connectGatt(BluetoothLeService.this, false, new GattCallback(dev), BluetoothDevice.TRANSPORT_LE)
                            : device.connectGatt(BluetoothLeService.this, false, new GattCallback(dev));
                }
            }
        });
    }

    @Override
    public void disconnect(final byte[] deviceIdentifier) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                BleDevice dev = findByUuid(deviceIdentifier);
                // With no link or attempt for the device, nothing happens and the native core is
                // not told.
                if (dev != null && dev.mGatt != null) {
                    disconnectLink(dev);
                }
            }
        });
    }

    /**
     * An established link reports its end through onConnectionStateChange; an attempt still in
     * progress is ended here.
     */
    private void disconnectLink(BleDevice dev) {
        dev.mGatt.disconnect();
        // A connected link waits for STATE_DISCONNECTED to call linkDown. An attempt that has not
        // connected may never report a state change, so linkDown closes it and reports the
        // disconnect now; its later callbacks are dropped because mGatt no longer matches.
        if (!dev.mConnected) {
            linkDown(dev);
        }
    }

    @Override
    public void setCharacteristicsNotify(byte[] deviceId, byte[] serviceId, byte[] characteristicId,
                                         boolean enabled, BleBridge.BleOperationCallback callback) {
        // All three operation calls become a GattOperation and go through enqueue, so for each
        // device they run one at a time in the order they arrived.
        enqueue(deviceId, new GattOperation(GattOperation.NOTIFY, serviceId, characteristicId, null, enabled, callback));
    }

    @Override
    public void readCharacteristics(byte[] deviceId, byte[] serviceId, byte[] characteristicId,
                                    BleBridge.BleOperationCallback callback) {
        enqueue(deviceId, new GattOperation(GattOperation.READ, serviceId, characteristicId, null, false, callback));
    }

    @Override
    public void writeCharacteristics(byte[] deviceId, byte[] serviceId, byte[] characteristicId,
                                     byte[] characteristicValue, BleBridge.BleOperationCallback callback) {
        enqueue(deviceId, new GattOperation(GattOperation.WRITE, serviceId, characteristicId, characteristicValue, false, callback));
    }

    // ---- scanning ----

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Passed to the main thread because onDeviceSeen changes device state and
                    // calls into the native core.
                    onDeviceSeen(result);
                }
            });
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                // Each result in a batch takes the same path as a single result.
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.w(TAG, "Scan failed: " + errorCode);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Clearing mScanner lets the next startScan try again.
                    mScanner = null;
                }
            });
        }
    };

    /**
     * Every advertiser with a local name is handed to the native core, which decides whether it is
     * a sensor and, if so, gives its MoreInfo a central id.
     */
    private void onDeviceSeen(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        String name = record == null ? null : record.getDeviceName();
        // Advertisers without a name in their scan record are skipped entirely and never enter
        // mDevices.
        if (name == null) {
            return;
        }

        String address = result.getDevice().getAddress();
        BleDevice dev;
        // Each address is created once; later sightings reuse the entry, which keeps its GATT
        // state, and only update the name.
        synchronized (mDevices) {
            dev = mDevices.get(address);
            if (dev == null) {
                dev = new BleDevice(result.getDevice());
                mDevices.put(address, dev);
            }
        }
        dev.setLocalName(name);

        // record is non-null here because name came from it. The RSSI and raw advertisement bytes
        // go to the native core, which may fill in the device's MoreInfo during this call.
        BleBridge.nativeOnBleDeviceDiscovered(dev.getUuid(), name, result.getRssi(), record.getBytes());
        // A nonzero central id after the call means the native core took the device, and only then
        // do listeners get a scan event.
        if (dev.getMoreInfo().central_device_id != 0) {
            EventBusFactory.getDefaultBus().post(new BleScanEvent());
        }
    }

    // ---- links ----

    private void linkUp(BleDevice dev) {
        // The native core and listeners hear of the connection before services are known; queued
        // operations still wait, because runNext is first called from onServicesDiscovered.
        dev.mConnected = true;
        BleBridge.nativeOnBleDeviceConnect(dev.getUuid(), dev.getLocalName());
        EventBusFactory.getDefaultBus().post(new BleConnectionChangeEvent(true));
        // If discovery cannot start, the link is dropped; since mConnected is already true,
        // disconnectLink then waits for the disconnect callback.
        if (!dev.mGatt.discoverServices()) {
            disconnectLink(dev);
        }
    }

    /**
     * Closes the link, fails the operations still running or waiting, and tells the native core.
     */
    private void linkDown(BleDevice dev) {
        // Closing and clearing mGatt makes every later event from this client fail the gatt ==
        // mDev.mGatt check in onMain.
        dev.mConnected = false;
        if (dev.mGatt != null) {
            dev.mGatt.close();
            dev.mGatt = null;
        }
        // The running operation is failed before the queued ones, keeping request order. Each
        // callback gets its own value with GATT_FAILURE: null for reads and notify changes, and
        // the bytes to be written for writes.
        List<GattOperation> failed = new ArrayList<GattOperation>();
        if (dev.mCurrentOperation != null) {
            failed.add(dev.mCurrentOperation);
            dev.mCurrentOperation = null;
        }
        failed.addAll(dev.mQueue);
        dev.mQueue.clear();
        for (GattOperation op : failed) {
            op.callback.call(op.value, BluetoothGatt.GATT_FAILURE);
        }
        BleBridge.nativeOnBleDeviceDisconnect(dev.getUuid());
        EventBusFactory.getDefaultBus().post(new BleConnectionChangeEvent(false));
    }

    private void onServicesDiscovered(BleDevice dev, int status) {
        // A failed discovery drops the link, and the native core learns of it through the
        // disconnect.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Log.w(TAG, "Service discovery failed: " + status);
            disconnectLink(dev);
            return;
        }
        // Every service is reported, then nativeUpdateDeviceInfo is called, and only after that
        // does the queue start, so operations run after the native core has the full list of
        // services.
        for (BluetoothGattService service : dev.mGatt.getServices()) {
            BleBridge.nativeOnServiceDiscovered(BleUtils.uuidToBytes(service.getUuid()));
        }
        BleBridge.nativeUpdateDeviceInfo(dev.getUuid());
        runNext(dev);
    }

    // ---- the per-device operation queue ----

    static class GattOperation {
        /**
         * Operation types. The UUIDs are converted once from the native byte form when the
         * operation is created; value holds the bytes to write and is null for reads and notify
         * changes, and enable is used only by NOTIFY.
         */
        static final int READ = 0;
        static final int WRITE = 1;
        static final int NOTIFY = 2;

        final int type;
        final UUID service;
        final UUID characteristic;
        final byte[] value;
        final boolean enable;
        final BleBridge.BleOperationCallback callback;

        GattOperation(int type, byte[] service, byte[] characteristic, byte[] value, boolean enable,
                      BleBridge.BleOperationCallback callback) {
            this.type = type;
            this.service = BleUtils.bytesToUuid(service);
            this.characteristic = BleUtils.bytesToUuid(characteristic);
            this.value = value;
            this.enable = enable;
            this.callback = callback;
        }
    }

    /** startOperation's result when the operation completes through a GATT callback. */
    private static final int PENDING = -1;

    private void enqueue(final byte[] deviceId, final GattOperation operation) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                BleDevice dev = findByUuid(deviceId);
                // With no GATT client, the operation fails at once and is never queued. A device
                // that is still connecting does have mGatt, so its operations wait in the queue
                // until discovery finishes.
                if (dev == null || dev.mGatt == null) {
                    operation.callback.call(null, BluetoothGatt.GATT_FAILURE);
                } else {
                    dev.mQueue.add(operation);
                    runNext(dev);
                }
            }
        });
    }

    private void runNext(BleDevice dev) {
        // Loops so that operations ending at once (refused to start, or a notify change with no
        // descriptor) finish and the next one starts. It stops at the first PENDING operation,
        // which resumes through finishOperation from its callback; finishOperation itself calls
        // runNext, so the chain can also recurse.
        while (dev.mConnected && dev.mCurrentOperation == null && !dev.mQueue.isEmpty()) {
            dev.mCurrentOperation = dev.mQueue.poll();
            int status = startOperation(dev.mGatt, dev.mCurrentOperation);
            if (status != PENDING) {
                finishOperation(dev, null, status);
            }
        }
    }

    /**
     * Starts the operation; returns PENDING, or the status it ended with at once.
     */
    private int startOperation(BluetoothGatt gatt, GattOperation op) {
        // A service or characteristic missing from the discovered set fails the operation at once.
        BluetoothGattService service = gatt.getService(op.service);
        BluetoothGattCharacteristic ch = service == null ? null : service.getCharacteristic(op.characteristic);
        if (ch == null) {
            return BluetoothGatt.GATT_FAILURE;
        }

        boolean started;
        if (op.type == GattOperation.READ) {
            started = gatt.readCharacteristic(ch);
        } else if (op.type == GattOperation.WRITE) {
            // From API 33 the value is passed with the call and success is a status code; older
            // APIs store the value on the characteristic first. Both use the characteristic's
            // current write type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                started = gatt.writeCharacteristic(ch, op.value, ch.getWriteType()) == BluetoothStatusCodes.SUCCESS;
            } else {
                ch.setValue(op.value);
                started = gatt.writeCharacteristic(ch);
            }
        } else {
            // Turns local delivery of the characteristic's changes on or off; the descriptor write
            // below tells the peripheral.
            if (!gatt.setCharacteristicNotification(ch, op.enable)) {
                return BluetoothGatt.GATT_FAILURE;
            }
            BluetoothGattDescriptor ccc = ch.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (ccc == null) {
                // Without a configuration descriptor only the local setting changes, and the
                // operation counts as succeeded at once.
                return BluetoothGatt.GATT_SUCCESS;
            }
            // Disabling writes the off value. Enabling chooses notifications when the
            // characteristic supports them and indications otherwise; for example, properties with
            // only PROPERTY_INDICATE give ENABLE_INDICATION_VALUE.
            byte[] value = !op.enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                    : (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                started = gatt.writeDescriptor(ccc, value) == BluetoothStatusCodes.SUCCESS;
            } else {
                ccc.setValue(value);
                started = gatt.writeDescriptor(ccc);
            }
        }
        // A call the stack refused to start gets no callback, so it fails now instead of leaving
        // the queue waiting.
        return started ? PENDING : BluetoothGatt.GATT_FAILURE;
    }

    private void finishOperation(BleDevice dev, byte[] value, int status) {
        GattOperation op = dev.mCurrentOperation;
        dev.mCurrentOperation = null;
        // A read returns the bytes from its callback. Writes and notify changes get null from
        // their callbacks, so they echo op.value back: the written bytes, or null.
        // mCurrentOperation is cleared first so that runNext can start the next operation.
        op.callback.call(value != null ? value : op.value, status);
        runNext(dev);
    }

    /**
     * A GATT callback for the running operation; stale callbacks (another link, another
     * characteristic) are ignored.
     */
    private void onOperationDone(BleDevice dev, BluetoothGatt gatt, int type, UUID characteristic, byte[] value, int status) {
        GattOperation op = dev.mCurrentOperation;
        // Matches on client, operation type and characteristic UUID. A callback that matches none,
        // such as a write completion while a read runs, leaves the current operation running.
        if (gatt == dev.mGatt && op != null && op.type == type && op.characteristic.equals(characteristic)) {
            finishOperation(dev, value, status);
        }
    }

    /**
     * One per link. Android calls it on a binder thread; each event is handed to the main thread
     * and dropped there if the link has been replaced.
     */
    private class GattCallback extends BluetoothGattCallback {
        private final BleDevice mDev;

        GattCallback(BleDevice dev) {
            mDev = dev;
        }

        private void onMain(final BluetoothGatt gatt, final Runnable task) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked on the main thread when the task runs, so an event queued before
                    // linkDown or a reconnect is discarded.
                    if (gatt == mDev.mGatt) {
                        task.run();
                    }
                }
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, final int newState) {
            onMain(gatt, new Runnable() {
                @Override
                public void run() {
                    // Only the new state is examined; status is ignored, and intermediate states
                    // such as connecting or disconnecting do nothing.
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        linkUp(mDev);
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        linkDown(mDev);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, final int status) {
            onMain(gatt, new Runnable() {
                @Override
                public void run() {
                    BluetoothLeService.this.onServicesDiscovered(mDev, status);
                }
            });
        }

        @Override
        public void onCharacteristicRead(final BluetoothGatt gatt, BluetoothGattCharacteristic ch, byte[] value, final int status) {
            final UUID uuid = ch.getUuid();
            // The bytes are copied on the callback thread before posting, so later changes to the
            // array cannot alter what the operation returns.
            final byte[] data = value == null ? null : value.clone();
            onMain(gatt, new Runnable() {
                @Override
                public void run() {
                    onOperationDone(mDev, gatt, GattOperation.READ, uuid, data, status);
                }
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic ch, int status) {
            // Forwards the characteristic's current value to the overload that takes the value, so
            // both forms share one handler.
            onCharacteristicRead(gatt, ch, ch.getValue(), status);
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, BluetoothGattCharacteristic ch, final int status) {
            final UUID uuid = ch.getUuid();
            onMain(gatt, new Runnable() {
                @Override
                public void run() {
                    onOperationDone(mDev, gatt, GattOperation.WRITE, uuid, null, status);
                }
            });
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, BluetoothGattDescriptor descriptor, final int status) {
            // Descriptor writes only come from NOTIFY operations, so the UUID of the owning
            // characteristic identifies the operation.
            final UUID uuid = descriptor.getCharacteristic().getUuid();
            onMain(gatt, new Runnable() {
                @Override
                public void run() {
                    onOperationDone(mDev, gatt, GattOperation.NOTIFY, uuid, null, status);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic ch, byte[] value) {
            final byte[] service = BleUtils.uuidToBytes(ch.getService().getUuid());
            final byte[] characteristic = BleUtils.uuidToBytes(ch.getUuid());
            final byte[] data = value.clone();
            // The UUIDs and data are captured and the time is taken on the callback thread, so the
            // native core gets the arrival time, not the time the main thread handled the event.
            final long timestamp = System.currentTimeMillis();
            onMain(gatt, new Runnable() {
                @Override
                public void run() {
                    // Notifications bypass the operation queue and are always reported with
                    // GATT_SUCCESS.
                    BleBridge.nativeCharacteristicNotifyHandler(mDev.getUuid(), service, characteristic, data, BluetoothGatt.GATT_SUCCESS, timestamp);
                }
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic ch) {
            onCharacteristicChanged(gatt, ch, ch.getValue());
        }
    }
}
