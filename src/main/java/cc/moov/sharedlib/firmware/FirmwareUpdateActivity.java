/*
 * Runs the update screen for the devices that native code prepared, with one list row per
 * FirmwareUpdate. onCreate prepares devices, registers a button-tap handler, and starts each
 * update, either from a cached image or after a download. It then polls native state every 500 ms
 * on the UI thread through refresh(). Each refresh rebuilds mFirmwareUpdates, shows any new error
 * once, and reveals Done once every update has finished or failed. bailout(), guarded by
 * mWeAreDone, ends the native update and reconnects devices once; after that, refresh() does
 * nothing. Done, SKIP and onDestroy all reach bailout(), and dismiss() also posts
 * FirmwareUpdateDoneEvent.
 */
package cc.moov.sharedlib.firmware;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.moov.androidbridge.FirmwareManagerBridge;
import cc.moov.androidbridge.events.BleDeviceButtonClickEvent;
import cc.moov.ble.BleDevice;
import cc.moov.ble.BluetoothLeService;
import cc.moov.ble.ConnectionManager;
import cc.moov.event.EventBusFactory;
import cc.moov.sharedlib.R;
import cc.moov.sharedlib.ui.BasicDialog;
import cc.moov.sharedlib.ui.MoovActionBarUtils;
import cc.moov.sharedlib.ui.firmware.FirmwareUpdateCell;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FirmwareUpdateActivity extends Activity {

    /**
     * A snapshot of the native update records, cleared and refilled by refreshUpdatesFromCpp.
     * Objects kept from an earlier refresh are therefore no longer in the list. The adapter, the
     * tap handler and refresh all read it.
     */
    private List<FirmwareUpdate> mFirmwareUpdates = new ArrayList<FirmwareUpdate>();

    private ListView mFirmwareUpdateListView;

    private Button mBtnDone;

    private FirmwareUpdateListAdapter mListAdapter;

    /**
     * Set only for the skip confirmation and the download error dialog. onBackPressed ignores Back
     * while it is non-null.
     */
    private BasicDialog mCurrentDialog;

    /**
     * Set to true by bailout() and never reset. Once set, refresh() returns at once, so the list
     * and the Done button stay in their last state.
     */
    private boolean mWeAreDone;

    private Timer mTimer;

    private TimerTask mTimerTask;

    /**
     * Set in onDestroy so that a download finishing after the activity is gone neither starts an
     * update nor shows a dialog.
     */
    private boolean mDestroyed;

    /**
     * Posted with no data when this screen or the intro screen is left.
     */
    public static class FirmwareUpdateDoneEvent {
    }



	@Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		setContentView(R.layout.activity_firmware_update);

        setupActionbar();
        
		ButterKnife.inject(this);
		
		mFirmwareUpdateListView = ButterKnife.findById(this, R.id.firmware_update_list_view);

		mBtnDone = ButterKnife.findById(this, R.id.btn_done);
		mBtnDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // If refresh() already bailed out after all updates ended, this call does nothing,
                // and the one inside dismiss() is also skipped by the mWeAreDone guard.
                bailout();
                goBack();
			}
		});

        mListAdapter = new FirmwareUpdateListAdapter(this);
		mFirmwareUpdateListView.setAdapter(mListAdapter);
		
		// Order matters. setup() asks native code to prepare devices before startUpdate() reads
		// the list. The tap handler is registered before transfers start. The timer starts last,
		// after one direct refresh.
		setup();
		
		setupTaps();
		
		startUpdate();

        refresh();

		startTimer();
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDestroyed is set first so that late download callbacks see it. bailout() here closes
        // the native update even when the activity is destroyed without Done or SKIP.
        mDestroyed = true;
        BleDeviceButtonClickEvent.unregisterHandler(mDeviceButtonClickHandler);
        stopTimer();
        bailout();
    }

    private void setup() {
        FirmwareManagerBridge.nativePrepareToUpdateConnectedDevices();
        refreshUpdatesFromCpp();
        // An empty list means no connected device was prepared. However the dialog is closed, its
        // onDismiss tears down and leaves.
        if (mFirmwareUpdates.size() == 0){

            BasicDialog notConnectedDialog = new BasicDialog(this);
            notConnectedDialog.setTitle("Moov not connected");
            notConnectedDialog.setMessage("No moov is connected. Please try again next time.");
            notConnectedDialog.setOKButtonText("OK");
            notConnectedDialog.setOnStateChangeListener(new BasicDialog.OnStateChangeListener() {

                @Override
                public void onOK(BasicDialog basicDialog) {
                }

                @Override
                public void onCancel(BasicDialog basicDialog) {
                }

                @Override
                public void onDismiss(BasicDialog basicDialog) {
                    bailout();
                    goBack();
                }
            });
            notConnectedDialog.show();
        }

    }

    private void startTimer() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        };
        mTimer = new Timer();
        // The first refresh comes after 500 ms, then one every 500 ms. The Timer calls run() on
        // its own thread, so the work is posted to the UI thread, because refresh touches views
        // and dialogs.
        mTimer.scheduleAtFixedRate(mTimerTask, 500, 500);
    }

    private void stopTimer() {
        // Both the task and the timer are cancelled to stop the timer thread, and purge() drops
        // the cancelled task from the queue.
        mTimerTask.cancel();
        mTimer.cancel();
        mTimer.purge();
        mTimer = null;
        mTimerTask = null;
    }
    
    private void setupTaps() {
    	BleDeviceButtonClickEvent.registerHandler(mDeviceButtonClickHandler);
    }

    private void setupActionbar() {
    	MoovActionBarUtils.Setup(this, "Upgrading Your Moov");
    	
    	MoovActionBarUtils.UpAction(this, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                // Once every update has ended there is nothing left to abandon, so closing leaves
                // without the skip prompt.
                if (allDone()) {
                    dismiss(false);
                }
                else {
                    dismiss(true);
                }
			}
		});
    	
    	ActionBar ab = getActionBar();
    	ab.getCustomView().setBackgroundColor(getResources().getColor(R.color.MoovWhite));
    	TextView titleLabel = (TextView)ab.getCustomView().findViewById(R.id.label_title);
        titleLabel.setTextColor( getResources().getColor(R.color.MoovBlack) );

    	ImageButton backButton = ButterKnife.findById(ab.getCustomView(), R.id.action_back);
    	backButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_close));
    }

    @SuppressWarnings("static-access")
    public void dismiss(boolean ask) {
        if (ask) {
            BasicDialog skipDialog = new BasicDialog(this);
            skipDialog.setTitle("Update later?");
            skipDialog.setMessage("Are you sure you want to skip the update at this time? You will be asked to update again after your next workout.");
            skipDialog.setOKButtonText("UPDATE");
            skipDialog.setCancelButtonText("SKIP");
            skipDialog.setOnStateChangeListener(new BasicDialog.OnStateChangeListener() {

                @Override
                public void onOK(BasicDialog basicDialog) {
                }

                @Override
                public void onCancel(BasicDialog basicDialog) {
                    dismiss();
                }

                @Override
                public void onDismiss(BasicDialog basicDialog) {
                    mCurrentDialog = null;
                }
            });
            skipDialog.show();
            mCurrentDialog = skipDialog;
        }
        else {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (mCurrentDialog == null) {
            dismiss(true);
        }
    }

    private void goBack() {
        dismiss();
    }

    private void dismiss() {
        // bailout() runs before the event is posted, so the native update has ended and devices
        // have been told to reconnect by the time listeners react.
        bailout();
        finish();
        EventBusFactory.getDefaultBus().post(new FirmwareUpdateDoneEvent());
    }

    /**
     * Fills the list with hand-built records covering downloading, failed, ready, finished, and
     * transferring with 0, 1 and 2 taps, without calling native code.
     */
    private void fillTestData() {
        FirmwareUpdate fu1 = new FirmwareUpdate();
        fu1.central_device_id = 1;
        fu1.status = FirmwareUpdate._firmware_update_status_downloading;
        mFirmwareUpdates.add(fu1);

        FirmwareUpdate fu2 = new FirmwareUpdate();
        fu2.central_device_id = 2;
        fu2.status = FirmwareUpdate._firmware_update_status_failed;
        fu2.update_error = FirmwareUpdate._firmware_update_error_image_download_failed;
        mFirmwareUpdates.add(fu2);

        FirmwareUpdate fu3 = new FirmwareUpdate();
        fu3.central_device_id = 2;
        fu3.status = FirmwareUpdate._firmware_update_status_ready;
        fu3.update_error = FirmwareUpdate._firmware_update_error_ok;
        mFirmwareUpdates.add(fu3);

        FirmwareUpdate fu4 = new FirmwareUpdate();
        fu4.central_device_id = 2;
        fu4.status = FirmwareUpdate._firmware_update_status_finished;
        fu4.update_error = FirmwareUpdate._firmware_update_error_ok;
        mFirmwareUpdates.add(fu4);

        FirmwareUpdate fu5 = new FirmwareUpdate();
        fu5.central_device_id = 2;
        fu5.status = FirmwareUpdate._firmware_update_status_transfering;
        fu5.update_error = FirmwareUpdate._firmware_update_error_ok;
        fu5.taps = 0;
        mFirmwareUpdates.add(fu5);

        FirmwareUpdate fu6 = new FirmwareUpdate();
        fu6.central_device_id = 2;
        fu6.status = FirmwareUpdate._firmware_update_status_transfering;
        fu6.update_error = FirmwareUpdate._firmware_update_error_ok;
        fu6.taps = 1;
        mFirmwareUpdates.add(fu6);

        FirmwareUpdate fu7 = new FirmwareUpdate();
        fu7.central_device_id = 2;
        fu7.status = FirmwareUpdate._firmware_update_status_transfering;
        fu7.update_error = FirmwareUpdate._firmware_update_error_ok;
        fu7.taps = 2;
        mFirmwareUpdates.add(fu7);

        mListAdapter.notifyDataSetChanged();
    }

    private void updateDoneButton(boolean allDone) {
        if (allDone)
            mBtnDone.setVisibility(View.VISIBLE);
        else
            mBtnDone.setVisibility(View.GONE);
    }

    /**
     * True when every record is finished or failed. An empty list also counts as done; for
     * example, with no connected Moov the first refresh calls bailout() and shows Done.
     */
    private boolean allDone() {
        boolean allDone = true;
        for (FirmwareUpdate fu : mFirmwareUpdates) {
            if (fu.status != FirmwareUpdate._firmware_update_status_finished &&
                    fu.status != FirmwareUpdate._firmware_update_status_failed) {
                allDone = false;
                break;
            }
        }
        return allDone;
    }

    private void refreshUpdatesFromCpp() {
        mFirmwareUpdates.clear();
        // Each element is cast to FirmwareUpdate and new objects replace the old ones on every
        // call. Per-record flags such as error_shown therefore last only if native code holds
        // them.
        Object[] updates = FirmwareManagerBridge.nativeGetUpdates();
        for (Object u : updates) {
            mFirmwareUpdates.add((FirmwareUpdate) u);
        }
    }

    private void refresh() {
        if (mWeAreDone)
            return;

        refreshUpdatesFromCpp();

        mListAdapter.notifyDataSetChanged();

        // Each error is shown once per device. setErrorShown stores the flag in native code before
        // the dialog opens, so the next poll, which rebuilds the objects, sees error_shown as
        // true.
        for (final FirmwareUpdate fu: mFirmwareUpdates) {
            if (fu.status != FirmwareUpdate._firmware_update_status_finished &&
                    fu.update_error != FirmwareUpdate._firmware_update_error_ok &&
                    !fu.error_shown) {
                fu.setErrorShown();
                showError(fu);
            }
        }

        if (allDone()) {
            // Bailing out as soon as all updates end also freezes later polls through mWeAreDone.
            bailout();
            updateDoneButton(true);
        }
        else {
            updateDoneButton(false);
        }
    }

    private void showError(FirmwareUpdate fu) {
        // Nothing is shown if the device cannot be found, even though error_shown was already set.
        // A disconnected device gets the lost-connection message; a connected one gets the generic
        // error.
        BleDevice dev = BluetoothLeService.getInstance().findBleDevice(fu.central_device_id);
        if (dev != null) {
            if (!dev.isConnected()) {
                BasicDialog disconnectedErrorDialog = new BasicDialog(this);
                disconnectedErrorDialog.setTitle("Moov is disconnected");
                disconnectedErrorDialog.setMessage("We’ve lost sight of your Moov. Don’t worry, your Moov should be just fine. You can try updating after your next workout.");
                disconnectedErrorDialog.setOKButtonText("OK");
                disconnectedErrorDialog.show();
            }
            else {
                BasicDialog upgradeErrorDialog = new BasicDialog(this);
                upgradeErrorDialog.setTitle("Upgrade Error");
                upgradeErrorDialog.setMessage("There was an error updating your Moov. Don’t worry, your Moov should be just fine. You can try updating after your next workout.");
                upgradeErrorDialog.setOKButtonText("OK");
                upgradeErrorDialog.show();
            }
        }
    }

    private void startUpdate() {
        refreshUpdatesFromCpp();
        final FirmwareLoader firmwares = FirmwareLoader.getInstance();
        for (final FirmwareUpdate fu: mFirmwareUpdates) {
            // A cached image starts the transfer at once. Otherwise the record is marked as
            // downloading, and the transfer starts from the download callback.
            byte[] image = firmwares.dataForFirmware(fu.update_version, fu.ab);
            if (image != null) {
                fu.startUpdate(image);
            }
            else {
                fu.setDownloading();
                firmwares.download(fu.update_version, fu.ab, new FirmwareLoader.DownloadResultCallback() {
                    @Override
                    public void onResult(byte[] data, Error error) {

                        // The callback can arrive after the activity is destroyed; in that case
                        // the result is dropped.
                        if (mDestroyed) {
                            return;
                        }

                        if (data != null) {
                            // fu belongs to the snapshot taken in startUpdate and may no longer be
                            // in mFirmwareUpdates. The call still reaches the right device because
                            // the native calls use only central_device_id.
                            fu.startUpdate(data);
                        } else {
                            fu.setDownloadError();
                            BasicDialog downloadErrorDialog = new BasicDialog(FirmwareUpdateActivity.this);
                            downloadErrorDialog.setTitle("Cannot download firmware");
                            downloadErrorDialog.setMessage("The firmware update could not be downloaded. Please try again next time.");
                            downloadErrorDialog.setOKButtonText("OK");
                            downloadErrorDialog.setOnStateChangeListener(new BasicDialog.OnStateChangeListener() {

                                @Override
                                public void onOK(BasicDialog basicDialog) {
                                }

                                @Override
                                public void onCancel(BasicDialog basicDialog) {
                                }

                                @Override
                                public void onDismiss(BasicDialog basicDialog) {
                                    mCurrentDialog = null;
                                }
                            });
                            downloadErrorDialog.show();
                            // The download error dialog is tracked in mCurrentDialog, so Back is
                            // ignored while it is showing.
                            mCurrentDialog = downloadErrorDialog;
                        }
                    }
                });
            }
        }
    }

    private void bailout() {
        // Runs at most once per activity. It ends the native update session, then asks
        // ConnectionManager to connect workout devices and then to disconnect all devices.
        if (!mWeAreDone) {
            mWeAreDone = true;
            FirmwareManagerBridge.nativeFinishUpdate();
            ConnectionManager.getInstance().connectWorkoutDevices(null, null);
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * A tap counts only while a record is transferring or waiting on its last block. Taps from
     * devices not in the list are ignored.
     */
    private BleDeviceButtonClickEvent.Handler mDeviceButtonClickHandler = new BleDeviceButtonClickEvent.Handler() {
	    @Override
		public void onEvent(BleDeviceButtonClickEvent.Parameter parameter) {
	        FirmwareUpdate fu = null;
	        for (FirmwareUpdate u: mFirmwareUpdates) {
	            if (u.central_device_id == parameter.central_device_id) {
                    fu = u;
                    break;
	            }
            }
	        if (fu != null &&
                    (fu.status == FirmwareUpdate._firmware_update_status_last_block_pending ||
                            fu.status == FirmwareUpdate._firmware_update_status_transfering)) {
                // For example, the first accepted tap takes taps from 0 to 1. The second takes it
                // to 2 and calls confirmUpdate. A third would take it to 3 and confirm nothing.
                fu.setTaps(fu.taps + 1);
                // the second tap on the device confirms the update
                if (fu.taps == 2) {
                    fu.confirmUpdate();
                }
            }
		}
	};

    /**
     * Rows read mFirmwareUpdates directly, so each rebuild must be followed by
     * notifyDataSetChanged, as refresh() does, to keep the rows in step.
     */
    private class FirmwareUpdateListAdapter extends BaseAdapter {
    	
        private final LayoutInflater mInflater;
        
        public FirmwareUpdateListAdapter(Context context) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mFirmwareUpdates.size();
        }

        @Override
        public Object getItem(int position) {
            return mFirmwareUpdates.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;
            FirmwareUpdateCell cell = null;
            Holder holder;

            // A recycled view is cast to FirmwareUpdateCell and reused. Every bind gives it a new
            // Holder carrying the row position.
            if (v == null) {
                cell = new FirmwareUpdateCell(FirmwareUpdateActivity.this);
            }
            else {
                cell = (FirmwareUpdateCell) v;
            }

            holder = new Holder();
            holder.position = position;

            cell.setTag(holder);

            FirmwareUpdate fu = mFirmwareUpdates.get(position);

            // The cell also gets the matching BLE device, which is null when no device has that
            // id.
            cell.update(fu, BluetoothLeService.getInstance().findBleDevice(fu.central_device_id));

            return cell;
        }

        private class Holder {
            public int position;
        }
    }
    
}
