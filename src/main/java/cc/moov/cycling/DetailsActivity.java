/*
 * Points the shared details screen at StartActivity as its next screen, and finishes at once when
 * the application reports it is redirecting to the launch activity after resurrection.
 */
package cc.moov.cycling;

import android.os.Bundle;

import cc.moov.sharedlib.common.MoovApplication;
import cc.moov.sharedlib.onboarding.BaseDetailsActivity;

public class DetailsActivity extends BaseDetailsActivity {

    @Override
    public Class<?> getStartActivityClass() {
        return StartActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (((MoovApplication) getApplication()).gotoLaunchActivityAfterResurrection()) {
            finish();
        }
    }
}
