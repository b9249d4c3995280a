/*
 * Keeps firmware images, two halves 'a' and 'b' per version, in a firmware folder under the app
 * cache, and fetches missing halves from the contract server. checkAndDownload takes the latest
 * version and reads each half from disk through dataForFirmware. It calls download for any half
 * that comes back null. download saves to the same path dataForFirmware reads, then reads the file
 * back for its callback. One shared instance is created lazily.
 */
package cc.moov.sharedlib.firmware;

import cc.moov.OutputGlobals;
import cc.moov.sharedlib.cloud.ServerConfig;
import cc.moov.sharedlib.common.ApplicationContextReference;
import cc.moov.sharedlib.common.FileDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FirmwareLoader {
    private static FirmwareLoader sInstance;

    /**
     * Rechecks inside the class lock so that two threads passing the outer null check together
     * still build only one instance.
     */
    public static FirmwareLoader getInstance() {
        if (sInstance == null) {
            synchronized (FirmwareLoader.class) {
                if (sInstance == null) {
                    sInstance = new FirmwareLoader();
                }
            }
        }
        return sInstance;
    }

    public static interface DownloadResultCallback {
        void onResult(byte[] data, Error error);
    }

    private String getFirmwareDir() {
        File cacheDir = ApplicationContextReference.getContext().getCacheDir();
        String dir = String.format("%s/firmware", cacheDir.getAbsolutePath());
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        return dir;

    }
    public void checkAndDownload() {
        final String version = getLatestFirmwareVersion();
        char[] abs = {'a', 'b'};
        for (char ab: abs) {
            byte[] data = dataForFirmware(version, ab);
            if (data == null) {
                download(version, ab, new DownloadResultCallback() {
                    @Override
                    public void onResult(byte[] data, Error error) {

                    }
                });
            }
        }
    }

    public byte[] dataForFirmware(String version, char ab) {
        byte[] data = null;

        // For version "7" and half 'a' the path is <cache>/firmware/7a.bin, the same name download
        // writes.
        String filename = String.format("%s/%s%c.bin", getFirmwareDir(), version, ab);
        File f = new File(filename);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            // The buffer is sized to the file length. A missing file leaves data null and a read
            // error resets it to null, so null means no cached image.
            data = new byte[(int) f.length()];
            fis.read(data);
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
            data = null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return data;
    }

    public void download(String version, char ab, final DownloadResultCallback callback) {
        final String filename;
        // Only version "7" maps to a server file; for example, half 'b' becomes
        // dat_v52_swim_b.bin. Any other version returns at once with null data and a null error.
        if (version.equals("7"))
            filename = String.format("dat_v52_swim_%c.bin", ab);
        else
            filename = null;
        if (filename == null) {
            callback.onResult(null, null);
            return;
        }
        final String filepath = String.format("%s/%s%c.bin", getFirmwareDir(), version, ab);
        String url = String.format("%s/api/v1/uploaded/contract/%s", ServerConfig.getDevContractServerUrl(), filename);
        final char ab_ = ab;
        final String version_ = version;
        // On success the bytes come from re-reading the saved file. On failure the event is logged
        // and the error string is wrapped in an Error.
        FileDownloader.download(url, filepath, new FileDownloader.CompletionHandler() {
            @Override
            public void onFinished(boolean success, String error) {
                if (success) {
                    byte[] data = dataForFirmware(version_, ab_);
                    callback.onResult(data, null);
                } else {
                    OutputGlobals.logEvent(OutputGlobals.OUTPUT_CATEGORY_DOWNLOAD, "firmware_download_failed", "filename", filename, "error", error);
                    callback.onResult(null, new Error(error));
                }
            }
        });
    }

    /**
     * A fixed "7", so checkAndDownload always asks download for the one version it can map.
     */
    public String getLatestFirmwareVersion() {
        // hardcoded
        return "7";
    }
}
