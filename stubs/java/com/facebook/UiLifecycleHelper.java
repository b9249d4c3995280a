/*
 * Stand-in for the Facebook SDK 3.x sign-in service (not rebuilt). The SDK's helper follows the
 * activity's lifecycle to finish a sign-in made in Facebook's login screen; the stand-in signs in
 * without one (see Session), so these hooks have nothing to do.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UiLifecycleHelper {
    /**
     * The callback is never called here, unlike the SDK's helper.
     */
    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
