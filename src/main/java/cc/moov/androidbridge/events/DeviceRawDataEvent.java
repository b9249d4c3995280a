/*
 * Wraps one event type carrying raw sensor samples. Handlers are filed with CentralBus under this
 * class and its Parameter class, and Handler fixes onEvent's argument type. The native register
 * pair is separate.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class DeviceRawDataEvent
{
	public static void registerHandler(Handler handler)
	{
		CentralBus.registerHandler(DeviceRawDataEvent.class, Parameter.class, handler);
	}

	public static void unregisterHandler(Handler handler)
	{
		CentralBus.unregisterHandler(DeviceRawDataEvent.class, Parameter.class, handler);
	}

	public static abstract class Handler implements CentralBus.HandlerInterface<Parameter>
	{
		@Override
		public abstract void onEvent(Parameter parameter);
	}

	public static class Parameter
	{
		public int central_device_id;

		/**
		 * The tick is a long, so it does not wrap like an int would.
		 */
		public long micro_tick;

		/**
		 * Quantized gyro axes are Java shorts, so each one is limited to the range -32768 to
		 * 32767.
		 */
		public short quantized_gyro_x;
		public short quantized_gyro_y;
		public short quantized_gyro_z;

		public int step_size;
	}

	public static native void nativeRegisterHandler();
	public static native void nativeUnregisterHandler();
}
