/*
 * Turns the distance splits of a cycling report into per-row display records for SplitResultRow.
 * build makes two passes over the splits. The first pass finds the fastest and slowest average
 * speed. The second copies each split's stats and stamps every record with its 1-based number, the
 * running distance, the split count and those speed bounds.
 */
package cc.moov.cycling.ui.report;

public class SplitStats {
    int number;
    float distance;
    float speed;
    float maxSpeed;
    float minSpeed;
    float time;
    float cadence;
    float power;
    float totalDistance;
    int totalSplitCount;

    public static SplitStats[] build(CyclingReportDataBuilder.DistanceSplit[] splits) {
        SplitStats[] results = new SplitStats[splits.length];

        float distance = 0;
        float maxSpeed = 0;
        // The minimum starts at Float.MAX_VALUE so the first speed replaces it. With no splits
        // both loops are skipped and an empty array is returned.
        float minSpeed = Float.MAX_VALUE;
        int count = 0;
        int totalSplitCount = splits.length;
        for (CyclingReportDataBuilder.DistanceSplit split : splits) {
            float speed = split.stats.average_speed;
            if (maxSpeed < speed) {
                maxSpeed = speed;
            }

            if (minSpeed > speed) {
                minSpeed = speed;
            }
        }

        for (CyclingReportDataBuilder.DistanceSplit split : splits) {
            count++;
            distance += split.stats.distance;
            SplitStats data = new SplitStats();
            data.number = count;
            // Running total so far, e.g. splits of 1609, 1609 and 800 m give 1609, 3218 and 4018.
            // The last row displays this value.
            data.totalDistance = distance;
            data.totalSplitCount = totalSplitCount;
            data.distance = split.stats.distance;
            data.speed = split.stats.average_speed;
            data.maxSpeed = maxSpeed;
            data.minSpeed = minSpeed;
            data.time = split.stats.time;
            data.cadence = split.stats.average_cadence;
            data.power = split.stats.average_power;
            // count was already incremented, so the record for the first split lands at index 0.
            results[count - 1] = data;
        }

        return results;
    }
}
