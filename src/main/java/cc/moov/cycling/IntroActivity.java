/*
 * Configures the shared intro screen for cycling: no video path, three drawable images for the Ken
 * Burns slideshow, 1080x1920 video dimensions, the video_preview background, the "Cycle" title and
 * RegistrationActivity as the next step.
 */
package cc.moov.cycling;

import android.os.Bundle;

import cc.moov.sharedlib.common.MoovApplication;
import cc.moov.sharedlib.onboarding.BaseIntroActivity;

public class IntroActivity extends BaseIntroActivity {

    @Override
    public String getVideoPath() {
        return null;
    }

    @Override
    protected String[] getKenBurnImages() {
        // Each entry is an android.resource URI built from the package name and a drawable id, the
        // form Android uses to address a packaged resource by URI.
        return new String[]{
                "android.resource://" + getPackageName() + "/" + R.drawable.intro1,
                "android.resource://" + getPackageName() + "/" + R.drawable.intro2,
                "android.resource://" + getPackageName() + "/" + R.drawable.intro3,
        };
    }

    @Override
    public int getVideoWidth() {
        return 1080;
    }

    @Override
    public int getVideoHeight() {
        return 1920;
    }

    @Override
    public Class<?> getRegistrationActivityClass() {
        return RegistrationActivity.class;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.video_preview;
    }

    @Override
    public String getActivityTitle() {
        return "Cycle";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The resurrection check runs after super.onCreate, so the base setup has already happened
        // when this screen finishes.
        if (((MoovApplication) getApplication()).gotoLaunchActivityAfterResurrection()) {
            finish();
        }
    }

}
