/*
 * Stand-in for the native core's workout part (the C++ "bridge" library is not here): the
 * barometer native of AltimeterBridge under Robolectric, handed to the plain workout NativeWorkout.
 * Registered in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.nativecore;

import cc.moov.androidbridge.AltimeterBridge;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AltimeterBridge.class)
public class ShadowAltimeterBridge {

    @Implementation
    protected static void nativeOnPressureChanged(float kPa, float altitude) {
        NativeWorkout.get().onPressure(kPa, altitude);
    }
}
