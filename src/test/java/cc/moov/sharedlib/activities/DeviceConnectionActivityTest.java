/*
 * Drives the device-picking flow through the app's real activities against a SensorDevice that
 * setUp switches on. setUp binds a BluetoothLeService built by Robolectric, starts the connection
 * manager, marks the app as launched normally and stores a signed-in user named Alex with the
 * health disclaimer key set. The first test lets StartActivity open DeviceConnectionActivity for a
 * result and connects the listed sensor. Done returns RESULT_OK, and that result makes the home
 * screen greet Alex and open PreWorkoutActivity on go. The second test switches the sensor off
 * mid-connection, waits out the connect timeout, and expects an error dialog, with done
 * cancelling.
 */
package cc.moov.sharedlib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import cc.moov.ble.BluetoothLeService;
import cc.moov.ble.ConnectionManager;
import cc.moov.cycling.PreWorkoutActivity;
import cc.moov.cycling.R;
import cc.moov.cycling.StartActivity;
import cc.moov.sharedlib.common.GlobalStates;
import cc.moov.sharedlib.config.AppConfig;
import cc.moov.sharedlib.ui.BasicDialog;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.SignedInUser;
import stubs.device.SensorDevice;
import stubs.nativecore.NativeDeviceManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceConnectionActivityTest {
    /**
     * Kept so a test can switch the sensor off after a connection has started.
     */
    private SensorDevice mSensor;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        mSensor = SensorDevice.switchOn(app);
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        // Robolectric binds no real services, so any bindService call for this component receives
        // the binder of the service built on the line above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), service.onBind(null));
        ConnectionManager.getInstance().connectWorkoutDevices(null, null);
        GlobalStates.getsInstance().setLaunchedNormally(true);
        // Alex is the name that the home greeting shows at the end of the first test.
        AppConfig.setKeyForUser("health_disclaimer_shown", SignedInUser.store("Alex").getUserId());
    }

    /**
     * Builds row 0's view afresh from the adapter, with no view to recycle, so the text reflects
     * the adapter's current data rather than a view drawn earlier. Only the first row is ever
     * read.
     */
    private static String rowText(ListView list, int id) {
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void seenSensorIsPickedAndConnectedAndHomeGetsReady() {
        ActivityController<StartActivity> home = Robolectric.buildActivity(StartActivity.class).setup();
        // Advances the main looper clock by three seconds so that delayed tasks queued during
        // StartActivity's setup run. The test expects the connection screen to have been started
        // for a result by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowActivity.IntentForResult opened = shadowOf(home.get()).getNextStartedActivityForResult();
        assertEquals(DeviceConnectionActivity.class.getName(), opened.intent.getComponent().getClassName());

        // Built from the very intent that the home screen sent, so it starts with the same extras
        // as in the app.
        ActivityController<DeviceConnectionActivity> connection = Robolectric.buildActivity(DeviceConnectionActivity.class, opened.intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = connection.get().findViewById(R.id.device_list_view);
        assertEquals("Sensor-1", rowText(list, R.id.device_name));
        // Right after the click, before the looper runs, the row reads "Connecting...". After
        // idling, it shows the sensor's color and battery.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("Connecting...", rowText(list, R.id.device_description));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Color: GREEN - Battery: High", rowText(list, R.id.device_description));

        shadowOf(connection.get()).clickMenuItem(R.id.action_done);
        assertEquals(Activity.RESULT_OK, shadowOf(connection.get()).getResultCode());
        connection.pause().stop().destroy();
        // Passing the same intent lets Robolectric match this result to the request code that
        // startActivityForResult used.
        shadowOf(home.get()).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertEquals("Alex, ready for a ride today?", ((TextView) home.get().findViewById(R.id.text_press_moov)).getText().toString());
        home.get().findViewById(R.id.button_go).performClick();
        assertEquals(PreWorkoutActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        home.pause().stop().destroy();
    }

    @Test
    public void sensorThatNeverAnswersTimesOutAndDoneCancels() {
        // Built without an intent, unlike the first test, since only this screen is exercised.
        ActivityController<DeviceConnectionActivity> connection = Robolectric.buildActivity(DeviceConnectionActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = connection.get().findViewById(R.id.device_list_view);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Switched off after the click but before the looper runs, so the connection attempt never
        // gets an answer.
        mSensor.switchOff();
        // Advancing the clock by exactly CONNECT_TIMEOUT_MS lets the timeout task run, and that
        // task raises the error dialog checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NativeDeviceManager.CONNECT_TIMEOUT_MS));

        BasicDialog dialog = (BasicDialog) ShadowDialog.getLatestDialog();
        assertEquals("Something went wrong", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // After the failed connection, done cancels rather than returning OK, and the activity
        // finishes.
        shadowOf(connection.get()).clickMenuItem(R.id.action_done);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(connection.get()).getResultCode());
        assertTrue(connection.get().isFinishing());
        connection.pause().stop().destroy();
    }
}
