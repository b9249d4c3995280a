/*
 * Stand-in for the native core's report part (the C++ "bridge" library is not here and is not
 * rebuilt): CyclingWorkoutDataFileHelper.nativeGetWorkoutFilePath under Robolectric. The session
 * data file of a workout is <filesDir>/workouts/<userId>/<startTimeInSec>_<sessionId>.csv, filesDir
 * being the one AndroidBridge.nativeInit received; its folder is made here so that writers (the
 * workout stand-in, sync) can write the file at once.
 * Registered in src/test/resources/robolectric.properties (shadows=).
 */
package stubs.nativecore;

import cc.moov.cycling.model.CyclingWorkoutDataFileHelper;
import java.io.File;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CyclingWorkoutDataFileHelper.class)
public class ShadowCyclingWorkoutDataFileHelper {

    @Implementation
    protected static CyclingWorkoutDataFileHelper.Paths nativeGetWorkoutFilePath(long userId, long startTimeInSec, String sessionId) {
        File folder = new File(new File(filesDir(), "workouts"), String.valueOf(userId));
        folder.mkdirs();
        CyclingWorkoutDataFileHelper.Paths paths = new CyclingWorkoutDataFileHelper.Paths();
        paths.runningSessionGraphPath = new File(folder, startTimeInSec + "_" + sessionId + ".csv").getPath();
        return paths;
    }

    /** The files folder the native core was initialised with, or the app's before that. */
    static File filesDir() {
        String filesDir = ShadowAndroidBridge.filesDir();
        return filesDir != null ? new File(filesDir) : RuntimeEnvironment.getApplication().getFilesDir();
    }
}
