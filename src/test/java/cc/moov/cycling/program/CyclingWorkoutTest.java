/*
 * Runs cycling workouts through CyclingWorkoutManager while a Ride object feeds GPS fixes and,
 * when asked, sensor cadence or barometer data. It then checks the live data, the database row and
 * CSV file written on stop, and the upload queue. setUp installs a current user with id 42 and
 * builds a plain activity to start workouts from. tearDown stops any workout still running.
 * connectedSensor switches on a sensor, creates the BLE service, scans, and connects the first
 * device found before a workout starts.
 */
package cc.moov.cycling.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import cc.moov.androidbridge.AndroidBridge;
import cc.moov.androidbridge.DeviceManagerBridge;
import cc.moov.ble.BleDevice;
import cc.moov.ble.BluetoothLeService;
import cc.moov.ble.ConnectionManager;
import cc.moov.cycling.model.CyclingWorkoutModel;
import cc.moov.sharedlib.cloud.UploadQueue;
import cc.moov.sharedlib.models.WorkoutModel;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.onboarding.UserProfile;
import com.fenlero.UploadQueue.upload_message;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import stubs.device.Ride;
import stubs.device.SensorDevice;

@RunWith(RobolectricTestRunner.class)
public class CyclingWorkoutTest {
    private Application mApp;
    private Activity mActivity;
    private Ride mRide;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        mRide = new Ride(mApp);
        User user = new User();
        user.setUserId("42");
        UserProfile profile = new UserProfile();
        profile.setHeight(1800);
        profile.setWeight(75000);
        user.setUserProfile(profile);
        // Setting sCurrentUser directly gives every lookup user 42 without logging in. That id
        // then shows up in the row, the file path and the upload URL.
        ReflectionHelpers.setStaticField(User.class, "sCurrentUser", user);
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The manager is a single instance, so a workout left running would carry into the next
        // test.
        CyclingWorkoutManager.getInstance().stopWorkout();
    }

    private SensorDevice connectedSensor() {
        SensorDevice sensor = SensorDevice.switchOn(mApp);
        Robolectric.buildService(BluetoothLeService.class).create();
        DeviceManagerBridge.nativeOpeningScan();
        shadowOf(Looper.getMainLooper()).idle();
        // The idles above deliver the scan results and connection callbacks, so the list holds the
        // switched-on sensor at index 0.
        BleDevice device = BluetoothLeService.getInstance().getBleDeviceList().get(0);
        ConnectionManager.getInstance().connectWorkoutDevices(device, null);
        shadowOf(Looper.getMainLooper()).idle();
        return sensor;
    }

    @Test
    public void liveDataTakesDistanceAndSpeedFromTheGpsFixes() {
        CyclingWorkoutManager.getInstance().startWorkout(mActivity);
        CyclingWorkoutLiveData live = CyclingWorkoutManager.getInstance().getWorkoutLiveData();

        mRide.speed(8).ride(11); // ten stretches of 8 m between eleven fixes

        // Ten stretches of 8 m give 80 m.
        assertEquals(80, live.total_distance, 0.5);
        assertEquals(8, live.speed, 0.1);
    }

    @Test
    public void stoppingAGoodRideWritesItsDataFileAndRow() throws Exception {
        mRide.withSensor(connectedSensor());
        CyclingWorkoutManager.getInstance().startWorkout(mActivity);
        CyclingWorkoutLiveData live = CyclingWorkoutManager.getInstance().getWorkoutLiveData();
        String session = AndroidBridge.getCurrentSessionId();

        // 65 fixes at 5 m/s make 64 stretches, so the row should show about 65 s and 64 × 5 = 320
        // m.
        mRide.speed(5).cadence(90).ride(65);
        assertEquals(90, live.cadence, 3);
        assertTrue(CyclingWorkout.getInstance().hasValidDataForGraph());
        // stopWorkout returns true for a ride with valid data and false otherwise, as the next
        // test shows.
        assertTrue(CyclingWorkoutManager.getInstance().stopWorkout());
        // the GPS is let go with the workout
        assertTrue(shadowOf((LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());

        CyclingWorkoutModel row = WorkoutModel.getBySessionId(session, CyclingWorkoutModel.class);
        assertNotNull(row);
        assertEquals(42, row.getUserId());
        assertEquals(65, row.getDuration(), 1);
        assertEquals(64 * 5, row.getMagnitude(), 1);
        // The file is named workouts/<user id>/<start time>_<session id>.csv under the app's files
        // directory.
        File file = new File(mApp.getFilesDir(), "workouts/42/" + row.getStartTime() + "_" + session + ".csv");
        List<String> lines = Files.readAllLines(file.toPath());
        assertEquals("session," + session + "," + row.getStartTime() + ",42,0", lines.get(0));
        // A limit of -1 keeps trailing empty fields, so the empty last column is counted as the
        // 8th. Without it, split would drop that column and return 7.
        String[] last = lines.get(lines.size() - 1).split(",", -1);
        assertEquals(8, last.length);
        assertEquals(90, Float.parseFloat(last[6]), 3);
        assertEquals("", last[7]); // no barometer, no power
    }

    @Test
    public void aRideWithoutPedallingIsNotGoodSavesNoRowAndQueuesItsData() throws Exception {
        CyclingWorkoutManager.getInstance().startWorkout(mActivity);
        String session = AndroidBridge.getCurrentSessionId();
        mRide.speed(5).ride(70);

        // The same kind of ride without cadence makes stopWorkout return false and save no row.
        assertFalse(CyclingWorkoutManager.getInstance().stopWorkout());
        assertNull(WorkoutModel.getBySessionId(session, CyclingWorkoutModel.class));

        CyclingWorkout.getInstance().uploadProtobuf();
        // uploadProtobuf leaves exactly one upload_message file in the cache's tmp upload folder.
        // Its URL carries user_id=42, and its content starts with the CSV header line.
        File[] queued = new File(mApp.getCacheDir(), "tmp/" + UploadQueue.UPLOAD_FOLDER_NAME).listFiles();
        assertEquals(1, queued.length);
        upload_message message = upload_message.parseFrom(Files.readAllBytes(queued[0].toPath()));
        assertTrue(message.getUrl().endsWith("/api/v1/running_session?user_id=42"));
        assertTrue(message.getContent().toStringUtf8().startsWith("session," + session + ","));
    }

    @Test
    public void theBarometerGivesTheSlope() {
        mRide.withBarometer();
        CyclingWorkoutManager.getInstance().startWorkout(mActivity);
        CyclingWorkoutLiveData live = CyclingWorkoutManager.getInstance().getWorkoutLiveData();

        mRide.at(37, -122, 100).speed(5).slope(0.05f).ride(30);

        assertEquals(0.05, live.slope, 0.01);
        // 30 fixes make 29 stretches of 5 m, about 145 m; 5% of that is about 7 m, and 100 m plus
        // 7 m gives the expected 107.
        assertEquals(107, live.altitude, 1);
    }
}
