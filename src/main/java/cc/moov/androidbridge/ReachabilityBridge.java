package cc.moov.androidbridge;

/**
 * Network state for native code: native asks the handler through isReachable and
 * isReachableViaWifi, and Java reports each change through reachabilityChanged.
 */
public class ReachabilityBridge {
    private static ReachabilityBridgeHandler sHandler;

    public interface ReachabilityBridgeHandler {
        public boolean isReachable();
        public boolean isReachableViaWifi();
    }

    /**
     * Must be set before native asks isReachable or isReachableViaWifi; those throw on null
     * otherwise.
     */
    public static void setHandler(ReachabilityBridgeHandler handler) {
        sHandler = handler;
    }

    /**
     * Java calls this on each change; it only forwards to native.
     */
    public static void reachabilityChanged(boolean isReachable, boolean isReachableViaWifi) {
        nativeReachabilityChanged(isReachable, isReachableViaWifi);
    }

    public static boolean isReachable() {
        return sHandler.isReachable();
    }

    public static boolean isReachableViaWifi() {
        return sHandler.isReachableViaWifi();
    }

    // Native Methods
    private static native void nativeReachabilityChanged(boolean isReachable, boolean isReachableViaWifi);
}
