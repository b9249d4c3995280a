/*
 * Stand-in for the native core's report part (the C++ "bridge" library is not here and is not
 * rebuilt): a plain report builder over one session data file (the stand-in's own format, see
 * NativeWorkout), used by ShadowCyclingReportDataBuilder. Everything is computed from the file's records.
 *
 * Units of what it hands to the report pages: the pages run every distance, speed and elevation
 * through UnitHelper.*FromMeter / *FromMeterPerSecond themselves, so values stay in metres, m/s and
 * seconds in both unit systems (no double conversion); ticks and sprint/climb durations are in ms
 * (the pages format them with timeFromMilliseconds); grades are fractions; power is in watts.
 * The pages halve every cadence for display, so cadences are handed on at twice the rpm.
 * The unit system chosen at creation only sets the split length: 1 km, or 1 mile when imperial.
 *
 * Rules chosen here:
 * - Enough data (isGood): at least 60 records (a minute of riding) and at least 100 m covered.
 * - Moving: speed of at least 1 m/s; working: cadence above 0.
 * - Elevation gain/drop count changes of at least 1 m from the last counted level (sensor noise).
 * - A climb is a rise of at least 10 m from a low to a high, ended by a drop of 3 m from the high.
 * - Steepest grade: the largest rise over 100 m of distance.
 * - Fastest sprint: the fastest 15 s; power surge: the highest average power over 30 s.
 * - Speed distribution: 10th, 50th and 90th percentile of the moving speeds.
 * - Route difficulty: elevation gain per km divided by 10, at most 10.
 * - Calories: mechanical work / 24 % efficiency; without a power column the power is that of a
 *   flat road (80 kg rider and bike, rolling coefficient 0.005, drag area 0.4 m², air 1.2 kg/m³).
 */
package stubs.nativecore;

import cc.moov.cycling.ui.report.CyclingReportDataBuilder;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class NativeReport {
    static final int MIN_RECORDS = 60;
    static final float MIN_DISTANCE_M = 100f;
    static final float MOVING_SPEED_MPS = 1f;
    static final float ELEVATION_STEP_M = 1f;
    static final float CLIMB_MIN_RISE_M = 10f;
    static final float CLIMB_END_DROP_M = 3f;
    static final float GRADE_WINDOW_M = 100f;
    static final int SPRINT_MS = 15_000;
    static final int SURGE_MS = 30_000;
    static final float METRES_PER_KM = 1000f;
    static final float METRES_PER_MILE = 1609.344f;
    static final float CADENCE_SCALE = 2f;
    static final double EFFICIENCY = 0.24, JOULES_PER_KCAL = 4184;
    static final double MASS_KG = 80, ROLLING = 0.005, DRAG_AREA = 0.4, AIR = 1.2, G = 9.81;

    /** One line of the file: metric values; NaN where the file leaves a field empty. */
    static final class Record {
        int t;
        double lat, lon;
        float elevation, distance, speed, cadence, power;
    }

    private final List<Record> mRecords = new ArrayList<>();
    private final boolean mImperial;
    private boolean mBarometer;

    NativeReport(String path, boolean imperial) {
        mImperial = imperial;
        if (path == null) return;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] f = line.split(",", -1);
                if (f[0].equals("session")) {
                    mBarometer = f.length > 4 && f[4].trim().equals("1");
                } else if (f.length >= 8) {
                    try {
                        Record r = new Record();
                        r.t = Integer.parseInt(f[0].trim());
                        r.lat = number(f[1]);
                        r.lon = number(f[2]);
                        r.elevation = (float) number(f[3]);
                        r.distance = (float) number(f[4]);
                        r.speed = (float) number(f[5]);
                        r.cadence = (float) number(f[6]);
                        r.power = (float) number(f[7]);
                        if (Float.isNaN(r.distance)) r.distance = 0;
                        if (Float.isNaN(r.speed)) r.speed = 0;
                        if (Float.isNaN(r.cadence)) r.cadence = 0;
                        mRecords.add(r);
                    } catch (NumberFormatException skipped) {
                        // not a record line
                    }
                }
            }
        } catch (IOException missing) {
            // no file: an empty report, which is not good
        }
    }

    private static double number(String s) {
        s = s.trim();
        return s.isEmpty() ? Double.NaN : Double.parseDouble(s);
    }

    private Record last() {
        return mRecords.get(mRecords.size() - 1);
    }

    boolean isGood() {
        return mRecords.size() >= MIN_RECORDS && last().distance >= MIN_DISTANCE_M;
    }

    boolean barometerExist() {
        return mBarometer;
    }

    CyclingReportDataBuilder.Stats stats() {
        CyclingReportDataBuilder.Stats s = new CyclingReportDataBuilder.Stats();
        if (mRecords.isEmpty()) return s;
        s.distance = last().distance;
        s.elapsed_time = (last().t - mRecords.get(0).t) / 1000f;
        double moving = 0, working = 0, work = 0, cadenceSum = 0, powerSum = 0;
        int cadenceCount = 0, powerCount = 0;
        float peak = Float.NaN, level = Float.NaN, first = Float.NaN, lastElevation = Float.NaN;
        for (int i = 0; i < mRecords.size(); i++) {
            Record r = mRecords.get(i);
            double dt = i == 0 ? 0 : (r.t - mRecords.get(i - 1).t) / 1000.0;
            if (r.speed >= MOVING_SPEED_MPS) {
                moving += dt;
                if (!Float.isNaN(r.power)) {
                    powerSum += r.power;
                    powerCount++;
                }
            }
            if (r.cadence > 0) {
                working += dt;
                cadenceSum += r.cadence;
                cadenceCount++;
            }
            s.top_speed = Math.max(s.top_speed, r.speed);
            s.max_cadence = Math.max(s.max_cadence, r.cadence * CADENCE_SCALE);
            if (!Float.isNaN(r.power)) s.max_moov_power = Math.max(s.max_moov_power, r.power);
            work += power(r) * dt;
            if (!Float.isNaN(r.elevation)) {
                if (Float.isNaN(level)) {
                    level = peak = first = r.elevation;
                } else if (r.elevation >= level + ELEVATION_STEP_M) {
                    s.elevation_gain += r.elevation - level;
                    level = r.elevation;
                } else if (r.elevation <= level - ELEVATION_STEP_M) {
                    s.elevation_drop += level - r.elevation;
                    level = r.elevation;
                }
                peak = Math.max(peak, r.elevation);
                lastElevation = r.elevation;
            }
        }
        s.moving_time = (float) moving;
        s.working_time = (float) working;
        s.average_speed = moving > 0 ? (float) (s.distance / moving) : 0;
        s.average_cadence = cadenceCount > 0 ? (float) (cadenceSum / cadenceCount) * CADENCE_SCALE : 0;
        s.average_moov_power = powerCount > 0 ? (float) (powerSum / powerCount) : 0;
        s.calories = (float) (work / EFFICIENCY / JOULES_PER_KCAL);
        if (!Float.isNaN(peak)) {
            s.elevation_peak = peak;
            s.average_grade = s.distance > 0 ? (lastElevation - first) / s.distance : 0;
            s.steepest_grade = steepestGrade();
        }
        s.route_difficulty = s.distance > 0 ? Math.min(10f, s.elevation_gain / (s.distance / METRES_PER_KM) / 10f) : 0;
        return s;
    }

    /** The power of a record: the file's, or that of riding on a flat road at its speed. */
    private static double power(Record r) {
        if (!Float.isNaN(r.power)) return Math.max(0, r.power);
        double v = r.speed;
        return v * (ROLLING * MASS_KG * G + 0.5 * AIR * DRAG_AREA * v * v);
    }

    private float steepestGrade() {
        float steepest = 0;
        int j = 0;
        for (int i = 0; i < mRecords.size(); i++) {
            Record a = mRecords.get(i);
            if (Float.isNaN(a.elevation)) continue;
            j = Math.max(j, i);
            while (j < mRecords.size() && mRecords.get(j).distance - a.distance < GRADE_WINDOW_M) j++;
            if (j == mRecords.size()) break;
            Record b = mRecords.get(j);
            if (!Float.isNaN(b.elevation)) steepest = Math.max(steepest, (b.elevation - a.elevation) / (b.distance - a.distance));
        }
        return steepest;
    }

    /** Each climb as {index of its low, index of its high}, in ride order. */
    private List<int[]> climbs() {
        List<int[]> climbs = new ArrayList<>();
        int low = -1, high = -1;
        for (int i = 0; i < mRecords.size(); i++) {
            float e = mRecords.get(i).elevation;
            if (Float.isNaN(e)) continue;
            if (low < 0) {
                low = high = i;
                continue;
            }
            if (e >= mRecords.get(high).elevation) {
                high = i;
            } else if (mRecords.get(high).elevation - e >= CLIMB_END_DROP_M) {
                addClimb(climbs, low, high);
                low = high = i;
            }
            if (e < mRecords.get(low).elevation) low = high = i;
        }
        if (low >= 0) addClimb(climbs, low, high);
        return climbs;
    }

    private void addClimb(List<int[]> climbs, int low, int high) {
        if (mRecords.get(high).elevation - mRecords.get(low).elevation >= CLIMB_MIN_RISE_M) climbs.add(new int[]{low, high});
    }

    int numberOfClimbs() {
        return climbs().size();
    }

    CyclingReportDataBuilder.Climb tallestClimb() {
        int[] tallest = null;
        for (int[] c : climbs()) {
            if (tallest == null || rise(c) > rise(tallest)) tallest = c;
        }
        if (tallest == null) return null;
        Record low = mRecords.get(tallest[0]), high = mRecords.get(tallest[1]);
        List<CyclingReportDataBuilder.DataPoint> points = new ArrayList<>();
        Record previous = null;
        for (int i = tallest[0]; i <= tallest[1]; i++) {
            Record r = mRecords.get(i);
            if (Float.isNaN(r.elevation)) continue;
            float run = previous == null ? 0 : r.distance - previous.distance;
            float slope = run > 0 ? (r.elevation - previous.elevation) / run : 0;
            points.add(fill(new CyclingReportDataBuilder.DataPoint(), "tick", r.t, "distance", r.distance,
                    "altitude", r.elevation, "speed", r.speed, "cadence", r.cadence * CADENCE_SCALE,
                    "power", Float.isNaN(r.power) ? 0f : r.power, "slope", slope));
            previous = r;
        }
        float distance = high.distance - low.distance;
        return fill(new CyclingReportDataBuilder.Climb(), "distance", distance, "duration", high.t - low.t,
                "elevation_gain", rise(tallest), "average_slope", distance > 0 ? rise(tallest) / distance : 0f,
                "points", points.toArray(new CyclingReportDataBuilder.DataPoint[0]));
    }

    private float rise(int[] climb) {
        return mRecords.get(climb[1]).elevation - mRecords.get(climb[0]).elevation;
    }

    /** The window [i, j] of at least windowMs that scores highest, or null when the ride is shorter. */
    private int[] bestWindow(int windowMs, boolean byPower) {
        int[] best = null;
        double bestScore = 0;
        int j = 0;
        for (int i = 0; i < mRecords.size(); i++) {
            while (j < mRecords.size() && mRecords.get(j).t - mRecords.get(i).t < windowMs) j++;
            if (j == mRecords.size()) break;
            double score = byPower ? averagePower(i, j) : mRecords.get(j).distance - mRecords.get(i).distance;
            if (score > bestScore) {
                bestScore = score;
                best = new int[]{i, j};
            }
        }
        return best;
    }

    /** Average of the known power values of records (i, j]; NaN when none is known. */
    private double averagePower(int i, int j) {
        double sum = 0;
        int count = 0;
        for (int k = i + 1; k <= j; k++) {
            float p = mRecords.get(k).power;
            if (!Float.isNaN(p)) {
                sum += p;
                count++;
            }
        }
        return count > 0 ? sum / count : Double.NaN;
    }

    /** Average cadence of records (i, j], at twice the rpm. */
    private float averageCadence(int i, int j) {
        double sum = 0;
        for (int k = i + 1; k <= j; k++) sum += mRecords.get(k).cadence;
        return j > i ? (float) (sum / (j - i)) * CADENCE_SCALE : 0;
    }

    CyclingReportDataBuilder.Sprint fastestSprint() {
        int[] w = bestWindow(SPRINT_MS, false);
        if (w == null) return null;
        Record a = mRecords.get(w[0]), b = mRecords.get(w[1]);
        return fill(new CyclingReportDataBuilder.Sprint(), "distance", b.distance - a.distance, "duration", b.t - a.t,
                "startDistance", a.distance, "cadence", averageCadence(w[0], w[1]));
    }

    CyclingReportDataBuilder.PowerSurge powerSurge() {
        int[] w = bestWindow(SURGE_MS, true);
        if (w == null) return null;
        Record a = mRecords.get(w[0]), b = mRecords.get(w[1]);
        return fill(new CyclingReportDataBuilder.PowerSurge(), "power", (float) averagePower(w[0], w[1]),
                "start_tick", a.t, "end_tick", b.t, "start_distance", a.distance, "end_distance", b.distance);
    }

    /**
     * One point per record, x the distance in metres. The details page builds every graph, even
     * those it hides (power without a barometer), so an unknown value repeats the last known one
     * (0 before any) rather than leaving the series short.
     */
    CyclingReportDataBuilder.GraphPoint[] points(String what) {
        CyclingReportDataBuilder.GraphPoint[] points = new CyclingReportDataBuilder.GraphPoint[mRecords.size()];
        float known = 0;
        for (int i = 0; i < points.length; i++) {
            Record r = mRecords.get(i);
            float y = what.equals("speed") ? r.speed : what.equals("cadence") ? r.cadence * CADENCE_SCALE
                    : what.equals("power") ? (float) power(r) : r.elevation;
            if (!Float.isNaN(y)) known = y;
            points[i] = fill(new CyclingReportDataBuilder.GraphPoint(), "x", r.distance, "y", known);
        }
        return points;
    }

    CyclingReportDataBuilder.SpeedDistribution speedDistribution() {
        float[] speeds = new float[mRecords.size()];
        int n = 0;
        for (Record r : mRecords) {
            if (r.speed >= MOVING_SPEED_MPS) speeds[n++] = r.speed;
        }
        speeds = Arrays.copyOf(speeds, n);
        Arrays.sort(speeds);
        return fill(new CyclingReportDataBuilder.SpeedDistribution(), "low", percentile(speeds, 0.1f),
                "median", percentile(speeds, 0.5f), "high", percentile(speeds, 0.9f));
    }

    private static float percentile(float[] sorted, float p) {
        return sorted.length == 0 ? 0 : sorted[Math.round(p * (sorted.length - 1))];
    }

    CyclingReportDataBuilder.ReportGpsSample[] path() {
        List<CyclingReportDataBuilder.ReportGpsSample> path = new ArrayList<>();
        for (Record r : mRecords) {
            if (!Double.isNaN(r.lat) && !Double.isNaN(r.lon)) {
                path.add(fill(new CyclingReportDataBuilder.ReportGpsSample(), "lat", r.lat, "lon", r.lon,
                        "speed", r.speed, "tick", r.t));
            }
        }
        return path.toArray(new CyclingReportDataBuilder.ReportGpsSample[0]);
    }

    /** Splits of 1 km (1 mile when imperial); the last one holds what is left, if anything. */
    CyclingReportDataBuilder.DistanceSplit[] splits() {
        List<CyclingReportDataBuilder.DistanceSplit> splits = new ArrayList<>();
        float length = mImperial ? METRES_PER_MILE : METRES_PER_KM;
        int start = 0;
        for (int i = 1; i < mRecords.size(); i++) {
            boolean end = i == mRecords.size() - 1;
            if (mRecords.get(i).distance >= (splits.size() + 1) * length
                    || (end && mRecords.get(i).distance > mRecords.get(start).distance)) {
                splits.add(split(start, i));
                start = i;
            }
        }
        return splits.toArray(new CyclingReportDataBuilder.DistanceSplit[0]);
    }

    private CyclingReportDataBuilder.DistanceSplit split(int i, int j) {
        Record a = mRecords.get(i), b = mRecords.get(j);
        float distance = b.distance - a.distance, time = (b.t - a.t) / 1000f;
        double power = averagePower(i, j);
        CyclingReportDataBuilder.DistanceSplitStats stats = fill(new CyclingReportDataBuilder.DistanceSplitStats(),
                "distance", distance, "time", time, "average_speed", time > 0 ? distance / time : 0f,
                "average_power", Double.isNaN(power) ? 0f : (float) power, "average_cadence", averageCadence(i, j));
        CyclingReportDataBuilder.DistanceSplitMark mark = fill(new CyclingReportDataBuilder.DistanceSplitMark(),
                "start_tick", a.t, "end_tick", b.t);
        return fill(new CyclingReportDataBuilder.DistanceSplit(), "stats", stats, "mark", mark);
    }

    /** Sets the named fields of one of the report's value classes (they have no setters). */
    private static <T> T fill(T target, Object... namesAndValues) {
        try {
            for (int k = 0; k < namesAndValues.length; k += 2) {
                Field field = target.getClass().getDeclaredField((String) namesAndValues[k]);
                field.setAccessible(true);
                field.set(target, namesAndValues[k + 1]);
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
