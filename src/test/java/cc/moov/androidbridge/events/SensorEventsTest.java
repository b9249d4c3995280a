/*
 * Connects a simulated sensor through the scan and connection path, then checks that two samples
 * it sends come out both as raw device events and as sensor pipeline output with scaled units and
 * integrated orientation. The handlers are registered only after connecting, so only the two sent
 * samples are counted. tearDown unregisters them because registration goes through static methods
 * and would outlive the test.
 */
package cc.moov.androidbridge.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import cc.moov.androidbridge.DeviceManagerBridge;
import cc.moov.ble.BleDevice;
import cc.moov.ble.BluetoothLeService;
import cc.moov.ble.ConnectionManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.device.SensorDevice;
import stubs.nativecore.SensorSample;

@RunWith(RobolectricTestRunner.class)
public class SensorEventsTest {
    private final List<DeviceRawDataEvent.Parameter> mRaw = new ArrayList<>();
    private final List<SensorPipelineOutputEvent.Parameter> mOutput = new ArrayList<>();
    private final DeviceRawDataEvent.Handler mRawHandler = new DeviceRawDataEvent.Handler() {
        @Override
        public void onEvent(DeviceRawDataEvent.Parameter parameter) {
            mRaw.add(parameter);
        }
    };
    private final SensorPipelineOutputEvent.Handler mOutputHandler = new SensorPipelineOutputEvent.Handler() {
        @Override
        public void onEvent(SensorPipelineOutputEvent.Parameter parameter) {
            mOutput.add(parameter);
        }
    };

    @After
    public void tearDown() {
        DeviceRawDataEvent.unregisterHandler(mRawHandler);
        SensorPipelineOutputEvent.unregisterHandler(mOutputHandler);
    }

    @Test
    public void samplesOfAConnectedSensorReachTheEventHandlers() {
        Application app = RuntimeEnvironment.getApplication();
        SensorDevice sensor = SensorDevice.switchOn(app);
        // The service must exist before scanning, because the device is later read from
        // BluetoothLeService.getInstance().
        Robolectric.buildService(BluetoothLeService.class).create();
        DeviceManagerBridge.nativeOpeningScan();
        // Scan and connection work runs as main-looper tasks, so the looper is idled before each
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();
        BleDevice device = BluetoothLeService.getInstance().getBleDeviceList().get(0);
        ConnectionManager.getInstance().connectWorkoutDevices(device, null);
        shadowOf(Looper.getMainLooper()).idle();
        DeviceRawDataEvent.registerHandler(mRawHandler);
        SensorPipelineOutputEvent.registerHandler(mOutputHandler);

        // at rest, then turning at 90 degree/s about z (16.4 units a degree/s) with 1 g (4096) on z
        assertTrue(sensor.send(
                new SensorSample(1000, new short[] {0, 0, 4096}, new short[] {0, 0, 0}, new short[] {0, 0, 0}),
                new SensorSample(1020, new short[] {0, 0, 4096}, new short[] {0, 0, 1476}, new short[] {0, 0, 0})));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, mRaw.size());
        // The raw event keeps the quantized gyro value unscaled.
        assertEquals(1476, mRaw.get(1).quantized_gyro_z);
        // Raw events carry the central id that the connection assigned to the device.
        assertEquals(device.getMoreInfo().central_device_id, mRaw.get(1).central_device_id);
        assertEquals(2, mOutput.size());
        SensorPipelineOutputEvent.Parameter turning = mOutput.get(1);
        assertEquals(1.0, turning.raw_acc_z, 0.001);
        // 1476 units divided by 16.4 gives 90 degree/s, which is π/2 rad/s.
        assertEquals(Math.PI / 2, turning.raw_gyro_z, 0.01);
        // The step time is the gap between the sample timestamps, 1020 minus 1000, or 20 ms given
        // in seconds.
        assertEquals(0.02, turning.step_time, 0.0001);
        // The timestamp 1020, read as milliseconds, times 1000 gives the microsecond tick.
        assertEquals(1_020_000, turning.microsecond_tick);
        // a quarter turn a second for 20 ms turns the orientation by 1.8 degrees about z
        assertEquals(Math.toRadians(1.8), 2 * Math.asin(turning.q_z), 0.001);
    }
}
