/*
 * Static relay between native code and the installed AltimeterBridgeHandler. Calls to start, stop
 * and isAvailable go out to the handler, and pressure readings come back into native code. Each
 * forwarding call dereferences the handler, so setAltimeterBridgeHandler must run before native
 * code uses any of them.
 */
package cc.moov.androidbridge;

public class AltimeterBridge {
    private static AltimeterBridgeHandler sAltimeterBridgeHandler;

    public interface AltimeterBridgeHandler {
        public void start();
        public void stop();
        public boolean isAvailable();
    }

    public static void setAltimeterBridgeHandler(AltimeterBridgeHandler altimeterBridgeHandler) {
        sAltimeterBridgeHandler = altimeterBridgeHandler;
    }

    public static void onPressureChanged(float kPa, float altitude) {
        nativeOnPressureChanged(kPa, altitude);
    }

    public static void start() {
        sAltimeterBridgeHandler.start();
    }

    public static void stop() {
        sAltimeterBridgeHandler.stop();
    }

    public static boolean isAvailable() {
        return sAltimeterBridgeHandler.isAvailable();
    }

    // Native Methods
    private static native void nativeOnPressureChanged(float kPa, float altitude);
}
