/*
 * Stand-in for the native core's workout part (the C++ "bridge" library is not here and is not
 * rebuilt): the cycling workout behind the natives of CyclingWorkout, CyclingWorkoutLiveData,
 * AltimeterBridge and MyLocationManager (shadows in this package). It takes the GPS fixes, the
 * barometer readings and the cadence of the sensor pipeline, keeps distance, speed, elevation,
 * slope, cadence, power and calories, fills the live data once a second (and on each fix), and on
 * stop writes the session's data file (path from CyclingWorkoutDataFileHelper; a line
 * "session,<id>,<start s>,<user id>,<barometer 0|1>", then one record a second:
 * "<ms>,<lat>,<lon>,<elevation m>,<distance m>,<speed m/s>,<cadence>,<power W>") and saves the workout row through
 * CyclingWorkoutModel.saveForNativeCodeToCall, as the core does.
 * Times come from the clock (SystemClock.uptimeMillis: the media time), so idling the main
 * looper lets the ride run. Calls into Java are made on the main looper.
 */
package stubs.nativecore;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import cc.moov.androidbridge.AltimeterBridge;
import cc.moov.androidbridge.AndroidBridge;
import cc.moov.androidbridge.events.LocationUpdateFiltered;
import cc.moov.cycling.model.CyclingWorkoutDataFileHelper;
import cc.moov.cycling.model.CyclingWorkoutModel;
import cc.moov.cycling.model.CyclingWorkoutSpecificData;
import cc.moov.cycling.program.CyclingWorkoutLiveData;
import cc.moov.sharedlib.cloud.ServerConfig;
import cc.moov.sharedlib.models.EnvInfo;
import cc.moov.sharedlib.models.WorkoutModel;
import cc.moov.sharedlib.onboarding.User;
import com.fenlero.UploadQueue;
import com.google.protobuf.ByteString;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public final class NativeWorkout {
    /** A ride shorter than this has too little data for the report. */
    public static final long MIN_RIDE_MS = 60_000;
    /** A workout with less pedalling than this did not look like cycling. */
    public static final long MIN_PEDALLING_MS = 30_000;
    /** Cadence (and speed) fall to 0 when no sample (fix) came for this long. */
    public static final long STALE_MS = 5_000;
    /** Fixes less accurate than this (m) are dropped, as are jumps faster than MAX_SPEED (m/s). */
    public static final float MAX_ACCURACY_M = 50;
    public static final float MAX_SPEED = 40;
    /** The workout type of a ride in the workouts table and on the server. */
    public static final int WORKOUT_TYPE_CYCLING = 1;

    static final float BIKE_KG = 9;
    static final float G = 9.81f;
    static final float ROLLING = 0.005f;
    static final float AIR_DENSITY = 1.225f;
    static final float DRAG_AREA = 0.4f;
    static final float EFFICIENCY = 0.24f;
    static final float SLOPE_DISTANCE_M = 20;
    private static final long TICK_MS = 1000;

    private static NativeWorkout sInstance;
    private static Object sApplication;

    /** The core of the running app: each Robolectric test runs a new application, and gets a fresh core. */
    public static NativeWorkout get() {
        if (sInstance == null || sApplication != RuntimeEnvironment.getApplication()) {
            sInstance = new NativeWorkout();
            sApplication = RuntimeEnvironment.getApplication();
        }
        return sInstance;
    }

    /** One GPS fix as the location service handed it on. */
    private static final class Fix {
        final long atMs;
        final long timeMs;
        final double lat;
        final double lon;
        final double altitude;

        Fix(long atMs, long timeMs, double lat, double lon, double altitude) {
            this.atMs = atMs;
            this.timeMs = timeMs;
            this.lat = lat;
            this.lon = lon;
            this.altitude = altitude;
        }
    }

    private final Runnable mTick = this::tick;
    private final List<String> mRecords = new ArrayList<>();
    private final List<float[]> mSlopeTrail = new ArrayList<>();
    private Handler mHandler;

    // the ride
    private boolean mRunning;
    private String mSessionId;
    private long mUserId;
    private long mStartWallMs;
    private long mStartMs;
    private long mEndMs;
    private float mWeightKg;
    private long mLastTickMs;
    private long mPedallingMs;
    private double mWork;
    private double mCadenceSum;
    private int mCadenceCount;
    private double mPowerSum;
    private int mPowerCount;
    private File mDataFile;

    // location
    private Fix mLastFix;
    private Fix mFirstFix;
    private double mDistance;
    private float mSpeed;
    private float mFilteredSpeed;

    // barometer
    private boolean mBarometer;
    private float mElevation = Float.NaN;
    private float mSlope;

    // cadence (from the sensor pipeline)
    private float mCadence;
    private long mCadenceAtMs = -STALE_MS;
    private int mStrokes;
    private long mLastStrokeMs;

    // the live data of the screen
    private CyclingWorkoutLiveData mLiveData;
    private long mLiveDataPointer;
    private long mNextPointer = 1;

    /** The clock of the ride (ms). */
    public static long now() {
        return SystemClock.uptimeMillis();
    }

    /** A time of the ride's clock on the media clock the live screen reads (AndroidBridge.getMediaTimeTick), in s. */
    private static double mediaSeconds(long at) {
        return (at - (now() - AndroidBridge.getMediaTimeTick())) / 1000.0;
    }

    // ---- CyclingWorkout

    void start(float heightM, float weightKg, boolean male) {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mWeightKg = weightKg;
        mUserId = WorkoutModel.getCurrentUserId();
        mStartWallMs = System.currentTimeMillis();
        mStartMs = now();
        mEndMs = 0;
        mLastTickMs = mStartMs;
        mSessionId = UUID.randomUUID().toString();
        // the session id stays after stop: the live screen hands it to the report
        ShadowAndroidBridge.setCurrentSessionId(mSessionId);
        mRecords.clear();
        mSlopeTrail.clear();
        mPedallingMs = 0;
        mWork = 0;
        mCadenceSum = mPowerSum = 0;
        mCadenceCount = mPowerCount = 0;
        mDistance = 0;
        mSpeed = mFilteredSpeed = 0;
        mFirstFix = null;
        mBarometer = false;
        mElevation = Float.NaN;
        mSlope = 0;
        mStrokes = 0;
        mDataFile = null;
        if (altimeterReady() && AltimeterBridge.isAvailable()) {
            AltimeterBridge.start();
        }
        handler().removeCallbacks(mTick);
        handler().postDelayed(mTick, TICK_MS);
    }

    void stop(float calories, float totalDistance, float heightM, float weightKg, boolean male) {
        if (!mRunning) {
            return;
        }
        if (now() > mLastTickMs) {
            tick(); // the last partial second
        }
        mRunning = false;
        mEndMs = now();
        handler().removeCallbacks(mTick);
        if (altimeterReady()) {
            AltimeterBridge.stop();
        }
        if (!hasValidDataForGraph()) {
            return; // "nothing will be saved if you end now"
        }
        mDataFile = writeDataFile();
        if (isGood()) {
            saveRow(calories, totalDistance, heightM, weightKg);
        }
    }

    /** Enough ride for the report's graphs: at least a minute. */
    boolean hasValidDataForGraph() {
        long end = mRunning ? now() : mEndMs;
        return mSessionId != null && end - mStartMs >= MIN_RIDE_MS;
    }

    /** It looked like cycling: the sensor saw pedalling for at least 30 s. */
    boolean isGood() {
        return mPedallingMs >= MIN_PEDALLING_MS;
    }

    /** Queues the session's data file for the server (POST running_session) in the upload folder. */
    void uploadProtobuf() {
        if (mSessionId == null) {
            return;
        }
        byte[] content;
        try {
            content = mDataFile != null ? Files.readAllBytes(mDataFile.toPath()) : dataFileText().getBytes(StandardCharsets.UTF_8);
        } catch (IOException e) {
            content = dataFileText().getBytes(StandardCharsets.UTF_8);
        }
        User user = User.getCurrentUser();
        NativeUploadQueue.queue(String.format(Locale.US, "%s/api/v1/running_session?user_id=%d", ServerConfig.getServerURL(), mUserId),
                UploadQueue.HttpMethod.POST, content, user != null ? user.getAccessToken() : null);
    }

    // ---- CyclingWorkoutLiveData

    long attachLiveData(CyclingWorkoutLiveData liveData, float userWeight, float userHeight) {
        mLiveData = liveData;
        mLiveDataPointer = mNextPointer++;
        if (!mRunning && userWeight > 0) {
            mWeightKg = userWeight / 1000f; // the profile keeps grams
        }
        fill();
        return mLiveDataPointer;
    }

    void detachLiveData(long pointer) {
        if (pointer != 0 && pointer == mLiveDataPointer) {
            mLiveData = null;
            mLiveDataPointer = 0;
        }
    }

    // ---- inputs

    /** A GPS fix (MyLocationManager.nativeOnLocationChanged): filtered, then handed to the map. */
    void onLocation(long timeMs, double lat, double lon, double altitude, float speed, float bearing, float accuracy) {
        long at = now();
        if (accuracy > MAX_ACCURACY_M) {
            return;
        }
        double step = 0;
        float derivedSpeed = 0;
        if (mLastFix != null) {
            step = haversine(mLastFix.lat, mLastFix.lon, lat, lon);
            long dt = timeMs > mLastFix.timeMs ? timeMs - mLastFix.timeMs : at - mLastFix.atMs;
            if (dt > 0) {
                derivedSpeed = (float) (step * 1000 / dt);
                if (derivedSpeed > MAX_SPEED) {
                    return; // a jump, not a ride
                }
            }
        }
        Fix fix = new Fix(at, timeMs, lat, lon, altitude);
        mSpeed = speed > 0 ? speed : derivedSpeed;
        mFilteredSpeed = mLastFix == null ? mSpeed : 0.5f * mFilteredSpeed + 0.5f * mSpeed;
        mLastFix = fix;
        if (mRunning) {
            mDistance += step;
            if (mFirstFix == null) {
                mFirstFix = fix;
            }
        }
        LocationUpdateFiltered.Parameter p = new LocationUpdateFiltered.Parameter();
        p.tick = AndroidBridge.getMediaTimeTick();
        p.lat = lat;
        p.lon = lon;
        p.altitude = (float) altitude;
        p.speed = speed;
        p.filtered_speed = mFilteredSpeed;
        p.course = bearing;
        p.horizontal_accuracy = accuracy;
        p.vertical_accuracy = accuracy;
        p.filtered_distance = (int) mDistance;
        p.distance_in_double_precision = mDistance;
        NativeEvents.fire(LocationUpdateFiltered.class, p);
        if (mRunning) {
            fill();
        }
    }

    /** A barometer reading (AltimeterBridge.nativeOnPressureChanged): the elevation, smoothed. */
    void onPressure(float kPa, float altitude) {
        if (kPa <= 0) {
            return;
        }
        mBarometer = true;
        mElevation = Float.isNaN(mElevation) ? altitude : 0.7f * mElevation + 0.3f * altitude;
    }

    /** The cadence the sensor pipeline measured from a sample (rpm, 0 when not pedalling). */
    void onCadence(float rpm, int strokes) {
        long at = now();
        mCadence = rpm;
        if (rpm > 0) {
            mCadenceAtMs = at;
        }
        if (mRunning) {
            mStrokes += strokes;
            if (strokes > 0) {
                mLastStrokeMs = at;
            }
        }
    }

    // ---- the ride, once a second

    private void tick() {
        if (!mRunning) {
            return;
        }
        long at = now();
        long dt = at - mLastTickMs;
        mLastTickMs = at;
        if (mLastFix == null || at - mLastFix.atMs > STALE_MS) {
            mSpeed = 0;
            mFilteredSpeed = 0;
        }
        float cadence = cadence(at);
        if (cadence > 0) {
            mPedallingMs += dt;
            mCadenceSum += cadence;
            mCadenceCount++;
        }
        mSlope = slope();
        float power = cadence > 0 ? power(mSpeed, mSlope) : 0;
        mWork += power * dt / 1000.0;
        mPowerSum += power;
        mPowerCount++;
        mRecords.add(record(at - mStartMs, cadence, power));
        fill();
        handler().removeCallbacks(mTick);
        handler().postDelayed(mTick, TICK_MS);
    }

    private float cadence(long at) {
        return at - mCadenceAtMs <= STALE_MS ? mCadence : 0;
    }

    /** Elevation change over the last 20 m or more of distance; 0 without a barometer. */
    private float slope() {
        if (!mBarometer || Float.isNaN(mElevation)) {
            return 0;
        }
        float distance = (float) mDistance;
        mSlopeTrail.add(new float[] {distance, mElevation});
        if (mSlopeTrail.size() > 60) {
            mSlopeTrail.remove(0);
        }
        for (int i = mSlopeTrail.size() - 2; i >= 0; i--) {
            float[] back = mSlopeTrail.get(i);
            if (distance - back[0] >= SLOPE_DISTANCE_M) {
                return Math.max(-0.5f, Math.min(0.5f, (mElevation - back[1]) / (distance - back[0])));
            }
        }
        return 0;
    }

    /** Power (W) to ride at speed up the slope: gravity, rolling resistance and air drag. */
    float power(float speed, float slope) {
        double angle = Math.atan(slope);
        double mass = mWeightKg + BIKE_KG;
        double force = mass * G * (Math.sin(angle) + ROLLING * Math.cos(angle)) + 0.5 * AIR_DENSITY * DRAG_AREA * speed * speed;
        return (float) Math.max(0, force * speed);
    }

    private float calories() {
        return (float) (mWork / EFFICIENCY / NativeReport.JOULES_PER_KCAL);
    }

    private String record(long tMs, float cadence, float power) {
        StringBuilder sb = new StringBuilder();
        sb.append(tMs).append(',');
        if (mLastFix != null) {
            sb.append(num(mLastFix.lat, 7)).append(',').append(num(mLastFix.lon, 7)).append(',');
        } else {
            sb.append(",,");
        }
        float elevation = elevation();
        sb.append(Float.isNaN(elevation) ? "" : num(elevation, 2)).append(',');
        sb.append(num(mDistance, 2)).append(',');
        sb.append(num(mSpeed, 2)).append(',');
        sb.append(num(cadence, 1)).append(',');
        sb.append(mBarometer ? num(power, 1) : "");
        return sb.toString();
    }

    /** The barometer's elevation, else the GPS altitude, else unknown (NaN). */
    private float elevation() {
        if (mBarometer && !Float.isNaN(mElevation)) {
            return mElevation;
        }
        return mLastFix != null ? (float) mLastFix.altitude : Float.NaN;
    }

    private static String num(double v, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", v);
    }

    /** Copies the ride into the live data's public fields and calls its change callback. */
    private void fill() {
        CyclingWorkoutLiveData d = mLiveData;
        if (d == null) {
            return;
        }
        long at = now();
        float cadence = cadence(at);
        d.cadence = cadence;
        d.estimated_cadence = cadence * 2; // pedal strokes (half turns) per minute
        d.cadence_last_update_time = mediaSeconds(mCadenceAtMs);
        d.estimated_cadence_last_update_time = d.cadence_last_update_time;
        d.average_cadence = mCadenceCount > 0 ? (float) (mCadenceSum / mCadenceCount) : 0;
        float elevation = elevation();
        d.altitude = Float.isNaN(elevation) ? 0 : elevation;
        d.slope = mSlope;
        d.step_count = mStrokes;
        d.last_step_time = mediaSeconds(mLastStrokeMs);
        d.speed = mSpeed;
        d.total_distance = (float) mDistance;
        d.total_time = mRunning ? (at - mStartMs) / 1000.0 : (mEndMs - mStartMs) / 1000.0;
        d.is_pedalling = cadence > 0;
        d.power = d.is_pedalling ? power(mSpeed, mSlope) : 0;
        d.average_power = mPowerCount > 0 ? (float) (mPowerSum / mPowerCount) : 0;
        d.calories = calories();
        ReflectionHelpers.callInstanceMethod(d, "trigger_on_change_callback");
    }

    // ---- on stop: the data file and the row

    private String dataFileText() {
        StringBuilder sb = new StringBuilder();
        sb.append("session,").append(mSessionId).append(',').append(mStartWallMs / 1000).append(',')
                .append(mUserId).append(',').append(mBarometer ? 1 : 0).append('\n');
        for (String r : mRecords) {
            sb.append(r).append('\n');
        }
        return sb.toString();
    }

    private File writeDataFile() {
        File file = new File(dataFilePath(mUserId, mStartWallMs / 1000, mSessionId));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(dataFileText().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        return file;
    }

    static String dataFilePath(long userId, long startTimeSec, String sessionId) {
        return CyclingWorkoutDataFileHelper.getWorkoutFilePath(userId, startTimeSec, sessionId).runningSessionGraphPath;
    }

    private void saveRow(float calories, float totalDistance, float heightM, float weightKg) {
        long startSec = mStartWallMs / 1000;
        long durationSec = (mEndMs - mStartMs) / 1000;
        long nowSec = System.currentTimeMillis() / 1000;
        CyclingWorkoutModel row = new CyclingWorkoutModel();
        row.setSessionId(mSessionId);
        row.setUserId(mUserId);
        row.setTitle(title(mStartWallMs));
        row.setWorkoutType(WORKOUT_TYPE_CYCLING);
        row.setProgram(0);
        row.setCalories(calories > 0 ? calories : calories());
        row.setStartTime(startSec);
        row.setEndTime(startSec + durationSec);
        row.setDuration(durationSec);
        row.setMagnitude(totalDistance > 0 ? totalDistance : (float) mDistance);
        if (mFirstFix != null) {
            row.setLocationLat((float) mFirstFix.lat);
            row.setLocationLong((float) mFirstFix.lon);
        }
        row.setStatus(1); // its data file is here
        row.setUploadStatus(0);
        row.setCreatedAt(nowSec);
        row.setUpdatedAt(nowSec);
        row.setWorkoutEnvInfo(EnvInfo.getInfo());
        CyclingWorkoutSpecificData specific = new CyclingWorkoutSpecificData();
        specific.setUserHeight(heightM);
        specific.setUserWeight(weightKg);
        row.setProgramSpecificData(specific);
        try {
            Method save = CyclingWorkoutModel.class.getDeclaredMethod("saveForNativeCodeToCall");
            save.setAccessible(true);
            save.invoke(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot save the workout row", e);
        }
    }

    /** "Morning ride", "Afternoon ride", ... from the hour the ride started. */
    static String title(long startWallMs) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startWallMs);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        String part = hour < 5 ? "Night" : hour < 12 ? "Morning" : hour < 17 ? "Afternoon" : hour < 21 ? "Evening" : "Night";
        return part + " ride";
    }

    // ---- helpers

    /** Metres between two points on the earth (haversine). */
    static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double r = 6_371_000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** The AltimeterManager installs the bridge's handler at start; without it there is no barometer. */
    private static boolean altimeterReady() {
        return ReflectionHelpers.getStaticField(AltimeterBridge.class, "sAltimeterBridgeHandler") != null;
    }

    private Handler handler() {
        if (mHandler == null || mHandler.getLooper() != Looper.getMainLooper()) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }
}
