package cc.moov.cycling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import cc.moov.sharedlib.Reachability;
import cc.moov.sharedlib.common.GlobalStates;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.onboarding.UserProfile;
import cc.moov.sharedlib.ui.BasicDialog;
import cc.moov.sharedlib.ui.FeedbackDialog;
import com.fenlero.UserFeedback;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import stubs.nativecore.StoredWorkout;
import stubs.server.ServerStandIn;

/** The jobs that talk to the server in the background: feedback, the upload queue and the workout sync. */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest {
    private Application mApp;
    private ServerStandIn mServer;
    private String mUserId;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        GlobalStates.getsInstance().setLaunchedNormally(true);
        mServer = ServerStandIn.start();
        mServer.reset();
        // the network comes up: the app checks its server again
        mApp.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> Reachability.getInstance().isOurServerReachable());
        mUserId = mServer.addAccount("ann@example.com", "secret1");
        ReflectionHelpers.setStaticField(User.class, "sCurrentUser", null);
        User user = new User();
        user.setUserId(mUserId);
        user.setEmail("ann@example.com");
        user.setAccessToken(mServer.issueAccessToken(mUserId));
        user.setAccessTokenExpiryTime(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        UserProfile profile = new UserProfile();
        profile.setUserId(mUserId);
        profile.setUnit(1);
        profile.setWeight(75000);
        user.setUserProfile(profile);
        User.setCurrentUser(user);
    }

    @Test
    public void feedbackFromTheReportReachesTheServerAndEmptyTextIsNotSent() {
        String session = StoredWorkout.store(Long.parseLong(mUserId), 120, 8, 90, false);
        Intent intent = new Intent(mApp, ReportActivity.class).putExtra("user_id", Long.parseLong(mUserId))
                .putExtra("session_id", session);
        Activity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        FeedbackDialog feedback = openFeedback(report);
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("Great climbs");
        feedback.findViewById(R.id.submit_button).performClick();
        BasicDialog thanks = (BasicDialog) ShadowDialog.getLatestDialog();
        assertEquals("Thank you", ((TextView) thanks.findViewById(R.id.title)).getText().toString());
        waitFor(() -> mServer.getFeedback().size() == 1);
        UserFeedback.user_log log = mServer.getFeedback().get(0);
        assertEquals("Great climbs", log.getContent());
        assertEquals(session, log.getWorkoutSession());
        assertEquals(Long.parseLong(mUserId), log.getUserId());
        waitFor(() -> queuedFiles().length == 0);

        FeedbackDialog empty = openFeedback(report);
        empty.findViewById(R.id.submit_button).performClick();
        assertSame(empty, ShadowDialog.getLatestDialog());
        assertFalse(empty.isShowing());
        assertEquals(0, queuedFiles().length);
    }

    /** The highlights page's Feedback button, then "Feedback" to the text panel. */
    private static FeedbackDialog openFeedback(Activity report) {
        report.findViewById(R.id.btn_feedback).performClick();
        FeedbackDialog dialog = (FeedbackDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.feedback_button).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dialog.findViewById(R.id.feedback_layout).isShown());
        return dialog;
    }

    private File[] queuedFiles() {
        File[] files = new File(mApp.getCacheDir(), "tmp/.UPLOADING").listFiles();
        return files == null ? new File[0] : files;
    }

    /** The app's threads answer in real time and hand results to the main looper: idle it until done, 15 s at most. */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
