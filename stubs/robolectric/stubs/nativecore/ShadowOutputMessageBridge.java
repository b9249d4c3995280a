/*
 * Stand-in for the native core's log (the C++ "bridge" library is not here): the messages the app
 * files through OutputMessageBridge go to the Android log under the tag "core" at their level, with
 * their category and source line (shown with -Drobolectric.logging=stdout).
 * Registered in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.nativecore;

import android.util.Log;
import cc.moov.OutputGlobals;
import cc.moov.androidbridge.OutputMessageBridge;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(OutputMessageBridge.class)
public class ShadowOutputMessageBridge {

    @Implementation
    protected static void nativeOutputMessage(String file, int line, int category, int level, String message) {
        // Levels as OutputGlobals names them: 1000 severe, 900 warning, 850 event, 800 info.
        int priority = level >= OutputGlobals.OUTPUT_LEVEL_SEVERE ? Log.ERROR : level >= OutputGlobals.OUTPUT_LEVEL_WARNING ? Log.WARN : Log.INFO;
        Log.println(priority, "core", String.format("[%d/%d] %s:%d %s", category, level, file, line, message));
    }
}
