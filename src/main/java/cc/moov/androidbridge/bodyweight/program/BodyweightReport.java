/*
 * Holds one workout report: summary stats, calories, a good flag, and results broken down per
 * subsession, per set and per type. No Java code here assigns the protected fields, so instances
 * come from the native getInstance factories. The getters return the stored references as they
 * are, so callers share any lists.
 */
package cc.moov.androidbridge.bodyweight.program;

import java.util.List;

public class BodyweightReport
{
    public Stats getStats() {
        return mStats;
    }

    public static class Stats
    {
        public float active_time;
        public int reps;
        public int level;
    }

    protected Stats mStats;

	public float getCalories() {
		return mCalories;
	}

	protected float mCalories;

    public List<SubsessionResult> getSubsessionResults() {
        return mSubsessionResults;
    }
    protected List<SubsessionResult> mSubsessionResults;

    public static class SubsessionResult
    {
        public int type;
        public String stringType;
        public int repCount;
        public int targetCount;
        public int circuitIndex;
        public float score;
    }

    public List<PerSetResult> getPerSetResults()
    {
        return mPerSetResults;
    }
    protected List<PerSetResult> mPerSetResults;

    public static class PerSetResult
    {
        public int setIndex;
        public int perSetTimeSpan;
        public int repCount;
        public int targetCount;
    }

    public List<PerTypeResult> getPerTypeResults()
    {
        return mPerTypeResults;
    }
    /**
     * Looks up the entry by list position, not by its type field. It matches the requested type
     * only when mPerTypeResults holds one entry per type in type order. An index at or past the
     * list size throws IndexOutOfBoundsException, and a null list throws NullPointerException.
     */
    public PerTypeResult getResultByType(int type)
    {
        return mPerTypeResults.get(type);
    }
    protected List<PerTypeResult> mPerTypeResults;

    public static class PerTypeResult
    {
        public int type;
        public int setCount;
        public int totalTimeSpan;
        public int repCount;
        public int targetCount;
        public float score;
    }

	/**
	 * This static native overload takes an array of subsession results and a program ID, and it is
	 * separate from the instance getter getCalories() above.
	 */
	public static native float getCalories(SubsessionResult[] results, int programID);

    public boolean isGood() {
        return mIsGood;
    }
    protected boolean mIsGood;

	/**
	 * Two native factories build a report from a blob name, and the second one also takes a
	 * program ID.
	 */
	public static native BodyweightReport getInstance(String blobName);
    public static native BodyweightReport getInstance(String blobName, int programID);
}
