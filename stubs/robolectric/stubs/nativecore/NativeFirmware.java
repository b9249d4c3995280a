/*
 * Stand-in for the native core's firmware updater (the C++ "bridge" library is not here and is not
 * rebuilt), behind the natives of FirmwareManagerBridge and FirmwareUpdateBridge. A connected
 * sensor that runs a version older than the latest one the app names gets an update of the image
 * for its other bank. Once the app hands the image over, the blocks are written to the sensor
 * (NativeDeviceManager.writeFirmware) all but the last; the last one and the switch to the new
 * image wait until the app confirms (two presses of the sensor's button). The sensor then reports
 * the version it runs, and the update is finished, or failed when the link drops or the version is
 * not the new one. Calls into Java are made on the main looper.
 */
package stubs.nativecore;

import android.os.Handler;
import android.os.Looper;
import cc.moov.sharedlib.firmware.FirmwareUpdate;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;

public final class NativeFirmware {
    /** Bytes of the image per write, and the time a block takes on the radio. */
    public static final int BLOCK_SIZE = 256;
    public static final long BLOCK_MS = 20;

    private static NativeFirmware sInstance;
    private static Object sApplication;

    static final class Update {
        final int id;
        final char ab;
        final String version;
        int status = FirmwareUpdate._firmware_update_status_ready;
        int error = FirmwareUpdate._firmware_update_error_ok;
        int taps;
        boolean errorShown;
        byte[] image;
        int sent;
        boolean confirmed;
        boolean writing;

        Update(int id, char ab, String version) {
            this.id = id;
            this.ab = ab;
            this.version = version;
        }
    }

    private final Map<Integer, Update> mUpdates = new LinkedHashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** The updater of the running app (each Robolectric test runs a new application). */
    public static NativeFirmware get() {
        if (sInstance == null || sApplication != RuntimeEnvironment.getApplication()) {
            sInstance = new NativeFirmware();
            sApplication = RuntimeEnvironment.getApplication();
        }
        return sInstance;
    }

    /** An update for each connected sensor that runs an older version than the latest. */
    void prepare(String latestVersion, List<Integer> connected) {
        mUpdates.clear();
        NativeDeviceManager devices = NativeDeviceManager.get();
        for (int id : connected) {
            if (ShadowFirmwareManagerBridge.older(devices.firmwareVersion(id), latestVersion)) {
                char ab = devices.firmwareBank(id) == 'a' ? 'b' : 'a';
                mUpdates.put(id, new Update(id, ab, latestVersion));
            }
        }
    }

    Object[] updates() {
        List<Object> out = new ArrayList<>();
        for (Update u : mUpdates.values()) {
            FirmwareUpdate fu = new FirmwareUpdate();
            fu.central_device_id = u.id;
            fill(fu);
            out.add(fu);
        }
        return out.toArray();
    }

    void fill(FirmwareUpdate fu) {
        Update u = mUpdates.get(fu.central_device_id);
        if (u == null) {
            return;
        }
        fu.ab = u.ab;
        fu.update_version = u.version;
        fu.taps = u.taps;
        fu.status = u.status;
        fu.update_error = u.error;
        fu.error_shown = u.errorShown;
    }

    void finish() {
        mUpdates.clear();
    }

    void setDownloading(int id) {
        Update u = mUpdates.get(id);
        if (u != null && u.status == FirmwareUpdate._firmware_update_status_ready) {
            u.status = FirmwareUpdate._firmware_update_status_downloading;
        }
    }

    void setDownloadError(int id) {
        fail(mUpdates.get(id), FirmwareUpdate._firmware_update_error_image_download_failed);
    }

    void setTaps(int id, int taps) {
        Update u = mUpdates.get(id);
        if (u != null) {
            u.taps = taps;
        }
    }

    void setErrorShown(int id) {
        Update u = mUpdates.get(id);
        if (u != null) {
            u.errorShown = true;
        }
    }

    float progress(int id) {
        Update u = mUpdates.get(id);
        return u == null || u.image == null || u.image.length == 0 ? 0 : (float) u.sent / u.image.length;
    }

    /** The app hands the image over: the sensor is told a new image comes, then the blocks go. */
    void start(int id, byte[] image) {
        Update u = mUpdates.get(id);
        if (u == null || u.status == FirmwareUpdate._firmware_update_status_transfering
                || u.status == FirmwareUpdate._firmware_update_status_finished) {
            return;
        }
        if (image == null || image.length == 0) {
            fail(u, FirmwareUpdate._firmware_update_error_wrong_image);
            return;
        }
        u.image = image.clone();
        u.sent = 0;
        u.status = FirmwareUpdate._firmware_update_status_transfering;
        write(u, new byte[] {0}, () -> sendNext(u));
    }

    void confirm(int id) {
        Update u = mUpdates.get(id);
        if (u == null) {
            return;
        }
        u.confirmed = true;
        if (u.status == FirmwareUpdate._firmware_update_status_last_block_pending && !u.writing) {
            u.status = FirmwareUpdate._firmware_update_status_transfering;
            sendNext(u);
        }
    }

    private void sendNext(Update u) {
        if (u.status != FirmwareUpdate._firmware_update_status_transfering) {
            return;
        }
        int left = u.image.length - u.sent;
        if (left == 0) {
            byte[] commit = ("\u0002" + u.version).getBytes(StandardCharsets.UTF_8);
            write(u, commit, () -> NativeDeviceManager.get().readFirmware(u.id, version -> {
                if (u.version.equals(version)) {
                    u.status = FirmwareUpdate._firmware_update_status_finished;
                } else {
                    fail(u, version == null ? FirmwareUpdate._firmware_update_error_disconnected
                            : FirmwareUpdate._firmware_update_error_wrong_image);
                }
            }));
            return;
        }
        int n = Math.min(BLOCK_SIZE, left);
        if (n == left && !u.confirmed) {
            u.status = FirmwareUpdate._firmware_update_status_last_block_pending;
            return;
        }
        byte[] block = new byte[n + 1];
        block[0] = 1;
        System.arraycopy(u.image, u.sent, block, 1, n);
        write(u, block, () -> {
            u.sent += n;
            mHandler.postDelayed(() -> sendNext(u), BLOCK_MS);
        });
    }

    private void write(Update u, byte[] value, Runnable next) {
        u.writing = true;
        NativeDeviceManager.get().writeFirmware(u.id, value, ok -> {
            u.writing = false;
            if (!ok) {
                fail(u, FirmwareUpdate._firmware_update_error_disconnected);
            } else if (u.status != FirmwareUpdate._firmware_update_status_failed && mUpdates.get(u.id) == u) {
                next.run();
            }
        });
    }

    private static void fail(Update u, int error) {
        if (u != null && u.status != FirmwareUpdate._firmware_update_status_finished) {
            u.status = FirmwareUpdate._firmware_update_status_failed;
            u.error = error;
        }
    }
}
