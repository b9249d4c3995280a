/*
 * Dialog that lets the user rename a Moov device and choose its LED color, with the LED blinking
 * in each newly picked color. setDevice stores the device, builds the blink helper and saves the
 * device id in the arguments. onCreateView wires the color radio group and the OK button, then
 * refresh fills both from the device's stored info. The inner ColorBlink drives the LED through a
 * 100 ms Timer whose ticks run on the UI thread. save validates the form and sends the name and
 * color to the native device manager, and dismissal turns the LED off and reports to the result
 * callback.
 */
package cc.moov.sharedlib.ui;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import cc.moov.androidbridge.DeviceManagerBridge;
import cc.moov.ble.BleDevice;
import cc.moov.ble.BluetoothLeService;
import cc.moov.ble.DeviceColor;
import cc.moov.sharedlib.R;

import java.util.Timer;
import java.util.TimerTask;

public class SetupDeviceDialog extends DialogFragment {

    /**
     * Receives a notification when the dialog is dismissed; the shown code always passes 0 as the
     * result.
     */
    public interface SetupDeviceDialogResultCallback {
        void onResult(int result);
    }

    /**
     * Argument key holding the central device id, used to look the device up again when mDevice is
     * unset.
     */
    private static final String ARGUMENT_CENTRAL_DEVICE_ID = "central_device_id";

    /**
     * Must be set through setDevice before the view is created, since onCreateView and refresh
     * read it and the blink helper is built there. A dialog that the framework restores (e.g.
     * after a rotation) finds its device again from the id that setDevice keeps in the arguments.
     */
    BleDevice mDevice;
    private MoovFloatLabel mEditName;
    private RadioGroup mDeviceColorRadioGroup;
    private SetupDeviceDialogResultCallback mResultCallback;
    private ColorBlink mBlink;
    /**
     * Color set by the last radio change, so the listener can tell whether the name still holds
     * that color's default. Null until the first change.
     */
    private DeviceColor mLastChosenColor;

    public SetupDeviceDialog() {
        setStyle(STYLE_NO_TITLE, R.style.MoovDialog);
    }

    public void setResultCallback(SetupDeviceDialogResultCallback resultCallback) {
        mResultCallback = resultCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A restored dialog arrives with mDevice null, so the device is found by the id kept in
        // the arguments; setDevice also rebuilds mBlink for it.
        if (mDevice == null)
            setDevice(BluetoothLeService.getInstance().findBleDevice(getArguments().getInt(ARGUMENT_CENTRAL_DEVICE_ID)));
        View view = inflater.inflate(R.layout.dialog_setup_device, container);
        mDeviceColorRadioGroup = (RadioGroup)view.findViewById(R.id.device_color_radio_group);
        mEditName = (MoovFloatLabel)view.findViewById(R.id.edit_device_name);

        // Blink the LED in the chosen color and keep the default "<color>Moov" name in sync
        mDeviceColorRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                DeviceColor color = colorFromRadioId(checkedId);
                // Restarts the blink sequence in the new color, cancelling any blink in progress.
                mBlink.blink(color.intValue());
                // The name is replaced only while it still equals the previous color's default, so
                // a name the user typed is kept. The first change, fired by refresh, only records
                // the color because mLastChosenColor is still null.
                if (mLastChosenColor != null) {
                    if (mEditName.getEditText().getText().toString().equals(mLastChosenColor.toString() + "Moov")) {
                        mEditName.getEditText().setText(color.toString() + "Moov");
                    }
                }
                mLastChosenColor = color;
            }
        });
        Button button = (Button)view.findViewById(R.id.button_okay);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Runs after the listener is attached, so checking the stored color here also starts a
        // blink and seeds mLastChosenColor.
        refresh();
        return view;
    }

    @Override
    public void onDetach () {
        super.onDetach();
        // Stops the ticks once the fragment leaves its activity, since each tick goes through
        // getActivity().
        mBlink.stopTimer();
    }

    /**
     * Maps a radio button id to its color; any other id, including the -1 that RadioGroup reports
     * when nothing is checked, gives INVALID.
     */
    private DeviceColor colorFromRadioId(int id) {
         return id == R.id.radio_device_color_blue ? DeviceColor.BLUE :
                id == R.id.radio_device_color_green ? DeviceColor.GREEN :
                id == R.id.radio_device_color_purple ? DeviceColor.PURPLE :
                id == R.id.radio_device_color_yellow ? DeviceColor.YELLOW :
                 id == R.id.radio_device_color_cyan ? DeviceColor.CYAN : DeviceColor.INVALID;
    }

    /**
     * Returns an error message for an unacceptable name, or null when it passes. Rules: 1 to 10
     * characters, not exactly "Moov", and every char at most 0x7F, so "Café" fails on the 'é'.
     */
    private String isValidName(String name) {
        if (name.length() == 0 || name.length() > 10) return "Name should be between 1-10 characters";
        if (name.equals("Moov")) return "Please use a name other than \"Moov\"";

        char [] chars = name.toCharArray();
        for (Character character : chars) {
            if (character > (char)0x7f) return "Only english letters, numbers and ASCII symbols are allowed";
        }
        return null;
    }

    private void save() {

        // Name errors are shown first. A valid name is sent only when it differs from the stored
        // one, and this happens before the color check, so the name is applied even if the dialog
        // then stays open asking for a color.
        String name = mEditName.getEditText().getText().toString();
        String msg = isValidName(name);
        if (msg != null) {
            BasicDialog basicDialog = new BasicDialog(getActivity());
            basicDialog.setTitle("Invalid name");
            basicDialog.setMessage(msg);
            basicDialog.setOKButtonText("OK");
            basicDialog.show();
        } else {
            if (!name.equals(mDevice.getMoreInfo().name)) {
                DeviceManagerBridge.nativeSetDeviceName(mDevice.getMoreInfo().central_device_id, name);
            }

            DeviceColor color = colorFromRadioId(mDeviceColorRadioGroup.getCheckedRadioButtonId());
            if (color == DeviceColor.INVALID) {
                BasicDialog basicDialog = new BasicDialog(getActivity());
                basicDialog.setTitle("Select color");
                basicDialog.setMessage("Please select a color for your Moov");
                basicDialog.setOKButtonText("OK");
                basicDialog.show();
            } else {
                DeviceManagerBridge.nativeSetLedColor(mDevice.getMoreInfo().central_device_id, color.intValue());
                // The dialog closes only after both name and color are accepted; dismissal then
                // triggers onDismiss.
                dismiss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the timer and turns the LED off before notifying the callback, if one is set.
        mBlink.resetBlink();
        if (mResultCallback != null) mResultCallback.onResult(0);
    }

    private void refresh() {

        // Name fallback: stored name, then the advertised local name; if that is empty or the bare
        // "Moov", the default becomes the LED color's name followed by "Moov".
        String name = mDevice.getMoreInfo().name;
        if (name == null || name.isEmpty()) {
            name = mDevice.getLocalName();
        }
        if (name == null || name.isEmpty() || name.equals("Moov")) {
            name = DeviceColor.fromInt(mDevice.getMoreInfo().led_user_color).toString() + "Moov";
        }
        mEditName.getEditText().setText(name);

        // Stays 0 when the stored color matches no radio button, leaving the group unchecked so
        // save will ask for a color.
        int id = 0;
        switch (DeviceColor.fromInt(mDevice.getMoreInfo().led_user_color)) {
            case BLUE:
                id = R.id.radio_device_color_blue;
                break;
            case GREEN:
                id = R.id.radio_device_color_green;
                break;
            case PURPLE:
                id = R.id.radio_device_color_purple;
                break;
            case YELLOW:
                id = R.id.radio_device_color_yellow;
                break;
            case CYAN:
                id = R.id.radio_device_color_cyan;
                break;
            default:
                break;
        }
        if (id > 0)
            mDeviceColorRadioGroup.check(id);
    }

    /**
     * Replaces the blink helper with one bound to this device and overwrites the fragment
     * arguments with its central device id.
     */
    public void setDevice(BleDevice device) {
        mDevice = device;
        mBlink = new ColorBlink(device.getMoreInfo().central_device_id);
        Bundle arguments = new Bundle();
        arguments.putInt(ARGUMENT_CENTRAL_DEVICE_ID, device.getMoreInfo().central_device_id);
        setArguments(arguments);
    }

    /**
     * LED sequencer on a 100 ms tick: solid color at tick 0, dark at tick 9, four flashes turning
     * on at ticks 11, 16, 21 and 26 and off three ticks after each, then a reset after tick 31.
     */
    private class ColorBlink {
        public static final int _device_blink_state_off = 0;
        public static final int _device_blink_state_solid = 1;
        public static final int _device_blink_state_blinking = 2;
        public static final int BLINK_PERIOD = 5;        // 500 ms
        public static final int MAX_BLINK_COUNT = 4;
        public static final int BLINK_START_TICK = 11;   // 1100 ms

        private Timer mTimer;
        private TimerTask mTimerTask;

        /**
         * Starts off; the first tick moves it to solid, and tick 9 moves it to blinking.
         */
        private int mBlinkState = _device_blink_state_off;
        private int mBlinkCount;
        /**
         * Ticks since the last reset; each tick advances it by exactly one.
         */
        private int mBlinkTicks;
        /**
         * Target color as an Android ARGB int, set by blink.
         */
        private int mColor;

        private int mCentralDeviceId;

        public ColorBlink(int centralDeviceId) {
            mCentralDeviceId = centralDeviceId;
        }

        private void stopTimer() {
            if (null != mTimer) {
                mTimer.cancel();
                // purge drops the cancelled task, and nulling the field lets startTimer build a
                // fresh Timer, since a cancelled Timer cannot schedule again.
                mTimer.purge();
                mTimer = null;
            }
        }

        private void startTimer() {
            // Does nothing while a timer runs, so a second start never doubles the tick rate.
            if (null == mTimer) {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Timer threads are not the UI thread, so each tick is posted to it.
                        SetupDeviceDialog.this.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A tick posted just before stopTimer can still arrive; the null
                                // check drops it.
                                if (mTimer != null)
                                    blinkTicked();
                            }
                        });
                    }
                };
                mTimer = new Timer();
                // First tick at once, then every 100 ms, the unit behind the tick constants.
                mTimer.scheduleAtFixedRate(mTimerTask, 0, 100);
            }
        }

        private void resetBlink() {
            stopTimer();
            mBlinkState = _device_blink_state_off;
            mBlinkCount = 0;
            mBlinkTicks = 0;
            turnOffLed();
        }

        private void blinkTicked() {
            int color = mColor;
            switch (mBlinkState) {
                case _device_blink_state_off:
                    mBlinkState = _device_blink_state_solid;
                    setLedWithColor(color);
                    break;
                case _device_blink_state_solid:
                    // BLINK_START_TICK - 2 = 9: after about 900 ms of solid color the LED goes
                    // dark for ticks 9 and 10.
                    if (mBlinkTicks == (BLINK_START_TICK - 2)) {
                        mBlinkState = _device_blink_state_blinking;
                        turnOffLed();
                    }
                    break;
                case _device_blink_state_blinking: {
                    // With start 11 and period 5, on ticks are 11, 16, 21, 26 and off ticks 14,
                    // 19, 24, 29, giving 300 ms on and 200 ms off per flash. These cases increment
                    // and return, skipping the increment at the end.
                    switch (mBlinkTicks) {
                        case BLINK_START_TICK + (0 * BLINK_PERIOD):
                        case BLINK_START_TICK + (1 * BLINK_PERIOD):
                        case BLINK_START_TICK + (2 * BLINK_PERIOD):
                        case BLINK_START_TICK + (3 * BLINK_PERIOD):
                            setLedWithColor(color);
                            ++mBlinkTicks;
                            return;
                        case BLINK_START_TICK + (0 * BLINK_PERIOD) + 3:
                        case BLINK_START_TICK + (1 * BLINK_PERIOD) + 3:
                        case BLINK_START_TICK + (2 * BLINK_PERIOD) + 3:
                        case BLINK_START_TICK + (3 * BLINK_PERIOD) + 3:
                            turnOffLed();
                            ++mBlinkTicks;
                            return;
                    }
                    // reset
                    if (mBlinkTicks > BLINK_START_TICK + (4 * BLINK_PERIOD)) {
                        resetBlink();
                    }
                }
                // The blinking case has no break and falls into this empty default before the
                // shared increment.
                default:  // no-op
            }   // switch
            ++mBlinkTicks;
        }

        private void turnOffLed() {
            setLedWithColor(Color.BLACK);
        }

        private void setLedWithColor(int color) {
            // Packs the channels as 0xRRGGBB, so black sends 0 and pure blue sends 0x0000FF.
            DeviceManagerBridge.nativeSetLedColorRGB(mCentralDeviceId, Color.red(color) << 16
                    | Color.green(color) << 8 | Color.blue(color), 0, 0);
        }

        private void blink(int userColor) {
            // Converts the device color code to a display color, then restarts the sequence from
            // tick 0.
            mColor = DeviceColor.fromInt(userColor).toColor();
            resetBlink();
            startTimer();
        }
    }
}
