/*
 * Checks the profile screen's list of rides and the settings screen's edits, through screens built
 * under Robolectric and a ServerStandIn server. The profile test stores a user and rides locally
 * and reads the ListView through its adapter. The settings test logs in through LoginActivity,
 * edits every field with pickers and dialogs, leaves, and polls the server until the changes
 * arrive. It then logs out, checks the links, and logs in again to see the edits come back. setUp
 * resets the server and the statics of User and UserProfile, so each test begins as a new process
 * would.
 */
package cc.moov.cycling;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cc.moov.cycling.model.CyclingWorkoutModel;
import cc.moov.sharedlib.common.GlobalStates;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.onboarding.UserProfile;

import com.google.gson.JsonObject;
import com.iangclifton.android.floatlabel.FloatLabel;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubs.SignedInUser;
import stubs.nativecore.StoredWorkout;
import stubs.server.ServerStandIn;

/** The profile with its workout history, and the settings (edits saved to the server, links, logout), through the screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    private ServerStandIn server;

    @Before
    public void setUp() {
        server = ServerStandIn.start();
        server.reset();
        GlobalStates.getsInstance().setLaunchedNormally(true);
        ReflectionHelpers.setStaticField(User.class, "sCurrentUser", null);
        ReflectionHelpers.setStaticField(User.class, "sAccountManager", null);
        ReflectionHelpers.setStaticField(UserProfile.class, "sAvatarDir", null);
    }

    @Test
    public void profileListsTheUsersRidesNewestFirstAndOpensReportAndSettings() {
        // The stored user is user 1, the id the report intent later carries and the one
        // StoredWorkout.store is given below.
        User user = SignedInUser.store("Ann");
        user.getUserProfile().setLocation("Oakland");
        Bitmap picture = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        user.getUserProfile().setAvatar(picture);
        // The controller is kept so the screen can be paused and resumed once rides have been
        // stored.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = controller.get();
        ListView list = profile.getListView();
        assertEquals("Ann", text(list, R.id.userName));
        assertEquals("Oakland", text(list, R.id.location));
        BitmapDrawable avatar = (BitmapDrawable) ((ImageView) list.findViewById(R.id.avatar)).getDrawable();
        assertEquals(picture, avatar.getBitmap());
        assertEquals(2, list.getAdapter().getCount()); // header and the empty row
        // The empty row has no month view, which tells it apart from a ride row.
        assertNull(row(list, 1).findViewById(R.id.month));

        // User 1's rides, of 1800 s and 600 s, are stored in that order; user 2's 900 s ride must
        // not be listed.
        StoredWorkout.store(1, 1800, 8, 90, true);
        String newer = StoredWorkout.store(1, 600, 8, 90, true);
        StoredWorkout.store(2, 900, 8, 90, true); // another user's ride
        controller.pause().resume();
        // After pause and resume the list has 3 rows: the header and user 1's two rides.
        assertEquals(3, list.getAdapter().getCount());
        View first = row(list, 1);
        // The 600 s ride stored last shows first as 10:00, and the 1800 s one follows as 30:00, so
        // the list runs newest first.
        assertEquals("10:00", text(first, R.id.duration));
        assertEquals("3.0 mi", text(first, R.id.distance));
        assertTrue(text(first, R.id.calories).endsWith(" kcal"));
        // The row title ends with " - " and the saved model's own title.
        assertTrue(text(first, R.id.title).endsWith(" - " + CyclingWorkoutModel.getBySessionId(newer, CyclingWorkoutModel.class).getTitle()));
        assertEquals("30:00", text(row(list, 2), R.id.duration));

        // Clicking position 1 opens that ride's report, carrying user 1 and the ride's session id.
        list.performItemClick(first, 1, 0);
        Intent report = shadowOf(profile).getNextStartedActivity();
        assertEquals(new ComponentName(profile, ReportActivity.class), report.getComponent());
        assertEquals(1L, report.getLongExtra("user_id", 0));
        assertEquals(newer, report.getStringExtra("session_id"));

        profile.getActionBar().getCustomView().findViewById(R.id.action_settings).performClick();
        assertEquals(new ComponentName(profile, SettingsActivity.class), shadowOf(profile).getNextStartedActivity().getComponent());
    }

    @Test
    public void settingsEditsReachTheServerAndLogoutStartsAgain() {
        String userId = server.addAccount("ann@rider.example", "secret1");
        JsonObject stored = new JsonObject();
        stored.addProperty("name", "Ann");
        // The server starts with gender 1; female is chosen later and arrives as 0, so the edit is
        // visible on the server.
        stored.addProperty("gender", 1);
        stored.addProperty("height", 1700);
        stored.addProperty("weight", 60000);
        stored.addProperty("birthday", 631152000L);
        stored.addProperty("unit", 0); // metric on the server's numbering
        server.putProfile(userId, stored);
        logIn("ann@rider.example", "secret1");

        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(settings).setCurrentFocus(settings.getWindow().getCurrentFocus()); // what a phone's window reports
        ((FloatLabel) settings.findViewById(R.id.edit_name)).getEditText().setText("Ann Rider");
        ((FloatLabel) settings.findViewById(R.id.edit_location)).getEditText().setText("Oakland");
        settings.findViewById(R.id.female_button).performClick();
        settings.findViewById(R.id.btnBirthdate).performClick();
        DatePicker date = pickerDialog(settings, "dialog_date_picker").findViewById(R.id.date_picker);
        // The date is set on the DatePicker directly and then confirmed with Set.
        date.updateDate(1985, Calendar.JUNE, 15);
        clickSet(settings, "dialog_date_picker");
        settings.findViewById(R.id.btnHeight).performClick();
        pick(settings, "dialog_height_picker", R.id.btnCm, 82); // 182 cm
        settings.findViewById(R.id.btnWeight).performClick();
        // The weight dialog shares the height dialog's tag, here switched to kg and set to 80.
        pick(settings, "dialog_height_picker", R.id.btnKg, 80);
        settings.findViewById(R.id.unit_button).performClick();
        // One tap on the unit button switches from the stored metric to imperial, shown as miles.
        assertEquals("miles", ((TextView) settings.findViewById(R.id.unit_display)).getText().toString());
        takePhoto(settings);
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        // Back finishes the screen; the edits and the photo reach the server afterwards, so both
        // are polled for together.
        waitFor(() -> server.getAvatar(userId) != null && "Ann Rider".equals(name(server.getProfile(userId))));
        JsonObject onServer = server.getProfile(userId);
        assertEquals("Oakland", onServer.get("location").getAsString());
        assertEquals(0, onServer.get("gender").getAsInt()); // female as the profile diff sends it
        // 182 cm arrives as 1820 and 80 kg as 80000, on the same scale OnboardingTest checks.
        assertEquals(1820, onServer.get("height").getAsFloat(), 1);
        assertEquals(80000, onServer.get("weight").getAsFloat(), 1);
        assertEquals(1, onServer.get("unit").getAsInt()); // imperial on the server's numbering

        // A second settings screen is built for logout. Logout must relaunch LaunchActivity with
        // FLAG_ACTIVITY_CLEAR_TASK, so no earlier screen stays beneath it, and leave no current
        // user and no account of the app's type.
        Activity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        again.findViewById(R.id.logout).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent relaunch = shadowOf(again).getNextStartedActivity();
        // resolveActivity is compared rather than getComponent, so the intent passes whether it
        // names LaunchActivity by component or reaches it by resolution.
        assertEquals(new ComponentName(again, LaunchActivity.class), relaunch.resolveActivity(again.getPackageManager()));
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(User.getCurrentUser());
        assertEquals(0, AccountManager.get(again).getAccountsByType(again.getString(R.string.account_type)).length);

        String[][] links = {{"About the sensor", "about.stride.example"}, {"Updates", "updates.stride.example"},
                {"Terms of use", "www.stride.example"}, {"Privacy policy", "www.stride.example"},
                {"Website", "www.stride.example"}, {"Twitter", "twitter.com"}, {"Facebook", "www.facebook.com"}};
        for (String[] link : links) {
            findText(again.findViewById(R.id.scroll_view), link[0]).performClick();
            // Each label is found by its exact text under the scroll view, and its intent's data
            // host must match; the label is the assertion message, so a failure names the row.
            assertEquals(link[0], link[1], shadowOf(again).getNextStartedActivity().getData().getHost());
        }

        // Dropping the in-memory user makes this login fetch the profile from the server instead
        // of reusing the edited object.
        ReflectionHelpers.setStaticField(User.class, "sCurrentUser", null);
        logIn("ann@rider.example", "secret1");
        UserProfile fresh = User.getCurrentUser().getUserProfile();
        assertEquals("Ann Rider", fresh.getName());
        assertEquals("Oakland", fresh.getLocation());
        // The server's gender 0 comes back as GENDER_FEMALE and its unit 1 as UNIT_TYPE_IMPERIAL.
        assertEquals(UserProfile.GENDER_FEMALE, fresh.getGender());
        assertEquals(1820, fresh.getHeight(), 1);
        assertEquals(UserProfile.UNIT_TYPE_IMPERIAL, fresh.getUnit());
    }

    private static String name(JsonObject profile) {
        // Gives null for a missing profile or one without a name, so the polling condition is
        // simply false until the upload lands, rather than throwing.
        return profile == null || !profile.has("name") ? null : profile.get("name").getAsString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list's row at the position (0 is the header), as the list's adapter makes it. */
    private static View row(ListView list, int position) {
        // getView with a null convertView builds a new row on each call, so rows are read from the
        // adapter without needing the list laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static View findText(View v, String text) {
        // Depth-first search in child order: the first TextView whose whole text matches wins, and
        // null means none under v.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View pickerDialog(Activity activity, String tag) {
        // The picker dialog fragment exists only after its transaction runs on the main looper.
        shadowOf(getMainLooper()).idle();
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static void clickSet(Activity activity, String tag) {
        pickerDialog(activity, tag).findViewById(R.id.btnSet).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void pick(Activity activity, String tag, int unitButton, int value) {
        View dialog = pickerDialog(activity, tag);
        // Unlike setInDialog in OnboardingTest, the unit button is always clicked, so a real
        // button id must be passed.
        dialog.findViewById(unitButton).performClick();
        ((NumberPicker) dialog.findViewById(R.id.number_picker)).setValue(value);
        clickSet(activity, tag);
    }

    /** The avatar's "take a photo", answered by a camera app with a thumbnail. */
    private static void takePhoto(Activity activity) {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Capture";
        // Without a registered camera activity, Robolectric's package manager would find no
        // handler for the capture intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        activity.findViewById(R.id.edit_avatar).performClick();
        pickerDialog(activity, "dialog_update_photo").findViewById(R.id.btnTakePhoto).performClick();
        shadowOf(getMainLooper()).idle();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The camera's answer is RESULT_OK with a 64×48 thumbnail in the "data" extra, matched to
        // the capture intent just taken.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    private void logIn(String email, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((FloatLabel) login.findViewById(R.id.edit_email)).getEditText().setText(email);
        ((FloatLabel) login.findViewById(R.id.edit_password)).getEditText().setText(password);
        login.getActionBar().getCustomView().findViewById(R.id.action_go).performClick();
        ComponentName start = new ComponentName(login, StartActivity.class);
        // Waits until the login screen's next started activity is StartActivity, then consumes it;
        // a first queued start for another screen would make this time out.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null
                && start.equals(shadowOf(login).peekNextStartedActivity().getComponent()));
        shadowOf(login).getNextStartedActivity();
        assertNotNull(User.getCurrentUser());
    }

    /** Server answers come on other threads and are delivered on the main looper: idle it until done, 10 s at most. */
    private static void waitFor(BooleanSupplier done) {
        // At most 200 rounds, each 50 ms of looper time and a 50 ms real sleep: about 10 s of wall
        // time and 10 s of looper time. An interrupt fails the test as an AssertionError.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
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
