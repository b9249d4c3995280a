/*
 * Runs the live workout screen: it starts or re-attaches to the cycling workout, shows distance,
 * time and speed pushed through CyclingWorkoutLiveData, and lets the rider end the ride with the
 * slide-to-end control or the back button. Ending goes from userSlidedToEnd to stopWorkout, then
 * abruptlyInsertFirmwareUpdateFlow, then gotoAfterCycling, which opens the report or just
 * finishes. The stop result is kept in mGenerateReportSuccess so navigation can wait for an
 * optional firmware update flow to report completion over the event bus. A static flag set by
 * PreWorkoutActivity decides whether onCreate starts a new workout or only resumes a running one.
 */
package cc.moov.cycling;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cc.moov.OutputGlobals;
import cc.moov.altimeter.AltimeterManager;
import cc.moov.androidbridge.AndroidBridge;
import cc.moov.ble.BluetoothLeService;
import cc.moov.cycling.adapters.LiveScreenPagerAdaptor;
import cc.moov.cycling.program.CyclingWorkout;
import cc.moov.cycling.program.CyclingWorkoutLiveData;
import cc.moov.cycling.program.CyclingWorkoutManager;
import cc.moov.cycling.ui.livescreen.CadencePageFragment;
import cc.moov.cycling.ui.livescreen.LiveScreenPage;
import cc.moov.cycling.ui.livescreen.MapPageFragment;
import cc.moov.cycling.ui.livescreen.PageIndicator;
import cc.moov.cycling.ui.livescreen.PowerPageFragment;
import cc.moov.cycling.ui.livescreen.SlideToEndView;
import cc.moov.event.EventBusFactory;
import cc.moov.sharedlib.BleConnectionCheck;
import cc.moov.sharedlib.common.MoovApplication;
import cc.moov.sharedlib.common.UnitHelper;
import cc.moov.sharedlib.firmware.FirmwareIntroActivity;
import cc.moov.sharedlib.firmware.FirmwareUpdateActivity;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.ui.BasicDialog;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LiveScreenActivity extends Activity implements CyclingWorkoutLiveData.OnChangeHandler {

    @InjectView(R.id.pager)
    ViewPager mViewPager;
    @InjectView(R.id.slide_to_end)
    SlideToEndView mSlideToEndView;
    private LiveScreenPagerAdaptor mPageAdaptor;

    @InjectView(R.id.total_distance)
    TextView mTotalDistanceLabel;
    @InjectView(R.id.total_time)
    TextView mTotalTimeLabel;
    @InjectView(R.id.current_speed)
    TextView mCurrentSpeedLabel;
    @InjectView(R.id.main_block)
    View mMainBlock;
    @InjectView (R.id.end_button) ImageView mEndButton;

    /**
     * Mirrors whether the slide-to-end control is shown; endButtonClicked flips it only when it
     * actually starts a show or a hide.
     */
    private boolean mSlideToEndViewVisible = false;

    /**
     * Set by PreWorkoutActivity.startClicked just before it launches this activity and cleared in
     * onCreate, so only that one creation starts a workout; launches from LaunchActivity or the
     * notification find it false.
     */
    private static boolean sCreatedByNormalFlow = false;
    public static void setCreatedByNormalFlow() {
        sCreatedByNormalFlow = true;
    }

    private BleConnectionCheck mBleConnectionCheck = new BleConnectionCheck();
    /**
     * Result of stopWorkout, kept for gotoAfterCycling, which may run later from the
     * firmware-update event; it stays false when the workout is ended from the short-workout
     * dialog.
     */
    private boolean mGenerateReportSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (((MoovApplication) getApplication()).gotoLaunchActivityAfterResurrection()) {
            finish();
            return;
        }

        // Without the flag this screen is only valid for a workout already in progress, as when
        // reopened from the notification or restored by LaunchActivity; otherwise it closes.
        if (!sCreatedByNormalFlow) {
            if (!CyclingWorkoutManager.getInstance().isInWorkout()) {
                OutputGlobals.debug_e("Activity isn't created by normal UI flow. Will finish now.");
                finish();
                return;
            }
        } else {
            // Starting a fresh workout also puts BluetoothLeService in the foreground with an
            // ongoing notification.
            CyclingWorkoutManager.getInstance().startWorkout(this);
            enterForeground();
        }
        // Reset here so a later recreation of this activity does not start a second workout.
        sCreatedByNormalFlow = false;

        // Keeps the display awake for as long as the live screen is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_live_screen);
        ButterKnife.inject(this);
        // From here on onLiveDataChanged refreshes the labels; onDestroy removes this
        // registration.
        CyclingWorkoutManager.getInstance().getWorkoutLiveData().registerOnChangeHandler(this);

        mSlideToEndView.setOnEndHandler(new SlideToEndView.OnEndHandler() {
            @Override
            public void onEnd() {
                userSlidedToEnd();
            }
        });
        // The slide control fades the main stats block while it is in use.
        mSlideToEndView.setViewToFade(mMainBlock);

        setupPages();

        // Paired with mBleConnectionCheck.stop in onDestroy.
        mBleConnectionCheck.start(this);

    }

    /**
     * Builds the ongoing notification whose tap brings LiveScreenActivity back to the top of its
     * task, and hands it to BluetoothLeService.startForeground under the cycling notification id
     * so the service stays in the foreground during the ride.
     */
    private void enterForeground() {

        Intent notificationIntent = new Intent(this, LiveScreenActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_notif_cycle)
                .setContentTitle("Moov Cycling")
                .setContentText("Workout in progress")
                .setContentIntent(pendingIntent)
                .build();

        BluetoothLeService.getInstance().startForeground(MoovApplication.CYCLING_ONGOING_NOTIFICATION_ID, notification);
    }

    private void endForeground() {
        // Passing true also removes the notification that enterForeground posted.
        BluetoothLeService.getInstance().stopForeground(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The live data may already be gone, so the handler is only unregistered when it exists.
        if (CyclingWorkoutManager.getInstance().getWorkoutLiveData() != null) {
            CyclingWorkoutManager.getInstance().getWorkoutLiveData().unregisterOnChangeHandler(this);
        }

        // The firmware listener is registered only when a firmware flow was presented, so it is
        // checked before unregistering.
        if (EventBusFactory.getDefaultBus().isRegistered(mFirmwareUpdateDoneEventListener)) {
            EventBusFactory.getDefaultBus().unregister(mFirmwareUpdateDoneEventListener);
        }

        mBleConnectionCheck.stop();
    }

    /**
     * Builds the swipeable pages: map and cadence always, plus power only when the altimeter is
     * available, giving three or two pages. setCurrentItem(1) then opens on the cadence page, the
     * second entry in both arrays, with the map to its left.
     */
    protected void setupPages() {
        mPageAdaptor = new LiveScreenPagerAdaptor(getFragmentManager());

        LiveScreenPage[] pages;
        if (AltimeterManager.getInstance().isAvailable()) {
            pages = new LiveScreenPage[] {
                    MapPageFragment.newInstance(),
                    CadencePageFragment.newInstance(),
                    PowerPageFragment.newInstance()
            };
        } else {
            pages = new LiveScreenPage[] {
                    MapPageFragment.newInstance(),
                    CadencePageFragment.newInstance()
            };
        }
        mPageAdaptor.setPages(pages);

        mViewPager.setAdapter(mPageAdaptor);
        // The indicator follows the pager, so it must be attached after the adapter is set.
        PageIndicator titleIndicator = (PageIndicator)findViewById(R.id.pager_indicator);
        titleIndicator.setViewPager(mViewPager);

        mViewPager.setCurrentItem(1);
    }

    @Override
    public void onLiveDataChanged(CyclingWorkoutLiveData liveData) {
        mTotalDistanceLabel.setText(UnitHelper.distanceFromMeter(liveData.total_distance) + " " + UnitHelper.distanceUnitShort());
        mTotalTimeLabel.setText(UnitHelper.timeWithHourFromSeconds(liveData.total_time));
        mCurrentSpeedLabel.setText(String.format("%.1f %s", UnitHelper.speedNumberFromMeterPerSecond(liveData.speed), UnitHelper.speedUnit()));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick (R.id.end_button)
    public void endButtonClicked() {
        OutputGlobals.default_("user presses exit button in live screen");
        if (!mSlideToEndView.isAnimating()) {
            if (!mSlideToEndViewVisible) {
                mSlideToEndView.show();
                mSlideToEndViewVisible = true;
            } else {
                mSlideToEndView.hide();
                mSlideToEndViewVisible = false;
            }
        } else {
            OutputGlobals.default_("button is animating, ignored");
        }
    }

    /**
     * Ending depends on whether enough data was collected for a graph. With enough, the workout is
     * stopped, the notification removed and the stop result saved; on failure a dialog explains,
     * the workout is uploaded anyway, and the firmware step waits until the dialog is dismissed.
     * With too little, Keep Going puts the slider back, while End Workout stops the workout
     * without saving its result, so navigation falls back to finishing.
     */
    public void userSlidedToEnd() {

        if (CyclingWorkout.getInstance().hasValidDataForGraph()) {
            User user = User.getCurrentUser();
            boolean success = CyclingWorkoutManager.getInstance().stopWorkout();

            endForeground();
            mGenerateReportSuccess = success;

            if (!success){

                BasicDialog dialog = new BasicDialog(this);
                dialog.setTitle("No workout detected");
                dialog.setOKButtonText("Quit");
                dialog.setMessage("Sorry, it didn't look like you were cycling. Make sure you're wearing Moov on your ankle.");
                dialog.show();
                dialog.setOnStateChangeListener(new BasicDialog.OnStateChangeListener() {
                    @Override
                    public void onOK(BasicDialog dlg) {
                    }
                    @Override
                    public void onCancel(BasicDialog dlg) {
                    }
                    @Override
                    public void onDismiss(BasicDialog dlg) {
                        abruptlyInsertFirmwareUpdateFlow();
                    }
                });

                // The upload starts right after the dialog is shown, not when it closes.
                CyclingWorkout.getInstance().uploadProtobuf();

            } else {
                abruptlyInsertFirmwareUpdateFlow();
            }

        } else {

            BasicDialog dialog= new BasicDialog(this);
            dialog.setTitle("That was short!");
            dialog.setOKButtonText("Keep Going");
            dialog.setCancelButtonText("End Workout");
            dialog.setMessage("I didn't get enough data to generate a report. Nothing will be saved if you end now.");
            dialog.show();
            dialog.setOnStateChangeListener(new BasicDialog.OnStateChangeListener() {
                @Override
                public void onOK(BasicDialog dlg) {
                    mSlideToEndView.restoreCirclePosition();
                }
                @Override
                public void onCancel(BasicDialog dlg) {
                    // The return value is not kept, so mGenerateReportSuccess keeps its earlier
                    // value and gotoAfterCycling takes the finish path unless a previous stop
                    // succeeded.
                    CyclingWorkoutManager.getInstance().stopWorkout();
                    endForeground();
                    abruptlyInsertFirmwareUpdateFlow();
                }
                @Override
                public void onDismiss(BasicDialog dlg) {
                }
            });

        }

    }

    /**
     * Event-bus subscriber whose onEvent runs when the firmware update flow reports it is done; it
     * posts navigation to the UI thread because navigation starts and finishes activities.
     */
    private Object mFirmwareUpdateDoneEventListener = new Object() {
        public void onEvent(FirmwareUpdateActivity.FirmwareUpdateDoneEvent event) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gotoAfterCycling(mGenerateReportSuccess);
                }
            });
        }
    };

    /**
     * Presents the firmware intro when FirmwareIntroActivity decides it is needed and defers
     * navigation until the done event, with the isRegistered guard preventing a second
     * registration on repeat calls. Otherwise navigation happens right away with the saved stop
     * result.
     */
    private void abruptlyInsertFirmwareUpdateFlow() {

        if (FirmwareIntroActivity.presentIfNeeded(this)) {
            if (!EventBusFactory.getDefaultBus().isRegistered(mFirmwareUpdateDoneEventListener)){
                EventBusFactory.getDefaultBus().register(mFirmwareUpdateDoneEventListener);
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gotoAfterCycling(mGenerateReportSuccess);
                }
            });
        }

    }

    /**
     * A successful stop opens the report; any other result just closes the live screen.
     */
    private void gotoAfterCycling(boolean success) {

        if (!success) {
            gotoStartScreen();
        } else {
            gotoReport();
        }

    }

    private void gotoReport() {
        // The extras identify the finished session for ReportActivity: the user id as a Long, the
        // native layer's current session id, and "workout" as the origin.
        Intent report = new Intent(this, ReportActivity.class);
        report.putExtra("user_id", Long.valueOf(User.getCurrentUser().getUserId()));
        report.putExtra("session_id", AndroidBridge.getCurrentSessionId());
        report.putExtra("coming_from", "workout");
        startActivity(report);
        finish();
    }

    private void gotoStartScreen() {
        // Finishing returns to whatever activity lies below this one in the back stack.
        finish();
    }

    /**
     * Back never closes the screen directly; only End Workout in this dialog leads into the same
     * ending path as the slider.
     */
    @Override
    public void onBackPressed() {

        BasicDialog dialog= new BasicDialog(this);
        dialog.setTitle("Finish riding?");
        dialog.setOKButtonText("Keep Going");
        dialog.setCancelButtonText("End Workout");
        dialog.setMessage("Are you sure that you want to end the current workout?");
        dialog.show();
        dialog.setOnStateChangeListener(new BasicDialog.OnStateChangeListener() {
            @Override
            public void onOK(BasicDialog dlg) {
            }
            @Override
            public void onCancel(BasicDialog dlg) {
                userSlidedToEnd();
            }
            @Override
            public void onDismiss(BasicDialog dlg) {
            }
        });

    }

}
