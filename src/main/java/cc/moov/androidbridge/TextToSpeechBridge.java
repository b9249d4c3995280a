package cc.moov.androidbridge;

/**
 * Native code speaks through these forwarders; the handler must be set first or the call throws
 * on null. When an utterance ends, nativeCallback reports its handle with status 0 (done) or 1
 * (error).
 */
public class TextToSpeechBridge {
    private static TextToSpeechBridgeHandler sTextToSpeechBridgeHandler;

    public interface TextToSpeechBridgeHandler {
        /**
         * The handle comes back through nativeCallback when this utterance ends, with status 0 or
         * 1.
         */
        public void speak(String text, long handle);
        public void stopCurrent();
        public void setSpeed(float speed);
        public void setLanguage(String language);
    }

    /**
     * Replaces any earlier handler; null makes every later forwarder throw.
     */
    public static void setTextToSpeechBridgeHandler(TextToSpeechBridgeHandler textToSpeechBridgeHandler) {
        sTextToSpeechBridgeHandler = textToSpeechBridgeHandler;
    }

    /**
     * The handle is passed on untouched so the handler can report it later.
     */
    public static void speak(String text, long handle) {
        sTextToSpeechBridgeHandler.speak(text, handle);
    }

    public static void stopCurrent() {
        sTextToSpeechBridgeHandler.stopCurrent();
    }

    public static void setSpeed(float speed) {
        sTextToSpeechBridgeHandler.setSpeed(speed);
    }

    public static void setLanguage(String language) {
        sTextToSpeechBridgeHandler.setLanguage(language);
    }

    // Native Methods
    public static native void nativeCallback(long handle, int status);
}
