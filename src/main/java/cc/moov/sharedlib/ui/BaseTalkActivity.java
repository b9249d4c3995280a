/*
 * Base for screens where an on-screen character talks: speak() starts the character's pulsing
 * animation and hands the text to the shared speech wrapper, cancelling the animation when the
 * utterance finishes or fails. Subclasses supply the CharacterView.
 */
package cc.moov.sharedlib.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cc.moov.sharedlib.speech.TextToSpeechWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseTalkActivity extends Activity {

    protected abstract CharacterView getCharaceterView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void speak(String text) {
        ObjectAnimator currentAnimation = getCharaceterView().animateCurrentRadius();
        // Created on the calling thread, so the cancel runs on that thread's looper.
        final Handler handler = new Handler();
        // The ID is the class name plus hashCode, so it is identical for every call from one
        // activity instance. If the engine is not ready nothing is registered and the animation
        // runs its full length.
        TextToSpeechWrapper.getSingleton().speak(text, getClass().getSimpleName() + hashCode(), new TextToSpeechWrapper.TextToSpeechCallback() {
            @Override
            public void onDone(String utteranceId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (currentAnimation != null) {
                            currentAnimation.cancel();
                        }
                    }
                });
            }

            @Override
            public void onError(String utteranceId) {
                onDone(utteranceId);
            }
        });
    }
}
