/*
 * Wraps one event type for CentralBus, registered under this class and its Parameter class, with
 * Handler fixing onEvent's argument type. The class also defines two groups of int codes. Their
 * value ranges overlap, so a number means something only next to the code group it belongs to.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class FitnessSimpleEvent
{

	public static void registerHandler(Handler handler)
	{
		CentralBus.registerHandler(FitnessSimpleEvent.class, Parameter.class, handler);
	}

	public static void unregisterHandler(Handler handler)
	{
		CentralBus.unregisterHandler(FitnessSimpleEvent.class, Parameter.class, handler);
	}

	public static abstract class Handler implements CentralBus.HandlerInterface<Parameter>
	{
		@Override
		public abstract void onEvent(Parameter parameter);
	}

	/**
	 * One float value is reported per event, and type and source are what give it meaning.
	 */
	public static class Parameter
	{
		public int central_device_id;

		public int tick;

		public int type;

		public int source;

		/**
		 * There is a single value slot, so each kind of statistic arrives as its own event rather
		 * than several in one payload.
		 */
		public float value;
	}

	public static native void nativeRegisterHandler();
	public static native void nativeUnregisterHandler();


	//from fitness type
	public static final int _running_statistics_landing_impact = 0;

	/**
	 * The codes run from 0 to 14 with no gaps. The values 0 to 3 repeat below as blob source
	 * codes, so a bare 2 could mean range of motion or realtime depending on the field it came
	 * from.
	 */
	public static final int _running_statistics_cadence = 1;

	public static final int _running_statistics_range_of_motion = 2;

	public static final int _running_statistics_swing_efficiency = 3;

	public static final int _running_statistics_forward_swing_time = 4;

	public static final int _running_statistics_forward_swing_speed = 5;

	public static final int _running_statistics_forward_swing_max_speed = 6;

	public static final int _running_statistics_landing_time = 7;

	public static final int _running_statistics_landing_range_of_motion = 8;

	public static final int _running_statistics_landing_speed = 9;

	public static final int _running_statistics_landing_max_speed = 10;

	public static final int _running_statistics_backward_swing_time = 11;

	public static final int _running_statistics_backward_swing_range_of_motion = 12;

	public static final int _running_statistics_backward_swing_speed = 13;

	public static final int _running_statistics_backward_swing_max_speed = 14;

	//from blob source
	public static final int _blob_source_type_sensor = 0;

	/**
	 * These source codes are plain ordinals from 0 to 3 and sit apart from the statistic codes
	 * above, even though the numbers overlap.
	 */
	public static final int _blob_source_type_cloud = 1;

	public static final int _blob_source_type_realtime = 2;

	public static final int _blob_source_type_fused = 3;
}
