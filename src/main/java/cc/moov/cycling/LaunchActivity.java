/*
 * Supplies the cycling launcher icon, start screen and intro screen to the shared launch flow, and
 * redirects into the live screen when a workout is still running.
 */
package cc.moov.cycling;

import android.content.Intent;

import cc.moov.cycling.program.CyclingWorkoutManager;
import cc.moov.sharedlib.activities.BaseLaunchActivity;

public class LaunchActivity extends BaseLaunchActivity {

    @Override
    protected int getLaunchIcon() {
        return R.drawable.launcher;
    }

    @Override
    protected Class<?> getStartActivityClass() {
        return StartActivity.class;
    }

    /**
     * Returns true once it has opened LiveScreenActivity; that screen accepts this launch without
     * its normal-flow flag because a workout is in progress.
     */
    @Override
    protected boolean restoreLiveWorkout() {
        if (CyclingWorkoutManager.getInstance().isInWorkout()) {

            Intent newIntent = new Intent(this, LiveScreenActivity.class);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(newIntent);
            return true;

        } else {
            return false;
        }

    }

    @Override
    protected Class<?> getIntroActivityClass() {
        return IntroActivity.class;
    }

}
