/*
 * Opens the device connection screen with one sensor switched on and taps the first listed device
 * to open the setup dialog. The activity is then recreated, and the test works the dialog restored
 * by the fragment manager. Picking blue must light the sensor in that colour. An empty name is
 * refused with a message dialog, and okay with a valid name writes the name and the colour to the
 * sensor.
 */
package cc.moov.sharedlib.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import cc.moov.ble.BluetoothLeService;
import cc.moov.ble.ConnectionManager;
import cc.moov.ble.DeviceColor;
import cc.moov.cycling.R;
import cc.moov.sharedlib.activities.DeviceConnectionActivity;
import cc.moov.sharedlib.common.GlobalStates;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stubs.device.SensorDevice;

@RunWith(RobolectricTestRunner.class)
public class SetupDeviceDialogTest {

    @Test
    public void brandNewSensorBlinksThePickedColourAndTakesAValidName() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SensorDevice sensor = SensorDevice.switchOn(app);
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        // bindService for BluetoothLeService then hands back the binder of this created service,
        // so the activity talks to the same instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), service.onBind(null));
        ConnectionManager.getInstance().connectWorkoutDevices(null, null);
        GlobalStates.getsInstance().setLaunchedNormally(true);
        ActivityController<DeviceConnectionActivity> controller = Robolectric.buildActivity(DeviceConnectionActivity.class).setup();
        DeviceConnectionActivity connection = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = connection.findViewById(R.id.device_list_view);
        // Clicking row 0 opens the setup dialog; idling commits its fragment before the recreate.
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // the screen turns: the framework brings the dialog back, for the same sensor
        controller.recreate();
        connection = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        View dialog = ((DialogFragment) connection.getFragmentManager().findFragmentByTag("dialog_setup_device")).getView();
        dialog.findViewById(R.id.radio_device_color_blue).performClick();
        // the blink runs on a timer thread: let its first tick reach the main looper (at most 2 s)
        for (int i = 0; i < 200 && sensor.litRgb() != (DeviceColor.BLUE.toColor() & 0xFFFFFF); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(DeviceColor.BLUE.toColor() & 0xFFFFFF, sensor.litRgb());

        MoovFloatLabel name = dialog.findViewById(R.id.edit_device_name);
        name.getEditText().setText("");
        dialog.findViewById(R.id.button_okay).performClick();
        // The latest dialog is now the refusal: an empty name has length 0, outside 1 to 10, so
        // nothing is written to the sensor.
        TextView refusal = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals("Name should be between 1-10 characters", refusal.getText().toString());

        name.getEditText().setText("MyBike");
        dialog.findViewById(R.id.button_okay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MyBike", sensor.currentName());
        // The stored LED colour is compared with intValue, not with the RGB value the blink used.
        assertEquals(DeviceColor.BLUE.intValue(), sensor.ledColor());
        // The activity is taken down at the end so its service connection does not outlive the
        // test.
        controller.pause().stop().destroy();
    }
}
