/*
 * Wraps one event type. The native hook declarations come before the Java methods, but
 * registration still goes through CentralBus keyed by this class and its Parameter class, and
 * Handler pins onEvent to that Parameter.
 */
package cc.moov.androidbridge.events;

import cc.moov.androidbridge.CentralBus;

public class BodyweightWorkoutStateChangedEvent
{
    /**
     * The payload describes one transition, with the state left and the state entered given as int
     * codes.
     */
    public static class Parameter
    {
        public int previous_state;
        public int current_state;

        /**
         * These are the actual and expected times spent in the state just left; the code does not
         * fix their units.
         */
        public int previous_state_actual_time;
        public int previous_state_expected_time;

        /**
         * The type and score fields travel with the same transition as this interrupted flag.
         */
        public boolean workout_interrupted;

        public int workout_type;
        public float workout_score;
    }

    public static native void nativeRegisterHandler();

    public static native void nativeUnregisterHandler();

    public static void registerHandler(Handler handler)
    {
        CentralBus.registerHandler(BodyweightWorkoutStateChangedEvent.class, Parameter.class, handler);
    }


    public static void unregisterHandler(Handler handler)
    {
        CentralBus.unregisterHandler(BodyweightWorkoutStateChangedEvent.class, Parameter.class, handler);
    }

    public static abstract class Handler implements CentralBus.HandlerInterface<Parameter>
    {
        @Override
        public abstract void onEvent(Parameter parameter);
    }

}
