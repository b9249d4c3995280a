/*
 * Lists nearby BLE devices and lets the user pick which ones ConnectionManager should connect as
 * workout devices. onCreate binds BluetoothLeService; once it connects, scanning starts, the list
 * is rebuilt and the selection is seeded from the current workout devices. While resumed, a
 * one-second timer posts check() to the UI thread, which refreshes the list and closes the
 * activity after a long enough empty spell with nothing connected. Event-bus callbacks drive the
 * low-battery warning and the setup dialog, and the shared flags allow only one of them open at a
 * time. done() returns RESULT_OK only when ConnectionManager reports everything connected.
 */
package cc.moov.sharedlib.activities;

import android.app.Activity;
import android.app.FragmentManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cc.moov.androidbridge.DeviceManagerBridge;
import cc.moov.androidbridge.events.BleBluetoothFaultyEvent;
import cc.moov.androidbridge.events.BleDeviceConnectionTimeoutEvent;
import cc.moov.ble.BleDevice;
import cc.moov.ble.BleManager;
import cc.moov.ble.BluetoothLeService;
import cc.moov.ble.ConnectionManager;
import cc.moov.ble.event.BleConnectionChangeEvent;
import cc.moov.ble.event.BleScanEvent;
import cc.moov.ble.event.DeviceBatteryUpdateEvent;
import cc.moov.ble.event.DeviceTotallyConnectedEvent;
import cc.moov.ble.event.DeviceUpdateEvent;
import cc.moov.event.EventBusFactory;
import cc.moov.sharedlib.BleConnectionCheck;
import cc.moov.sharedlib.R;
import cc.moov.sharedlib.common.MoovApplication;
import cc.moov.sharedlib.graphics.DrawableHelper;
import cc.moov.sharedlib.sound.SoundEffect;
import cc.moov.sharedlib.ui.BasicDialog;
import cc.moov.sharedlib.ui.MoovActionBarUtils;
import cc.moov.sharedlib.ui.SetupDeviceDialog;
import cc.moov.sharedlib.ui.connect.ConnectionRowView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DeviceConnectionActivity extends Activity {
	private final static String TAG = DeviceConnectionActivity.class.getSimpleName();

	/**
	 * Request code sent with the system enable-Bluetooth intent from onResume.
	 */
	private final static int REQUEST_ENABLE_BT = 1;

	/**
	 * check() closes the activity only when the list has stayed empty strictly longer than this,
	 * with no device connected.
	 */
	private final static int NO_DEVICES_AVAILABLE_TIMEOUT_MS = 4000;

	private BluetoothLeService mBluetoothLeService;

	private ConnectionManager mConnectionManager;
	private ListView mDeviceListView;
	private TextView mTxtInstruction;
	private DeviceListAdapter mLeDeviceListAdapter;
	/**
	 * True after scanLeDevice(true), so onResume and onServiceConnected do not start a second
	 * scan.
	 */
	private boolean mScanning;
	private ScheduledExecutorService mTimerService;
	private long mNoDevicesAvailableTime;
	/**
	 * This flag and mShowingSetupDevice are set while their dialog is open. While either is set,
	 * refreshList, showBatteryWarning, setupNewDevice and doSetupDevice do nothing.
	 */
	private boolean mShowingBatteryWarning;

	private boolean mShowingSetupDevice;
	/**
	 * Blocks a second troubleshooting dialog and keeps check() from closing the activity while the
	 * dialog is open.
	 */
	private boolean mDisplayingTroubleShootingDialog;
	/**
	 * Handle of the repeating check() task; null when nothing is scheduled, and check() does
	 * nothing once it has been nulled.
	 */
	private ScheduledFuture mFuture;
	/**
	 * Upper bound on the size of mSelectedCentralDevicesIds. onCreate sets it to 1, so picking a
	 * new device replaces the previous one.
	 */
	private int mDeviceCount;

	/**
	 * Selected central device ids, oldest first; pushSelected evicts from the front when the deque
	 * is full.
	 */
	private Deque<Integer> mSelectedCentralDevicesIds = new ArrayDeque<Integer>();
	/**
	 * Devices currently shown, rebuilt by refreshList; the adapter and the click handlers index
	 * into it by list position.
	 */
	private List<BleDevice> mDevices = new ArrayList<BleDevice>();

    /**
     * Ids from the last connectSelectedDevices call that the service could resolve to a device.
     */
    private Set<Integer> mConnectingCentralDeviceIds = new HashSet<Integer>();
	/**
	 * Ids that became totally connected and have not yet had a real battery reading checked; this
	 * gives at most one low-battery warning per connection.
	 */
	private Set<Integer> mPendingBatteryWarnings = new HashSet<Integer>();
	private Set<Integer> mPendingDeviceSetup = new HashSet<Integer>();  // newly connected devices not yet offered the automatic setup

	/**
	 * Adds the device's id unless it is already selected, dropping the oldest id first when full.
	 * Example: mDeviceCount 1 and selection [5]; pushing device 7 removes 5, leaving [7].
	 */
	private void pushSelected(BleDevice dev) {
		if (!mSelectedCentralDevicesIds.contains(dev.getMoreInfo().central_device_id)) {
			if (mSelectedCentralDevicesIds.size() == mDeviceCount) {
				mSelectedCentralDevicesIds.removeFirst();
			}
			mSelectedCentralDevicesIds.add(dev.getMoreInfo().central_device_id);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// After a restore that must route to the launch activity, finish at once and skip the rest
		// of setup.
		if (((MoovApplication) getApplication()).gotoLaunchActivityAfterResurrection()) {
			finish();
		} else {
			DrawableHelper.tintDrawables(new int[]{ R.drawable.ic_check });

			setContentView(R.layout.activity_device_connection);


			mDeviceListView = (ListView) findViewById(R.id.device_list_view);
			mTxtInstruction = (TextView) findViewById(R.id.txt_instruction);

			// Set before updateInstructionLabel so the label shows the single-device text.
			mDeviceCount = 1;

			updateInstructionLabel();

			setupActionbar();

			// Use this check to determine whether BLE is supported on the device.  Then you can
			// selectively disable BLE-related features.
			if (!BleManager.getInstance().supportsBle()) {
				Toast.makeText(this, "error_bluetooth_not_supported", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				// Bind to the BLE service.
				Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
				// Binding is asynchronous; mBluetoothLeService stays null until
				// onServiceConnected, which is why onResume and the scan handler check it.
				bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);

				mLeDeviceListAdapter = new DeviceListAdapter(this);
				mDeviceListView.setAdapter(mLeDeviceListAdapter);
				mDeviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// Clicks are ignored while the device's connection is in progress. An
						// unselected device is added. A selected one is removed only once totally
						// connected. The remaining selection is then always reconnected.
						BleDevice dev = mDevices.get(position);
						if (!dev.getMoreInfo().isConnectionInProgress()) {
							if (!mSelectedCentralDevicesIds.contains(dev.getMoreInfo().central_device_id)) {
								pushSelected(dev);
							} else {
								if (dev.getMoreInfo().totally_connected /* do not permit cancellation on an in-progress connection */) {
									mSelectedCentralDevicesIds.remove(dev.getMoreInfo().central_device_id);
								}
							}
							connectSelectedDevices();
						}
					}
				});


				// The single background thread only schedules ticks; the work is posted to the UI
				// thread.
				mTimerService = Executors.newSingleThreadScheduledExecutor();

				setupTroubleShooting();
			}
		}
	}

	private void setupTroubleShooting() {
		findViewById(R.id.trouble_shooting).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!mDisplayingTroubleShootingDialog) {
					mDisplayingTroubleShootingDialog = true;
					BleConnectionCheck.displayTroubleShootingDialog(DeviceConnectionActivity.this, new BasicDialog.OnStateChangeListener() {
						@Override
						public void onOK(BasicDialog basicDialog) {

						}

						@Override
						public void onCancel(BasicDialog basicDialog) {

						}

						@Override
						public void onDismiss(BasicDialog basicDialog) {
							mDisplayingTroubleShootingDialog = false;
						}
					});
				}
			}
		});
	}

	/**
	 * Resolves each selected id through the service, dropping ids it no longer knows. Up to two
	 * devices then go to connectWorkoutDevices in selection order. An empty selection passes two
	 * nulls, and more than two are only logged. Needs the service and mConnectionManager to be
	 * set.
	 */
	private void connectSelectedDevices() {
		mConnectingCentralDeviceIds.clear();

		List<BleDevice> selected = new ArrayList<BleDevice>();
		for (int centralDeviceId : mSelectedCentralDevicesIds) {
			BleDevice dev = mBluetoothLeService.findBleDevice(centralDeviceId);
			if (dev != null) {
				selected.add(dev);
				mConnectingCentralDeviceIds.add(centralDeviceId);
			}
		}

		if (selected.size() == 0) {
			mConnectionManager.connectWorkoutDevices(null, null); // should come from the last selection?
		} else if (selected.size() == 1) {
			mConnectionManager.connectWorkoutDevices(selected.get(0), null);
		} else if (selected.size() == 2) {
			mConnectionManager.connectWorkoutDevices(selected.get(0), selected.get(1));
		} else {
			Log.e(TAG, "Connecting more than 2 devices is not implemented");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_device_connection, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		boolean ret;

		int id = item.getItemId();
		// The Done item and the back button both go through done(), so a result is always set
		// before finishing.
		if (id == R.id.action_done) {
			done();
			ret = true;
		} else {
			ret = super.onOptionsItemSelected(item);
		}

		return ret;
	}

	@Override
	public void onBackPressed() {
		done();
	}

	private void setupActionbar() {
		MoovActionBarUtils.Setup(this, "Connect Moov");
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	private void done() {
		// Stopping the timer first nulls mFuture, so a tick already posted to the UI thread
		// returns early instead of calling done() again.
		stopTimer();
		boolean allConnected = mConnectionManager.allConnected();
		setResult(allConnected ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
		finish();
	}

	private void stopTimer() {
		if (mFuture != null) {
			// cancel(false) lets a tick that is already running finish; nulling the field is what
			// makes later check() calls do nothing.
			mFuture.cancel(false);
			mFuture = null;
		}
	}

	/**
	 * Row tag recording the position the row was last bound to; replaced on every getView.
	 */
	private class Holder {
		public int position;
	}

	// Adapter for holding devices found through scanning.
	private class DeviceListAdapter extends BaseAdapter {
		private final LayoutInflater mInflater;

		public DeviceListAdapter(Context context) {
			mInflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mDevices.size();
		}

		@Override
		public Object getItem(int i) {
			return mDevices.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		/**
		 * Reuses the recycled row if there is one and rebinds it to mDevices at this position. The
		 * settings button calls setupNewDevice with triggeredByUser true, so brand-new and pending
		 * checks are skipped for manual setup.
		 */
		@Override
		public View getView(final int position, View view, final ViewGroup viewGroup) {
			ConnectionRowView v = (ConnectionRowView) view;
			if (v == null) {
				v = new ConnectionRowView(DeviceConnectionActivity.this);
			}

			// General ListView optimization code.
			Holder holder = new Holder();
			holder.position = position;
			v.setTag(holder);

			v.update(mDevices.get(position));

			v.getSettingButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					BleDevice dev = mDevices.get(position);
					setupNewDevice(dev.getMoreInfo().central_device_id, true);
				}
			});
			return v;
		}
	}

	private void refreshList() {
		// Skipped while a dialog is open, so the list does not change underneath it.
		if (!mShowingBatteryWarning && !mShowingSetupDevice) {
			mDevices.clear();
			for (BleDevice dev : mBluetoothLeService.getBleDeviceList()) {
				// Every device in the service list is refreshed, including those then left off the
				// list.
				mConnectionManager.refreshDevice(dev);

				// last_rssi_time is compared with whole seconds. Example: now 1000 s and last seen
				// at 994 s gives 6, so the device is kept; at 993 s it gives 7, and the device is
				// dropped unless connected or connecting.
				if (dev.isConnected() || dev.getMoreInfo().connecting || (System.currentTimeMillis() / 1000 - dev.getMoreInfo().last_rssi_time < 7)) {
					mDevices.add(dev);
				}
			}

			mLeDeviceListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Ensures Bluetooth is enabled on the device.  If Bluetooth is not currently enabled,
		// fire an intent to display a dialog asking the user to grant permission to enable it.
		if (!BleManager.getInstance().isEnabled()) {
			Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
		} else {
			if (!mScanning && mBluetoothLeService != null) {
				scanLeDevice(true);
			}

			if (mBluetoothLeService != null) {
				refreshList();
			}

			// Fetched here as well as in onServiceConnected because check() and the event handlers
			// need it before the service may have connected.
			mConnectionManager = ConnectionManager.getInstance();
			registerEvents();

			final long initialDelay = 1000;
			final long period = 1000;

			// Guards against scheduling a second timer; onPause cancels it and nulls the field.
			if (mFuture == null) {
				mFuture = mTimerService.scheduleAtFixedRate(new Runnable() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								check();
							}
						});
					}
				}, initialDelay, period, TimeUnit.MILLISECONDS);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Undoes what onResume started: scan, timer and event registration.
		scanLeDevice(false);

		if (mFuture != null) {
			mFuture.cancel(false);
			mFuture = null;
		}

		clearEvents();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Unbinds only while a service reference is held.
		if (mBluetoothLeService != null) {
			unbindService(mServiceConnection);
		}

		mBluetoothLeService = null;
		mConnectionManager = null;
	}

	/**
	 * Runs on the UI thread once per second while resumed, and does nothing after the timer has
	 * been stopped.
	 */
	private void check() {
		if (mFuture != null) {
			long now = System.currentTimeMillis();

			int bleConnectedCount = mConnectionManager.getConnectedCount();
			int foundCount = mDevices.size();

			if (foundCount ==  0) {
				// Zero means "not counting". The first empty tick starts the clock, and the
				// activity closes once the list has been empty for over 4000 ms with nothing
				// connected. The clock is reset when devices reappear, so a later empty spell
				// waits the full period again.
				if (mNoDevicesAvailableTime == 0) {
					mNoDevicesAvailableTime = now;
				}

				if (now - mNoDevicesAvailableTime > NO_DEVICES_AVAILABLE_TIMEOUT_MS) {
					// Example: first empty tick at 10000 ms; at 15000 ms the gap is 5000 > 4000.
					// With nothing connected the activity closes, unless the troubleshooting
					// dialog is open. With a device connected the clock restarts instead.
					if (bleConnectedCount == 0) {
						if (!mDisplayingTroubleShootingDialog) {
							done();
							return;
						}
					} else {
						mNoDevicesAvailableTime = 0;
					}
				}
			} else {
				mNoDevicesAvailableTime = 0;
			}

			refreshList();
		}
	}

	// Code to manage Service lifecycle.
	private final ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName componentName, IBinder service) {
			// The service comes from the local binder. Scanning, list refreshes and
			// connectSelectedDevices all need this reference.
			mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
			mConnectionManager = ConnectionManager.getInstance();

			// Start scanning
			if (!mScanning) {
				if (mBluetoothLeService != null) {
					scanLeDevice(true);
				}
			}

			// Refreshes only when the adapter exists, since refreshList notifies it.
			if (mLeDeviceListAdapter != null) {
				refreshList();
			}

			// Seeds the selection with the devices already connected for the workout. With
			// mDeviceCount 1, only the last one stays selected.
			for (BleDevice dev : mConnectionManager.getWorkoutDevices()) {
				pushSelected(dev);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			mBluetoothLeService = null;
		}
	};

	/**
	 * Does nothing while the service is unbound, so mScanning stays false and a later onResume or
	 * onServiceConnected starts the scan.
	 */
	private void scanLeDevice(final boolean enable) {
		if (mBluetoothLeService != null) {
			if (enable) {
				mScanning = true;
				DeviceManagerBridge.nativeOpeningScan();
			} else {
				mScanning = false;
				DeviceManagerBridge.nativeStopScan();
			}

			// Rebuilds the options menu after each scan state change.
			invalidateOptionsMenu();
		}
	}

	private void updateInstructionLabel() {
		if (mDeviceCount == 1) {
			mTxtInstruction.setText("Select a Moov to connect");
		} else {
			mTxtInstruction.setText(String.format("Select and connect %d Moovs", mDeviceCount));
		}
	}

	/**
	 * Warns at most once per totally-connected event: the id must still be pending, and it is
	 * removed after any usable reading, low or not. Unusable readings leave it pending for the
	 * next battery update. Choosing Disconnect drops the device from the selection and reconnects
	 * the rest.
	 */
	private void showBatteryWarning(int centralDeviceId) {
		if (!mShowingBatteryWarning && !mShowingSetupDevice) {
			BleDevice dev = mBluetoothLeService.findBleDevice(centralDeviceId);
			if (dev != null) {
				// 255 and 0 are battery states without a usable level
				if (dev.getMoreInfo().battery_status != BleDevice.BATTERY_STATUS_UNKNOWN) {
					if (dev.getMoreInfo().battery_status != 0) {
						if (dev.getMoreInfo().isBatteryLow() && mPendingBatteryWarnings.contains(centralDeviceId)) {
							final int _centralDeviceId = centralDeviceId;

							mShowingBatteryWarning = true;

							playBatteryLowSoundEffect();

							BasicDialog basicDialog = new BasicDialog(this);
							basicDialog.setTitle("Low Battery");
							basicDialog.setOKButtonText("Continue");
							basicDialog.setCancelButtonText("Disconnect");
							basicDialog.setMessage(String.format("%s\nbattery: %d%%\nYou may not have enough juice for a complete workout.",
									dev.getLocalName(), dev.getMoreInfo().batteryStatusRemapped()));
							basicDialog.setOnStateChangeListener(new BasicDialog.OnStateChangeListener() {
								@Override
								public void onOK(BasicDialog basicDialog) {
									mShowingBatteryWarning = false;
								}

								@Override
								public void onCancel(BasicDialog basicDialog) {
									mShowingBatteryWarning = false;

									mSelectedCentralDevicesIds.remove(_centralDeviceId);

									connectSelectedDevices();
								}

								@Override
								public void onDismiss(BasicDialog basicDialog) {
									mShowingBatteryWarning = false;
								}
							});
							basicDialog.show();
						}

						mPendingBatteryWarnings.remove(centralDeviceId);
					}
				}
			}
		}
	}

	private void playBatteryLowSoundEffect() {
		SoundEffect.getInstance().playSystemSound(SoundEffect.SYSTEM_SOUND_BATTERY_LOW);
	}

	/**
	 * Acts only when the device is totally connected, cloud service is ready and its LED user
	 * color is ready. A user request always opens setup; an automatic call opens it only for a
	 * brand-new device still pending. The pending id is then cleared, so the automatic offer
	 * happens once. If a dialog blocks it, the id stays pending and the next DeviceUpdateEvent
	 * retries.
	 */
	private void setupNewDevice(int centralDeviceId, boolean triggeredByUser) {
		if (!mShowingBatteryWarning && !mShowingSetupDevice) {
			BleDevice dev = mBluetoothLeService.findBleDevice(centralDeviceId);

			if (dev != null) {
				if (dev.getMoreInfo().totally_connected && dev.getMoreInfo().cloud_service_ready && dev.getMoreInfo().isLedUserColorReady()) {
					if (triggeredByUser) {
						doSetupDevice(dev);
					} else {
						if (dev.getMoreInfo().isBrandNew() && mPendingDeviceSetup.contains(centralDeviceId)) {
							doSetupDevice(dev);
						}
					}

					mPendingDeviceSetup.remove(centralDeviceId);
				}
			}
		}
	}

	/**
	 * The flag is set before showing and cleared in the dialog's result callback, which unblocks
	 * the other dialog paths.
	 */
	private void doSetupDevice(BleDevice dev) {
		if (!mShowingBatteryWarning && !mShowingSetupDevice) {
			mShowingSetupDevice = true;

			FragmentManager fm = getFragmentManager();
			SetupDeviceDialog dlg = new SetupDeviceDialog();
			dlg.setDevice(dev);
			dlg.setResultCallback(new SetupDeviceDialog.SetupDeviceDialogResultCallback() {
				@Override
				public void onResult(int result) {
					mShowingSetupDevice = false;
				}
			});
			dlg.show(fm, "dialog_setup_device");
		}
	}

	/**
	 * Only OK closes the activity; cancel and dismiss leave it open.
	 */
	private void alertTimeout() {
		BasicDialog timeoutDialog = new BasicDialog(this);
		timeoutDialog.setTitle("Something went wrong");
		timeoutDialog.setMessage("We've lost sight of that Moov. Try pressing it and try again.");
		timeoutDialog.setOKButtonText("Okay");
		timeoutDialog.setOnStateChangeListener(new BasicDialog.OnStateChangeListener() {
			@Override
			public void onOK(BasicDialog basicDialog) {
				finish();
			}

			@Override
			public void onCancel(BasicDialog basicDialog) {

			}

			@Override
			public void onDismiss(BasicDialog basicDialog) {
			}
		});
		timeoutDialog.show();
	}

	/**
	 * Only OK closes the activity; cancel and dismiss leave it open.
	 */
	private void alertBluetoothError() {
		BasicDialog faultyDialog = new BasicDialog(this);
		faultyDialog.setTitle("Android Bluetooth Error");
		faultyDialog.setMessage("There are known stability issues with Android's Bluetooth. It MAY not work until you restart Bluetooth or even your Android device.");
		faultyDialog.setOKButtonText("Okay");
		faultyDialog.setOnStateChangeListener(new BasicDialog.OnStateChangeListener() {
			@Override
			public void onOK(BasicDialog basicDialog) {
				finish();
			}

			@Override
			public void onCancel(BasicDialog basicDialog) {
			}

			@Override
			public void onDismiss(BasicDialog basicDialog) {
			}
		});
		faultyDialog.show();
	}

	public void onEvent(BleConnectionChangeEvent event) {
		if (event.isConnected() || event.isDisconnected()) {
			mLeDeviceListAdapter.notifyDataSetChanged();
		}
	}

	public void onEvent(DeviceUpdateEvent event) {
		setupNewDevice(event.centralDeviceId, false);
		mLeDeviceListAdapter.notifyDataSetChanged();
	}

	public void onEvent(DeviceTotallyConnectedEvent event) {
		// Marks the device for one battery check and one automatic setup offer before trying setup
		// straight away.
		mPendingBatteryWarnings.add(event.centralDeviceId);
		mPendingDeviceSetup.add(event.centralDeviceId);
		setupNewDevice(event.centralDeviceId, false);
		mLeDeviceListAdapter.notifyDataSetChanged();
	}

	public void onEvent(DeviceBatteryUpdateEvent event) {
		showBatteryWarning(event.centralDeviceId);
		mLeDeviceListAdapter.notifyDataSetChanged();
	}

	/**
	 * After showing the error, clears the selection and reconnects with it. connectSelectedDevices
	 * then passes two nulls to connectWorkoutDevices.
	 */
	private BleBluetoothFaultyEvent.Handler mBluetoothFaultyEventHandler = new BleBluetoothFaultyEvent.Handler() {
		@Override
		public void onEvent(BleBluetoothFaultyEvent.Parameter parameter) {
			alertBluetoothError();

			mSelectedCentralDevicesIds.clear();
			connectSelectedDevices();
		}
	};

	private BleDeviceConnectionTimeoutEvent.Handler mConnectionTimeoutEventHandler = new BleDeviceConnectionTimeoutEvent.Handler() {
		@Override
		public void onEvent(BleDeviceConnectionTimeoutEvent.Parameter parameter) {
			alertTimeout();
		}
	};

	public void onEvent(BleScanEvent event) {
		// Posted to the UI thread because refreshList touches views and mDevices.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mBluetoothLeService != null) {
					refreshList();
				}
			}
		});
	}

	/**
	 * Called from onResume and undone by clearEvents in onPause; the two must stay paired so
	 * handlers are not registered twice.
	 */
	public void registerEvents() {
		EventBusFactory.getDefaultBus().register(this);
		BleDeviceConnectionTimeoutEvent.registerHandler(mConnectionTimeoutEventHandler);
		BleBluetoothFaultyEvent.registerHandler(mBluetoothFaultyEventHandler);
	}

	public void clearEvents() {
		EventBusFactory.getDefaultBus().unregister(this);
		BleDeviceConnectionTimeoutEvent.unregisterHandler(mConnectionTimeoutEventHandler);
		BleBluetoothFaultyEvent.unregisterHandler(mBluetoothFaultyEventHandler);
	}
}
