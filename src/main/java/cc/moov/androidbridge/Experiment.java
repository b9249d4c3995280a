/*
 * Native test hooks plus two Java methods that native code can call. hello logs a fixed message.
 * callWithCallback adds its two ints and sends the sum to native code under the given handle, so 2
 * and 3 send 5.
 */
package cc.moov.androidbridge;

import android.util.Log;

public class Experiment {

    public static native String nativeHello();

    public static native int nativeGetTid();

    public static native int nativeGetPthreadSelf();

    public static void hello() {
        Log.i("Experiment", "Hello!");
    }

    public static native void nativeStartRunning();

    public static native void nativeStopRunning();

    public static native byte[] getTradeSecretKey();

    public static native void nativeWriteFile(String path);

    public static native void nativeOutputMessage(int messageType, String message);

    public static native int nativeGetPipelineVersion();

    public static void callWithCallback(int a, int b, long callbackHandle) {
        // int addition wraps on overflow, so Integer.MAX_VALUE plus 1 sends Integer.MIN_VALUE.
        nativeCallback(callbackHandle, a+b);
    }

    public static native void nativeCallback(long callbackHandle, int result);

    public static native void nativeTestSampleCallback();
}
