/*
 * Part of the native core's workout stand-in (see NativeWorkout): a workout that was ridden before,
 * as the workout part leaves it on stop. It writes the session data file (format as NativeWorkout
 * writes it, path from CyclingWorkoutDataFileHelper) of a ride north at a steady speed and cadence, one record
 * a second, from the GPS fixes of that ride (with a barometer, 30 m of climbing in its middle
 * third), and saves the workout row through CyclingWorkoutModel.saveForNativeCodeToCall.
 * Used by the start (AppLauncher step "report:") and by the tests to have a workout in the history.
 */
package stubs.nativecore;

import cc.moov.cycling.model.CyclingWorkoutDataFileHelper;
import cc.moov.cycling.model.CyclingWorkoutModel;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public final class StoredWorkout {
    private static final double METRES_PER_DEGREE_LAT = 111_195.0;
    private static final float RIDER_KG = 75;

    private StoredWorkout() {
    }

    /** Stores a ride of the given length (s) and speed (m/s) for the user; returns its session id. */
    public static String store(long userId, int seconds, float speed, float cadenceRpm, boolean barometer) {
        String sessionId = UUID.randomUUID().toString();
        long startWallMs = System.currentTimeMillis() - seconds * 1000L;
        long startSec = startWallMs / 1000;
        StringBuilder sb = new StringBuilder();
        sb.append("session,").append(sessionId).append(',').append(startSec).append(',').append(userId)
                .append(',').append(barometer ? 1 : 0).append('\n');
        double lat = 37.0, lon = -122.0, distance = 0, work = 0;
        float elevation = 100, climbFrom = seconds / 3f, climbTo = 2 * seconds / 3f;
        float climbRate = 30 / Math.max(1, climbTo - climbFrom);
        for (int t = 0; t <= seconds; t++) {
            double nextLat = 37.0 + t * speed / METRES_PER_DEGREE_LAT;
            distance += NativeWorkout.haversine(lat, lon, nextLat, lon);
            lat = nextLat;
            float rise = t > climbFrom && t <= climbTo ? climbRate : 0;
            elevation += rise;
            float power = power(speed, rise / Math.max(0.1f, speed));
            work += power;
            sb.append(t * 1000L).append(',').append(num(lat, 7)).append(',').append(num(lon, 7)).append(',')
                    .append(num(elevation, 2)).append(',').append(num(distance, 2)).append(',')
                    .append(num(speed, 2)).append(',').append(num(cadenceRpm, 1)).append(',')
                    .append(barometer ? num(power, 1) : "").append('\n');
        }
        File file = new File(CyclingWorkoutDataFileHelper.getWorkoutFilePath(userId, startSec, sessionId).runningSessionGraphPath);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }

        CyclingWorkoutModel row = new CyclingWorkoutModel();
        row.setSessionId(sessionId);
        row.setUserId(userId);
        row.setTitle(NativeWorkout.title(startWallMs));
        row.setWorkoutType(NativeWorkout.WORKOUT_TYPE_CYCLING);
        row.setCalories((float) (work / NativeWorkout.EFFICIENCY / NativeReport.JOULES_PER_KCAL));
        row.setStartTime(startSec);
        row.setEndTime(startSec + seconds);
        row.setDuration(seconds);
        row.setMagnitude((float) distance);
        row.setLocationLat(37.0f);
        row.setLocationLong(-122.0f);
        row.setStatus(1); // its data file is here
        row.setCreatedAt(startSec + seconds);
        row.setUpdatedAt(startSec + seconds);
        try {
            Method save = CyclingWorkoutModel.class.getDeclaredMethod("saveForNativeCodeToCall");
            save.setAccessible(true);
            save.invoke(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot save the workout row", e);
        }
        return sessionId;
    }

    /** Power (W) to ride at speed up the slope, as the workout part works it out. */
    private static float power(float speed, float slope) {
        double angle = Math.atan(slope);
        double mass = RIDER_KG + NativeWorkout.BIKE_KG;
        double force = mass * NativeWorkout.G * (Math.sin(angle) + NativeWorkout.ROLLING * Math.cos(angle))
                + 0.5 * NativeWorkout.AIR_DENSITY * NativeWorkout.DRAG_AREA * speed * speed;
        return (float) Math.max(0, force * speed);
    }

    private static String num(double v, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", v);
    }
}
