/*
 * Robolectric tests that run the app's background server jobs against a local test server
 * (mServer): feedback sent from the report screen, the native upload queue with its retry, and
 * two-way workout sync. setUp makes the server reachable, creates an account and logs in through
 * UserApiHelper, so each test runs with a current user who has a profile and an access token. The
 * app works on real threads and hands its results to the main looper. The tests therefore poll
 * with waitFor, which idles that looper between checks, and waitForQuietNetwork also waits for the
 * shared request queue to settle.
 */
package cc.moov.cycling;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;
import cc.moov.sharedlib.DataSyncScheduler;
import cc.moov.sharedlib.Reachability;
import cc.moov.sharedlib.common.ApiHelper;
import cc.moov.sharedlib.common.GlobalStates;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.onboarding.UserApiHelper;
import cc.moov.sharedlib.onboarding.UserProfile;
import cc.moov.sharedlib.ui.BasicDialog;
import cc.moov.sharedlib.ui.FeedbackDialog;
import cc.moov.cycling.model.CyclingWorkoutDataFileHelper;
import cc.moov.cycling.model.CyclingWorkoutModel;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.fenlero.UploadQueue.HttpMethod;
import com.google.gson.JsonObject;
import com.fenlero.UserFeedback;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import stubs.nativecore.NativeUploadQueue;
import stubs.nativecore.NativeWorkout;
import stubs.nativecore.StoredWorkout;
import stubs.server.ServerStandIn;

/** The jobs that talk to the server in the background: feedback, the upload queue and the workout sync. */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest {
    private Application mApp;
    private ServerStandIn mServer;
    /**
     * Snapshot, taken in setUp, of requests already in the shared Volley queue when the test
     * began.
     */
    private final Set<Request<?>> mEarlierRequests = new HashSet<>();
    private String mUserId;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Read by reflection because the queue is private to ApiHelper; the set is locked while
        // being copied because Volley changes it from other threads under the same lock.
        Set<Request<?>> earlier = ReflectionHelpers.getField(
                ReflectionHelpers.getField(ApiHelper.getSingleton(), "mRequestQueue"), "mCurrentRequests");
        synchronized (earlier) {
            mEarlierRequests.addAll(earlier);
        }
        GlobalStates.getsInstance().setLaunchedNormally(true);
        mServer = ServerStandIn.start();
        mServer.reset();
        // the network comes up: the app checks its server again
        mApp.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // waitFor fails setUp if the server is not seen as reachable in time.
        waitFor(() -> Reachability.getInstance().isOurServerReachable());
        mUserId = mServer.addAccount("ann@example.com", "secret1");
        // Cleared so that no user from an earlier test is still current when the login below runs.
        ReflectionHelpers.setStaticField(User.class, "sCurrentUser", null);
        // logged in as the login screen does it: the server's session cookie, the user's access token
        User[] loggedIn = new User[1];
        UserApiHelper.loginWithEmail("ann@example.com", "secret1", new UserApiHelper.LoginCompletionHandler() {
            @Override
            public void onSuccess(User user) {
                loggedIn[0] = user;
            }

            @Override
            public void onFailed(int errorCode) {
                // A failed login aborts setUp instead of leaving waitFor to time out.
                throw new AssertionError("login failed " + errorCode);
            }
        });
        waitFor(() -> loggedIn[0] != null);
        UserProfile profile = new UserProfile();
        profile.setUserId(mUserId);
        profile.setUnit(UserProfile.UNIT_TYPE_METRIC);
        profile.setWeight(75000);
        loggedIn[0].setUserProfile(profile);
        User.setCurrentUser(loggedIn[0]);
    }

    @Test
    public void feedbackFromTheReportReachesTheServerAndEmptyTextIsNotSent() {
        // The stored workout gives the report screen a session to show; its id is what the
        // feedback must carry.
        String session = StoredWorkout.store(Long.parseLong(mUserId), 120, 8, 90, false);
        Intent intent = new Intent(mApp, ReportActivity.class).putExtra("user_id", Long.parseLong(mUserId))
                .putExtra("session_id", session);
        Activity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // Idling the main looper lets the activity finish loading before its buttons are used.
        shadowOf(getMainLooper()).idle();

        FeedbackDialog feedback = openFeedback(report);
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("Great climbs");
        feedback.findViewById(R.id.submit_button).performClick();
        // Submitting text brings up a thank-you dialog, which becomes the latest dialog.
        BasicDialog thanks = (BasicDialog) ShadowDialog.getLatestDialog();
        assertEquals("Thank you", ((TextView) thanks.findViewById(R.id.title)).getText().toString());
        waitFor(() -> mServer.getFeedback().size() == 1);
        UserFeedback.user_log log = mServer.getFeedback().get(0);
        assertEquals("Great climbs", log.getContent());
        assertEquals(session, log.getWorkoutSession());
        assertEquals(Long.parseLong(mUserId), log.getUserId());
        // The upload queue's directory must empty, which shows that nothing for this feedback is
        // left waiting to send.
        waitFor(() -> queuedFiles().length == 0);

        FeedbackDialog empty = openFeedback(report);
        empty.findViewById(R.id.submit_button).performClick();
        // Empty text opens no new dialog: the feedback dialog stays the latest, is closed, and
        // nothing is queued.
        assertSame(empty, ShadowDialog.getLatestDialog());
        assertFalse(empty.isShowing());
        assertEquals(0, queuedFiles().length);
    }

    @Test
    public void syncUploadsARideDownloadsAServerWorkoutAndCarriesDeletesBothWays() throws Exception {
        long user = Long.parseLong(mUserId);
        JsonObject onServer = new JsonObject();
        onServer.addProperty("session_id", "srv");
        onServer.addProperty("workout_type", NativeWorkout.WORKOUT_TYPE_CYCLING);
        onServer.addProperty("start_time", 1700000000);
        onServer.addProperty("duration", 60);
        onServer.addProperty("magnitude", 500);
        mServer.putWorkout(mUserId, onServer);
        mServer.putSessionFile(mUserId, "srv", dataFile("srv"));
        String ride = StoredWorkout.store(user, 120, 8, 90, false);

        networkComesBack();
        // Waits for both directions: the local ride's file on the server, and the server workout
        // saved locally with status 1.
        waitFor(() -> mServer.getSessionFile(mUserId, ride) != null && row("srv") != null && row("srv").getStatus() == 1);
        assertEquals(2, CyclingWorkoutModel.listByUserId(user, CyclingWorkoutModel.class).size());
        // Both files must match byte for byte, read from the path under which the app stores
        // workout files.
        assertArrayEquals(localFile(row(ride)), mServer.getSessionFile(mUserId, ride));
        assertArrayEquals(dataFile("srv"), localFile(row("srv")));
        // the sync's answers still on their way save the rows again: let them all land first
        waitForQuietNetwork();

        // Deletes locally and marks the workout deleted on the server, then starts another sync;
        // each side must carry over the other's delete.
        row(ride).destroy();
        JsonObject deleted = serverWorkout("srv");
        deleted.addProperty("is_deleted", true);
        mServer.putWorkout(mUserId, deleted);
        networkComesBack();
        // The ride is looked up again on the server to read its is_deleted flag; a null row for
        // "srv" means the local row is gone.
        waitFor(() -> serverWorkout(ride).get("is_deleted").getAsBoolean() && row("srv") == null);
        waitForQuietNetwork();
        assertEquals(0, CyclingWorkoutModel.listByUserId(user, CyclingWorkoutModel.class).size());
    }

    private static byte[] localFile(CyclingWorkoutModel row) throws IOException {
        // Reads the graph file at the path CyclingWorkoutDataFileHelper derives from the row's
        // user, start time and session.
        return Files.readAllBytes(new File(CyclingWorkoutDataFileHelper.getWorkoutFilePath(row.getUserId(),
                row.getStartTime(), row.getSessionId()).runningSessionGraphPath).toPath());
    }

    private void networkComesBack() {
        // The connectivity broadcast is what these tests use to start a reachability check and a
        // sync.
        mApp.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static CyclingWorkoutModel row(String sessionId) {
        return CyclingWorkoutModel.getBySessionId(sessionId, CyclingWorkoutModel.class);
    }

    private JsonObject serverWorkout(String sessionId) {
        // Linear search of the server's workouts; returns null when no workout has that session
        // id.
        for (JsonObject w : mServer.getWorkouts(mUserId)) {
            if (w.get("session_id").getAsString().equals(sessionId)) {
                return w;
            }
        }
        return null;
    }

    @Test
    public void queuedRequestsAreSentSignedRemovedOnSuccessAndRetriedOnceAfterAServerError() {
        String url = mServer.getUrl() + "/api/v1/running_session?user_id=" + mUserId;
        String token = User.getCurrentUser().getAccessToken();
        // failUploads(1) makes the server reject the first upload with an error, so the queue must
        // retry it.
        mServer.failUploads(1);
        NativeUploadQueue.queue(url, HttpMethod.POST, dataFile("s1"), token);
        waitFor(() -> queuedFiles().length == 0);
        // Two uploads, the rejected one with status 500 and its retry, each signed with the same
        // token and given an upload_unique_id parameter.
        assertEquals(2, mServer.getUploads().size());
        for (ServerStandIn.Upload upload : mServer.getUploads()) {
            assertEquals("POST", upload.method);
            assertTrue(upload.url, upload.url.startsWith("/api/v1/running_session?user_id=" + mUserId + "&upload_unique_id="));
            assertEquals(token, upload.apiSignature);
        }
        assertEquals(500, mServer.getUploads().get(0).status);
        assertArrayEquals(dataFile("s1"), mServer.getSessionFile(mUserId, "s1"));

        // With two failures the single retry fails as well, so the file never lands; the count of
        // 4 includes the two uploads from the first part.
        mServer.failUploads(2);
        NativeUploadQueue.queue(url, HttpMethod.POST, dataFile("s2"), token);
        waitFor(() -> queuedFiles().length == 0);
        // Three more seconds of idle time let any delayed retry appear before the uploads are
        // counted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(4, mServer.getUploads().size());
        assertNull(mServer.getSessionFile(mUserId, "s2"));
    }

    private byte[] dataFile(String sessionId) {
        // Embeds the session id and user id; the session id inside is what lets getSessionFile
        // find the file after upload.
        return ("session," + sessionId + ",1700000000," + mUserId + ",0\n0,37.0,-122.0,,0,0,0,\n").getBytes(StandardCharsets.UTF_8);
    }

    /** The highlights page's Feedback button, then "Feedback" to the text panel. */
    private static FeedbackDialog openFeedback(Activity report) {
        report.findViewById(R.id.btn_feedback).performClick();
        FeedbackDialog dialog = (FeedbackDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.feedback_button).performClick();
        // One second of idle time lets the switch to the text panel finish before its visibility
        // is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dialog.findViewById(R.id.feedback_layout).isShown());
        return dialog;
    }

    private File[] queuedFiles() {
        // Files waiting in the upload queue's directory; a missing directory counts as empty.
        File[] files = new File(mApp.getCacheDir(), "tmp/.UPLOADING").listFiles();
        return files == null ? new File[0] : files;
    }

    /** The app's threads answer in real time and hand results to the main looper: idle it until done, 15 s at most. */
    private static void waitFor(BooleanSupplier done) {
        // 300 rounds of 50 ms; the condition is checked once more after the loop so that a timeout
        // fails the test.
        waitFor(done, 300);
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Until no sync is asked for and the app's request queue has held none of this test's requests
     * for a while (requests of earlier tests stay in the shared queue, their answers bound for a
     * main looper that no longer runs).
     */
    private void waitForQuietNetwork() {
        RequestQueue queue = ReflectionHelpers.getField(ApiHelper.getSingleton(), "mRequestQueue");
        Set<Request<?>> current = ReflectionHelpers.getField(queue, "mCurrentRequests");
        AtomicBoolean syncAsked = ReflectionHelpers.getField(DataSyncScheduler.getsInstance(), "mSyncRequested");
        int[] quiet = {0};
        waitFor(() -> {
            // A pending sync request counts as busy, and so does any request in the queue that was
            // not there in setUp.
            boolean busy = syncAsked.get();
            synchronized (current) {
                for (Request<?> request : current) {
                    busy |= !mEarlierRequests.contains(request);
                }
            }
            // Needs ten quiet checks in a row, each after 50 ms of idle time and 50 ms of sleep;
            // any busy check sets the count back to zero.
            quiet[0] = busy ? 0 : quiet[0] + 1;
            return quiet[0] >= 10;
        });
    }

    private static void waitFor(BooleanSupplier done, int steps) {
        // Stops as soon as the condition holds; otherwise it returns after the given number of
        // rounds without failing and leaves that to the caller.
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            // Advancing the looper clock runs posted results and delayed tasks, and the real sleep
            // gives background threads time to answer.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
