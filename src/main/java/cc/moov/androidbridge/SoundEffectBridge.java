package cc.moov.androidbridge;

/**
 * Native code plays sounds through these forwarders; the handler must be set first or the call
 * throws on null.
 */
public class SoundEffectBridge {
    private static SoundEffectBridgeHandler sSoundEffectBridgeHandler;

    /**
     * Implemented on the Java side; native reaches it only through the static forwarders below.
     */
    public interface SoundEffectBridgeHandler {
        public void play(int soundEffect);
        public void playSystemSound(int soundEffect);
        public void turnOn(boolean isOn);
    }

    /**
     * Replaces any earlier handler; null makes later calls throw.
     */
    public static void setSoundEffectBridgeHandler(SoundEffectBridgeHandler soundEffectBridgeHandler) {
        sSoundEffectBridgeHandler = soundEffectBridgeHandler;
    }

    public static void play(int soundEffect) {
        sSoundEffectBridgeHandler.play(soundEffect);
    }

    public static void playSystemSound(int soundEffect) {
        sSoundEffectBridgeHandler.playSystemSound(soundEffect);
    }

    public static void turnOn(boolean isOn) {
        sSoundEffectBridgeHandler.turnOn(isOn);
    }
}
