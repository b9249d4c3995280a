/*
 * Stand-in for the native core's feedback part (the C++ "bridge" library is not here): the natives
 * of UserFeedbackBridge under Robolectric. The feedback becomes a com.fenlero.UserFeedback.user_log
 * (the signed-in user the app reported to the core, this install's id, the app name as category,
 * the session when given) queued for the server (POST <server>/api/v1/user_feedback) in the
 * upload queue, signed with the user's access token.
 * Registered in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.nativecore;

import cc.moov.androidbridge.AndroidBridge;
import cc.moov.androidbridge.CloudClientBridge;
import cc.moov.androidbridge.UserFeedbackBridge;
import com.fenlero.UploadQueue;
import com.fenlero.UserFeedback;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(UserFeedbackBridge.class)
public class ShadowUserFeedbackBridge {

    @Implementation
    protected static void nativeUploadWithSession(String sessionId, String content, String appName) {
        queue(sessionId, content, appName);
    }

    @Implementation
    protected static void nativeUpload(String content, String appName) {
        queue(null, content, appName);
    }

    private static void queue(String sessionId, String content, String appName) {
        UserFeedback.user_log.Builder log = UserFeedback.user_log.newBuilder()
                .setUserId(ShadowAndroidBridge.userId())
                .setUnixTime((int) (System.currentTimeMillis() / 1000))
                .setClientId(CloudClientBridge.getAppInstanceUniqueString())
                .setType(UserFeedback.e_user_log_type.FEEDBACK)
                .setCategory(appName)
                .setContent(content);
        if (sessionId != null) {
            log.setWorkoutSession(sessionId);
        }
        NativeUploadQueue.queue(AndroidBridge.nativeGetServerUrl() + "/api/v1/user_feedback",
                UploadQueue.HttpMethod.POST, log.build().toByteArray(), ShadowAndroidBridge.accessToken());
    }
}
