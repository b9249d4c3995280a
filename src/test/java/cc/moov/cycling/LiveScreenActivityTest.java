/*
 * Runs a ride on the live screen end to end under Robolectric. setUp stores a signed-in user,
 * switches on a SensorDevice, starts the BLE service, scans, and connects the first device found,
 * idling the main looper between steps so each callback lands before the next. Tests start
 * LiveScreenActivity as the pre-workout screen would and feed it simulated riding through Ride.
 * They then read the shown numbers, the ongoing notification and the map's polyline. Ending is
 * checked both ways: a long enough ride is saved and opens ReportActivity for its session, and a
 * short one can be kept going or discarded. tearDown stops any workout still running, because
 * CyclingWorkoutManager is a singleton that outlives each test.
 */
package cc.moov.cycling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import cc.moov.androidbridge.AndroidBridge;
import cc.moov.androidbridge.DeviceManagerBridge;
import cc.moov.ble.BluetoothLeService;
import cc.moov.ble.ConnectionManager;
import cc.moov.cycling.model.CyclingWorkoutModel;
import cc.moov.cycling.program.CyclingWorkoutManager;
import cc.moov.sharedlib.common.GlobalStates;
import cc.moov.sharedlib.common.MoovApplication;
import cc.moov.sharedlib.models.WorkoutModel;
import cc.moov.sharedlib.ui.BasicDialog;
import com.google.android.gms.maps.MapView;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.SignedInUser;
import stubs.device.Ride;
import stubs.device.SensorDevice;

@RunWith(RobolectricTestRunner.class)
public class LiveScreenActivityTest {
    private Application mApp;
    private SensorDevice mSensor;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        GlobalStates.getsInstance().setLaunchedNormally(true); // as the launch screen does
        SignedInUser.store("Rider");
        mSensor = SensorDevice.switchOn(mApp);
        Robolectric.buildService(BluetoothLeService.class).create();
        DeviceManagerBridge.nativeOpeningScan();
        idle();
        // get(0) relies on the scan having found exactly the sensor switched on above; the idle
        // before it lets the scan result reach the device list.
        ConnectionManager.getInstance().connectWorkoutDevices(BluetoothLeService.getInstance().getBleDeviceList().get(0), null);
        idle();
    }

    @After
    public void tearDown() {
        CyclingWorkoutManager.getInstance().stopWorkout();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LiveScreenActivity start() {
        LiveScreenActivity.setCreatedByNormalFlow(); // as the pre-workout screen does
        return Robolectric.buildActivity(LiveScreenActivity.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static BasicDialog dialog() {
        // The cast holds because the live screen's dialogs are BasicDialogs; since only the latest
        // dialog is taken, call this right after the dialog opens.
        return (BasicDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(BasicDialog d) {
        return ((TextView) d.findViewById(R.id.title)).getText().toString();
    }

    /** Taps the end button, then drags the slider's circle from its start to the far end. */
    private static void slideToEnd(LiveScreenActivity live) {
        live.findViewById(R.id.end_button).performClick();
        // Gives what the end button starts 400 ms of main-looper time before the slider is
        // measured and touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View slider = live.findViewById(R.id.slide_to_end);
        View circle = live.findViewById(R.id.slide_to_end_circle);
        float y = slider.getHeight() / 2f;
        // The drag starts at the circle's centre, halfway down the slider, and ends at width − x,
        // the mirror point, as far from the right edge as it began from the left. For a 300 px
        // slider with a 40 px circle at left 10, x is 30 and the drag ends at 270.
        float x = circle.getLeft() + circle.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, move and up share the down time t, with event times 300 and 400 ms later, so the
        // slider's touch handling sees them as one gesture.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, slider.getWidth() - x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, slider.getWidth() - x, y, 0));
    }

    @Test
    public void aRideShowsItsNumbersAndEndsInItsReport() {
        // The Ride is set up before the activity starts: speed 5 m/s, slope 0.01, cadence 90, with
        // barometer readings as well.
        Ride ride = new Ride(mApp).withSensor(mSensor).withBarometer().speed(5).slope(0.01f).cadence(90);
        LiveScreenActivity live = start();
        // Read right after start, so the report intent and the saved model can be matched against
        // this session later.
        String session = AndroidBridge.getCurrentSessionId();
        assertNotNull(shadowOf((NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(MoovApplication.CYCLING_ONGOING_NOTIFICATION_ID));
        assertEquals(3, live.mViewPager.getAdapter().getCount()); // map, cadence, power

        ride.ride(65);
        assertEquals("0.2 mi", text(live, R.id.total_distance)); // 64 s at 5 m/s: 320 m
        assertEquals("01:05", text(live, R.id.total_time));
        // 5 m/s is 18 km/h, about 11.18 mph, shown rounded as 11.2.
        assertEquals("11.2 mph", text(live, R.id.current_speed));
        // Cadence passes when it is within 3 of 90.
        assertEquals(90, Integer.parseInt(text(live, R.id.cadence)), 3);
        MapView map = live.findViewById(R.id.map_view);
        // More than 10 points shows the route grew as the ride went, rather than holding only its
        // start.
        assertTrue(map.getMap().getPolylines().get(0).getPoints().size() > 10);
        // Page 2 of the pager is the power page; selecting it and idling lets the page's views
        // exist before power is read.
        live.mViewPager.setCurrentItem(2);
        idle();
        assertTrue(Integer.parseInt(text(live, R.id.power)) > 50);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // stops pedalling
        assertEquals("0", text(live, R.id.cadence));

        // Back during a ride does not leave the screen; it opens the finish dialog checked next.
        live.onBackPressed();
        assertEquals("Finish riding?", title(dialog()));
        dialog().findViewById(R.id.button_cancel).performClick(); // End Workout
        idle();

        Intent report = shadowOf(live).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(session, report.getStringExtra("session_id"));
        // 1 is the id of the user stored in setUp; ProfileSettingsTest also lists that user's
        // rides as user 1.
        assertEquals(1L, report.getLongExtra("user_id", 0));
        // A ride this long is saved under the session id read at start, the same id the report
        // receives.
        assertNotNull(WorkoutModel.getBySessionId(session, CyclingWorkoutModel.class));
        assertFalse(CyclingWorkoutManager.getInstance().isInWorkout());
        assertTrue(live.isFinishing());
    }

    @Test
    public void endingTooShortARideOffersToKeepGoing() {
        LiveScreenActivity live = start();
        String session = AndroidBridge.getCurrentSessionId();
        // 10 s pass with no Ride feeding data, and the ride is then judged too short.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        slideToEnd(live);
        assertEquals("That was short!", title(dialog()));
        dialog().findViewById(R.id.button_okay).performClick(); // Keep Going
        // Keep Going leaves the workout running, which is why the slide can be done a second time.
        assertTrue(CyclingWorkoutManager.getInstance().isInWorkout());

        slideToEnd(live);
        dialog().findViewById(R.id.button_cancel).performClick(); // End Workout
        idle();
        assertFalse(CyclingWorkoutManager.getInstance().isInWorkout());
        // Ending a short ride discards it: no report screen starts and nothing is saved under its
        // session.
        assertNull(shadowOf(live).getNextStartedActivity());
        assertNull(WorkoutModel.getBySessionId(session, CyclingWorkoutModel.class));
        assertTrue(live.isFinishing());
    }
}
