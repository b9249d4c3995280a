/*
 * Holds one device's firmware update state in public fields and forwards commands to native update
 * code, keyed by central_device_id. Each setter tells native code first, then calls refresh(),
 * which hands this object to native code.
 */
package cc.moov.sharedlib.firmware;

import cc.moov.androidbridge.FirmwareUpdateBridge;

public class FirmwareUpdate {
    /**
     * Status codes. FirmwareUpdateActivity.allDone treats finished and failed as the end of an
     * update.
     */
    public static final int _firmware_update_status_ready = 1;
    public static final int _firmware_update_status_downloading = 2;
    public static final int _firmware_update_status_transfering = 3;
    public static final int _firmware_update_status_last_block_pending = 4;
    public static final int _firmware_update_status_finished = 5;
    public static final int _firmware_update_status_failed = 6;

    /**
     * Error codes, where 0 means no error. Any other value on a record whose status is not
     * finished makes the activity show one error dialog.
     */
    public static final int _firmware_update_error_ok = 0;
    public static final int _firmware_update_error_image_download_failed = 1;
    public static final int _firmware_update_error_wrong_image = 2;
    public static final int _firmware_update_error_disconnected = 3;
    public static final int _firmware_update_error_write_failed = 4;
    public static final int _firmware_update_error_timeout = 5;
    public static final int _firmware_update_error_generic = 6;

    public int central_device_id;
    public char ab;
    public String update_version;
    public int taps;
    public int status;
    public int update_error;
    public boolean error_shown;

    public float getProgress() {
        // Progress is read from native code on each call and never stored in a field.
        return FirmwareUpdateBridge.nativeGetProgress(central_device_id);
    }

    public void startUpdate(byte[] data) {
        FirmwareUpdateBridge.nativeStartUpdate(central_device_id, data);
    }

    public void confirmUpdate() {
        FirmwareUpdateBridge.nativeConfirmUpdate(central_device_id);
    }

    public void refresh() {
        FirmwareUpdateBridge.nativeRefresh(this);
    }

    public void setDownloadError() {
        FirmwareUpdateBridge.nativeSetDownloadError(central_device_id);
        refresh();
    }

    public void setDownloading() {
        FirmwareUpdateBridge.nativeSetDownloading(central_device_id);
        refresh();
    }

    public void setErrorShown() {
        FirmwareUpdateBridge.nativeSetErrorShown(central_device_id);
        refresh();
    }

    public void setTaps(int taps) {
        // The field is written locally before the native call and refresh(), so the caller's next
        // read of taps sees the new count.
        this.taps = taps;
        FirmwareUpdateBridge.nativeSetTaps(central_device_id, taps);
        refresh();
    }
}
