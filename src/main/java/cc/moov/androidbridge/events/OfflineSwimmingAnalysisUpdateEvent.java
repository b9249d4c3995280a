/*
 * Wraps one event type that reports swimming analysis counts. Handlers are filed with CentralBus
 * under this class and its Parameter class, and Handler fixes onEvent to take that Parameter. The
 * native register pair is separate.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class OfflineSwimmingAnalysisUpdateEvent {
    public static void registerHandler(Handler handler) {
        CentralBus.registerHandler(OfflineSwimmingAnalysisUpdateEvent.class,
                Parameter.class, handler);
    }

    public static void unregisterHandler(Handler handler) {
        CentralBus.unregisterHandler(OfflineSwimmingAnalysisUpdateEvent.class,
                Parameter.class,handler);
    }

    public static abstract class Handler implements
            CentralBus.HandlerInterface<Parameter> {
        @Override
        public abstract void onEvent(Parameter p);
    }

    /**
     * The payload holds two int counters: laps and strokes.
     */
    public static class Parameter {
        public int lap_count;
        public int stroke_count;
    }

    public static native void nativeRegisterHandler();
    public static native void nativeUnregisterHandler();
}
