/*
 * Maps native-held callback handles to Java callbacks. sampleSum sends a handle to native code,
 * and native code answers through sampleSumCallback with that same handle.
 */
package cc.moov.androidbridge;

public class CallbackBridge {

    public interface SampleSumResultCallback {
        public void call(int result);
    }

    /**
     * Fetches the callback stored under the handle in JniCallbackTable and releases the entry
     * right after a successful fetch; an unknown handle gives null. The cast is unchecked, so a
     * mismatched type surfaces as a ClassCastException at the caller's assignment.
     */
    private static <T> T useCallback(long callbackHandle) {
        T callback = (T) JniCallbackTable.getInstance().fetchCallback(callbackHandle);
        if (callback != null) {
            JniCallbackTable.getInstance().releaseCallback(callbackHandle);
        }
        return callback;
    }

    public static void sampleSumCallback(long callbackHandle, int result) {
        SampleSumResultCallback callback = useCallback(callbackHandle);
        // A null callback, whether unknown or already released, is skipped without any error.
        if (callback != null) {
            callback.call(result);
        }
    }

    public static native void sampleSum(long callbackHandle, int a, int b);

}
