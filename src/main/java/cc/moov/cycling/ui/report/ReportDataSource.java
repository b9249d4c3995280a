/*
 * Holds a report data builder and a cycling workout model together so both travel as one object.
 * Each getter returns whatever was last set, or null before any set.
 */
package cc.moov.cycling.ui.report;

import cc.moov.cycling.model.CyclingWorkoutModel;

public class ReportDataSource
{
	private CyclingReportDataBuilder mReportData;
	private CyclingWorkoutModel mWorkout;

	public CyclingReportDataBuilder getReportData()
	{
		return mReportData;
	}

	public void setReportData(CyclingReportDataBuilder reportData)
	{
		mReportData = reportData;
	}
	
	public CyclingWorkoutModel getWorkout()
	{
		return mWorkout;
	}

	public void setWorkout(CyclingWorkoutModel workout)
	{
		mWorkout = workout;
	}
}
