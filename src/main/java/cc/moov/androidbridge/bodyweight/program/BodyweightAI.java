/*
 * Caches the workout program that the native side reports as current, and fetches it again only
 * when the native change flag is set. Every other query here goes straight to a native call and
 * keeps no Java-side state.
 */
package cc.moov.androidbridge.bodyweight.program;

public class BodyweightAI
{
    /**
     * Holds the last result of getCurrentProgram, shared by all callers; it stays null until
     * currentProgram first sees the change flag set.
     */
    private static BodyweightWorkoutProgram mCurrentProgram;

    public static BodyweightWorkoutProgram currentProgram()
    {
        // If the flag is not raised, the cached value is returned as it is, and that value is null
        // before any fetch.
        if(isCurrentProgramChanged())
        {
            mCurrentProgram = getCurrentProgram();
        }
        return mCurrentProgram;
    }

    private static native void start(int programID);
    private static native void stop();
    private static native boolean isCurrentProgramChanged();
    private static native BodyweightWorkoutProgram getCurrentProgram();

    public static native int getCurrentCircuitIndex();
    public static native int getCurrentSetIndex();
    public static native int getCurrentSetTarget();
    public static native boolean isCurrentSetTheLastOne();
    public static native int getCurrentState();
    public static native int getUseCaseSessionIndex();
}
