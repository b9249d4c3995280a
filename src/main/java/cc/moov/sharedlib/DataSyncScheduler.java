package cc.moov.sharedlib;

import cc.moov.event.EventBusFactory;
import cc.moov.sharedlib.onboarding.User;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the sync runnable on one background thread, so never two at once, whenever a user is
 * logged in and our server is reachable: when the runnable is set, and again on every
 * reachability or login change. Requests that arrive while one is still waiting to run are merged
 * into it.
 */
public class DataSyncScheduler {
    private static DataSyncScheduler sInstance;

    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private final AtomicBoolean mSyncRequested = new AtomicBoolean(false);
    private volatile Runnable mDoSyncRunnable;

    /**
     * Synchronized so only one instance is made and registered on the bus.
     */
    public static synchronized DataSyncScheduler getsInstance() {
        if (sInstance == null) {
            sInstance = new DataSyncScheduler();
        }
        return sInstance;
    }

    private DataSyncScheduler() {
        // Registered for good; this class never unregisters it.
        EventBusFactory.getDefaultBus().register(this);
    }

    public void setDoSyncRunnable(Runnable doSyncRunnable) {
        mDoSyncRunnable = doSyncRunnable;
        requestSync();
    }

    public void onEvent(Reachability.ReachabilityChangedEvent event) {
        requestSync();
    }

    public void onEvent(User.UserLoginChangeEvent event) {
        requestSync();
    }

    private void requestSync() {
        // Only one task waits at a time; requests before it starts are dropped, since it reads the
        // state when it runs.
        if (!mSyncRequested.compareAndSet(false, true)) {
            return;
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Cleared before the checks, so a change during this run queues another one.
                mSyncRequested.set(false);
                Runnable doSync = mDoSyncRunnable;
                // Server and login are read when the task runs, not when it was requested.
                if (doSync != null && Reachability.getInstance().isOurServerReachable()
                        && User.getCurrentUser() != null) {
                    doSync.run();
                }
            }
        });
    }
}
