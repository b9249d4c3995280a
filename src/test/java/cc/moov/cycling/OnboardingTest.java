package cc.moov.cycling;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import cc.moov.sharedlib.common.GlobalStates;
import cc.moov.sharedlib.onboarding.ApiAccessSignatureSet;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.onboarding.UserProfile;

import com.facebook.Session;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.ServerStandIn;

/** The onboarding jobs (intro, registration, details, login, password reset, session upkeep, Facebook), through the screens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private ServerStandIn server;

    @Before
    public void setUp() {
        server = ServerStandIn.start();
        server.reset();
        // what the launch screen records; the onboarding screens close without it
        GlobalStates.getsInstance().setLaunchedNormally(true);
        // the process' statics outlive a test; a new process starts without them
        ReflectionHelpers.setStaticField(User.class, "sCurrentUser", null);
        ReflectionHelpers.setStaticField(User.class, "sAccountManager", null);
        ReflectionHelpers.setStaticField(UserProfile.class, "sAvatarDir", null);
    }

    @After
    public void tearDown() {
        // facebookLoginRefusedShowsFailureDialog depends on this property being absent, so the
        // account named by facebookLoginSignsInTheAccountTheSessionNames must not carry over.
        System.clearProperty(Session.ACCOUNT_PROPERTY);
    }

    @Test
    public void introShowsSlideshowAndOpensRegistrationOrWebPage() {
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        View slideshow = intro.findViewById(R.id.kenBurnsView);
        assertEquals(View.VISIBLE, slideshow.getVisibility());
        // A non-null drawable shows the slideshow view has an image loaded, not just an empty
        // visible view.
        assertNotNull(((android.widget.ImageView) slideshow).getDrawable());

        // The get button opens an ACTION_VIEW intent, and only its host is compared, so the path
        // and scheme can change without breaking this check.
        intro.findViewById(R.id.btnGetMoov).performClick();
        Intent web = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("www.fitcoach.example", web.getData().getHost());

        intro.findViewById(R.id.btnLogin).performClick();
        assertEquals(RegistrationActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // The intro finishes itself once registration is started.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void registrationThenDetailsSignsUpAndStoresUser() {
        // The controller is kept so the registration screen can be paused and resumed after it
        // hands over to details.
        ActivityController<RegistrationActivity> registrationController = Robolectric.buildActivity(RegistrationActivity.class).setup();
        Activity registration = registrationController.get();
        TextView footer = registration.findViewById(R.id.footer);
        // Spans come back in text order, so links[0] is the first link in the footer and links[1]
        // the second.
        ClickableSpan[] links = ((Spanned) footer.getText()).getSpans(0, footer.length(), ClickableSpan.class);
        assertEquals("Privacy Policy", spanText(footer, links[0]));
        assertEquals("Terms of Use.", spanText(footer, links[1]));

        View go = registration.getActionBar().getCustomView().findViewById(R.id.action_go);
        type(registration, R.id.edit_email, "new@rider.example");
        type(registration, R.id.edit_password, "abcd");
        // Four password characters leave go disabled and five enable it, so the boundary sits
        // between 4 and 5 for this email.
        assertFalse(go.isEnabled());
        type(registration, R.id.edit_password, "abcde");
        assertTrue(go.isEnabled());
        go.performClick();
        Intent toDetails = waitForStart(registration, DetailsActivity.class);
        // Registering a new email passes no "user" extra to the details screen.
        assertNull(toDetails.getSerializableExtra("user"));
        // back from the details screen, the go arrow that turned over on the way out points forward again
        registrationController.pause().resume();
        assertEquals(0f, go.getRotation(), 0f);

        Activity details = Robolectric.buildActivity(DetailsActivity.class, toDetails).setup().get();
        // Two seconds of looper time let the entry animation run to its end before the field's
        // position is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the fields fade in from below and end where the layout puts them
        assertEquals(0f, details.findViewById(R.id.edit_name).getTranslationY(), 0.5f);
        type(details, R.id.edit_name, "Ann Rider");
        // Robolectric's package manager knows no apps by default, so a camera activity is
        // registered for ACTION_IMAGE_CAPTURE to let the take-photo button find one.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Capture";
        shadowOf(details.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        details.findViewById(R.id.edit_avatar).performClick();
        dialogView(details, "dialog_update_photo").findViewById(R.id.btnTakePhoto).performClick();
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        Intent capture = shadowOf(details).getNextStartedActivityForResult().intent;
        // The photo comes back as the "data" extra, the thumbnail key that ACTION_IMAGE_CAPTURE
        // uses when no output file is given.
        shadowOf(details).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        details.findViewById(R.id.btnBirthdate).performClick();
        // unitButton 0 skips the unit button and the picker, so only Set is pressed and the date
        // picker's starting value is kept.
        setInDialog(details, "dialog_date_picker", 0, 0);
        details.findViewById(R.id.btnHeight).performClick();
        setInDialog(details, "dialog_height_picker", R.id.btnCm, 75); // 175 cm
        details.findViewById(R.id.btnWeight).performClick();
        // 70 with the kg button is 70 kg, which the server later holds as 70000.
        setInDialog(details, "dialog_height_picker", R.id.btnKg, 70);
        details.findViewById(R.id.female_button).performClick();
        View detailsGo = details.getActionBar().getCustomView().findViewById(R.id.action_go);
        // With name, photo, birthdate, height, weight and gender all set, the go arrow is enabled.
        assertTrue(detailsGo.isEnabled());
        detailsGo.performClick();

        waitForStart(details, StartActivity.class);
        User user = User.getCurrentUser();
        assertEquals("new@rider.example", user.getEmail());
        JsonObject profile = server.getProfile(user.getUserId());
        assertEquals("Ann Rider", profile.get("name").getAsString());
        // 175 cm is stored as 1750 and 70 kg as 70000, each checked within 1.
        assertEquals(1750, profile.get("height").getAsFloat(), 1);
        assertEquals(70000, profile.get("weight").getAsFloat(), 1);
        assertEquals(0, profile.get("gender").getAsInt()); // the server's number for female
        // The avatar upload can finish after the start screen opens, so it is awaited rather than
        // read at once.
        waitFor(() -> server.getAvatar(user.getUserId()) != null);
    }

    @Test
    public void registrationWithRegisteredEmailLogsIn() {
        // The account already exists with a full profile, so registering with the same email and
        // the right password logs in instead of creating a second account.
        completeAccount("ann@rider.example", "secret1");
        Activity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        type(registration, R.id.edit_email, "ann@rider.example");
        type(registration, R.id.edit_password, "secret1");
        registration.getActionBar().getCustomView().findViewById(R.id.action_go).performClick();
        // This goes straight to the start screen, not to the details screen a new email reaches.
        waitForStart(registration, StartActivity.class);
        assertEquals("ann@rider.example", User.getCurrentUser().getEmail());
    }

    @Test
    public void loginChecksFieldsAndPassword() {
        completeAccount("ann@rider.example", "secret1");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View go = login.getActionBar().getCustomView().findViewById(R.id.action_go);
        type(login, R.id.edit_password, "secret1");
        // A password alone does not enable go; the email field must be filled too.
        assertFalse(go.isEnabled());

        type(login, R.id.edit_email, "ann@rider.example");
        type(login, R.id.edit_password, "wrong-password");
        go.performClick();
        // A wrong password shows the "Login failed" dialog and leaves no current user. The same
        // screen then accepts the right password.
        assertEquals("Login failed", waitForDialogTitle());
        assertNull(User.getCurrentUser());

        type(login, R.id.edit_password, "secret1");
        go.performClick();
        waitForStart(login, StartActivity.class);
        assertEquals("ann@rider.example", User.getCurrentUser().getEmail());
    }

    @Test
    public void forgotPasswordConfirmsForKnownAndUnknownEmail() {
        // Only an account is added, with no profile, and the loop then runs once for this email
        // and once for an unknown one.
        server.addAccount("ann@rider.example", "secret1");
        for (String email : new String[]{"ann@rider.example", "nobody@rider.example"}) {
            Intent intent = new Intent().putExtra("paramEmail", email);
            Activity forgot = Robolectric.buildActivity(ForgotActivity.class, intent).setup().get();
            forgot.findViewById(R.id.btnGetPassword).performClick();
            // Both emails reach a dialog with the same title.
            assertEquals("Password Reset", waitForDialogTitle());
        }
    }

    @Test
    public void storedUserIsCheckedRefreshedAndItsProfileFetched() {
        String userId = completeAccount("ann@rider.example", "secret1");
        logIn("ann@rider.example", "secret1");
        User user = User.getCurrentUser();
        String token = user.getAccessToken();
        UserProfile own = user.getUserProfile();
        // The avatar is set, saved locally and synced, and the upload is awaited before the test
        // goes on, so the server holds an avatar to fetch later.
        own.setAvatar(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        own.saveToPreference();
        own.syncChangesToServer(user, null);
        waitFor(() -> server.getAvatar(userId) != null);
        // The server's name is changed from "Ann" to "Ann Rider", so a later fetch shows up as a
        // change of name.
        server.putProfile(userId, profile("Ann Rider"));

        // a token that names another server is not taken
        ApiAccessSignatureSet.ApiAccessParameters elsewhere = ApiAccessSignatureSet.deserialize(token).parameters;
        elsewhere.domain = "elsewhere.example";
        // The parameters are re-serialized with another domain, and a literal signature part is
        // appended after a semicolon.
        keepAndRestart(user, elsewhere.serialize().trim() + ";signature", user.getAccessTokenExpiryTime());
        assertNull(User.getCurrentUser());
        // A second lookup checks that the refusal holds on a repeated call, not only on the first.
        assertNull(User.getCurrentUser());
        User.syncLoginState();

        // a token close to expiry is refreshed; the profile saved locally is there at once, then fetched anew
        long inOneDay = System.currentTimeMillis() + 24 * 3600 * 1000L;
        keepAndRestart(user, token, inOneDay);
        File avatars = new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar");
        for (File f : avatars.listFiles()) {
            // The local avatar files are deleted, so an avatar that shows up later must have been
            // fetched again.
            f.delete();
        }
        User restored = User.getCurrentUser();
        assertTrue(restored.getUserProfile().isComplete());
        // The expiry must pass inOneDay plus 518,400,000 ms (six days), that is, more than seven
        // days from now, which only a refresh can give.
        waitFor(() -> restored.getAccessTokenExpiryTime() > inOneDay + 6 * 24 * 3600 * 1000L);
        waitFor(() -> "Ann Rider".equals(restored.getUserProfile().getName()));
        waitFor(() -> restored.getUserProfile().getAvatar() != null);
    }

    @Test
    public void facebookLoginSignsInTheAccountTheSessionNames() {
        completeAccount("ann@rider.example", "secret1");
        // The Facebook session reads the account it signs in as from this property. The account
        // exists with a password, yet the user ends up typed as FACEBOOK_USER.
        System.setProperty(Session.ACCOUNT_PROPERTY, "ann@rider.example");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnFacebook).performClick();
        waitForStart(login, StartActivity.class);
        assertEquals("ann@rider.example", User.getCurrentUser().getEmail());
        assertEquals(User.UserType.FACEBOOK_USER, User.getCurrentUser().getType());
    }

    @Test
    public void facebookLoginRefusedShowsFailureDialog() {
        // With no account property set, the Facebook button ends at the failure dialog and no user
        // is signed in.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnFacebook).performClick();
        assertEquals("CANNOT CONNECT TO FACEBOOK", waitForDialogTitle());
        assertNull(User.getCurrentUser());
    }

    // ---- helpers ----

    private String completeAccount(String email, String password) {
        String userId = server.addAccount(email, password);
        server.putProfile(userId, profile("Ann"));
        return userId;
    }

    private static JsonObject profile(String name) {
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        // Gender 0, height 1700 for 170 cm and weight 60000 for 60 kg, in the same units the
        // registration test reads back. The birthday is given in seconds.
        p.addProperty("gender", 0);
        p.addProperty("height", 1700);
        p.addProperty("weight", 60000);
        p.addProperty("birthday", 631152000L);
        return p;
    }

    private void logIn(String email, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_email, email);
        type(login, R.id.edit_password, password);
        login.getActionBar().getCustomView().findViewById(R.id.action_go).performClick();
        // Returns once the start screen is started. The current user is then the logged-in one.
        waitForStart(login, StartActivity.class);
    }

    /** Stores the user with the given token as a former run of the app left it, and starts a new process' state. */
    private static void keepAndRestart(User user, String token, long expiry) {
        user.setAccessToken(token);
        user.setAccessTokenExpiryTime(expiry);
        // saveToAccountManager is called by reflection and writes the changed token and expiry
        // where a new process reads them. Clearing sCurrentUser then stops getCurrentUser from
        // returning the user held in memory.
        ReflectionHelpers.callInstanceMethod(user, "saveToAccountManager");
        ReflectionHelpers.setStaticField(User.class, "sCurrentUser", null);
    }

    /**
     * The ids name FloatLabel containers, and the text goes into each one's inner EditText.
     */
    private static void type(Activity activity, int floatLabelId, String text) {
        ((com.iangclifton.android.floatlabel.FloatLabel) activity.findViewById(floatLabelId)).getEditText().setText(text);
    }

    private static String spanText(TextView view, Object span) {
        Spanned text = (Spanned) view.getText();
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    private static View dialogView(Activity activity, String tag) {
        // DialogFragment.show commits its transaction later, so the looper is idled first or
        // findFragmentByTag would return null.
        shadowOf(getMainLooper()).idle();
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** In the picker dialog shown under the tag: clicks the unit button (if any), sets the picker, clicks Set. */
    private static void setInDialog(Activity activity, String tag, int unitButton, int value) {
        View view = dialogView(activity, tag);
        // The picker value is set only when a unit button is given; with 0 only Set is pressed.
        if (unitButton != 0) {
            view.findViewById(unitButton).performClick();
            ((NumberPicker) view.findViewById(R.id.number_picker)).setValue(value);
        }
        view.findViewById(R.id.btnSet).performClick();
        // Idling lets the dismissal and the screen's handling of the chosen value run before the
        // caller goes on.
        shadowOf(getMainLooper()).idle();
    }

    private static Intent waitForStart(Activity from, Class<?> screen) {
        ComponentName wanted = new ComponentName(from, screen);
        waitFor(() -> {
            // Only the head of the started-activity queue is compared, so a different, earlier
            // start makes this time out rather than be skipped. peek leaves the intent in place
            // for the get below.
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && wanted.equals(next.getComponent());
        });
        return shadowOf(from).getNextStartedActivity();
    }

    private static String waitForDialogTitle() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.title) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dismissing makes isShowing false. A later call therefore waits for a new dialog instead
        // of returning this one again, as the loop in the forgot-password test needs.
        dialog.dismiss();
        return ((TextView) dialog.findViewById(R.id.title)).getText().toString();
    }

    /** Volley answers on its own threads and delivers on the main looper: idle it until done, for 10 s at most. */
    private static void waitFor(BooleanSupplier done) {
        // At most 500 rounds, each idling 50 ms of looper time and sleeping 20 ms of real time:
        // 500 × 20 ms = 10 s. The check after the loop fails with "timed out".
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
