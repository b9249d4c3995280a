/*
 * Shows one BLE device as a list row with its name, a status line, a color icon, a settings button
 * and a bar that slides back and forth while the device is connecting. init inflates the row
 * layout into this view and caches its child views. update reads the device's MoreInfo, decides
 * which of these parts to show and what text to set, and starts or stops the slide animation.
 * startSliding and stopSliding share the one animator field, so at most one slide runs per row.
 */
package cc.moov.sharedlib.ui.connect;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.moov.androidbridge.BleBridge;
import cc.moov.ble.BleDevice;
import cc.moov.ble.DeviceColor;
import cc.moov.sharedlib.R;
import cc.moov.sharedlib.ui.DeviceIconView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConnectionRowView extends RelativeLayout {

    private TextView mNameTv;
    private TextView mDescriptionTv;
    private DeviceIconView mColorIcon;
    private View mSettingBtn;
    private View mSlider;

    /**
     * Non-null only while the slide runs; stopSliding clears it so the next start builds a fresh
     * animator from the widths measured at that time.
     */
    ObjectAnimator mSlidingAnimator;

    public ConnectionRowView(Context context) {
        super(context);
        init(null, 0);
    }

    public ConnectionRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ConnectionRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflating with this view as root attaches the layout's children to the row itself, so
        // the lookups below search this row.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_device_connection_item, this);
        this.mNameTv = (TextView) v.findViewById(R.id.device_name);
        this.mDescriptionTv = (TextView) v.findViewById(R.id.device_description);
        this.mColorIcon = (DeviceIconView) v.findViewById(R.id.device_color_icon);
        this.mSettingBtn = v.findViewById(R.id.btn_setup_device);
        this.mSlider = v.findViewById(R.id.slider);
    }

    /**
     * The checks run in order: fully connected first, then connecting or connected, then
     * registered, then brand new versus other. Only the fully connected case shows the color icon
     * and settings button, with text such as "Color: X - Battery: Y"; every other state hides
     * both.
     */
    public void update(BleDevice dev) {
        this.mNameTv.setText(dev.getLocalName());

        String description;
        BleDevice.MoreInfo info = dev.getMoreInfo();
        if (info.totally_connected) {
            this.mColorIcon.setVisibility(VISIBLE);
            this.mColorIcon.setColor(DeviceColor.fromInt(info.led_user_color));
            this.mColorIcon.setConnected(true);
            this.mColorIcon.invalidate();

            this.mSettingBtn.setVisibility(VISIBLE);

            String batteryLabel = BleBridge.nativeGetBatteryLevelName(info._battery_level);
            description = String.format("Color: %s - Battery: %s",
                    DeviceColor.fromInt(info.led_user_color).toString(), batteryLabel);
            stopSliding();
        } else {
            this.mColorIcon.setVisibility(INVISIBLE);

            this.mSettingBtn.setVisibility(INVISIBLE);

            if (info.connecting || info.connected) {
                description = "Connecting...";
                startSliding();
            } else {
                if (info.registered) {
                    // This Moov is paired, but not currently connected
                    SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy");
                    int connectionAt = info.last_connected_at;
                    // last_connected_at holds seconds, and multiplying by 1000L turns it into
                    // milliseconds in long arithmetic so large values do not overflow int. A value
                    // of zero or less shows "--".
                    String time = connectionAt > 0 ? sdf.format(new Date(connectionAt * 1000L)) : "--";
                    description = String.format("Last connected: %s", time);
                } else {
                    if (info.isBrandNew()) {
                        description = "Setup this Moov...";
                    } else {
                        description = "Use this Moov...";
                    }
                }
                stopSliding();
            }
        }

        this.mDescriptionTv.setText(description);
    }

    public void startSliding() {
        // A call while an animation already runs does nothing.
        if(this.mSlidingAnimator == null) {
            // The slider travels from the left edge until its right edge meets the row's right
            // edge.
            int distanceTranslation = this.getWidth() - this.mSlider.getWidth();
            // The width has not been measured
            if(distanceTranslation != 0) {
                this.mSlidingAnimator = ObjectAnimator.ofFloat(mSlider, "translationX", 0, distanceTranslation);
                // REVERSE with INFINITE repeat makes it bounce back and forth at constant speed,
                // 1.5 s per sweep, until stopSliding; if the width was still zero, nothing starts
                // here and a later update while connecting tries again.
                this.mSlidingAnimator.setRepeatMode(ValueAnimator.REVERSE);
                this.mSlidingAnimator.setRepeatCount(ValueAnimator.INFINITE);
                this.mSlidingAnimator.setInterpolator(new LinearInterpolator());
                this.mSlidingAnimator.setDuration(1500);
                this.mSlidingAnimator.start();
                this.mSlider.setVisibility(VISIBLE);
            }
        }
    }

    public void stopSliding() {
        this.mSlider.setVisibility(INVISIBLE);
        if(mSlidingAnimator != null) {
            // The slider is hidden first, so wherever end() leaves it is not seen.
            this.mSlidingAnimator.end();
            this.mSlidingAnimator = null;
        }
    }

    public View getSettingButton() {
        return mSettingBtn;
    }
}
