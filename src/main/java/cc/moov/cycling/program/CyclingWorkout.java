/*
 * Lazily created shared workout whose start, stop, upload and result checks are all native
 * methods. WorkoutStartedEvent is an empty marker type that the workout manager posts on an event
 * bus when a workout begins.
 */
package cc.moov.cycling.program;

public class CyclingWorkout 
{
	private static CyclingWorkout sInstance = null;
	
	public static class WorkoutStartedEvent
	{
		
	}
	
	public static CyclingWorkout getInstance()
	{
		if (sInstance == null)
		{
			sInstance = new CyclingWorkout();
		}
		return sInstance;
	}
	
	public native void start(float height, float weight, boolean is_male);
	public native void stop(
							float calories,
							float total_distance,
							float height,
							float weight,
							boolean is_male);
	public native void uploadProtobuf();
	public native boolean isGood();
	public native boolean hasValidDataForGraph();
}
