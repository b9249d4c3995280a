package cc.moov.androidbridge;

/**
 * User feedback goes to the native core, which queues it for upload.
 */
public class UserFeedbackBridge {
    /**
     * Sends the session id; the two-argument form sends none.
     */
    public static void upload(String sessionId, String content, String appName) {
        nativeUploadWithSession(sessionId, content, appName);
    }

    /**
     * Same upload without a session id.
     */
    public static void upload(String content, String appName) {
        nativeUpload(content, appName);
    }

    // Native Methods
    private static native void nativeUploadWithSession(String sessionId, String content, String appName);
    private static native void nativeUpload(String content, String appName);
}
