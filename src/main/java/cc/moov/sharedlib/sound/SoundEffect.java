/*
 * Plays short bundled clips through one SoundPool, in two numbered sets: effects and system
 * sounds. The constructor loads every clip once, keeps the returned sample IDs in arrays indexed
 * by the public constants, then registers a bridge handler so native calls reach the same
 * singleton. Nothing is heard until turnOn(true), because the on flag starts false.
 */
package cc.moov.sharedlib.sound;

import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import cc.moov.androidbridge.SoundEffectBridge;
import cc.moov.sharedlib.R;
import cc.moov.sharedlib.common.ApplicationContextReference;

public class SoundEffect {
    private static final String TAG = SoundEffect.class.getSimpleName();

    public static final int SOUND_EFFECT_REWARD = 0;
    public static final int SOUND_EFFECT_LEVEL_END_OF_INTERVAL = 1;
    public static final int SOUND_EFFECT_CHIME = 2;
    public static final int SOUND_EFFECT_COUNT = 3;

    private SoundPool mSoundPool;
    private int[] mSoundIDs;
    private int[] mSystemSoundIDs;

    private boolean mIsOn;

    /**
     * Created when the class loads, so the application context from ApplicationContextReference
     * must already be available at that point.
     */
    private static final SoundEffect sSoundEffectInstance = new SoundEffect();

    private SoundEffect() {
        // At most 10 clips can sound at once, all on the music stream.
        mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        mSoundIDs = new int[SOUND_EFFECT_COUNT];

        mSoundIDs[SOUND_EFFECT_REWARD] = load(R.raw.reward);
        mSoundIDs[SOUND_EFFECT_LEVEL_END_OF_INTERVAL] = load(R.raw.end_of_interval);
        mSoundIDs[SOUND_EFFECT_CHIME] = load(R.raw.chime);

        mSystemSoundIDs = new int[SYSTEM_SOUND_COUNT];

        mSystemSoundIDs[SYSTEM_SOUND_LEVEL_CHANGED] = load(R.raw.change_level);
        mSystemSoundIDs[SYSTEM_SOUND_BATTERY_LOW] = load(R.raw.battery_low);
        // The reward clip is loaded a second time here, so it has a separate sample ID in each of
        // the two sets.
        mSystemSoundIDs[SYSTEM_SOUND_REWARD] = load(R.raw.reward);
        mSystemSoundIDs[SYSTEM_SOUND_REP] = load(R.raw.rep);
        mSystemSoundIDs[SYSTEM_SOUND_BEE] = load(R.raw.bee);

        SoundEffectBridge.setSoundEffectBridgeHandler(new SoundEffectBridgeHandlerImplementation());
    }

    public static SoundEffect getInstance() {
        return sSoundEffectInstance;
    }

    /**
     * soundEffectID must be a SOUND_EFFECT_* constant below SOUND_EFFECT_COUNT; any other value
     * indexes past the array and throws. Playback is full volume on both sides, priority 1, no
     * loop, normal rate; SoundPool returns 0 when it could not start a stream, and that is only
     * logged.
     */
    public void play(int soundEffectID) {
        if (mIsOn) {
            int ret = mSoundPool.play(mSoundIDs[soundEffectID], 1, 1, 1, 0, 1);
            if (ret == 0) {
                Log.d(TAG, String.format("play sound %d failed", soundEffectID));
            }
        }
    }

    /*
    ** system sound
     */
    public static final int SYSTEM_SOUND_LEVEL_CHANGED = 0;
    public static final int SYSTEM_SOUND_BATTERY_LOW = 1;
    public static final int SYSTEM_SOUND_REWARD = 2;
    public static final int SYSTEM_SOUND_REP = 3;
    public static final int SYSTEM_SOUND_BEE = 4;
    public static final int SYSTEM_SOUND_COUNT = 5;

    /**
     * Same playback settings as play(), but soundId must be one of the SYSTEM_SOUND_* constants.
     */
    public void playSystemSound(int soundId) {
        if (mIsOn) {
            int ret = mSoundPool.play(mSystemSoundIDs[soundId], 1, 1, 1, 0,1);
            if (ret == 0) {
                Log.d(TAG, String.format("play system sound %d failed", soundId));
            }
        }
    }

    /*
    ** turn on off sound effect
     */
    public void turnOn(boolean isOn) {
        mIsOn = isOn;
    }

    /*
    ** internal functions
     */
    private int load(int resourceId) {
        return mSoundPool.load(ApplicationContextReference.getContext(), resourceId, 1);
    }

    /**
     * A static nested class, so every call goes back through getInstance() rather than holding its
     * own reference.
     */
    private static class SoundEffectBridgeHandlerImplementation implements SoundEffectBridge.SoundEffectBridgeHandler {

        @Override
        public void play(int soundEffect) {
            SoundEffect.getInstance().play(soundEffect);
        }

        @Override
        public void playSystemSound(int soundEffect) {
            SoundEffect.getInstance().playSystemSound(soundEffect);
        }

        @Override
        public void turnOn(boolean isOn) {
            SoundEffect.getInstance().turnOn(isOn);
        }
    }
}
