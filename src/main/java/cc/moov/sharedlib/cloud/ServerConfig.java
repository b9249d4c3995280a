/*
 * Static pass-throughs that return the server URL and the development contract server URL from
 * native code through AndroidBridge.
 */
package cc.moov.sharedlib.cloud;

import cc.moov.androidbridge.AndroidBridge;

public class ServerConfig {

    public static String getServerURL() {
        return AndroidBridge.nativeGetServerUrl();
    }

    public static String getDevContractServerUrl() {
        return AndroidBridge.nativeGetDevContractServerUrl();
    }
}
