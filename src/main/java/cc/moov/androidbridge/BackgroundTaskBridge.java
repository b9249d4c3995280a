/*
 * Lets native code schedule a repeating task by id; on each tick Java calls back into native code
 * with that id.
 */
package cc.moov.androidbridge;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BackgroundTaskBridge {
    /**
     * Each call makes its own single-thread scheduler. The first run waits one interval and then
     * repeats every interval, so 500 ms fires at 500, 1000 and 1500 ms, and so on. An interval of
     * zero or less makes scheduleAtFixedRate throw IllegalArgumentException.
     */
    private static void fromNativeScheduleBackgroundTask(final int id, final int intervalInMilliseconds) {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                BackgroundTaskBridge.nativeRunBackgroundTask(id);
            }
        }, intervalInMilliseconds, intervalInMilliseconds, TimeUnit.MILLISECONDS);
    }

    // Native Methods
    private static native void nativeRunBackgroundTask(int id);
}
