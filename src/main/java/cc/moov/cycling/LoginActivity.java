/*
 * Points the shared login flow at the cycling start, details, forgot-password, registration and
 * intro screens. It finishes at once when the application reports it is redirecting to the launch
 * activity after resurrection, the same check every onboarding screen here makes.
 */
package cc.moov.cycling;

import android.os.Bundle;

import cc.moov.sharedlib.common.MoovApplication;
import cc.moov.sharedlib.onboarding.BaseLoginActivity;

public class LoginActivity extends BaseLoginActivity {

    @Override
    public Class<?> getStartActivityClass() {
        return StartActivity.class;
    }

    @Override
    public Class<?> getDetailActivityClass (){
        return DetailsActivity.class;
    }

    @Override
    public Class<?> getForgotActivityClass (){
        return ForgotActivity.class;
    }

    @Override
    public Class<?> getRegistrationActivityClass (){ return RegistrationActivity.class; }

    @Override
    public Class<?> getIntroActivityClass (){ return IntroActivity.class; }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (((MoovApplication) getApplication()).gotoLaunchActivityAfterResurrection()) {
            finish();
        }
    }

}
