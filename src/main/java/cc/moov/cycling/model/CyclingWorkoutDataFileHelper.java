/*
 * Asks native code for the file paths of one workout, keyed by user id, start time in seconds and
 * session id, and returns them in a Paths holder whose single field is the session graph path.
 */
package cc.moov.cycling.model;

public class CyclingWorkoutDataFileHelper
{
    public static Paths getWorkoutFilePath(long userId, long startTimeInSec, String sessionId)
    {
        return nativeGetWorkoutFilePath(userId, startTimeInSec, sessionId);
    }

    private native static Paths nativeGetWorkoutFilePath(long userId, long startTimeInSec, String sessionId);

    public static class Paths
    {
        public String runningSessionGraphPath;

        @Override
        public String toString()
        {
            return "Paths{" +
                    "runningSessionGraphPath='" + runningSessionGraphPath + '\'' +
                    '}';
        }
    }
}
