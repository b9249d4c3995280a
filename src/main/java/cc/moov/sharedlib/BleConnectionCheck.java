package cc.moov.sharedlib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import cc.moov.ble.ConnectionManager;
import cc.moov.sharedlib.ui.BasicDialog;

/**
 * Watches the workout devices during a ride: when they have been disconnected for a while, the
 * troubleshooting dialog is shown (once until it is closed).
 */
public class BleConnectionCheck {
    private static final long CHECK_INTERVAL_MS = 1000;
    private static final long LOST_TIMEOUT_MS = 10000;

    /**
     * Checks and the dialog run on the main thread, so the fields need no locking.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Activity mActivity;
    /** Uptime when the devices were first seen disconnected; 0 while connected. */
    private long mLostSince;
    private boolean mShowingDialog;

    private final Runnable mCheck = new Runnable() {
        @Override
        public void run() {
            check();
            // Reposts itself after each check, so it runs about once a second until stop.
            mHandler.postDelayed(this, CHECK_INTERVAL_MS);
        }
    };

    public void start(Activity activity) {
        mActivity = activity;
        mLostSince = 0;
        // Drops any pending check, so calling start twice still leaves one loop.
        mHandler.removeCallbacks(mCheck);
        mHandler.postDelayed(mCheck, CHECK_INTERVAL_MS);
    }

    public void stop() {
        mHandler.removeCallbacks(mCheck);
        mActivity = null;
    }

    private void check() {
        ConnectionManager connectionManager = ConnectionManager.getInstance();
        // Nothing to watch without workout devices.
        if (connectionManager.getWorkoutDevices().isEmpty() || connectionManager.allConnected()) {
            mLostSince = 0;
            return;
        }

        // Uptime, so a change of the wall clock cannot shorten or stretch the wait.
        long now = SystemClock.uptimeMillis();
        // The first failed check only stamps the time. Example: lost at 5000 ms uptime, the dialog
        // comes with the first check at 15000 ms or later.
        if (mLostSince == 0) {
            mLostSince = now;
        } else if (now - mLostSince >= LOST_TIMEOUT_MS && !mShowingDialog && !mActivity.isFinishing()) {
            mShowingDialog = true;
            displayTroubleShootingDialog(mActivity, new BasicDialog.OnStateChangeListener() {
                @Override public void onOK(BasicDialog dialog) { }
                @Override public void onCancel(BasicDialog dialog) { }

                @Override
                public void onDismiss(BasicDialog dialog) {
                    mShowingDialog = false;
                    // Closing the dialog restarts the wait, so it returns only after another full
                    // timeout.
                    mLostSince = 0;
                }
            });
        }
    }

    /**
     * Shows what to try when the sensor does not connect; the listener hears onDismiss when the
     * dialog closes.
     */
    public static void displayTroubleShootingDialog(Activity activity, BasicDialog.OnStateChangeListener listener) {
        BasicDialog dialog = new BasicDialog(activity);
        dialog.setTitle("Troubleshooting");
        dialog.setMessage("Can't connect to your sensor?\n"
                + "1. Make sure Bluetooth is on and the sensor is charged.\n"
                + "2. Press the sensor's button to wake it up and keep it close to the phone.\n"
                + "3. Still nothing? Turn Bluetooth off and on again, then retry.");
        dialog.setOKButtonText("Okay");
        dialog.setOnStateChangeListener(listener);
        dialog.show();
    }
}
