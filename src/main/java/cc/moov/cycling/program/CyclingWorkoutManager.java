/*
 * Runs one cycling workout at a time. startWorkout starts the native workout, posts the start
 * event, sets up the shared live data and starts location updates. stopWorkout reverses this: it
 * passes the final live calories and distance to the native stop and returns the native quality
 * check. The mIsInWorkout flag guards both methods, so repeated calls do nothing. A key/value
 * store lets callers keep objects for the length of a workout, and stop clears it.
 */
package cc.moov.cycling.program;

import android.app.Activity;

import cc.moov.event.EventBusFactory;
import cc.moov.location.MyLocationManager;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.onboarding.UserProfile;

import java.util.HashMap;

public class CyclingWorkoutManager
{
	private static CyclingWorkoutManager sInstance;
	private CyclingWorkoutLiveData mCyclingWorkoutLiveData;
	private boolean mIsInWorkout = false;
	private HashMap<String, Object> mWorkoutObjectStore;
	
	public static CyclingWorkoutManager getInstance()
	{
		if (sInstance== null)
		{
			sInstance = new CyclingWorkoutManager();
		}
		return sInstance;
	}
	
	public boolean isInWorkout()
	{
		return mIsInWorkout;
	}
	
	public void startWorkout(Activity activity)
	{
		if (!mIsInWorkout)
		{
			mIsInWorkout = true;
			UserProfile userProfile = User.getCurrentUser().getUserProfile();
			// Height and weight from the profile are divided by 1000 before the native call; a
			// stored 75000 becomes 75.0. The boolean is true when the profile unit is imperial.
			CyclingWorkout.getInstance().start(userProfile.getHeight()/1000.0f, userProfile.getWeight()/1000.0f, userProfile.getUnit() == UserProfile.UNIT_TYPE_IMPERIAL ? true : false);
			EventBusFactory.getDefaultBus().post(new CyclingWorkout.WorkoutStartedEvent());
			// Live data is set up after the native start, which lets setup read the same current
			// user profile.
			mCyclingWorkoutLiveData = CyclingWorkoutLiveData.getInstance();
			mCyclingWorkoutLiveData.setup(activity);
			MyLocationManager.getInstance().start();
		}
	}

	/**
	 * Stops workout
	 * @return false if some issue with workout occurred
	 */
	public boolean stopWorkout()
	{
		boolean workout_was_good = false;
		if (mIsInWorkout)
		{
			mIsInWorkout = false;
			MyLocationManager.getInstance().stop();
			User user = User.getCurrentUser();
			UserProfile userProfile = user.getUserProfile();
			// Calories and distance are read from the live data before it is torn down a few steps
			// later. The last argument is always true here.
			CyclingWorkout.getInstance().stop(
											mCyclingWorkoutLiveData.calories,
											mCyclingWorkoutLiveData.total_distance,
											userProfile.getHeight()/1000.0f,
											userProfile.getWeight()/1000.0f,
											true);
			// isGood is queried after the native stop, so it reflects the finished workout.
			workout_was_good = CyclingWorkout.getInstance().isGood();
			if (mCyclingWorkoutLiveData!=null)
			{
				mCyclingWorkoutLiveData.teardown();
				mCyclingWorkoutLiveData = null;
			}
			if (mWorkoutObjectStore!=null)
			{
				mWorkoutObjectStore.clear();
			}
		}
		return workout_was_good;
	}

	public CyclingWorkoutLiveData getWorkoutLiveData()
	{
		return mCyclingWorkoutLiveData;
	}
	
	/**
	 * The store is created on first use. Putting an existing key replaces its value. stopWorkout
	 * empties the store but does not null it.
	 */
	public void preserveObjectInWorkoutLifetime(String key, Object object)
	{
		if (mWorkoutObjectStore==null)
		{
			mWorkoutObjectStore = new HashMap<String, Object>();
		}
		mWorkoutObjectStore.put(key, object);
	}

	public Object getPreservedObject(String key)
	{
		// Returns null before anything was stored, and for keys that are absent or were cleared by
		// stopWorkout.
		return mWorkoutObjectStore == null ? null : mWorkoutObjectStore.get(key);
	}
}
