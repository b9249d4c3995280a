/*
 * Walks the home screen with a signed-in user and a connected simulated sensor. On first setup it
 * must open the medical disclaimer, which closes on its go action and does not open again on
 * resume. The avatar then opens the profile and troubleshooting shows its dialog. The first back
 * press only shows a toast, and the second finishes the activity.
 */
package cc.moov.cycling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;
import cc.moov.ble.BluetoothLeService;
import cc.moov.ble.ConnectionManager;
import cc.moov.sharedlib.activities.MedicalAlertActivity;
import cc.moov.sharedlib.common.GlobalStates;
import cc.moov.sharedlib.config.AppConfig;
import cc.moov.sharedlib.ui.BasicDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import stubs.SignedInUser;
import stubs.device.SensorDevice;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void homeShowsTheDisclaimerOnceOpensProfileAndTroubleshootingAndExitsOnTheSecondBack() {
        Application app = RuntimeEnvironment.getApplication();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // a phone's wall clock, not Robolectric's 0
        SensorDevice.switchOn(app);
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        // Binding to BluetoothLeService from the app returns this service's binder, so the
        // activity connects to the service created here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), service.onBind(null));
        ConnectionManager.getInstance().connectWorkoutDevices(null, null);
        SignedInUser.store("Alex");
        ReflectionHelpers.setStaticField(AppConfig.class, "sSharedPreferences", null); // kept across tests, not across installs
        GlobalStates.getsInstance().setLaunchedNormally(true);

        ActivityController<StartActivity> home = Robolectric.buildActivity(StartActivity.class).setup();
        Intent disclaimer = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(MedicalAlertActivity.class.getName(), disclaimer.getComponent().getClassName());
        MedicalAlertActivity alert = Robolectric.buildActivity(MedicalAlertActivity.class, disclaimer).setup().get();
        // The go button sits in the disclaimer's custom action bar view, not in its content.
        alert.getActionBar().getCustomView().findViewById(R.id.action_go).performClick();
        assertTrue(alert.isFinishing());
        // Pause and resume run the home screen's resume path again; no further activity may start,
        // so the disclaimer appears only once.
        home.pause().resume();
        assertNull(shadowOf(home.get()).getNextStartedActivity());

        home.get().findViewById(R.id.avatar).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        home.get().findViewById(R.id.trouble_shooting).performClick();
        // Troubleshooting opens a dialog rather than an activity, so it is read back as the latest
        // dialog.
        BasicDialog dialog = (BasicDialog) ShadowDialog.getLatestDialog();
        assertEquals("Troubleshooting", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.dismiss();

        home.get().onBackPressed();
        assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
        // The first back press only warns, and the activity keeps running until the second.
        assertFalse(home.get().isFinishing());
        home.get().onBackPressed();
        assertTrue(home.get().isFinishing());
        // Drives the activity through to destroyed so it leaves nothing running.
        home.pause().stop().destroy();
    }
}
