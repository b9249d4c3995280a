/*
 * Answers whether the phone supports BLE, whether its Bluetooth adapter is on, and whether the app
 * holds the Bluetooth permissions, all through the shared application context.
 */
package cc.moov.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import cc.moov.sharedlib.common.ApplicationContextReference;

/**
 * Whether the phone can do BLE, whether Bluetooth is on and whether the app may use it.
 */
public class BleManager {
    private static final BleManager sInstance = new BleManager();

    public static BleManager getInstance() {
        return sInstance;
    }

    /**
     * Null when the system has no Bluetooth service, which supportsBle treats as no BLE and
     * isEnabled treats as off.
     */
    BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) ApplicationContextReference.getContext()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public boolean supportsBle() {
        return ApplicationContextReference.getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && getAdapter() != null;
    }

    public boolean isEnabled() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean checkBluetoothPermission() {
        // From Android 12 (S) on, both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted; on
        // earlier releases, only fine location is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return isGranted(Manifest.permission.BLUETOOTH_SCAN)
                    && isGranted(Manifest.permission.BLUETOOTH_CONNECT);
        }
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Checks the permission for this process's own pid and uid.
     */
    private boolean isGranted(String permission) {
        return ApplicationContextReference.getContext().checkPermission(permission,
                Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
