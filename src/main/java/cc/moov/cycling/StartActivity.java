package cc.moov.cycling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cc.moov.sharedlib.activities.BaseStartActivity;
import cc.moov.sharedlib.common.MoovApplication;
import cc.moov.sharedlib.onboarding.User;

/**
 * Home screen; names the profile activity and handles the go button for a ride.
 */
public class StartActivity extends BaseStartActivity {

    @Override
    protected Class<?> getProfileActivityClass() {
        return ProfileActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //If the app was resurrected by android, we need to immediately recreate the data that was lost
        if (((MoovApplication)getApplication()).gotoLaunchActivityAfterResurrection()) {
            // On process death the launch activity is shown instead, so this screen closes before
            // anything else runs.
            finish();
            return;
        }
    }


    @Override
    public void goButtonClicked(View view)
    {
        //Go to the pre-workout screen
        Intent intent = new Intent(this, PreWorkoutActivity.class);
        startActivity(intent);
    }

    @Override
    protected String gettingStartedUrl()
    {
        return "http://getting-started.example";
    }

    @Override
    protected String connectionText(User user)
    {  //e.g. "<name>, ready for a ride today?"
        // Expects a current profile; a null name prints as "null, ready for a ride today?".
        return String.format("%s, ready for a ride today?", user.getUserProfile().getName());
    }
}
