/*
 * Wraps one event type carrying a full sensor pipeline sample. Handlers are filed with CentralBus
 * under this class and its Parameter class, and Handler fixes onEvent to that type. The native
 * register pair is declared separately.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class SensorPipelineOutputEvent
{
	public static void registerHandler(Handler handler)
	{
		CentralBus.registerHandler(SensorPipelineOutputEvent.class, Parameter.class, handler);
	}

	public static void unregisterHandler(Handler handler)
	{
		CentralBus.unregisterHandler(SensorPipelineOutputEvent.class, Parameter.class, handler);
	}

	public static abstract class Handler implements CentralBus.HandlerInterface<Parameter>
	{
		@Override
		public abstract void onEvent(Parameter parameter);
	}

	/**
	 * One sample holds orientation as four quaternion parts, processed rotation, velocity and
	 * acceleration vectors, raw acceleration and gyro vectors, and a step time.
	 */
	public static class Parameter
	{
		public int outlet_index;
		public long microsecond_tick;

		/**
		 * The quaternion is stored with w first, then x, y and z.
		 */
		public float q_w;
		public float q_x;
		public float q_y;
		public float q_z;

		public float rotV_x;
		public float rotV_y;
		public float rotV_z;

		public float vel_x;
		public float vel_y;
		public float vel_z;

		public float acc_x;
		public float acc_y;
		public float acc_z;

		/**
		 * The raw_ axes sit beside the processed acc_ axes, so handlers can compare the two in one
		 * event.
		 */
		public float raw_acc_x;
		public float raw_acc_y;
		public float raw_acc_z;

		public float step_time;

		public float raw_gyro_x;
		public float raw_gyro_y;
		public float raw_gyro_z;

        /**
         * The device ID and calibration flag come last in the payload, after all the vectors.
         */
        public int central_device_id;
		public boolean is_calibration_point;
	}

	public static native void nativeRegisterHandler();
	public static native void nativeUnregisterHandler();
}
