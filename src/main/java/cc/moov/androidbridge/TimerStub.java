/*
 * Schedules one-shot timers on the main looper for native code and calls
 * AndroidBridge.nativeTimerOnFire with each timer's id; mTimers maps each pending id to its
 * runnable, and a timer leaves the map when it fires or is removed.
 */
package cc.moov.androidbridge;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * One-shot timers for the native side: when a timer is due, AndroidBridge.nativeTimerOnFire(id)
 * runs on the main thread, unless removeTimer cancelled it first.
 */
public class TimerStub {
    private static final TimerStub sInstance = new TimerStub();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<Runnable> mTimers = new SparseArray<>();
    private int mNextTimerId = 1;

    public static TimerStub getInstance() {
        return sInstance;
    }

    public synchronized int addTimer(long milliseconds) {
        final int timerId = mNextTimerId++;
        Runnable fire = new Runnable() {
            @Override
            public void run() {
                synchronized (TimerStub.this) {
                    // If removeTimer ran on another thread while this run waited for the lock, the
                    // id is no longer mapped to this runnable, so it does not fire.
                    if (mTimers.get(timerId) != this) {
                        return;
                    }
                    mTimers.remove(timerId);
                }
                AndroidBridge.nativeTimerOnFire(timerId);
            }
        };
        mTimers.put(timerId, fire);
        mHandler.postDelayed(fire, milliseconds);
        return timerId;
    }

    /**
     * Ids that are unknown or have already fired are ignored.
     */
    public synchronized void removeTimer(int timerId) {
        Runnable fire = mTimers.get(timerId);
        if (fire != null) {
            mTimers.remove(timerId);
            mHandler.removeCallbacks(fire);
        }
    }
}
