/*
 * Stand-in for the native core's report part (the C++ "bridge" library is not here and is not
 * rebuilt): the natives of CyclingReportDataBuilder under Robolectric. Each created instance is a
 * NativeReport kept under a long handle until nativeDestroyCppInstance; an unknown handle (0 after
 * release) reads as an empty report. Registered in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.nativecore;

import cc.moov.cycling.ui.report.CyclingReportDataBuilder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CyclingReportDataBuilder.class)
public class ShadowCyclingReportDataBuilder {
    private static final Map<Long, NativeReport> sInstances = new ConcurrentHashMap<>();
    private static final AtomicLong sNextHandle = new AtomicLong(1);

    private static NativeReport get(long handle) {
        NativeReport report = sInstances.get(handle);
        return report != null ? report : new NativeReport(null, false);
    }

    @Implementation
    protected static long nativeCreateCppInstance(String sessionGraphPath, boolean isImperialUnit) {
        long handle = sNextHandle.getAndIncrement();
        sInstances.put(handle, new NativeReport(sessionGraphPath, isImperialUnit));
        return handle;
    }

    @Implementation
    protected static void nativeDestroyCppInstance(long cppInstance) {
        sInstances.remove(cppInstance);
    }

    @Implementation
    protected static boolean nativeIsGood(long cppInstance) {
        return get(cppInstance).isGood();
    }

    @Implementation
    protected static CyclingReportDataBuilder.Stats nativeGetStats(long cppInstance) {
        return get(cppInstance).stats();
    }

    @Implementation
    protected static int nativeGetNumberOfClimbs(long cppInstance) {
        return get(cppInstance).numberOfClimbs();
    }

    @Implementation
    protected static CyclingReportDataBuilder.Climb nativeGetTallestClimb(long cppInstance) {
        return get(cppInstance).tallestClimb();
    }

    @Implementation
    protected static CyclingReportDataBuilder.Sprint nativeGetFastestSprint(long cppInstance) {
        return get(cppInstance).fastestSprint();
    }

    @Implementation
    protected static CyclingReportDataBuilder.PowerSurge nativeGetPowerSurge(long cppInstance) {
        return get(cppInstance).powerSurge();
    }

    @Implementation
    protected static boolean nativeBarometerExist(long cppInstance) {
        return get(cppInstance).barometerExist();
    }

    @Implementation
    protected static CyclingReportDataBuilder.GraphPoint[] nativeGetCadencePoints(long cppInstance) {
        return get(cppInstance).points("cadence");
    }

    @Implementation
    protected static CyclingReportDataBuilder.GraphPoint[] nativeGetSpeedPoints(long cppInstance) {
        return get(cppInstance).points("speed");
    }

    @Implementation
    protected static CyclingReportDataBuilder.GraphPoint[] nativeGetPowerPoints(long cppInstance) {
        return get(cppInstance).points("power");
    }

    @Implementation
    protected static CyclingReportDataBuilder.GraphPoint[] nativeGetElevationPoints(long cppInstance) {
        return get(cppInstance).points("elevation");
    }

    @Implementation
    protected static CyclingReportDataBuilder.SpeedDistribution nativeGetSpeedDistribution(long cppInstance) {
        return get(cppInstance).speedDistribution();
    }

    @Implementation
    protected static CyclingReportDataBuilder.ReportGpsSample[] nativeGetPath(long cppInstance) {
        return get(cppInstance).path();
    }

    @Implementation
    protected static CyclingReportDataBuilder.DistanceSplit[] nativeGetSplits(long cppInstance) {
        return get(cppInstance).splits();
    }
}
