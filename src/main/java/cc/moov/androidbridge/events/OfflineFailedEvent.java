/*
 * Wraps one event type for CentralBus: registration keys on this class and Parameter, and Handler
 * narrows onEvent. The native hooks are separate declarations.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class OfflineFailedEvent {
	public static void registerHandler(Handler handler) {
		CentralBus.registerHandler(OfflineFailedEvent.class, Parameter.class,
				handler);
	}

	public static void unregisterHandler(Handler handler) {
		CentralBus.unregisterHandler(OfflineFailedEvent.class, Parameter.class,
				handler);
	}

	public static abstract class Handler implements CentralBus.HandlerInterface<Parameter> {
		@Override
		public abstract void onEvent(Parameter parameter);
	}

	/**
	 * Both fields are package-private, so handlers outside this package cannot read them directly.
	 */
	public static class Parameter {
		int header_type;
		int failed_type;
	}
	public static native void nativeRegisterHandler();
	public static native void nativeUnregisterHandler();
}
