/*
 * Wraps one event type: handlers are filed with CentralBus under this class and its Parameter
 * class, and Handler narrows onEvent to that Parameter. The native register pair stands apart from
 * the Java register methods.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class BleDeviceButtonClickEvent
{
	public static void registerHandler(Handler handler)
	{
		CentralBus.registerHandler(BleDeviceButtonClickEvent.class, Parameter.class, handler);
	}

	public static void unregisterHandler(Handler handler)
	{
		CentralBus.unregisterHandler(BleDeviceButtonClickEvent.class, Parameter.class, handler);
	}

	public static abstract class Handler implements CentralBus.HandlerInterface<Parameter>
	{
		@Override
		public abstract void onEvent(Parameter parameter);
	}

	/**
	 * The payload names the device, which button, and a tick stored as an int.
	 */
	public static class Parameter
	{
		public int central_device_id;
		public int button_index;
		public int tick;
	}

	public static native void nativeRegisterHandler();
	public static native void nativeUnregisterHandler();
}
