/*
 * Lets native code run a callback later: dispatchAsync posts the handle, and the posted runnable
 * hands it back to nativeCallback on the handler's thread.
 */
package cc.moov.androidbridge;

import android.os.Handler;

public class DispatchBridge {

    /**
     * Built at class initialisation with no Looper argument, so it binds to the looper of the
     * thread that first touches this class.
     */
    private static final Handler mHandler = new Handler();

    private static void dispatchAsync(final long callbackHandle) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                nativeCallback(callbackHandle);
            }
        });
    }

    private static native void nativeCallback(long callbackHandle);
}
