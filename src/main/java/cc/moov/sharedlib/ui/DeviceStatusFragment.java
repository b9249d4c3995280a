/*
 * Shows the state of the first fully connected workout device as a status text and a
 * DeviceIconView, and forwards taps on its root view to an optional listener. While resumed, it is
 * registered on the default event bus, where connection, update, fully-connected and battery
 * events each re-run refreshDeviceStatus. It also registers a raw data handler that pulses the
 * icon on strong rotation. onPause undoes both registrations, so no updates arrive while paused.
 */
package cc.moov.sharedlib.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.moov.androidbridge.events.DeviceRawDataEvent;
import cc.moov.ble.BleDevice;
import cc.moov.ble.ConnectionManager;
import cc.moov.ble.DeviceColor;
import cc.moov.ble.event.BleConnectionChangeEvent;
import cc.moov.ble.event.DeviceBatteryUpdateEvent;
import cc.moov.ble.event.DeviceTotallyConnectedEvent;
import cc.moov.ble.event.DeviceUpdateEvent;
import cc.moov.event.EventBusFactory;
import cc.moov.sharedlib.R;

public class DeviceStatusFragment extends Fragment {
	private TextView mTapMoovTextView;
	private DeviceIconView mMoovIconView;

	public interface OnClickListener {
		public void onClick();
	}

	/**
	 * Optional; taps are ignored while it is null.
	 */
	private OnClickListener mOnClickListener;

	public void setOnClickListener(OnClickListener listener) {
		mOnClickListener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_device_status, container, false);

		mTapMoovTextView = (TextView) view.findViewById(R.id.text_tap_moov);
		mMoovIconView = (DeviceIconView) view.findViewById(R.id.device_color_icon);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Registering lets the public onEvent methods receive bus events; it is paired with the
		// unregister in onPause.
		EventBusFactory.getDefaultBus().register(this);

		// getView is non-null here because onCreateView has already returned the inflated view.
		getView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnClickListener != null) {
					mOnClickListener.onClick();
				}
			}
		});

		DeviceRawDataEvent.registerHandler(mHandler);

		// Refreshes at once so that changes made while paused are shown.
		refreshDeviceStatus();
	}

	@Override
	public void onPause() {
		super.onPause();

		DeviceRawDataEvent.unregisterHandler(mHandler);

		EventBusFactory.getDefaultBus().unregister(this);
	}

	private void refreshDeviceStatus() {
		BleDevice connectedDev = null;
		// The first device that is both connected and marked totally_connected wins; a connected
		// device still setting up counts as absent.
		for (BleDevice dev : ConnectionManager.getInstance().getWorkoutDevices()) {
			if (dev.isConnected() && dev.getMoreInfo().totally_connected) {
				connectedDev = dev;
				break;
			}
		}

		// Without such a device, the icon keeps its last color and low-battery flag, but
		// setConnected(false) makes onDraw ignore them.
		if (connectedDev != null) {
			mMoovIconView.setColor(DeviceColor.fromInt(connectedDev.getMoreInfo().led_user_color));
			if (connectedDev.getMoreInfo().isBatteryLow()) {
				mTapMoovTextView.setText(R.string.device_status_low_battery);
				mMoovIconView.setLowBattery(true);
			} else {
				mTapMoovTextView.setText(R.string.device_status_connected);
				mMoovIconView.setLowBattery(false);
			}
			mMoovIconView.setConnected(true);
		} else {
			mTapMoovTextView.setText(R.string.device_status_tap_moov);
			mMoovIconView.setConnected(false);
		}

		// Needed because setConnected and setLowBattery do not redraw the icon.
		mMoovIconView.invalidate();
	}

	public void onEvent(BleConnectionChangeEvent event) {
		// Other kinds of connection change are ignored.
		if (event.isConnected() || event.isDisconnected()) {
			refreshDeviceStatus();
		}
	}

	public void onEvent(DeviceUpdateEvent event) {
		refreshDeviceStatus();
	}

	public void onEvent(DeviceTotallyConnectedEvent event) {
		refreshDeviceStatus();
	}

	public void onEvent(DeviceBatteryUpdateEvent event) {
		refreshDeviceStatus();
	}

	private DeviceRawDataEvent.Handler mHandler = new DeviceRawDataEvent.Handler() {
		@Override
		public void onEvent(DeviceRawDataEvent.Parameter event) {
			// Pulses when any quantized gyro axis exceeds 1000 in magnitude. pulse drops calls
			// while a pulse runs, so sustained motion gives back-to-back pulses rather than
			// stacked ones.
			if (Math.abs(event.quantized_gyro_x) > 1000 || Math.abs(event.quantized_gyro_y) > 1000 || Math.abs(event.quantized_gyro_z) > 1000) {
				mMoovIconView.pulse();
			}
		}
	};

}
