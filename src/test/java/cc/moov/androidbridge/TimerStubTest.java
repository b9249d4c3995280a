/*
 * Drives AndroidBridge timers on Robolectric's paused main looper and reads which ids fired
 * through the ShadowAndroidBridge stub. One test checks that a 100 ms timer fires exactly when due
 * and only once. The other checks that a removed timer never fires while a second one still does.
 */
package cc.moov.androidbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import java.time.Duration;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.nativecore.ShadowAndroidBridge;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimerStubTest {
    @Before
    public void clearFiredTimers() {
        // Fired ids are kept in static state shared by tests, so each test starts from an empty
        // list.
        ShadowAndroidBridge.clearFiredTimerIds();
    }

    @Test
    public void timerFiresOnceWhenDue() {
        int timerId = AndroidBridge.addTimer(100);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertTrue(ShadowAndroidBridge.firedTimerIds().isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Collections.singletonList(timerId), ShadowAndroidBridge.firedTimerIds());

        // A further second of idling adds nothing, so the timer does not repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ShadowAndroidBridge.firedTimerIds().size());
    }

    @Test
    public void removedTimerDoesNotFire() {
        int removed = AndroidBridge.addTimer(100);
        int kept = AndroidBridge.addTimer(100);
        AndroidBridge.removeTimer(removed);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Collections.singletonList(kept), ShadowAndroidBridge.firedTimerIds());
    }
}
