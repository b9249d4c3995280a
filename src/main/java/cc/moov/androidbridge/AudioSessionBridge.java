/*
 * Forwards native audio-session requests to the handler installed through
 * setAudioSessionBridgeHandler: setting an option, activating or deactivating, and asking whether
 * the session is active. The handler lives in one static field and is dereferenced on every call,
 * so it must be set first.
 */
package cc.moov.androidbridge;

public class AudioSessionBridge {
    private static AudioSessionBridgeHandler sAudioSessionBridgeHandler;

    public interface AudioSessionBridgeHandler {
        public void setOption(int audioSessionOption);
        public void setActive(boolean active);
        public boolean isActive();
    }

    public static void setAudioSessionBridgeHandler(AudioSessionBridgeHandler audioSessionBridgeHandler) {
        sAudioSessionBridgeHandler = audioSessionBridgeHandler;
    }

    public static void setOption(int audioSessionOption) {
        sAudioSessionBridgeHandler.setOption(audioSessionOption);
    }

    public static void setActive(boolean active) {
        sAudioSessionBridgeHandler.setActive(active);
    }

    public static boolean isActive() { return sAudioSessionBridgeHandler.isActive(); }
}
