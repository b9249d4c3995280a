/*
 * Drives a two-state start screen. In the opening state it disconnects devices and runs an opening
 * BLE scan, and when a scan event arrives more than two seconds after resume it opens the device
 * connection screen for a result. An OK result switches to the start state, which shows the go
 * button and the live device view. A one-second timer returns to the opening state after 90
 * seconds in the start state, or whenever the connection manager reports that not all devices are
 * connected. Subclasses supply the profile screen, the connection text, the getting-started link
 * and the go action, and may react to each state change.
 */
package cc.moov.sharedlib.activities;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cc.moov.androidbridge.BleBridge;
import cc.moov.androidbridge.DeviceManagerBridge;
import cc.moov.ble.BleManager;
import cc.moov.ble.BluetoothLeService;
import cc.moov.ble.ConnectionManager;
import cc.moov.ble.event.BleScanEvent;
import cc.moov.event.EventBusFactory;
import cc.moov.sharedlib.BleConnectionCheck;
import cc.moov.sharedlib.R;
import cc.moov.sharedlib.common.TrackingURLBuilder;
import cc.moov.sharedlib.config.AppConfig;
import cc.moov.sharedlib.graphics.DrawableHelper;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.ui.BasicDialog;
import cc.moov.sharedlib.ui.DeviceLiveView;
import cc.moov.sharedlib.ui.DeviceStatusFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Timer;
import java.util.TimerTask;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseStartActivity extends Activity
{
    private static final String TAG = BaseStartActivity.class.getSimpleName();

    /**
     * The two screen states; mCurrentState begins as STATE_OPENING and is changed only inside
     * gotoState.
     */
    private static final int STATE_OPENING = 1;
    private static final int STATE_START = 2;

    /**
     * Request codes for startActivityForResult; onActivityResult has a branch only for
     * ACTIVITY_REQUEST_CONNECTION.
     */
    private static final int ACTIVITY_REQUEST_CONNECTION = 1;
    private static final int REQUEST_ENABLE_BT = 2;

    private BluetoothLeService mBluetoothLeService;
    private int mCurrentState = STATE_OPENING;
    /**
     * Time of the last resume or failed connection attempt; onEvent waits until 2000 ms have
     * passed since it before moving on.
     */
    private long mStartTime = 0;
    /**
     * Set once the enable-Bluetooth request has been launched and not cleared in this class, so
     * onResume shows that prompt at most once per instance.
     */
    private boolean mShowingEnableBT;
    /**
     * Keeps scan events from launching the connection screen more than once; it is cleared again
     * whenever the opening state is entered.
     */
    private boolean mMoveOn;
    /**
     * Time the start state was entered or resumed in; the timer measures its 90-second limit from
     * here.
     */
    private long mStartScreenStartTime;
    /**
     * True from onResume (past the login and service checks) until onPause; the timer thread reads
     * it to skip ticks while off screen.
     */
    private boolean mImOnScreen;




    TextView tapMoovTextView;
    TextView pressMoovTextView;
    CircleImageView avatar;
    ImageView btnClickMoov;
    TextView btnGo;
    TextView btnGetStarted;
    DeviceLiveView deviceLiveView;
    /**
     * Static, so the two-second double-press window is shared by all instances of this activity.
     */
    private static long mBackPressedAt;

    /**
     * Created with the activity, so posted runnables run on the main thread.
     */
    private Handler mHandler = new Handler();
    private Timer mTimer;
    private TimerTask mTimerTask;

    private ConnectionManager mConnectionManager;

    /**
     * Code to manage Service lifecycle.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service)
        {
            // Replaces the instance fetched from BluetoothLeService.getInstance in onCreate with
            // the bound service.
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            mConnectionManager = ConnectionManager.getInstance();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName)
        {
            // Only the service is cleared; mConnectionManager keeps its singleton reference.
            mBluetoothLeService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        DrawableHelper.tintDrawables(new int[]
        {
                R.drawable.ic_forward_enabled,
                R.drawable.moov_logo_tinted,
                R.drawable.illus_squeeze
        });

        setContentView(R.layout.activity_start);
        ButterKnife.inject(this);

        tapMoovTextView = ButterKnife.findById(this, R.id.text_tap_moov);
        avatar = ButterKnife.findById(this, R.id.avatar);
        pressMoovTextView = ButterKnife.findById(this, R.id.text_press_moov);
        btnClickMoov = ButterKnife.findById(this, R.id.button_click_moov);
        btnGo = ButterKnife.findById(this, R.id.button_go);
        deviceLiveView = ButterKnife.findById(this, R.id.device_live_view);



        // When the secondary colour is the same as white, the white avatar placeholder is used
        // instead.
        if(getResources().getColor(R.color.MoovSecondary) == getResources().getColor(R.color.MoovWhite)) {
            avatar.setImageResource(R.drawable.ic_avatar_white);
        }

        // Take care of all the Bluetooth connection goo and calling us back when we have received the scan results.
        mBluetoothLeService = BluetoothLeService.getInstance();
        mConnectionManager = ConnectionManager.getInstance();
        if (mBluetoothLeService == null)
            Log.w(TAG, "BluetoothLeService not initialized yet");

        // If we are already logged-in: Ensure that our local user-profile has been synced with server.
        if (User.getCurrentUser() != null)
            User.getCurrentUser().getUserProfile().syncChangesToServer(null);

        mTimerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                // Runs on the Timer's own thread, so the state change is posted with runOnUiThread
                // because gotoState changes views.
                if (mImOnScreen)
                {
                    final long now = System.currentTimeMillis();
        
                    if (mCurrentState == STATE_START)
                    {
                        // For example, entering the start state at time t, the tick at t+91 s sees
                        // more than 90000 ms and returns to opening; any tick where allConnected
                        // is false does the same at once.
                        if ((now - mStartScreenStartTime > 90000L) || (!mConnectionManager.allConnected()))
                        {
                            runOnUiThread( new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                   gotoState(STATE_OPENING);
                                }
                            } );
                        }
                    }
                }
            }
        };

        mTimer = new Timer();
        // First tick after one second, then one every second until onDestroy cancels it.
        mTimer.scheduleAtFixedRate(mTimerTask, 1000, 1000);

        DeviceStatusFragment deviceStatus = (DeviceStatusFragment) getFragmentManager().findFragmentById(R.id.device_status);
        deviceStatus.setOnClickListener(new DeviceStatusFragment.OnClickListener()
        {
            @Override
            public void onClick()
            {
                // Tapping the status fragment opens the connection screen directly, without the
                // two-second wait used for scan events.
                moveOnToConnectionScreen();
            }
        });

        Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
        // Paired with unbindService in onDestroy, so the binding lasts for the whole life of the
        // activity.
        bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Cancel our timer
        mTimerTask.cancel();
        // Both the task and the timer are cancelled so no later tick can call gotoState on a
        // destroyed activity.
        mTimer.cancel();
        mTimer.purge();

        // Stop listening to the ble service
        unbindService(mServiceConnection);
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wraps the base context with Calligraphy so inflated views get its font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    public void gettingStartedButtonClicked(View view)
    {

        // The subclass URL goes through TrackingURLBuilder and opens in whatever app handles
        // ACTION_VIEW.
        Uri uri = TrackingURLBuilder.buildURL(gettingStartedUrl());
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(browserIntent);
    }


    public void avatarClicked(View view)
    {
        final Intent intent = new Intent(this, getProfileActivityClass());
        startActivity(intent);

        // The scan is stopped after the profile screen is started.
        DeviceManagerBridge.nativeStopScan();
    }

    public void troubleShootingClicked(View view)
    {
        // All three listener callbacks are empty, so closing the troubleshooting dialog never
        // changes this screen's state.
        BleConnectionCheck.displayTroubleShootingDialog(this, new BasicDialog.OnStateChangeListener()
        {
            @Override public void onOK(final BasicDialog dialog) { }
            @Override public void onCancel(final BasicDialog dialog) { }
            @Override public void onDismiss(final BasicDialog dialog) { }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        User.syncLoginState();  // Even if we're currently logged-in, in case we get logged-out later while sitting on this screen.

        // If, for any reason, we're not logged in then self-restart so that flow starts from beginning.
        if (User.getCurrentUser() == null)
        {
            PackageManager packageManager = getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
            // NEW_TASK with CLEAR_TASK clears the current task, this activity included; the return
            // skips all scanning and event-bus registration.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            return;
        } else {
            // The disclaimer is shown per user until the key is set for that user id; setup of
            // this screen still goes on underneath it.
            if (!AppConfig.isKeySetForUser("health_disclaimer_shown", User.getCurrentUser().getUserId())) {
                final Intent intent = new Intent(this, MedicalAlertActivity.class);
                startActivity(intent);
            }
        }

        mImOnScreen = true;


        if (mBluetoothLeService == null)
        {
            // Without a service instance the screen cannot scan or disconnect, so it finishes,
            // after mImOnScreen has already been set.
            finish();
            return;
        }

        // Restarts the two-second window that onEvent checks.
        mStartTime = System.currentTimeMillis();

        // Enable Bluetooth if it's not already enabled.
        if (!mShowingEnableBT && (!BleManager.getInstance().checkBluetoothPermission() || !BleManager.getInstance().isEnabled()))
        {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            mShowingEnableBT = true;
        }

        // Ensure that peripheral scanning doesn't interfere with this screen in any way.
        DeviceManagerBridge.nativeStopScan();

        // Registered only while resumed; onPause unregisters, so BleScanEvent reaches onEvent only
        // while this screen is in front.
        EventBusFactory.getDefaultBus().register(this);

        if (mCurrentState == STATE_OPENING)
        {
            // Opening state: drop every connection, allow moving on again, and start the opening
            // scan 300 ms later.
            DeviceManagerBridge.nativeDisconnectAll();
            mMoveOn = false;

            mHandler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    DeviceManagerBridge.nativeOpeningScan();
                }
            }, 300);
        }
        else
        {
            // Resuming in the start state restarts its 90-second timeout and shows the live view
            // that onPause hid.
            mStartScreenStartTime = System.currentTimeMillis();
            deviceLiveView.setVisibility(View.VISIBLE);
        }

        if (User.getCurrentUser().getUserProfile() != null && User.getCurrentUser().getUserProfile().getAvatar() != null)
            avatar.setImageBitmap(User.getCurrentUser().getUserProfile().getAvatar());

        refreshDeviceStatus();
        User.killAllActivitiesThatShouldEndWhenLoggedIn();
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        mImOnScreen = false;
        EventBusFactory.getDefaultBus().unregister(this);
        deviceLiveView.setVisibility(View.INVISIBLE);
    }

    public void onEvent(BleScanEvent event)
    {
        // A scan event within 2000 ms of mStartTime is dropped: resuming at t, an event at t+1500
        // does nothing, while one at t+2100 sets mMoveOn and posts the move. Setting the flag
        // before posting keeps later events from posting again.
        if (!mMoveOn)
        {
            long now = System.currentTimeMillis();
            if (now - mStartTime > 2000)
            {
                mMoveOn = true;
                mHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        moveOnToConnectionScreen();
                    }
                });
            }
        }
    }

    private void moveOnToConnectionScreen()
    {
        // Set here as well because the status fragment click reaches this method without going
        // through onEvent.
        mMoveOn = true;
        final Intent intent = new Intent(BaseStartActivity.this, DeviceConnectionActivity.class);
        startActivityForResult(intent, ACTIVITY_REQUEST_CONNECTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ACTIVITY_REQUEST_CONNECTION)
        {
            // On failure the screen stays in the opening state with a fresh two-second window;
            // onResume, which follows this callback, clears mMoveOn so the next scan events can
            // reopen the connection screen.
            if (resultCode == Activity.RESULT_OK)
            {
                gotoState(STATE_START);
            }
            else
            {
                mStartTime = System.currentTimeMillis();
                DeviceManagerBridge.nativeDisconnectAll();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // In the start state, Back returns to the opening state instead of leaving.
        if (mCurrentState == STATE_START) {
            gotoState(STATE_OPENING);
        } else {
            // Two presses within 2000 ms leave the screen: a first press at t stores t, a second
            // at t+1500 exits, but one at t+2500 only shows the toast again and stores the new
            // time.
            if (mBackPressedAt + 2000 > System.currentTimeMillis()){
                DeviceManagerBridge.nativeStopScan();
                // back to previous activity
                super.onBackPressed();

            } else {
                Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
                mBackPressedAt = System.currentTimeMillis();
            }
        }
    }


    public abstract void goButtonClicked(View view);

    private void gotoState(int state)
    {
        // Asking for the current state does nothing, so views, scans and onStateChange are touched
        // only on a real change.
        if (mCurrentState != state)
        {
            mCurrentState = state;

            if (state == STATE_START)
            {
                btnClickMoov.setVisibility(View.GONE);
                btnGo.setVisibility(View.VISIBLE);
                deviceLiveView.setVisibility(View.VISIBLE);
                pressMoovTextView.setText(connectionText(User.getCurrentUser()));
                mCurrentState = STATE_START;
                mStartScreenStartTime = System.currentTimeMillis();

                // Setup demo mode, if necessary
                BleBridge.setupSensorForDemoMode();
            }
            else if (state == STATE_OPENING)
            {
                // The bound service's lingering devices are disconnected first, when a service is
                // present, then every device through the bridge before the opening scan restarts.
                if (mBluetoothLeService != null)
                    mBluetoothLeService.disconnectLingeringDevices();
                DeviceManagerBridge.nativeDisconnectAll();

                btnClickMoov.setVisibility(View.VISIBLE);
                btnGo.setVisibility(View.GONE);
                deviceLiveView.setVisibility(View.GONE);
                DeviceManagerBridge.nativeOpeningScan();
                mMoveOn = false;
            }

            // refreshDeviceStatus has an empty body here; onStateChange then hands the new state
            // to subclasses.
            refreshDeviceStatus();

            onStateChange(mCurrentState);
        }
    }

    private void refreshDeviceStatus()
    {
    }

    /**
     * Activity that avatarClicked starts.
     */
    protected abstract Class<?> getProfileActivityClass();

    /**
     * Text put in pressMoovTextView when the start state is entered.
     */
    protected abstract String connectionText(User currentUser);

    /**
     * URL that gettingStartedButtonClicked passes to TrackingURLBuilder.
     */
    protected abstract String gettingStartedUrl();


    /**
     * Reports the flag that onResume sets and onPause clears.
     */
    protected boolean isOnScreen(){
        return mImOnScreen;
    }

    /**
     * True only after a successful connection result and until the timer, Back or a disconnect
     * returns to opening.
     */
    protected boolean isInStartState(){
        return mCurrentState==STATE_START;
    }


    /**
     * Singleton fetched in onCreate; it is the same object the timer checks with allConnected.
     */
    protected ConnectionManager getConnectionManager(){
        return mConnectionManager;
    }

    /**
     * Called after each real state change with STATE_OPENING or STATE_START; the default does
     * nothing.
     */
    protected void onStateChange(int newState){

    }
}
