/*
 * Stand-in for the road under the phone: a ride north at a set speed, slope and cadence, played on
 * Robolectric's location, sensor and clock shadows. Each second it gives the phone a GPS fix
 * (LocationManager GPS provider), a barometer reading (when the phone has a barometer) and the
 * sensor the samples of that second of pedalling (PedallingMotion, through SensorDevice.send), then
 * lets the app's clock run one second.
 *   new Ride(app).withSensor(sensor).withBarometer().speed(6).slope(0.04f).cadence(85).ride(90);
 */
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import cc.moov.altimeter.AltimeterManager;
import java.time.Duration;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class Ride {
    /** Metres per degree of latitude. */
    public static final double M_PER_DEGREE = 111_195;

    private final Application mApp;
    private final LocationManager mLocationManager;
    private final SensorManager mSensorManager;
    private SensorDevice mSensor;
    private Sensor mBarometer;
    private PedallingMotion mFoot;
    private double mLat = 37.0;
    private double mLon = -122.0;
    private double mAltitude = 100;
    private long mTimeMs = 1_700_000_000_000L;
    private float mSpeed;
    private float mSlope;
    private float mRpm;

    /** Grants the app the location permission and switches the GPS on. */
    public Ride(Application app) {
        mApp = app;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        mLocationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(mLocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        mSensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    }

    /** The pedalling goes through this (connected) sensor. */
    public Ride withSensor(SensorDevice sensor) {
        mSensor = sensor;
        return this;
    }

    /**
     * Gives the phone a barometer. The app looks for one when it starts (AltimeterManager.init), so
     * that look-up runs again; call it before the workout starts.
     */
    public Ride withBarometer() {
        mBarometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        shadowOf(mSensorManager).addSensor(mBarometer);
        AltimeterManager.getInstance().init(mApp);
        return this;
    }

    public Ride at(double lat, double lon, double altitude) {
        mLat = lat;
        mLon = lon;
        mAltitude = altitude;
        return this;
    }

    /** m/s */
    public Ride speed(float speed) {
        mSpeed = speed;
        return this;
    }

    /** Rise over distance (0.05 is 5 %). */
    public Ride slope(float slope) {
        mSlope = slope;
        return this;
    }

    /** Pedal turns a minute; 0 stops pedalling (the sensor then sends nothing). */
    public Ride cadence(float rpm) {
        if (rpm != mRpm || mFoot == null) {
            mFoot = new PedallingMotion(rpm);
        }
        mRpm = rpm;
        return this;
    }

    /** Rides that many seconds. */
    public Ride ride(int seconds) {
        for (int s = 0; s < seconds; s++) {
            if (mSensor != null && mRpm > 0) {
                mSensor.send(mFoot.next(1000));
            }
            if (mBarometer != null) {
                float hPa = (float) (SensorManager.PRESSURE_STANDARD_ATMOSPHERE * Math.pow(1 - mAltitude / 44330, 5.255));
                shadowOf(mSensorManager).sendSensorEventToListeners(
                        SensorEventBuilder.newBuilder().setSensor(mBarometer).setValues(new float[] {hPa}).build());
            }
            // The fix has no speed, bearing or elapsed-realtime stamp; a phone's GPS fixes
            // normally carry all three.
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setTime(mTimeMs);
            fix.setLatitude(mLat);
            fix.setLongitude(mLon);
            fix.setAltitude(mAltitude);
            fix.setAccuracy(5);
            shadowOf(mLocationManager).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            mTimeMs += 1000;
            mLat += mSpeed / M_PER_DEGREE;
            mAltitude += mSpeed * mSlope;
        }
        return this;
    }
}
