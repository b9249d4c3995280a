/*
 * Wraps one event type: registerHandler and unregisterHandler file a Handler with CentralBus under
 * this class and its Parameter class. Handler fixes onEvent to take that Parameter. The native
 * register pair is declared separately, and these Java methods do not call it.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class BleBluetoothFaultyEvent
{
	public static void registerHandler(Handler handler)
	{
		CentralBus.registerHandler(BleBluetoothFaultyEvent.class, Parameter.class, handler);
	}

	public static void unregisterHandler(Handler handler)
	{
		CentralBus.unregisterHandler(BleBluetoothFaultyEvent.class, Parameter.class, handler);
	}

	public static abstract class Handler implements CentralBus.HandlerInterface<Parameter>
	{
		@Override
		public abstract void onEvent(Parameter parameter);
	}

	/**
	 * The payload carries only a central device ID.
	 */
	public static class Parameter
	{
		public int central_device_id;
	}

	public static native void nativeRegisterHandler();
	public static native void nativeUnregisterHandler();
}
