/*
 * Supplies app identity strings to native cloud code by forwarding each getter to the handler set
 * through setHandler. Every getter dereferences that handler, so it must be installed before
 * native code asks. The returned values are exactly what the handler provides.
 */
package cc.moov.androidbridge;

public class CloudClientBridge {
    private static CloudClientBridgeHandler sHandler;
    public interface CloudClientBridgeHandler {
        public String getAppName();
        public String getAppVersionName();
        public String getClientApiVersion();
        public String getAppInstanceUniqueString();
    }

    public static void setHandler(CloudClientBridgeHandler handler) {
        sHandler = handler;
    }

    public static String getAppName() {
        return sHandler.getAppName();
    }

    public static String getAppVersionName() {
        return sHandler.getAppVersionName();
    }

    public static String getClientApiVersion() {
        return sHandler.getClientApiVersion();
    }

    public static String getAppInstanceUniqueString() {
        return sHandler.getAppInstanceUniqueString();
    }
}
