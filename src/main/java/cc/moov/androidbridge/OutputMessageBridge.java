package cc.moov.androidbridge;

/**
 * Log text goes to the native side, which files it by category and level.
 */
public class OutputMessageBridge {
    /**
     * Implemented natively; the library must be loaded before the first call.
     */
    public static native void nativeOutputMessage(String file, int line, int category, int level, String message);
}
