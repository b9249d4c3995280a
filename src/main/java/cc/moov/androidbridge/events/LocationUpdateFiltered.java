/*
 * Wraps one event type for filtered location updates. Handlers register and unregister with
 * CentralBus under this class and Parameter, and Handler pins onEvent to that Parameter. The
 * native register pair is separate.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class LocationUpdateFiltered
{
	public static void registerHandler(Handler handler)
	{
		CentralBus.registerHandler(LocationUpdateFiltered.class, Parameter.class, handler);
	}

	public static void unregisterHandler(Handler handler)
	{
		CentralBus.unregisterHandler(LocationUpdateFiltered.class, Parameter.class, handler);
	}

	public static abstract class Handler implements CentralBus.HandlerInterface<Parameter>
	{
		@Override
		public abstract void onEvent(Parameter parameter);
	}

	/**
	 * The payload holds a position as double longitude and latitude, plus float altitude, speeds,
	 * course and two accuracy figures.
	 */
	public static class Parameter
	{
		public int tick;

		public double lon;

		public double lat;

		public float altitude;

		public float speed;

		public float filtered_speed;

		public float course;

		public float horizontal_accuracy;

		public float vertical_accuracy;

    	/**
    	 * Distance arrives twice: as an int here and as a double below. The two can differ by the
    	 * fraction the int drops.
    	 */
    	public int filtered_distance;

    	public double distance_in_double_precision;
	}

	public static native void nativeRegisterHandler();
	public static native void nativeUnregisterHandler();
}
