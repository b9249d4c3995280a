/*
 * Wraps one event type with the same pattern as the others. registerHandler and unregisterHandler
 * hand CentralBus this class, its Parameter class and the handler. The native hooks are separate
 * declarations.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class BleDeviceConnectionTimeoutEvent
{
	public static void registerHandler(Handler handler)
	{
		CentralBus.registerHandler(BleDeviceConnectionTimeoutEvent.class, Parameter.class, handler);
	}

	public static void unregisterHandler(Handler handler)
	{
		CentralBus.unregisterHandler(BleDeviceConnectionTimeoutEvent.class, Parameter.class, handler);
	}

	public static abstract class Handler implements CentralBus.HandlerInterface<Parameter>
	{
		@Override
		public abstract void onEvent(Parameter parameter);
	}

	/**
	 * The payload carries only the central device ID of the connection that timed out.
	 */
	public static class Parameter
	{
		public int central_device_id;
	}

	public static native void nativeRegisterHandler();
	public static native void nativeUnregisterHandler();
}
