/*
 * Feeds two scan results to Robolectric's shadow BLE scanner, one advertising a complete local
 * name and one carrying only flags, then starts a scan through BleBridge. The service must list
 * only the named advertiser. Given that device's six address bytes, BleBridge.findDeviceInfo must
 * return the very info object of the listed device.
 */
package cc.moov.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Looper;
import cc.moov.androidbridge.BleBridge;
import cc.moov.sharedlib.common.ApplicationContextReference;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothLeServiceTest {
    @Test
    public void scanListsNamedAdvertisersAndFindsTheirInfoByAddressBytes() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContextReference.setContext(app);
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions on newer Android, so they
        // are granted before any scan.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        // AD structures: length, type 0x09 (complete local name), name; or only flags (0x01).
        byte[] named = {6, 0x09, 'K', 'i', 't', '-', '7'};
        // This record carries flags only, so this advertiser has no name and is not listed.
        byte[] unnamed = {2, 0x01, 0x06};
        shadowOf(scanner).addScanResult(new ScanResult(adapter.getRemoteDevice("AA:BB:CC:DD:EE:01"),
                ScanRecord.parseFromBytes(named), -60, 0));
        shadowOf(scanner).addScanResult(new ScanResult(adapter.getRemoteDevice("AA:BB:CC:DD:EE:02"),
                ScanRecord.parseFromBytes(unnamed), -60, 0));

        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        BleBridge.startScan();
        // Scan callbacks wait on the main looper and only run when it is idled.
        shadowOf(Looper.getMainLooper()).idle();

        List<BleDevice> devices = service.getBleDeviceList();
        assertEquals(1, devices.size());
        assertEquals("Kit-7", devices.get(0).getLocalName());
        // The address "AA:BB:CC:DD:EE:01" as six bytes, in the order they are written.
        byte[] uuid = {(byte) 0xAA, (byte) 0xBB, (byte) 0xCC, (byte) 0xDD, (byte) 0xEE, 0x01};
        assertSame(devices.get(0).getMoreInfo(), BleBridge.findDeviceInfo(uuid));
    }
}
