/*
 * Starts and stops the native workout and fans completion out to Java listeners held in one static
 * list. internalOnComplete is private and nothing in this class calls it, so its caller sits
 * outside the Java code shown here.
 */
package cc.moov.androidbridge.bodyweight.program;

import java.util.ArrayList;
import java.util.List;

public class BodyweightWorkout
{
    /**
     * This list is shared by every caller and allows duplicates, so a handler registered twice is
     * called twice on each completion.
     */
    private static List<WorkoutCompleteHandler> sHandlers = new ArrayList<WorkoutCompleteHandler>();
    public interface WorkoutCompleteHandler
    {
        void onComplete(String blobName, int begin_time, int end_time, boolean finished_well);
    }
    public static void registerOnCompleteHandler(WorkoutCompleteHandler handler)
    {
        sHandlers.add(handler);
    }
    public static void unregisterOnCompleteHandler(WorkoutCompleteHandler handler)
    {
        // List.remove drops only the first equal entry, so a handler that was registered twice
        // needs two unregister calls.
        if(sHandlers.indexOf(handler) != -1)
            sHandlers.remove(handler);
    }

    private static void internalOnComplete(String blobName, int begin_time, int end_time, boolean finished_well)
    {
        // Broadcast to all registered handlers.

        for(WorkoutCompleteHandler handler : sHandlers)
        {
            handler.onComplete(blobName, begin_time, end_time, finished_well);
        }
    }

    public static native void initPipeline();

    public static native void start(int programID);

    public static native void stop();

    public static native void fireAchievementEvent(int type, int repCount, int timeInSeconds);
}
