/*
 * Wraps one event type for CentralBus. The handler register and unregister calls key on this class
 * together with its Parameter class, and Handler pins onEvent to that Parameter type. The two
 * native hooks are separate declarations that nothing in this file calls.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class BleCheckOfflineDataResultEvent
{
	public static void registerHandler(Handler handler)
	{
		CentralBus.registerHandler(BleCheckOfflineDataResultEvent.class, Parameter.class, handler);
	}

	public static void unregisterHandler(Handler handler)
	{
		CentralBus.unregisterHandler(BleCheckOfflineDataResultEvent.class, Parameter.class, handler);
	}

	public static abstract class Handler implements CentralBus.HandlerInterface<Parameter>
	{
		@Override
		public abstract void onEvent(Parameter parameter);
	}

	/**
	 * A plain mutable payload. Nothing here ties the three flags together, so has_data being false
	 * does not by itself clear is_swimming_data or from_this_phone.
	 */
	public static class Parameter
	{
		public int central_device_id;
		public int signature;

		public boolean has_data;
		public boolean is_swimming_data;
		public boolean from_this_phone;
	}

	public static native void nativeRegisterHandler();
	public static native void nativeUnregisterHandler();
}
