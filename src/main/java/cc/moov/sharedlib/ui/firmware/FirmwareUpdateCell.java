/*
 * Shows one device's firmware update as a row, and restyles that row each time update() is called.
 * update() reads the update's status and tap count to set the description text, the colors, the
 * progress bar and a tap-count block. It also refreshes the device name and the color icon from
 * the device's connection info. startSliding and stopSliding run a slider view back and forth
 * across the row. They share mSlidingAnimator, so repeated starts do not stack, and a stop allows
 * a later start to rebuild the animation.
 */
package cc.moov.sharedlib.ui.firmware;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.moov.ble.BleDevice;
import cc.moov.ble.DeviceColor;
import cc.moov.sharedlib.R;
import cc.moov.sharedlib.firmware.FirmwareUpdate;
import cc.moov.sharedlib.ui.DeviceIconView;

public class FirmwareUpdateCell extends RelativeLayout
{
    private TextView mNameTv;
    private TextView mDescriptionTv;
    private View mClickMoovBlock;
    private DeviceIconView mColorIcon;
    private ProgressBar mProgressbar;
    private TextView mTxtTaps;
    private View mSlider;

    public FirmwareUpdateCell(Context context)
    {
        super(context);
        init(null, 0);
    }

    public FirmwareUpdateCell(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }

    public FirmwareUpdateCell(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle)
    {
        // Inflates view_firmware_update_item with this cell as the parent, so the layout's
        // children become children of the cell. It then caches the child views that update() and
        // the sliding methods change.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_firmware_update_item, this);

        mNameTv = (TextView) inflate.findViewById(R.id.device_name);
        mDescriptionTv = (TextView) inflate.findViewById(R.id.device_description);
        mColorIcon = (DeviceIconView) inflate.findViewById(R.id.device_color_icon);
        mProgressbar = (ProgressBar) inflate.findViewById(R.id.progress_bar);
        mClickMoovBlock = inflate.findViewById(R.id.click_moov_block);
        mTxtTaps = (TextView) inflate.findViewById(R.id.txt_taps);
        mSlider = inflate.findViewById(R.id.slider);
        
    }

    /**
     * Picks one of four looks from update.status. The tap count splits the transferring status
     * between the progress look (taps at or above 2) and the tap prompt (taps below 2). A status
     * that matches no branch keeps the text, colors and visibilities from the previous call. The
     * name and icon below are refreshed on every call.
     */
    public void update(FirmwareUpdate update, BleDevice device)
    {
        if(update.status == FirmwareUpdate._firmware_update_status_ready || update.status == FirmwareUpdate._firmware_update_status_downloading || (update.status == FirmwareUpdate._firmware_update_status_transfering && update.taps >= 2))
        {
            if(update.status == FirmwareUpdate._firmware_update_status_downloading)
            {
                mDescriptionTv.setText("Downloading...");
                mProgressbar.setVisibility(INVISIBLE);
            }
            else if(update.status == FirmwareUpdate._firmware_update_status_transfering)
            {
                // getProgress is used as a fraction. For example, 0.4567 shows "Updating - 45.7%
                // complete" and sets the bar to 45, because the int cast truncates.
                mDescriptionTv.setText(String.format("Updating - %.1f%% complete", update.getProgress() * 100));
                mProgressbar.setProgress((int)(update.getProgress() * 100));
                mProgressbar.setVisibility(VISIBLE);
            }
            else if(update.status == FirmwareUpdate._firmware_update_status_ready)
            {
                mDescriptionTv.setText("Updating...");
                mProgressbar.setVisibility(INVISIBLE);
            }
            setBackgroundColor(getResources().getColor(R.color.MoovWhite_87));
            mNameTv.setTextColor(getResources().getColor(R.color.MoovBlack));
            mDescriptionTv.setTextColor(getResources().getColor(R.color.MoovBlack_39));
            mClickMoovBlock.setVisibility(GONE);
        }
        else if((update.status == FirmwareUpdate._firmware_update_status_transfering && update.taps < 2) || update.status == FirmwareUpdate._firmware_update_status_last_block_pending)
        {
            // Waiting for the user to tap the device twice
            setBackgroundColor(getResources().getColor(R.color.MoovWhite_87));
            mNameTv.setTextColor(getResources().getColor(R.color.MoovBlack));
            mDescriptionTv.setTextColor(getResources().getColor(R.color.MoovBlack_39));
            mDescriptionTv.setText("Click this Moov twice to begin the update.");
            mClickMoovBlock.setVisibility(VISIBLE);
            // Shows how many taps are still needed: taps 1 gives "1" and taps 0 gives "2". For
            // last_block_pending the taps value is subtracted without being checked first.
            mTxtTaps.setText(String.format("%d", 2 - update.taps));
            mProgressbar.setVisibility(GONE);
            mClickMoovBlock.setVisibility(VISIBLE);
        }
        else if(update.status == FirmwareUpdate._firmware_update_status_finished)
        {
            setBackgroundColor(getResources().getColor(R.color.MoovGreenState));
            mNameTv.setTextColor(getResources().getColor(R.color.MoovWhite));
            mDescriptionTv.setTextColor(getResources().getColor(R.color.MoovWhite_68));
            mDescriptionTv.setText("Update complete!");
            mClickMoovBlock.setVisibility(GONE);
            mProgressbar.setVisibility(INVISIBLE);
            
        }
        else if(update.status == FirmwareUpdate._firmware_update_status_failed)
        {
            setBackgroundColor(getResources().getColor(R.color.MoovRedState));
            mNameTv.setTextColor(getResources().getColor(R.color.MoovWhite));
            mDescriptionTv.setTextColor(getResources().getColor(R.color.MoovWhite_68));
            mDescriptionTv.setText("Update error!");
            mProgressbar.setVisibility(INVISIBLE);
            mClickMoovBlock.setVisibility(GONE);
        }

        mNameTv.setText(device.getLocalName());
        
        BleDevice.MoreInfo moreInfo = device.getMoreInfo();
        // The color is copied from moreInfo only when totally_connected. Otherwise only the
        // connected flag is cleared, so the icon keeps the color it last had.
        if(moreInfo.totally_connected)
        {
            mColorIcon.setColor(DeviceColor.fromInt(moreInfo.led_user_color));
            mColorIcon.setConnected(true);
            mColorIcon.invalidate();
        }
        else
        {
            mColorIcon.setConnected(false);
        }
    }
    

    /**
     * Non-null only while a slide animation runs. startSliding checks it to avoid starting a
     * second animator, and stopSliding clears it.
     */
    ObjectAnimator mSlidingAnimator;
    public void startSliding() 
    {
        if(mSlidingAnimator == null)
        {
            // The travel distance is the row width minus the slider width, so both views must be
            // laid out first. Before layout both widths are 0, nothing starts and the field stays
            // null, so a later call can try again.
            int translation = getWidth() - mSlider.getWidth();
            if (translation != 0)
            {
                // Moves the slider from the left edge to the far right over 1500 ms, then
                // reverses, repeating forever at constant speed.
                mSlidingAnimator = ObjectAnimator.ofFloat(mSlider, "translationX", 0, translation);
                mSlidingAnimator.setRepeatMode(ValueAnimator.REVERSE);
                mSlidingAnimator.setRepeatCount(ValueAnimator.INFINITE);
                mSlidingAnimator.setInterpolator(new LinearInterpolator());
                mSlidingAnimator.setDuration(1500);
                mSlidingAnimator.start();
                mSlider.setVisibility(VISIBLE);
            }
        }
    }

    public void stopSliding()
    {
        // Hides the slider even when no animator exists. After end(), the reference is dropped, so
        // the next startSliding builds a new animator from the widths at that time.
        mSlider.setVisibility(INVISIBLE);
        if(mSlidingAnimator != null)
        {
            mSlidingAnimator.end();
            mSlidingAnimator = null;
        }

    }

}
