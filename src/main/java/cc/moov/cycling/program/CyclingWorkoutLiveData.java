/*
 * Holds the latest live cycling metrics as public fields and notifies handlers on the UI thread.
 * Handlers are held through weak references. The shared instance must get setup before handlers
 * can register: until setup, and again after teardown, the handler list is null, and registration
 * is silently ignored. setup also creates a native counterpart from the user's weight and height,
 * and teardown releases it. teardown also clears the shared instance, so the next getInstance
 * builds a fresh object.
 */
package cc.moov.cycling.program;

import android.app.Activity;

import cc.moov.sharedlib.onboarding.User;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class CyclingWorkoutLiveData {

	public interface OnChangeHandler {
		public void onLiveDataChanged(CyclingWorkoutLiveData instance);
	}

	public float cadence;
	public double cadence_last_update_time;
	public float estimated_cadence;
	public double estimated_cadence_last_update_time;
	public float average_cadence;
	
	public float altitude;
	public float slope;
	
	public int step_count;
	public double last_step_time;
	
	public float speed;
	public float calories;
	public float total_distance;
	public double total_time;
	
	public float power;
	public float average_power;
	
	public int heart_rate;
	
	public boolean is_pedalling;
	
	/**
	 * Weak references keep the list from holding registered handlers alive, such as fragments.
	 * Entries whose referent was collected are pruned both on unregister and on dispatch.
	 */
	private ArrayList<WeakReference<OnChangeHandler>> mOnChangeHandlers;
	private Activity mActivity;
	/**
	 * Handle to the native instance made in setup. It is 0 before setup and after teardown.
	 */
	private long mCppInstancePointer = 0;
	
	private native long native_create_new_cpp_instance(float userWeight, float userHeight);
	private native void native_destroy_cpp_instance(long cpp_instance_pointer);
	
	private static CyclingWorkoutLiveData mCyclingWorkoutLiveData;

    public final static int _interval_type_time = 0;
    public final static int _interval_type_distance = 1;
	
	public final static int k_milliseconds_per_second = 1000;
	
	public final static int _live_workout_state_not_started = 0;
	public final static int _live_workout_state_warm_up = 1;
	public final static int _live_workout_state_rest = 2;
	public final static int _live_workout_state_working_out = 3;
	
	/**
	 * average_cadence, average_power and is_pedalling are not set here and keep their Java
	 * defaults of 0 and false.
	 */
	public CyclingWorkoutLiveData()
	{
		cadence = 0;
		cadence_last_update_time = 0;
		estimated_cadence = 0;
		estimated_cadence_last_update_time = 0;
		altitude = 0;
		slope = 0;
		step_count = 0;
		last_step_time = 0;
		speed = 0;
		calories = 0;
		total_distance = 0;
		total_time = 0;
		power = 0;
		heart_rate = 0;
	}
	
	/**
	 * After a teardown, this returns a new object. Code still holding the old reference keeps the
	 * torn-down one.
	 */
	public static CyclingWorkoutLiveData getInstance()
	{
		if (mCyclingWorkoutLiveData == null)
		{
			mCyclingWorkoutLiveData = new CyclingWorkoutLiveData();
		}
		return mCyclingWorkoutLiveData;
	}
	
	public void registerOnChangeHandler(OnChangeHandler handler)
	{
		if (mOnChangeHandlers!=null)
		{
			mOnChangeHandlers.add(new WeakReference<CyclingWorkoutLiveData.OnChangeHandler>(handler));
			// The current values are delivered at once, on the caller's thread, so a new handler
			// can render before the next change.
			handler.onLiveDataChanged(this); 
		}
	}
	
	public void unregisterOnChangeHandler(OnChangeHandler handler)
	{
		if (mOnChangeHandlers!=null)
		{
			Iterator<WeakReference<OnChangeHandler>> iter = mOnChangeHandlers.iterator();
			while(iter.hasNext())
			{
				WeakReference<OnChangeHandler> href = iter.next();
				// Every matching entry is removed, so a handler registered twice is fully removed.
				// Entries whose referent was already collected are dropped on the same pass.
				if (href.get()==handler || href.get()==null)
				{
					iter.remove();
				}
			}
		}
	}
	
	/**
	 * The handler list is nulled first, so a callback already queued on the UI thread finds null
	 * and returns without dispatching.
	 */
	public void teardown()
	{
		mOnChangeHandlers = null;
		mCyclingWorkoutLiveData = null;
		native_destroy_cpp_instance(mCppInstancePointer);
		mCppInstancePointer = 0;
	}
	
	/**
	 * A fresh handler list replaces any earlier one, which drops earlier registrations. Weight is
	 * passed before height, matching the native parameter order.
	 */
	public void setup(Activity activity)
	{
		mActivity = activity;
		mOnChangeHandlers = new ArrayList<WeakReference<OnChangeHandler>>();
		mCppInstancePointer = native_create_new_cpp_instance(User.getCurrentUser().getUserProfile().getWeight(), 
																															User.getCurrentUser().getUserProfile().getHeight());
	}

	
	/**
	 * Callbacks run on the UI thread; the handler list is re-read there, so after a teardown in
	 * between the callback does nothing.
	 */
	private void trigger_on_change_callback()
	{
		// mActivity is not cleared by teardown, so the null handler list is what stops dispatch
		// after teardown.
		if (mActivity!=null && mOnChangeHandlers!=null)
		{
			mActivity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					ArrayList<WeakReference<OnChangeHandler>> handlers = mOnChangeHandlers;
					if (handlers == null)
					{
						return;
					}
					Iterator<WeakReference<OnChangeHandler>> iter = handlers.iterator();
					while(iter.hasNext())
					{
						WeakReference<OnChangeHandler> href = iter.next();
						if (href.get()==null)
						{
							iter.remove();
						}
						else
						{
							// Handlers get the live object itself, not a snapshot, so they read
							// the field values as they are when the callback runs.
							href.get().onLiveDataChanged(CyclingWorkoutLiveData.this);
						}
					}
				}
			});
		}
	}
}
