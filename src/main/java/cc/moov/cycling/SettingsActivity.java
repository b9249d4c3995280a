package cc.moov.cycling;

import android.os.Bundle;

import cc.moov.sharedlib.activities.BaseSettingsActivity;
import cc.moov.sharedlib.common.MoovApplication;

/**
 * Settings screen; points the shared settings code at this app's launch activity.
 */
public class SettingsActivity extends BaseSettingsActivity {

    @Override
    protected Class<?> getLaunchActivityClass()
    {
        return LaunchActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //If the app was resurrected by android, we need to immediately recreate the data that was lost
        if (((MoovApplication)getApplication()).gotoLaunchActivityAfterResurrection()) {
            // Closes at once after process death, letting the launch activity restore the lost
            // data.
            finish();
            return;
        }
    }
}
