package cc.moov.sharedlib.firmware;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import cc.moov.androidbridge.DeviceManagerBridge;
import cc.moov.ble.BleUtils;
import cc.moov.ble.BluetoothLeService;
import cc.moov.ble.ConnectionManager;
import cc.moov.event.EventBusFactory;
import cc.moov.sharedlib.R;
import cc.moov.sharedlib.ui.BasicDialog;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.device.SensorDevice;
import stubs.server.ServerStandIn;

/** The firmware update offered after a ride, as the live screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {

    /**
     * Counts done events from the default bus: one is expected after declining and a second after
     * the update.
     */
    public static class DoneEvents {
        int count;

        public void onEvent(FirmwareUpdateActivity.FirmwareUpdateDoneEvent event) {
            count++;
        }
    }

    @Test
    public void anOlderSensorIsOfferedTheUpdateAndTakesTheDownloadedImageAfterTwoPresses() {
        Application app = RuntimeEnvironment.getApplication();
        ServerStandIn server = ServerStandIn.start();
        // Cleared before the image is added, so the server holds only this test's firmware.
        server.reset();
        byte[] image = new byte[1000];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 7);
        }
        server.addFirmware("dat_v52_swim_b.bin", image);
        SensorDevice sensor = SensorDevice.switchOn(app);
        sensor.setFirmwareVersion("6");
        Robolectric.buildService(BluetoothLeService.class).create();
        BleUtils.init();
        DeviceManagerBridge.nativeOpeningScan();
        shadowOf(getMainLooper()).idle();
        ConnectionManager.getInstance().connectWorkoutDevices(BluetoothLeService.getInstance().getBleDeviceList().get(0), null);
        shadowOf(getMainLooper()).idle();
        Activity live = Robolectric.buildActivity(Activity.class).setup().get();
        DoneEvents done = new DoneEvents();
        EventBusFactory.getDefaultBus().register(done);

        // "Update later": skip goes on to the report
        Activity intro = openIntro(live);
        // Back on the intro screen asks first, with the "Update later?" dialog, instead of closing
        // the screen.
        intro.onBackPressed();
        BasicDialog skip = (BasicDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update later?", ((TextView) skip.findViewById(R.id.title)).getText().toString());
        // Cancel is the later choice: it finishes the intro and posts one done event.
        skip.findViewById(R.id.button_cancel).performClick();
        assertTrue(intro.isFinishing());
        assertEquals(1, done.count);

        // presentIfNeeded still answers true, since the sensor has not been updated yet.
        intro = openIntro(live);
        intro.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        // Robolectric only records the started intent, so the update screen is built from it here.
        Activity update = Robolectric.buildActivity(FirmwareUpdateActivity.class, next).setup().get();
        ListView list = update.findViewById(R.id.firmware_update_list_view);
        // The device row and its prompt appear only after work on other threads, so the test polls
        // with waitFor rather than idling once.
        waitFor(() -> list.getChildCount() == 1 && "Click this Moov twice to begin the update."
                .equals(((TextView) list.getChildAt(0).findViewById(R.id.device_description)).getText().toString()));
        sensor.pressButton();
        sensor.pressButton();
        waitFor(() -> update.findViewById(R.id.btn_done).isShown());
        // The two presses led to the update: the sensor now reports "7" and holds exactly the
        // bytes that were served.
        assertEquals("7", sensor.firmwareVersion());
        assertArrayEquals(image, sensor.firmwareImage());
        assertEquals("Update complete!", ((TextView) list.getChildAt(0).findViewById(R.id.device_description)).getText().toString());
        update.findViewById(R.id.btn_done).performClick();
        assertTrue(update.isFinishing());
        assertEquals(2, done.count);
    }

    private static Activity openIntro(Activity live) {
        assertTrue(FirmwareIntroActivity.presentIfNeeded(live));
        Intent intent = shadowOf(live).getNextStartedActivity();
        assertEquals(FirmwareIntroActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FirmwareIntroActivity.class, intent).setup().get();
    }

    /** The download and the 500 ms refresh run on their own threads: idle the main looper until done, 15 s at most. */
    private static void waitFor(BooleanSupplier condition) {
        // At most 300 rounds of 50 ms looper time plus 50 ms real sleep, about 15 s of each.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a condition that becomes true on the last round
        // still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
