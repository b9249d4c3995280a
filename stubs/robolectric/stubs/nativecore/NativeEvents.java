/*
 * Stand-in for the native core's event registry (the C++ "bridge" library is not here): which event
 * buses the app registered a handler for through CentralBus (nativeRegisterHandler /
 * nativeUnregisterHandler), so the stand-ins send an event only while the app listens to it, and
 * hand it on through CentralBus.relayEventInJava as the native core does.
 * The natives arrive through the shadows in ShadowEventBuses. Not reset between tests: CentralBus keeps
 * its handlers across tests too.
 */
package stubs.nativecore;

import cc.moov.androidbridge.CentralBus;
import java.util.LinkedHashSet;
import java.util.Set;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class NativeEvents {
    private static final Set<Class<?>> sRegistered = new LinkedHashSet<>();

    static synchronized void register(Class<?> eventBus) {
        sRegistered.add(eventBus);
    }

    static synchronized void unregister(Class<?> eventBus) {
        sRegistered.remove(eventBus);
    }

    /** True while the app has a handler for the event bus (e.g. SensorPipelineOutputEvent.class). */
    public static synchronized boolean hasHandlers(Class<?> eventBus) {
        return sRegistered.contains(eventBus);
    }

    /** Sends the event (a Parameter of eventBus) to the app's handlers, when it has any. */
    public static boolean fire(Class<?> eventBus, Object parameter) {
        if (!hasHandlers(eventBus)) {
            return false;
        }
        ReflectionHelpers.callStaticMethod(CentralBus.class, "relayEventInJava",
                ClassParameter.from(Object.class, parameter));
        return true;
    }
}
