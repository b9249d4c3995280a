/*
 * Stand-in for the native core's location part (the C++ "bridge" library is not here): the GPS
 * native of MyLocationManager under Robolectric, handed to the plain workout NativeWorkout, which
 * filters the fix, counts distance and speed, and sends it on as a LocationUpdateFiltered event.
 * Registered in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.nativecore;

import cc.moov.location.MyLocationManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MyLocationManager.class)
public class ShadowMyLocationManager {

    @Implementation
    protected static void nativeOnLocationChanged(long time, double latitude, double longitude, double altitude,
                                                  float speed, float bearing, float accuracy) {
        NativeWorkout.get().onLocation(time, latitude, longitude, altitude, speed, bearing, accuracy);
    }
}
