/*
 * Reference-counts requests to keep audio active, coming both from direct calls and from
 * AudioSessionBridge, and turns that count into Android audio focus requests. Each setActive(true)
 * raises the count and each setActive(false) lowers it. Focus is requested when an activation
 * brings the count to one. It is abandoned one looper turn after the count falls to zero. The
 * option stored beforehand decides which kind of focus is requested.
 */
package cc.moov.sharedlib.sound;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import cc.moov.androidbridge.AudioSessionBridge;
import cc.moov.sharedlib.common.ApplicationContextReference;

public class AudioSession {
    private static final String TAG = AudioSession.class.getSimpleName();

    public static final int OPTION_DUCK_OTHERS = 0;
    /**
     * With this option no focus request is made at all; only duck-others and solo request focus.
     */
    public static final int OPTION_MIX_WITH_OTHERS = 1;
    public static final int OPTION_SOLO = 2;
    private int mOption = OPTION_DUCK_OTHERS;

    private int mActiveCount = 0;

    /**
     * Built when the class loads, so the bridge handler is registered as soon as anything touches
     * this class.
     */
    private static AudioSession sAudioSession = new AudioSession();
    public static AudioSession getSingleton() { return sAudioSession; }

    private Handler mHandler = new Handler();
    /**
     * Cleared by a reactivation so that an abandon already posted to mHandler does nothing when it
     * finally runs.
     */
    private boolean mExpectAbandon = false;

    public AudioSession() {
        AudioSessionBridge.setAudioSessionBridgeHandler(new AudioSessionBridge.AudioSessionBridgeHandler() {
            @Override
            public void setOption(int option) {
                AudioSession.this.setOption(option);
            }

            @Override
            public void setActive(boolean active) {
                AudioSession.this.setActive(active);
            }

            @Override
            public boolean isActive() {
                return AudioSession.this.isActive();
            }
        });
    }

    public void setOption(int option) {
        mOption = option;
    }

    /**
     * Example: two true calls give a count of 2 and only the first requests focus; two false calls
     * then bring it back to 0 and only the second schedules the abandon.
     */
    public void setActive(boolean active) {
        if (active) {
            mActiveCount++;
        } else {
            mActiveCount--;
        }
        setActiveInternal(active);
    }

    public boolean isActive() {
        return mActiveCount > 0;
    }

    private AudioManager mAudioManager = (AudioManager)ApplicationContextReference.getContext().getSystemService(Context.AUDIO_SERVICE);
    /**
     * Passed to both the request and the abandon calls, so the two refer to the same focus holder.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    private void setActiveInternal(boolean active) {
        if (mActiveCount == 0) {
            mExpectAbandon = true;

            // Abandon later, so a quick re-activation can cancel it
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mExpectAbandon) {
                        mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
                    }
                }
            });
        } else if (mActiveCount == 1 && active) {
            mExpectAbandon = false;

            // Both requests are transient and use the notification stream; duck-others lets other
            // apps keep playing quietly.
            if (mOption == OPTION_DUCK_OTHERS) {
                mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_NOTIFICATION, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
            } else if (mOption == OPTION_SOLO) {
                mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_NOTIFICATION, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
    }
}
