/*
 * Stand-in for the native core's upload queue writer (the C++ "bridge" library is not here): it
 * puts a pending request as one serialized com.fenlero.UploadQueue.upload_message file into the
 * folder that cc.moov.sharedlib.cloud.UploadQueue sends from (<cacheDir>/tmp/.UPLOADING). Each
 * file is written beside the folder and moved in whole, since the queue reads the folder on its
 * own thread.
 */
package stubs.nativecore;

import com.fenlero.UploadQueue;
import com.google.protobuf.ByteString;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.RuntimeEnvironment;

public final class NativeUploadQueue {
    /** A server error uses one of these; two let a request be sent once more after a server error. */
    public static final int RETRY_COUNT = 2;

    private static final AtomicInteger sCount = new AtomicInteger();

    private NativeUploadQueue() {
    }

    /** Queues the request; apiSignature (the user's access token) may be null. */
    public static File queue(String url, UploadQueue.HttpMethod method, byte[] content, String apiSignature) {
        UploadQueue.upload_message.Builder message = UploadQueue.upload_message.newBuilder()
                .setUrl(url)
                .setMethod(method)
                .setContent(ByteString.copyFrom(content))
                .setRetryCount(RETRY_COUNT);
        if (apiSignature != null) {
            message.setApiSignature(apiSignature);
        }
        String cacheDir = ShadowAndroidBridge.cacheDir() != null ? ShadowAndroidBridge.cacheDir()
                : RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath();
        File folder = new File(cacheDir, "tmp/.UPLOADING");
        folder.mkdirs();
        String name = System.currentTimeMillis() + "_" + sCount.incrementAndGet() + ".pb";
        File partial = new File(folder.getParentFile(), name);
        try (OutputStream out = new FileOutputStream(partial)) {
            message.build().writeTo(out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot queue the upload " + partial, e);
        }
        File queued = new File(folder, name);
        if (!partial.renameTo(queued)) {
            throw new IllegalStateException("cannot queue the upload " + name);
        }
        return queued;
    }
}
