/*
 * Drives the launch screen under Robolectric and checks where it routes. The Cancel button of its
 * dialog sends the user on after a delay: to IntroActivity when no account is stored, or to
 * StartActivity when a stored account with a complete profile is found. The Okay button only opens
 * a store page. The @Before method clears User's account-manager handle and login state, so
 * routing depends only on what a test stores. The routedAfterSkip helper pins the routing delay at
 * exactly 500 ms by stepping the main looper's clock.
 */
package cc.moov.cycling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import cc.moov.sharedlib.onboarding.ApiAccessSignatureSet;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.onboarding.UserProfile;
import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import stubs.nativecore.ShadowAndroidBridge;

@RunWith(RobolectricTestRunner.class)
public class LaunchRoutingTest {
    private Application mApp;

    /* Each test is a new process: nobody in memory, and User's account store is this test's. */
    @Before
    public void nobodySignedIn() {
        mApp = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(User.class, "sAccountManager", null);
        User.clearLoginState();
    }

    @After
    public void forgetServer() {
        // Only skipWithStoredCompleteProfileOpensStart sets this property; clearing it after every
        // test keeps that unanswering server address from reaching later tests in the same JVM.
        System.clearProperty(ShadowAndroidBridge.SERVER_URL_PROPERTY);
    }

    private LaunchActivity launch() {
        // Builds the activity from the package's own launch intent, so LaunchActivity receives the
        // MAIN action and LAUNCHER category a tap on the app icon would give it.
        Intent intent = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        // setup() runs create, start, resume and visible, so the dialog the tests press is already
        // showing when this returns.
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    private static void press(int buttonId) {
        // Acts on the latest dialog Robolectric recorded, so it must be called while
        // LaunchActivity's dialog is the most recent one shown.
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    }

    private Intent routedAfterSkip(LaunchActivity activity) {
        press(R.id.button_cancel);
        // The two idleFor calls bracket the delay: after 499 ms nothing has started, and 1 ms more
        // (500 ms in all) both finishes the activity and starts the next screen. A delay shorter
        // or longer than 500 ms fails one of the two checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(activity.isFinishing());
        // getNextStartedActivity removes the intent from the shadow's queue, so each caller gets
        // it once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void skipWithNobodySignedInOpensIntro() {
        Intent next = routedAfterSkip(launch());
        assertEquals(new ComponentName(mApp, IntroActivity.class), next.getComponent());
    }

    @Test
    public void skipWithStoredCompleteProfileOpensStart() {
        // The server does not answer (nothing listens on port 9), so only the stored profile counts.
        System.setProperty(ShadowAndroidBridge.SERVER_URL_PROPERTY, "http://127.0.0.1:9");
        User user = new User();
        user.setUserId("42");
        user.setEmail("rider@example.com");
        user.setType(User.UserType.EMAIL_USER);
        user.setAccessToken(new ApiAccessSignatureSet.ApiAccessParameters("127.0.0.1", 42, 3600000L, 0).serialize()
                + ";signature");
        // The 30L makes the product long: 30 × 24 × 3600 × 1000 is 2,592,000,000 ms, which would
        // overflow an int (max 2,147,483,647).
        user.setAccessTokenExpiryTime(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        UserProfile profile = new UserProfile();
        profile.setUserId("42");
        profile.setName("Rider");
        profile.setGender(UserProfile.GENDER_FEMALE);
        // Height 1700 and weight 60000 use the scale OnboardingTest checks, where 175 cm arrives
        // as 1750 and 70 kg as 70000.
        profile.setHeight(1700);
        profile.setWeight(60000);
        profile.setBirthday(new GregorianCalendar(1990, Calendar.MAY, 17).getTime());
        user.setUserProfile(profile);
        // setCurrentUser is what leaves an account in the store; without it the clearLoginState
        // below would leave nothing, and the launch would route to IntroActivity.
        User.setCurrentUser(user);
        // A new process: only the stored account is left.
        User.clearLoginState();

        Intent next = routedAfterSkip(launch());
        assertEquals(new ComponentName(mApp, StartActivity.class), next.getComponent());
    }

    @Test
    public void upgradeOpensTheStoreAndNoScreenOfTheApp() {
        LaunchActivity activity = launch();
        // Okay is the upgrade choice: it finishes the activity at once and starts a VIEW intent
        // for the store page, with no delay.
        press(R.id.button_okay);
        assertTrue(activity.isFinishing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=cc.moov.one"));
        // Idling a full second, well past the 500 ms skip delay, shows that no delayed route into
        // an app screen was also scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
