/*
 * Wraps Android's TextToSpeech engine behind a singleton and exposes it both to Java callers and,
 * through TextToSpeechBridge, to native code. The engine starts asynchronously, and until its init
 * callback reports success every public method silently does nothing. A speak call with an
 * utterance ID stores a callback under that ID. The engine's progress listener posts to the main
 * looper, where that callback is looked up, invoked and removed. Native speak requests use their
 * numeric handle as the ID and get a status code back when the utterance ends.
 */
package cc.moov.sharedlib.speech;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import cc.moov.androidbridge.TextToSpeechBridge;
import cc.moov.sharedlib.common.ApplicationContextReference;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TextToSpeechWrapper {
    private static String TAG = TextToSpeechWrapper.class.getSimpleName();

    protected static final TextToSpeechWrapper sInstance = new TextToSpeechWrapper();

    protected TextToSpeech mTextToSpeech;
    protected boolean mIsReady = false;
    /**
     * Keyed by utterance ID; an entry lives from speak() until the engine reports done or error
     * for that ID.
     */
    protected Map<String, TextToSpeechCallback> mCallbacks = new HashMap<String, TextToSpeechCallback>();
    /**
     * Main-looper handler, so callback lookups and removals run on the main thread whatever thread
     * the engine reports from.
     */
    protected Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    public static TextToSpeechWrapper getSingleton() { return sInstance; }

    public TextToSpeechWrapper() {
        mTextToSpeech = new TextToSpeech(ApplicationContextReference.getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    // Set before the calls below because setLanguage and setSpeed return early
                    // while it is false.
                    mIsReady = true;
                    mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {

                        }

                        @Override
                        public void onDone(String utteranceId) {
                            // Utterances spoken without an ID have nothing registered, so they are
                            // skipped.
                            if (utteranceId != null) {
                                final String key = utteranceId;
                                mMainThreadHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Every id speak() sends with an id first gets a callback
                                        // here, but a lookup may be null once an earlier completion
                                        // of the same id removed it; speaking twice with the same
                                        // id replaces the earlier callback.
                                        TextToSpeechCallback callback = mCallbacks.get(key);
                                        if (callback != null) {
                                            callback.onDone(key);
                                        }
                                        mCallbacks.remove(key);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(String utteranceId) {
                            if (utteranceId != null) {
                                final String key = utteranceId;
                                mMainThreadHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Same lookup and removal as in onDone, but routed to the
                                        // callback's onError.
                                        TextToSpeechCallback callback = mCallbacks.get(key);
                                        if (callback != null) {
                                            callback.onError(key);
                                        }
                                        mCallbacks.remove(key);
                                    }
                                });
                            }
                        }
                    });

                    // Language tag is split into language and region for the Locale.
                    setLanguage("en-US");
                    // A rate of 1.0 is the engine's normal speaking speed.
                    setSpeed(1.0f);
                }
            }
        });

        TextToSpeechBridge.setTextToSpeechBridgeHandler(new TextToSpeechBridge.TextToSpeechBridgeHandler() {
            @Override
            public void speak(String text, long handle) {
                // Example: handle 42 becomes utterance ID "42"; when it ends, stringToHandle
                // parses it back to 42 and the native side receives status 0 on done or 1 on
                // error.
                TextToSpeechWrapper.this.speak(text, handleToString(handle), new TextToSpeechCallback() {
                    @Override
                    public void onDone(String utteranceId) {
                        if (utteranceId != null) {
                            TextToSpeechBridge.nativeCallback(stringToHandle(utteranceId), 0);
                        }
                    }

                    @Override
                    public void onError(String utteranceId) {
                        if (utteranceId != null) {
                            TextToSpeechBridge.nativeCallback(stringToHandle(utteranceId), 1);
                        }
                    }
                });
            }

            @Override
            public void stopCurrent() {
                TextToSpeechWrapper.this.stopCurrent();
            }

            @Override
            public void setSpeed(float speed) {
                TextToSpeechWrapper.this.setSpeed(speed);
            }

            @Override
            public void setLanguage(String language) {
                TextToSpeechWrapper.this.setLanguage(language);
            }

            protected String handleToString(long handle) {
                return String.format("%d", handle);
            }

            protected long stringToHandle(String s) {
                return Long.parseLong(s);
            }
        });
    }

    public void speak(String text, String utteranceId, TextToSpeechCallback callback) {
        // The callback is stored only once the engine is ready, so a call made earlier gets no
        // callback at all, not even onError.
        if (mIsReady && null != mTextToSpeech) {
            mCallbacks.put(utteranceId, callback);
            speakIt(text, utteranceId);
        }
    }

    public void speak(String text) {
        if (mIsReady && null != mTextToSpeech) {
            // Without an ID no progress callback can be matched to this text.
            speakIt(text, null);
        }
    }

    public void stopCurrent() {
        if (mIsReady && null != mTextToSpeech) {
            // Stops the current utterance and drops anything still queued.
            mTextToSpeech.stop();
        }
    }

    public void setSpeed(float speed) {
        if (mIsReady && null != mTextToSpeech) {
            mTextToSpeech.setSpeechRate(speed);
        }
    }

    public void setLanguage(String language) {
        if (mIsReady && null != mTextToSpeech) {
            mTextToSpeech.setLanguage(toLocale(language));
        }
    }

    private static Locale toLocale(String language) {
        // Example: "pt_BR" splits into pt and BR; "fr" has one part and becomes Locale("fr"); a
        // third part such as a variant is ignored.
        String[] parts = language.split("[-_]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(language);
    }

    /*
    ** internal methods
     */
    private void speakDeprecated(String text, String utteranceId) {
        @SuppressWarnings("deprecation")
        HashMap<String, String> params = null;

        if (null != utteranceId) {
            params = new HashMap<String, String>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
        }
        // QUEUE_FLUSH drops whatever was still queued or speaking, so each call interrupts the
        // previous one; params stays null when there is no ID.
        mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void speak21(String text, String utteranceId) {
        mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    private void speakIt(String text, String utteranceId) {
        // The speak overload taking a separate utterance ID exists from API 21; older devices pass
        // the ID through the params map instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            speak21(text, utteranceId);
        } else {
            speakDeprecated(text, utteranceId);
        }
    }

    /*
    ** callback
     */
    public interface TextToSpeechCallback {
        void onDone(String utteranceId);
        void onError(String utteranceId);
    }
}
