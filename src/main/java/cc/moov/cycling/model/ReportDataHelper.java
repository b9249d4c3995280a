package cc.moov.cycling.model;

import cc.moov.androidbridge.running.program.RunningReport;

import java.util.List;

public class ReportDataHelper {

    public static class TimeScale {
        public int step;
        public float scale;
        public int displaySeconds;

        public TimeScale(int step, float scale, int displaySeconds) {
            this.step = step;
            this.scale = scale;
            this.displaySeconds = displaySeconds;
        }
    }

    public static class Range {
        public float min;
        public float max;

        public Range() {}

        public Range(float min, float max) {
            this.min = min;
            this.max = max;
        }
    }

    private static final String TAG = ReportDataHelper.class.getSimpleName();

    /**
     * Builds a y-axis range for graph points. The range has margins, and both ends are rounded to
     * multiples of segments * speedMultiplier. For example, y values 40..100 with segments 5 and
     * speedMultiplier 2 give a range of 60 and a margined max of 100+15=115 and min of 40-30=10.
     * Rounded to multiples of 10, the result is min 10 and max 120.
     */
    public static Range getPrettyRangeForPoints(List<RunningReport.GraphPoint> points, int speedMultiplier, int segments) {
        return getPrettyRangeForPoints(points, speedMultiplier, segments, null);
    }

    public static Range getPrettyRangeForPoints(List<RunningReport.GraphPoint> points, int speedMultiplier, int segments, Range limitRange) {
        // With an empty list, max and min fall back to 0 before the arithmetic below.
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;



        for (RunningReport.GraphPoint point : points) {
            if (point.y > max) {
                max = (int)point.y;
            }

            if (point.y < min) {
                min = (int)point.y;
            }
        }



        if (points.isEmpty()) {
            max = 0;
            min = 0;
        }

        // Make sure min never becomes negative
        if (min < 0) {
            min = 0;
        }

        int valueRange = max - min;

        // Add a top margin of a quarter of the value range
        max = max + (int)Math.ceil(valueRange / 4f);

        // Add a bottom margin of half of the value range, never under 0
        min = min - (int)Math.floor(valueRange / 2f);
        if (min < 0) {
            min = 0;
        }


        max = (int)Math.ceil((float)max / (segments * speedMultiplier)) * segments * speedMultiplier;
        min = (int)Math.floor((float)min / (segments * speedMultiplier)) * segments * speedMultiplier;

        // The limit is applied after rounding, so a limited end may no longer be a multiple of the
        // step.
        if (limitRange != null) {
            if (max > limitRange.max) {
                max = (int)limitRange.max;
            }

            if (min < limitRange.min) {
                min = (int)limitRange.min;
            }
        }

        return new Range(min, max);
    }


    /**
     * Widens newMin..newMax by 1 on each side, then pads the span to a multiple of segments. For
     * example, 3..10 with segments 4 becomes 2..11 with span 9 and mod 1, so 3 more is needed.
     * With floatToBottomOnEdge, 2 goes to the top and 1 to the bottom, giving 1..13 with span 12.
     */
    public static Range getBroadenRange(int newMax, int newMin, int segments, boolean floatToBottomOnEdge) {
        int max = newMax + 1;
        int min = newMin - 1;

        int divisor = segments;

        int diff = (max - min);
        int mod = diff % divisor;

        Range range = new Range();
        if (mod == 0) {
            // max equals min only when newMin is newMax + 2. In that case a full segments-wide
            // span is added instead of leaving a zero-height range.
            if (max != min) {
                range.min = min;
                range.max = max;
            }
            else if (floatToBottomOnEdge) { // widen the range, favouring the max
                range.max = max + (int) (Math.ceil(divisor / 2f));
                range.min = min - (int) Math.floor(divisor / 2f);
            }
            else { // widen the range, favouring the min
                range.max = max + (int) (Math.floor(divisor / 2f));
                range.min = min - (int) Math.ceil(divisor / 2f);
            }
        } else {
            int increase = divisor - mod;

            if (floatToBottomOnEdge) {
                range.max = max + (int)Math.ceil(((float)increase / 2f));
                range.min = min - (int)Math.floor(((float)increase / 2f));
            } else {
                range.max = max + (int)Math.floor((float)increase / 2f);
                range.min = min - (int)Math.ceil((float)increase / 2f);
            }
        }

        return range;
    }

    /**
     * Picks the tick step and scale for the graph length, with scale halving as step doubles.
     */
    public static TimeScale getTimeScale(float seconds) {
        int step = 0;
        float scale = 0;

        if (seconds < 300) {
            step = 60;
            scale = 44f / 15f;
        } else if (seconds < 600) {
            step = 120;
            scale = 22f / 15f;
        } else {
            step = 240;
            scale = 11f / 15f;
        }

        // Add one step to the display seconds, in case the last data point is exactly at
        // the end of one of our segments; always show at least four steps
        int displaySeconds = step;
        // The loop ends at the first multiple of step past the last whole step of the data and
        // past three steps. For example, 250 seconds gives step 60, 250 rounded down to a whole
        // step is 240, and the result is 300. 100 seconds gives 240, the four-step minimum.
        while (displaySeconds <= (seconds - (seconds % step)) || displaySeconds <= step * 3) {
            displaySeconds += step;
        }

        return new TimeScale(step, scale, displaySeconds);
    }
}
