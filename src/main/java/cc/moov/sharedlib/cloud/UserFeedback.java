/*
 * Forwards user feedback text to UserFeedbackBridge, with or without a session id, tagged with the
 * last dot-separated segment of the app's package name. For example, a package "a.b.app" is tagged
 * "app", and a name with no dots is used whole.
 */
package cc.moov.sharedlib.cloud;

import cc.moov.androidbridge.UserFeedbackBridge;
import cc.moov.sharedlib.common.ApplicationContextReference;

public class UserFeedback {

    private static final String TAG = UserFeedback.class.getSimpleName();

    public static void submit(String sessionId, String content) {
        String packageName = ApplicationContextReference.getContext().getPackageName();
        // The dot is escaped because split takes a regular expression; an unescaped "." would
        // match every character and leave an empty array.
        String[] categories = packageName.split("\\.");
        String appName = categories[categories.length - 1];

        UserFeedbackBridge.upload(sessionId, content, appName);
    }

    public static void submit(String content) {
        String packageName = ApplicationContextReference.getContext().getPackageName();
        String[] categories = packageName.split("\\.");
        String appName = categories[categories.length - 1];

        UserFeedbackBridge.upload(content, appName);
    }
}
