/*
 * Tests CyclingReportDataBuilder against graph files written by hand. writeRide writes a header
 * line and then one CSV record per second for a northward ride at constant speed, to the path that
 * the data-file helper gives for user 7. Each test builds a report from that path and checks one
 * result: distance, time, splits, the elevation graph, rejection of a ride that is too short, or
 * climb counting.
 */
package cc.moov.cycling.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cc.moov.cycling.model.CyclingWorkoutDataFileHelper;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.device.Ride;

@RunWith(RobolectricTestRunner.class)
public class CyclingReportDataBuilderTest {
    /**
     * 2500 m in 300 s, about 8.33 m/s, so a 300 s ride ends at exactly 2500 m.
     */
    private static final float SPEED = 2500f / 300f;

    /** A ride northwards at constant speed, one record a second; elevation given per second. */
    private static String writeRide(String sessionId, int seconds, float[] elevation) throws IOException {
        String path = CyclingWorkoutDataFileHelper.getWorkoutFilePath(7, 1700000000L, sessionId).runningSessionGraphPath;
        try (Writer out = new FileWriter(path)) {
            out.write("session," + sessionId + ",1700000000,7,1\n");
            // The bound is inclusive, giving seconds + 1 records, so an elevation array needs 301
            // entries for a 300 s ride.
            for (int t = 0; t <= seconds; t++) {
                float distance = SPEED * t;
                // Latitude rises from 48.0 by distance / Ride.M_PER_DEGREE while longitude stays
                // at 2.0, so the track runs due north by the distance column; without an elevation
                // array every record is at 100.
                out.write(t * 1000 + "," + (48.0 + distance / Ride.M_PER_DEGREE) + ",2.0,"
                        + (elevation == null ? 100 : elevation[t]) + "," + distance + "," + SPEED + ",80,150\n");
            }
        }
        return path;
    }

    @Test
    public void straightRideGivesDistanceDurationAndSplits() throws IOException {
        String path = writeRide("straight", 300, null);

        CyclingReportDataBuilder metric = new CyclingReportDataBuilder(path, false);
        assertTrue(metric.isGood());
        assertEquals(2500f, metric.getStats().distance, 0.5f);
        assertEquals(300f, metric.getStats().elapsed_time, 0.01f);
        assertEquals(3, metric.getSplits().length);

        assertEquals(2, new CyclingReportDataBuilder(path, true).getSplits().length);
    }

    @Test
    public void flatRideGivesAnElevationGraphAroundItsHeight() throws IOException {
        CyclingReportDataBuilder report = new CyclingReportDataBuilder(writeRide("flat", 300, null), false);
        DetailGraphSpec.GraphData elevation = DetailGraphSpec.prepareDataForGraph(report.getElevationPoints(), 1, false, "m", Float.NaN, Float.NaN);
        assertTrue(elevation.minY <= 100 && elevation.maxY > 100);
    }

    @Test
    public void tooShortRideIsNotGood() throws IOException {
        // 10 s at SPEED covers about 83 m, and the builder marks that ride as not good.
        assertFalse(new CyclingReportDataBuilder(writeRide("short", 10, null), false).isGood());
    }

    @Test
    public void climbIsARiseOfAtLeastTenMetres() throws IOException {
        float[] elevation = new float[301];
        for (int t = 0; t <= 300; t++) {
            // up 12 m, back down, then up only 5 m
            elevation[t] = t <= 100 ? 0.12f * t : t <= 200 ? 12 - 0.12f * (t - 100) : 0.05f * (t - 200);
        }
        CyclingReportDataBuilder report = new CyclingReportDataBuilder(writeRide("hills", 300, elevation), false);
        // Only the first rise counts: 0.12 × 100 = 12 m, while the last rise is 0.05 × 100 = 5 m,
        // under ten.
        assertEquals(1, report.getNumberOfClimbs());
        assertEquals(12f, report.getTallestClimb().elevation_gain, 0.01f);
    }
}
