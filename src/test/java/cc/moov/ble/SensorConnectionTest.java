/*
 * Takes a simulated sensor through scanning, workout connection and power loss. The test class
 * subscribes itself to the default bus, where onEvent records the central ids of
 * DeviceUpdateEvents, and tearDown unsubscribes it so later tests do not add to this list. After
 * the scan the device must have a non-zero central id that findBleDevice resolves to the same
 * object. Connecting must leave it fully connected, and switching the sensor off must clear
 * allConnected.
 */
package cc.moov.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import cc.moov.androidbridge.DeviceManagerBridge;
import cc.moov.ble.event.DeviceUpdateEvent;
import cc.moov.event.EventBusFactory;
import cc.moov.sharedlib.common.ApplicationContextReference;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.device.SensorDevice;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensorConnectionTest {
    private final List<Integer> mUpdated = new ArrayList<Integer>();

    public void onEvent(DeviceUpdateEvent event) {
        mUpdated.add(event.centralDeviceId);
    }

    @After
    public void tearDown() {
        EventBusFactory.getDefaultBus().unregister(this);
    }

    @Test
    public void scannedSensorConnectsForTheWorkoutAndDrops() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContextReference.setContext(app);
        SensorDevice sensor = SensorDevice.switchOn(app);
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        BleUtils.init();
        EventBusFactory.getDefaultBus().register(this);

        DeviceManagerBridge.nativeOpeningScan();
        // Scan, connection and disconnection run as main-looper tasks, so each step is followed by
        // idling before its checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.getBleDeviceList().size());
        BleDevice dev = service.getBleDeviceList().get(0);
        int id = dev.getMoreInfo().central_device_id;
        assertNotEquals(0, id);
        assertSame(dev, service.findBleDevice(id));
        // A DeviceUpdateEvent with the new id shows that the scan announced the device on the bus.
        assertTrue(mUpdated.contains(id));

        ConnectionManager.getInstance().connectWorkoutDevices(dev, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dev.getMoreInfo().totally_connected);
        assertTrue(ConnectionManager.getInstance().allConnected());

        sensor.switchOff();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ConnectionManager.getInstance().allConnected());
    }
}
