/*
 * Checks that an event relayed through CentralBus reaches a handler registered for its type with
 * its value intact, and stops reaching it once that handler is unregistered.
 */
package cc.moov.androidbridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import cc.moov.androidbridge.events.FitnessSimpleEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CentralBusTest {
    @Test
    public void relayedEventReachesRegisteredHandlerUntilUnregistered() {
        final List<Float> seen = new ArrayList<>();
        FitnessSimpleEvent.Handler handler = new FitnessSimpleEvent.Handler() {
            @Override
            public void onEvent(FitnessSimpleEvent.Parameter parameter) {
                seen.add(parameter.value);
            }
        };
        FitnessSimpleEvent.Parameter event = new FitnessSimpleEvent.Parameter();
        event.value = 42f;

        FitnessSimpleEvent.registerHandler(handler);
        // The assertions that follow expect delivery to be finished when the relay call returns,
        // since no looper is run.
        CentralBus.relayEventInJava(event);
        assertEquals(1, seen.size());
        assertEquals(42f, seen.get(0), 0f);

        FitnessSimpleEvent.unregisterHandler(handler);
        // Relaying the same event again must leave the count at one, which shows the unregistering
        // took effect.
        CentralBus.relayEventInJava(event);
        assertEquals(1, seen.size());
    }
}
