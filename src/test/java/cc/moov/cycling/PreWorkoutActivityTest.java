/*
 * Checks that tapping start on the pre-workout screen finishes it and launches the live screen,
 * and that building the live screen starts a cycling workout that keeps running. tearDown stops
 * the workout because CyclingWorkoutManager is a shared instance that would otherwise carry the
 * workout into later tests.
 */
package cc.moov.cycling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import cc.moov.ble.BluetoothLeService;
import cc.moov.cycling.program.CyclingWorkoutManager;
import cc.moov.sharedlib.common.GlobalStates;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.SignedInUser;

@RunWith(RobolectricTestRunner.class)
public class PreWorkoutActivityTest {

    @After
    public void tearDown() {
        CyclingWorkoutManager.getInstance().stopWorkout();
    }

    @Test
    public void startOpensTheLiveScreenWhichStartsTheWorkout() {
        GlobalStates.getsInstance().setLaunchedNormally(true); // as the launch screen does
        SignedInUser.store("Rider");
        Robolectric.buildService(BluetoothLeService.class).create();
        PreWorkoutActivity pre = Robolectric.buildActivity(PreWorkoutActivity.class).setup().get();

        pre.findViewById(R.id.start_button).performClick();

        assertTrue(pre.isFinishing());
        Intent next = shadowOf(pre).getNextStartedActivity();
        assertEquals(LiveScreenActivity.class.getName(), next.getComponent().getClassName());
        // The live screen is built from the captured intent, as the system would build it. The
        // looper is then idled so any work posted during setup runs before the checks.
        LiveScreenActivity live = Robolectric.buildActivity(LiveScreenActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CyclingWorkoutManager.getInstance().isInWorkout());
        assertTrue(!live.isFinishing());
    }
}
