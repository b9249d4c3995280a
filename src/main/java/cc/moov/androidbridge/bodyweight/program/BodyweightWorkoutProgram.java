/*
 * Gives a read view of a workout plan: one flat list of sets, plus the base level, the sets per
 * circuit and the circuit count. No Java code here assigns these fields, so instances come from
 * the native newWorkoutProgram factory.
 */
package cc.moov.androidbridge.bodyweight.program;

import java.util.List;

public class BodyweightWorkoutProgram
{
    public static class WorkoutSet
    {
        public int type;
        public int repCount;
        public int timeInSeconds;

        public int circuitSetIndex;
        public int internalLevel;
        public int restTime;
    }
    /**
     * Holds every set of every circuit in one list. getTotalSetCount, getSet and getAllSet all
     * read it, so it must be non-null before they run.
     */
    private List<WorkoutSet> mAllSet;
    private int mBaseLevel;
    private int mSetPerCircuit;
    private int mCircuitCount;

    public int getTotalSetCount()
    {
        return mAllSet.size();
    }
    public int getBaseLevel()
    {
        return mBaseLevel;
    }
    public int getSetPerCircuit()
    {
        return mSetPerCircuit;
    }
    public int getCircuitCount()
    {
        return mCircuitCount;
    }
    public WorkoutSet getSet(int index)
    {
        // The index must run from 0 to getTotalSetCount() - 1; any other value throws
        // IndexOutOfBoundsException.
        return mAllSet.get(index);
    }
    public List<WorkoutSet> getAllSet()
    {
        // Returns the internal list itself, so any changes a caller makes show up in later getSet
        // and getTotalSetCount calls.
        return mAllSet;
    }

    public static native BodyweightWorkoutProgram newWorkoutProgram(int programID);

    public static native boolean isStaticWorkout(int programID);
}
