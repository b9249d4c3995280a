/*
 * Exercises WorkoutModel's static queries against CyclingWorkoutModel rows saved through
 * ActiveAndroid's SQLite database, which is initialized from the manifest meta-data before each
 * test. One test checks filtering and ordering by user, one checks lookup by session id, and one
 * checks that JSON environment info and program-specific data survive a save and a load.
 */
package cc.moov.sharedlib.models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import cc.moov.cycling.model.CyclingWorkoutModel;
import cc.moov.cycling.model.CyclingWorkoutSpecificData;
import com.activeandroid.ActiveAndroid;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkoutModelTest {
    @Before
    public void initializeDatabase() {
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * Saves a row with only session, user, start time and status set, and returns it so that a
     * test can destroy it.
     */
    private static CyclingWorkoutModel saved(String sessionId, long userId, long startTime, int status) {
        CyclingWorkoutModel workout = new CyclingWorkoutModel();
        workout.setSessionId(sessionId);
        workout.setUserId(userId);
        workout.setStartTime(startTime);
        workout.setStatus(status);
        workout.save();
        return workout;
    }

    @Test
    public void listByUserIdKeepsTheUsersVisibleRowsNewestFirst() {
        // Traced: user 7 has a (start 100, status 0) and b (start 300, status 1); c is destroyed
        // and d belongs to user 8. The expected list is b then a, newest start first, with status
        // 1 still included.
        saved("a", 7, 100, 0);
        saved("b", 7, 300, 1);
        saved("c", 7, 200, 0).destroy();
        saved("d", 8, 400, 0);

        List<CyclingWorkoutModel> rows = WorkoutModel.listByUserId(7, CyclingWorkoutModel.class);

        assertEquals(2, rows.size());
        assertEquals("b", rows.get(0).getSessionId());
        assertEquals("a", rows.get(1).getSessionId());
    }

    @Test
    public void getBySessionIdFindsThatRowOrNull() {
        saved("a", 7, 100, 0);
        saved("b", 8, 200, 0);

        // User id 8 shows that the lookup returned row b and not the first saved row.
        assertEquals(8, WorkoutModel.getBySessionId("b", CyclingWorkoutModel.class).getUserId());
        // An unknown session id gives null rather than throwing.
        assertNull(WorkoutModel.getBySessionId("x", CyclingWorkoutModel.class));
    }

    @Test
    public void envInfoAndProgramDataSurviveSaveAndLoad() {
        CyclingWorkoutModel workout = new CyclingWorkoutModel();
        workout.setSessionId("a");
        // Both values are objects set on the model, and the assertions below read them back from
        // the loaded row.
        workout.setWorkoutEnvInfo(EnvInfo.fromJson("{\"gps_enabled\":true,\"app_version\":\"12\",\"devices\":[\"m1\"]}"));
        CyclingWorkoutSpecificData data = new CyclingWorkoutSpecificData();
        data.setUserHeight(1.8f);
        workout.setProgramSpecificData(data);
        workout.save();

        CyclingWorkoutModel loaded = WorkoutModel.getBySessionId("a", CyclingWorkoutModel.class);

        assertTrue(loaded.getWorkoutEnvInfo().isGpsEnabled());
        assertEquals("12", loaded.getWorkoutEnvInfo().getAppVersion());
        assertArrayEquals(new String[] {"m1"}, loaded.getWorkoutEnvInfo().getDevices());
        // A delta of 0 demands the exact float back.
        assertEquals(1.8f, loaded.getProgramSpecificData().getUserHeight(), 0f);
    }
}
