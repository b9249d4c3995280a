/*
 * Stand-in for the native core's workout part (the C++ "bridge" library is not here): the natives
 * of CyclingWorkout under Robolectric, handed to the plain workout NativeWorkout.
 * Registered in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.nativecore;

import cc.moov.cycling.program.CyclingWorkout;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CyclingWorkout.class)
public class ShadowCyclingWorkout {

    @Implementation
    protected void start(float height, float weight, boolean is_male) {
        NativeWorkout.get().start(height, weight, is_male);
    }

    @Implementation
    protected void stop(float calories, float total_distance, float height, float weight, boolean is_male) {
        NativeWorkout.get().stop(calories, total_distance, height, weight, is_male);
    }

    @Implementation
    protected void uploadProtobuf() {
        NativeWorkout.get().uploadProtobuf();
    }

    @Implementation
    protected boolean isGood() {
        return NativeWorkout.get().isGood();
    }

    @Implementation
    protected boolean hasValidDataForGraph() {
        return NativeWorkout.get().hasValidDataForGraph();
    }
}
