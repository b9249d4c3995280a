/*
 * Plugs the cycling app's start, detail, login and intro activities into the shared registration
 * flow. If the app was restored by the system after its process died, it finishes right away
 * instead.
 */
package cc.moov.cycling;

import android.os.Bundle;

import cc.moov.sharedlib.common.MoovApplication;
import cc.moov.sharedlib.onboarding.BaseRegistrationActivity;

public class RegistrationActivity extends BaseRegistrationActivity {

    @Override
    public Class<?> getStartActivityClass() {
        return StartActivity.class;
    }

    @Override
    public Class<?> getDetailActivityClass() {
        return DetailsActivity.class;
    }

    @Override
    public Class<?> getLoginActivityClass() {
        return LoginActivity.class;
    }

    @Override
    public Class<?> getIntroActivityClass() {
        return IntroActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //If the app was resurrected by android, we need to immediately recreate the data that was lost
        if (((MoovApplication)getApplication()).gotoLaunchActivityAfterResurrection()) {
            // Once the base onCreate has run, the screen closes and
            // gotoLaunchActivityAfterResurrection handles the return to the launch screen.
            finish();
            return;
        }
    }
}
