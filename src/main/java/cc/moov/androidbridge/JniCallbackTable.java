package cc.moov.androidbridge;

import java.util.HashMap;

/**
 * Java callbacks handed to native code by handle. A handle stays valid until it is released.
 */
public class JniCallbackTable {
    private static final JniCallbackTable sInstance = new JniCallbackTable();

    private final HashMap<Long, Object> mCallbacks = new HashMap<>();
    private long mNextHandle = 1;

    public static JniCallbackTable getInstance() {
        return sInstance;
    }

    public synchronized long addCallback(Object callback) {
        // Handles start at 1 and are never reused, so 0 never names a callback.
        long handle = mNextHandle++;
        mCallbacks.put(handle, callback);
        return handle;
    }

    public synchronized Object fetchCallback(long handle) {
        // Null for a handle that was released or never given out.
        return mCallbacks.get(handle);
    }

    public synchronized void releaseCallback(long handle) {
        mCallbacks.remove(handle);
    }
}
