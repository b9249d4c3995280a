/*
 * Stand-in for the native core's workout part (the C++ "bridge" library is not here): the natives
 * of CyclingWorkoutLiveData under Robolectric. The "C++ instance" is the running NativeWorkout,
 * which fills the object's public fields and calls its change callback.
 * Registered in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.nativecore;

import cc.moov.cycling.program.CyclingWorkoutLiveData;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(CyclingWorkoutLiveData.class)
public class ShadowCyclingWorkoutLiveData {
    @RealObject
    private CyclingWorkoutLiveData mRealObject;

    @Implementation
    protected long native_create_new_cpp_instance(float userWeight, float userHeight) {
        return NativeWorkout.get().attachLiveData(mRealObject, userWeight, userHeight);
    }

    @Implementation
    protected void native_destroy_cpp_instance(long cpp_instance_pointer) {
        NativeWorkout.get().detachLiveData(cpp_instance_pointer);
    }
}
