/*
 * Wraps one event type for CentralBus. register and unregister key on this class and Parameter,
 * and Handler narrows onEvent. The two native hooks are separate declarations.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class BodyweightWorkoutUserExceptionDetectedEvent
{
	public static void registerHandler(Handler handler)
	{
		CentralBus.registerHandler(BodyweightWorkoutUserExceptionDetectedEvent.class, Parameter.class, handler);
	}

	public static void unregisterHandler(Handler handler)
	{
		CentralBus.unregisterHandler(BodyweightWorkoutUserExceptionDetectedEvent.class, Parameter.class, handler);
	}

	public static abstract class Handler implements CentralBus.HandlerInterface<Parameter>
	{
		@Override
		public abstract void onEvent(Parameter parameter);
	}

	/**
	 * These fields have no access modifier, so they are package-private. Handlers outside
	 * cc.moov.androidbridge.events cannot read them directly.
	 */
	public static class Parameter
	{
		long corresponding_tick;
		float vertical_motion;
		float current_rom;
		float unstable_level;
		int speed_level;
		boolean resting;
		boolean cheating;
	}

	public static native void nativeRegisterHandler();
	public static native void nativeUnregisterHandler();
}
