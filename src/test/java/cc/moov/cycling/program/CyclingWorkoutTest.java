package cc.moov.cycling.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import cc.moov.ble.BleDevice;
import cc.moov.ble.BleUtils;
import cc.moov.ble.BluetoothLeService;
import cc.moov.ble.ConnectionManager;
import cc.moov.androidbridge.DeviceManagerBridge;
import cc.moov.cycling.model.CyclingWorkoutModel;
import cc.moov.location.MyLocationManager;
import cc.moov.sharedlib.common.ApplicationContextReference;
import cc.moov.sharedlib.models.WorkoutModel;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.onboarding.UserProfile;
import com.activeandroid.ActiveAndroid;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import stubs.device.PedallingMotion;
import stubs.device.SensorDevice;
import stubs.nativecore.NativeWorkout;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CyclingWorkoutTest {
    private Application mApp;
    private Activity mActivity;
    private LocationManager mLocationManager;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        ApplicationContextReference.setContext(mApp);
        ActiveAndroid.initialize(mApp);
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        mLocationManager = (LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(mLocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MyLocationManager.getInstance().init(mApp);
        User user = new User();
        user.setUserId("42");
        UserProfile profile = new UserProfile();
        profile.setHeight(1800);
        profile.setWeight(75000);
        user.setUserProfile(profile);
        ReflectionHelpers.setStaticField(User.class, "sCurrentUser", user);
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        CyclingWorkoutManager.getInstance().stopWorkout();
    }

    private void fix(long timeMs, double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setTime(timeMs);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5);
        shadowOf(mLocationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void liveDataTakesDistanceAndSpeedFromTheGpsFixes() {
        CyclingWorkoutManager.getInstance().startWorkout(mActivity);
        CyclingWorkoutLiveData live = CyclingWorkoutManager.getInstance().getWorkoutLiveData();

        fix(1_000_000, 37.0, -122.0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        fix(1_010_000, 37.0009, -122.0); // 0.0009 degree of latitude north: about 100 m in 10 s

        assertEquals(100, live.total_distance, 1);
        assertEquals(10, live.speed, 0.2);
    }

    @Test
    public void stoppingAGoodRideWritesItsDataFileAndRow() throws Exception {
        SensorDevice sensor = SensorDevice.switchOn(mApp);
        Robolectric.buildService(BluetoothLeService.class).create();
        BleUtils.init();
        DeviceManagerBridge.nativeOpeningScan();
        shadowOf(Looper.getMainLooper()).idle();
        BleDevice device = BluetoothLeService.getInstance().getBleDeviceList().get(0);
        ConnectionManager.getInstance().connectWorkoutDevices(device, null);
        shadowOf(Looper.getMainLooper()).idle();

        CyclingWorkoutManager.getInstance().startWorkout(mActivity);
        CyclingWorkoutLiveData live = CyclingWorkoutManager.getInstance().getWorkoutLiveData();
        String session = NativeWorkout.currentSessionId();
        PedallingMotion foot = new PedallingMotion(90);
        for (int s = 0; s < 65; s++) {
            assertTrue(sensor.send(foot.next(1000)));
            fix(2_000_000 + s * 1000L, 37.0 + s * 0.00005, -122.0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(90, live.cadence, 3);
        assertTrue(CyclingWorkout.getInstance().hasValidDataForGraph());

        assertTrue(CyclingWorkoutManager.getInstance().stopWorkout());

        CyclingWorkoutModel row = WorkoutModel.getBySessionId(session, CyclingWorkoutModel.class);
        assertNotNull(row);
        assertEquals(42, row.getUserId());
        assertEquals(65, row.getDuration(), 1);
        assertEquals(64 * 5.56, row.getMagnitude(), 5);
        File file = new File(mApp.getFilesDir(), "workouts/42/" + row.getStartTime() + "_" + session + ".csv");
        List<String> lines = Files.readAllLines(file.toPath());
        assertEquals("session," + session + "," + row.getStartTime() + ",42,0", lines.get(0));
        String[] last = lines.get(lines.size() - 1).split(",", -1);
        assertEquals(8, last.length);
        assertEquals(90, Float.parseFloat(last[6]), 3);
        assertEquals("", last[7]); // no barometer, no power
    }

    @Test
    public void aRideWithoutPedallingIsNotGoodAndSavesNoRow() {
        CyclingWorkoutManager.getInstance().startWorkout(mActivity);
        String session = NativeWorkout.currentSessionId();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));

        assertFalse(CyclingWorkoutManager.getInstance().stopWorkout());
        assertEquals(null, WorkoutModel.getBySessionId(session, CyclingWorkoutModel.class));
    }
}
