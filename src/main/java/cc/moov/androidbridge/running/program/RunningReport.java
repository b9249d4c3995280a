package cc.moov.androidbridge.running.program;

/**
 * Report data of a running session. Graphs are lists of points, read by the report helpers.
 */
public class RunningReport
{
    /**
     * A point stores only y; nothing else is kept per point.
     */
    public static class GraphPoint
    {
        public float y;
    }
}
