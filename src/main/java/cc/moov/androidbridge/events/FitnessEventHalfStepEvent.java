/*
 * Wraps one event type: CentralBus registration keyed by this class and Parameter, with Handler
 * narrowing onEvent to that Parameter. The native register pair is declared separately and not
 * called here.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class FitnessEventHalfStepEvent
{

	public static void registerHandler(Handler handler)
	{
		CentralBus.registerHandler(FitnessEventHalfStepEvent.class, Parameter.class, handler);
	}

	public static void unregisterHandler(Handler handler)
	{
		CentralBus.unregisterHandler(FitnessEventHalfStepEvent.class, Parameter.class, handler);
	}

	public static abstract class Handler implements CentralBus.HandlerInterface<Parameter>
	{
		@Override
		public abstract void onEvent(Parameter parameter);
	}

	/**
	 * The payload holds a device ID, an int tick, a running count, and a float cadence estimate.
	 */
	public static class Parameter
	{
		public int central_device_id;

		public int tick;

		public int count;

		public float estimated_cadence;
	}

	public static native void nativeRegisterHandler();
	public static native void nativeUnregisterHandler();
}
