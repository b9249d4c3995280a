/*
 * Wraps one event type that reports sync progress. Handlers register with CentralBus under this
 * class and Parameter, and Handler narrows onEvent's argument. The native hooks are separate
 * declarations.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class OfflineSyncProgressUpdateEvent {
    public static void registerHandler(Handler handler) {
        CentralBus.registerHandler(OfflineSyncProgressUpdateEvent.class,
                Parameter.class, handler);
    }

    public static void unregisterHandler(Handler handler) {
        CentralBus.unregisterHandler(OfflineSyncProgressUpdateEvent.class,
                Parameter.class, handler);
    }

    public static abstract class Handler implements
            CentralBus.HandlerInterface<Parameter> {
        @Override
        public abstract void onEvent(Parameter p);
    }

    /**
     * To show progress, divide the blocks read by the estimate; for example, 30 of 120 gives 25%.
     * A caller must handle an estimate of 0 before dividing, and should read done rather than
     * infer completion from the counts.
     */
    public static class Parameter {
        public int blocks_already_read;
        public int estimated_blocks_to_read;
        public int workout_start_time;
        public boolean done;
    }

    public static native void nativeRegisterHandler();
    public static native void nativeUnregisterHandler();
}
