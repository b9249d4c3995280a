/*
 * Wraps one event type for CentralBus. Handlers register and unregister under this class and its
 * Parameter class, and Handler narrows onEvent to that Parameter. The native register pair is
 * declared but not called from these methods.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class BodyweightWorkoutRepDetectedEvent
{
	public static void registerHandler(Handler handler)
	{
		CentralBus.registerHandler(BodyweightWorkoutRepDetectedEvent.class, Parameter.class, handler);
	}

	public static void unregisterHandler(Handler handler)
	{
		CentralBus.unregisterHandler(BodyweightWorkoutRepDetectedEvent.class, Parameter.class, handler);
	}

	public static abstract class Handler implements CentralBus.HandlerInterface<Parameter>
	{
		@Override
		public abstract void onEvent(Parameter parameter);
	}

	public static class Parameter
	{
		public int source_outlet;
		/**
		 * This tick is a long, unlike the int ticks in several other event payloads.
		 */
		public long tick;
		public int cycle_phase;

		public boolean last_rep_use_half;
	}

	public static native void nativeRegisterHandler();
	public static native void nativeUnregisterHandler();
}
