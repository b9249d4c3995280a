/*
 * Wraps a native report object built from a session graph file path and a unit flag, and returns
 * its ride statistics, climbs, sprint, power surge, graph series, speed distribution, GPS path and
 * distance splits as plain Java value objects. The constructor stores the handle returned by
 * nativeCreateCppInstance, and every getter passes that handle to a static native method that
 * returns the matching nested class. release destroys the native instance and zeroes the handle,
 * so a later release or finalize skips the destroy; after release the getters pass a handle of 0.
 * Only getStats caches its result.
 */
package cc.moov.cycling.ui.report;

import java.util.Arrays;

public class CyclingReportDataBuilder {

    /**
     * Handle of the native instance; 0 means none is held. Both release and finalize test it for 0
     * before destroying, and it is public, so code elsewhere can read or overwrite it.
     */
    public long mCppInstancePointer = 0 ;
    /**
     * Cache for getStats; null until the first call returns a non-null Stats.
     */
    private Stats mStats;

    public CyclingReportDataBuilder(String sessionGraphPath, boolean isImperialUnit) {
        mCppInstancePointer = nativeCreateCppInstance(sessionGraphPath, isImperialUnit);
    }

    /**
     * Destroys the native instance at most once: zeroing the handle after the destroy makes a
     * second release, and the later finalize, skip nativeDestroyCppInstance for the same handle.
     */
    public void release() {
        if(mCppInstancePointer != 0) {
            nativeDestroyCppInstance(mCppInstancePointer);
            mCppInstancePointer = 0;
        }
    }

    /**
     * Cleanup for when the object is collected without release having been called; a handle
     * already zeroed by release is skipped.
     */
    @Override
    protected void finalize() throws Throwable
    {
        if(mCppInstancePointer != 0) {
            nativeDestroyCppInstance(mCppInstancePointer);
        }
        super.finalize();
    }

    public boolean isGood()
    {
        return nativeIsGood(mCppInstancePointer);
    }


    /**
     * Asks native code only on the first call and returns the same Stats object afterwards, so a
     * caller's change to its fields is seen by later callers; a null from native code is not
     * cached and leads to another native call next time.
     */
    public Stats getStats(){
        if(mStats == null)
            mStats = nativeGetStats(mCppInstancePointer);
        return mStats;
    }


    public int getNumberOfClimbs() {
        return nativeGetNumberOfClimbs(mCppInstancePointer);
    }

    /**
     * Unlike getStats, this and the getters below are not cached: each call goes to native code
     * again.
     */
    public Climb getTallestClimb(){
        return nativeGetTallestClimb(mCppInstancePointer);
    }


    public Sprint getFastestSprint() { return nativeGetFastestSprint(mCppInstancePointer); }

    public PowerSurge getPowerSurge(){
        return nativeGetPowerSurge(mCppInstancePointer);
    }

    public boolean barometerExist(){
        return nativeBarometerExist(mCppInstancePointer);
    }

    /**
     * These four series share one shape, GraphPoint x/y pairs whose units depend on the series.
     */
    public GraphPoint[] getCadencePoints(){
        return nativeGetCadencePoints(mCppInstancePointer);
    }

    public GraphPoint[] getSpeedPoints(){
        return nativeGetSpeedPoints(mCppInstancePointer);
    }

    public GraphPoint[] getPowerPoints(){
        return nativeGetPowerPoints(mCppInstancePointer);
    }

    public GraphPoint[] getElevationPoints(){
        return nativeGetElevationPoints(mCppInstancePointer);
    }

    public SpeedDistribution getSpeedDistribution() {
        return nativeGetSpeedDistribution(mCppInstancePointer);
    }

    public ReportGpsSample[] getPath() {
        return nativeGetPath(mCppInstancePointer);
    }

    public DistanceSplit[] getSplits() { return nativeGetSplits(mCppInstancePointer); }

    /**
     * The returned value becomes mCppInstancePointer and is the handle every other native method
     * here takes.
     */
    private static native long nativeCreateCppInstance(String sessionGraphPath, boolean isImperialUnit);

    private static native void nativeDestroyCppInstance(long CppInstance);

    private static native boolean nativeIsGood(long CppInstance);

    static private native Stats nativeGetStats(long CppInstance);


    /**
     * This, nativeGetTallestClimb and nativeGetFastestSprint are package-private rather than
     * private, so other classes in this package can call them with a handle directly.
     */
    static native int nativeGetNumberOfClimbs(long CppInstance);

    static native Climb nativeGetTallestClimb(long CppInstance);


    static native Sprint nativeGetFastestSprint(long CppInstance);

    static private native PowerSurge nativeGetPowerSurge(long CppInstance);

    static private native boolean nativeBarometerExist(long CppInstance);

    static private native GraphPoint[] nativeGetCadencePoints(long CppInstance);

    static private native GraphPoint[] nativeGetSpeedPoints(long CppInstance);

    static private native GraphPoint[] nativeGetPowerPoints(long CppInstance);

    static private native GraphPoint[] nativeGetElevationPoints(long CppInstance);

    static private native SpeedDistribution nativeGetSpeedDistribution(long CppInstance);

    static private native ReportGpsSample[] nativeGetPath(long CppInstance);

    static private native DistanceSplit[] nativeGetSplits(long CppInstance);


    /**
     * One GPS sample of the path returned by getPath; fields are package-private and have no
     * setters, so they are read only from this package.
     */
    public static class ReportGpsSample {
        double lat;
        double lon;
        float speed;
        int tick;
    }

    /**
     * Ride totals returned by getStats; toString lists every field in declaration order.
     */
    public static class Stats {
        public float distance;
        public float average_speed;
        public float top_speed;
        public float average_cadence;
        public float max_cadence;
        public float average_moov_power;
        public float max_moov_power;
        public float elevation_gain;
        public float elevation_peak;
        public float elevation_drop;
        public float steepest_grade;
        public float elapsed_time;
        public float moving_time;
        public float working_time;
        public float average_grade;
        public float route_difficulty;
        public float calories;

        @Override
        public String toString() {
            return "Stats{" +
                    "distance=" + distance +
                    ", average_speed=" + average_speed +
                    ", top_speed=" + top_speed +
                    ", average_cadence=" + average_cadence +
                    ", max_cadence=" + max_cadence +
                    ", average_moov_power=" + average_moov_power +
                    ", max_moov_power=" + max_moov_power +
                    ", elevation_gain=" + elevation_gain +
                    ", elevation_peak=" + elevation_peak +
                    ", elevation_drop=" + elevation_drop +
                    ", steepest_grade=" + steepest_grade +
                    ", elapsed_time=" + elapsed_time +
                    ", moving_time=" + moving_time +
                    ", working_time=" + working_time +
                    ", average_grade=" + average_grade +
                    ", route_difficulty=" + route_difficulty +
                    ", calories=" + calories +
                    '}';
        }
    }

    /**
     * One sample inside a Climb, keyed by tick, with distance, altitude, speed, cadence, power and
     * slope at that moment.
     */
    public static class DataPoint {
        int tick;
        float distance;
        float altitude;
        float speed;
        float cadence;
        float power;
        float slope;

        @Override
        public String toString() {
            return "DataPoint{" +
                    "tick=" + tick +
                    ", distance=" + distance +
                    ", altitude=" + altitude +
                    ", speed=" + speed +
                    ", cadence=" + cadence +
                    ", power=" + power +
                    ", slope=" + slope +
                    '}';
        }
    }

    /**
     * toString prints the points through Arrays.toString, which renders each DataPoint with its
     * own toString, or the text null when points is null.
     */
    public static class Climb {
        float distance;
        int duration;
        float elevation_gain;
        float average_slope;
        DataPoint[] points;

        @Override
        public String toString() {
            return "Climb{" +
                    "distance=" + distance +
                    ", duration=" + duration +
                    ", elevation_gain=" + elevation_gain +
                    ", average_slope=" + average_slope +
                    ", points=" + Arrays.toString(points) +
                    '}';
        }
    }

    public static class Sprint {
        float distance;
        int duration;
        float startDistance;
        float cadence;
    }

    public static class GraphPoint
    {
        float x; //xValue, units specific to data set
        float y; //yValue, units specific to data set

        @Override
        public String toString() {
            return "GraphPoint{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }
    }

    /**
     * The surge's span is given twice, once as start and end ticks and once as start and end
     * distances.
     */
    public static class PowerSurge {
        float power;
        int start_tick;
        int end_tick;
        float start_distance;
        float end_distance;
    }


    public static class SpeedDistribution {
        float low; // low end of the speed range
        float median; // speed for median
        float high; // high end of the speed range
    }

    public static class LocationDataPoint
    {
        double lat;
        double lon;
        float speed;
    }

    /**
     * One split from getSplits: its summary figures in stats, and the tick range it covers in
     * mark.
     */
    public static class DistanceSplit
    {
        DistanceSplitStats stats;
        DistanceSplitMark mark;

    }


    public static class DistanceSplitStats
    {
        float distance;
        float time;
        float average_speed;
        float average_power;
        float average_cadence;
    }

    /**
     * Tick range of a split, in the same tick values used by DataPoint, PowerSurge and
     * ReportGpsSample.
     */
    public static class DistanceSplitMark
    {
        int start_tick;
        int end_tick;
    }


}
