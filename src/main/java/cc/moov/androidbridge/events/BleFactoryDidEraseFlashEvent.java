/*
 * Wraps one event type: handler registration goes through CentralBus keyed by this class and
 * Parameter, and Handler fixes onEvent's argument type. The Java methods here do not call
 * nativeRegisterHandler or nativeUnregisterHandler.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class BleFactoryDidEraseFlashEvent
{
	public static void registerHandler(Handler handler)
	{
		CentralBus.registerHandler(BleFactoryDidEraseFlashEvent.class, Parameter.class, handler);
	}

	public static void unregisterHandler(Handler handler)
	{
		CentralBus.unregisterHandler(BleFactoryDidEraseFlashEvent.class, Parameter.class, handler);
	}

	public static abstract class Handler implements CentralBus.HandlerInterface<Parameter>
	{
		@Override
		public abstract void onEvent(Parameter parameter);
	}

	/**
	 * The payload pairs a device ID with a success flag, so a handler must check success before
	 * treating the event as done.
	 */
	public static class Parameter
	{
		public int central_device_id;
		public boolean success;
	}

	public static native void nativeRegisterHandler();
	public static native void nativeUnregisterHandler();
}
