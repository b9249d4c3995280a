/*
 * Wraps one event type that carries per-sample motion measures. Handlers are filed with CentralBus
 * under this class and Parameter, and Handler fixes onEvent to that type. The native register pair
 * is separate from the Java registration.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class BodyweightWorkoutSignalEvent
{

	public static void registerHandler(Handler handler)
	{
		CentralBus.registerHandler(BodyweightWorkoutSignalEvent.class, Parameter.class, handler);
	}

	public static void unregisterHandler(Handler handler)
	{
		CentralBus.unregisterHandler(BodyweightWorkoutSignalEvent.class, Parameter.class, handler);
	}

	public static abstract class Handler implements CentralBus.HandlerInterface<Parameter>
	{
		@Override
		public abstract void onEvent(Parameter parameter);
	}

	/**
	 * The payload holds one sample: an outlet index, a long tick, three magnitudes, a vertical
	 * distance and two angles. Nothing here fixes their units.
	 */
	public static class Parameter
	{
		public int source_outlet;
		public long tick;

		public float acc_magnitude;
		public float rot_speed_magnitude;
		public float speed_magnitude;

		public float vertical_motion_distance;
		public float angle_1;
		public float angle_2;
	}

	public static native void nativeRegisterHandler();
	public static native void nativeUnregisterHandler();
}
