/*
 * Tests the cycling report screen under Robolectric. Each test first puts a workout in the
 * history, either by riding with the simulated sensor through the workout manager or by storing
 * one directly. It then opens ReportActivity through openReport with user and session extras and
 * checks what the screen shows or does. setUp marks the app as launched normally and makes user 42
 * the current user, so the report's lookups and the stored workouts all concern the same user.
 */
package cc.moov.cycling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import cc.moov.androidbridge.AndroidBridge;
import cc.moov.androidbridge.DeviceManagerBridge;
import cc.moov.ble.BluetoothLeService;
import cc.moov.ble.ConnectionManager;
import cc.moov.cycling.model.CyclingWorkoutModel;
import cc.moov.cycling.program.CyclingWorkoutManager;
import cc.moov.sharedlib.common.GlobalStates;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.onboarding.UserProfile;
import cc.moov.sharedlib.ui.BasicDialog;
import cc.moov.sharedlib.ui.report.Jumbotron;
import cc.moov.sharedlib.ui.report.MetricBlock;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import stubs.device.Ride;
import stubs.device.SensorDevice;
import stubs.nativecore.StoredWorkout;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        GlobalStates.getsInstance().setLaunchedNormally(true);
        User user = new User();
        user.setUserId("42");
        user.setAccessToken("token");
        UserProfile profile = new UserProfile();
        // The first test expects 1380 m to read "1.4", kilometres to one decimal, so the profile
        // uses metric units.
        profile.setUnit(UserProfile.UNIT_TYPE_METRIC);
        profile.setWeight(75000);
        user.setUserProfile(profile);
        // Written straight into User's static field, so this user is already current before any
        // activity of a test is built.
        ReflectionHelpers.setStaticField(User.class, "sCurrentUser", user);
    }

    private Activity openReport(String sessionId) {
        Intent intent = new Intent(mApp, ReportActivity.class);
        // The long 42 names the same user as the string id set in setUp, which is also the user
        // the workouts are stored under.
        intent.putExtra("user_id", 42L);
        intent.putExtra("session_id", sessionId);
        Activity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // setup() has already taken the activity to resumed; idling then runs whatever it posted
        // to the main looper before the caller reads its views or dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        return report;
    }

    @Test
    public void theReportOfARideShowsItsDistanceAndSplits() {
        SensorDevice sensor = SensorDevice.switchOn(mApp);
        Robolectric.buildService(BluetoothLeService.class).create();
        // The service is created before the scan, and the idle after the scan lets its results
        // arrive before the device list is read; index 0 is the one sensor switched on.
        DeviceManagerBridge.nativeOpeningScan();
        shadowOf(Looper.getMainLooper()).idle();
        ConnectionManager.getInstance().connectWorkoutDevices(BluetoothLeService.getInstance().getBleDeviceList().get(0), null);
        shadowOf(Looper.getMainLooper()).idle();
        Ride ride = new Ride(mApp).withSensor(sensor);

        CyclingWorkoutManager.getInstance().startWorkout(Robolectric.buildActivity(Activity.class).setup().get());
        ride.speed(20).cadence(90).ride(70); // 69 stretches of 20 m between the fixes: 1380 m
        assertTrue(CyclingWorkoutManager.getInstance().stopWorkout());

        Activity report = openReport(AndroidBridge.getCurrentSessionId());

        Jumbotron jumbotron = report.findViewById(R.id.jumbotron);
        assertEquals("1.4", ((MetricBlock) jumbotron.getMetricListView().getChildAt(0)).getContent().toString());
        // Two rows for 1380 m; in CyclingReportDataBuilderTest a 2500 m ride gives 3, so a partial
        // last split gets its own row.
        assertEquals(2, ((ViewGroup) report.findViewById(R.id.splits_container)).getChildCount());
    }

    @Test
    public void tooLittleDataShowsTheDialogAndClosesTheReport() {
        // A 30 s workout for user 42, at the 8 m/s and 90 that the launcher's report step also
        // passes, is too short for a report; the delete test stores 120 s instead.
        Activity report = openReport(StoredWorkout.store(42, 30, 8, 90, true));

        BasicDialog dialog = (BasicDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.<android.widget.TextView>findViewById(R.id.message).getText().toString()
                .startsWith("There isn't enough data"));
        dialog.findViewById(R.id.button_okay).performClick();
        assertTrue(report.isFinishing());
    }

    @Test
    public void deleteRemovesTheWorkoutFromTheHistory() {
        String session = StoredWorkout.store(42, 120, 8, 90, false);
        assertEquals(1, CyclingWorkoutModel.listByUserId(42, CyclingWorkoutModel.class).size());
        Activity report = openReport(session);

        shadowOf(report).clickMenuItem(R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_okay).performClick();
        // Idle so the work posted by the confirm button has run before the history is read again.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, CyclingWorkoutModel.listByUserId(42, CyclingWorkoutModel.class).size());
        // The row is still found by its session id, now with status 2, while the per-user list no
        // longer counts it.
        assertEquals(2, CyclingWorkoutModel.getBySessionId(session, CyclingWorkoutModel.class).getStatus());
        assertTrue(report.isFinishing());
    }
}
