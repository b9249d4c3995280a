/*
 * The start: runs the app under Robolectric as a phone would (mvn -q test-compile exec:java).
 * It plays the phone's part and no more: starts the server stand-in (before the app), switches on
 * the sensor stand-in, creates the services the app starts, launches the launcher activity, follows
 * the screens the app opens and prints what is on screen (activity, dialogs, view tree with texts).
 * Steps to drive it: -Dstart.steps="click:skip;wait:1000;type:edit_email=a@b.example;back;menu:action_delete"
 *   click:<id name or text>  clicks the view (in the dialog on top, else the screen)
 *   type:<id name>=<text>    types into the edit field with that id (or the one inside it)
 *   wait:<ms>                lets the app's clock run that long (and the server answer)
 *   back                     presses back (dialog on top, else the screen)
 *   menu:<id name>           picks the options-menu item
 *   ride:<s>                 the rider pedals at 90 rpm up a 1 % slope at 5 m/s for s seconds (stubs.device.Ride):
 *                            the sensor sends its samples, the GPS its fixes (and the barometer its readings)
 *   report:<s>               a ride of s seconds at 8 m/s is in the signed-in user's history (when no
 *                            user is signed in, one is, with an account of the server stand-in); its
 *                            report opens as a history row opens it
 *   sensor:off / sensor:on   switches the sensor stand-in off or on
 *   press                    presses the sensor's button
 *   slide:<id>/<knob id>     drags the knob across the view with that id to its far end (slide to end)
 * -Dstart.barometer=true     the phone has a barometer.
 * The phone has a camera app: a picture asked for (ACTION_IMAGE_CAPTURE) comes back as a 64x48 thumbnail.
 * -Dstart.user=<name> starts with that user logged in (stubs.SignedInUser), as after a login.
 * -Dstart.account=<email>:<password> gives the server stand-in that account (with no profile) first.
 * -Dstart.offline=true starts the phone with no network.
 * -Dstart.login=<email>:<password> the server stand-in has that account with a complete profile, and
 *                            the app logged in to it (UserApiHelper.loginWithEmail, as the login screen does).
 * -Dstart.firmware=<version> the sensor runs that firmware version; the server stand-in holds the
 *                            images of the latest one (dat_v52_swim_a.bin, _b.bin).
 * -Drobolectric.logging=stdout prints the app's log.
 * Not matched by surefire's includes, so mvn test does not run it.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import cc.moov.cycling.ReportActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.onboarding.UserProfile;
import stubs.nativecore.StoredWorkout;
import org.robolectric.util.ReflectionHelpers;
import stubs.device.Ride;
import stubs.device.SensorDevice;
import stubs.nativecore.ShadowAndroidBridge;
import stubs.nativecore.ShadowFirmwareManagerBridge;
import stubs.server.ServerStandIn;

@RunWith(AppLauncher.Runner.class)
public class AppLauncher {
    /**
     * Robolectric's runner, which starts the server stand-in before the app is created (as the
     * server runs before the phone starts the app), unless moov.server.url names another server.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            if (System.getProperty(ShadowAndroidBridge.SERVER_URL_PROPERTY) == null) {
                ReflectionHelpers.callStaticMethod(sandbox.bootstrappedClass(ServerStandIn.class), "start");
            }
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    /** The screens the app opened, bottom first; each with the request code it was started for (-1: none). */
    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
    private final List<Integer> mRequestCodes = new ArrayList<>();
    private final List<Intent> mIntents = new ArrayList<>();
    private Application mApp;
    private String mLastToast;
    private SensorDevice mSensor;
    private Ride mRide;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println("AppLauncher: " + (result.wasSuccessful() ? "OK" : "FAILED"));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        System.out.println("app " + mApp.getClass().getName() + " created; native core: " + ShadowAndroidBridge.initialized()
                + ", files " + ShadowAndroidBridge.filesDir() + ", version " + ShadowAndroidBridge.versionName()
                + ", latest firmware " + ShadowFirmwareManagerBridge.latestVersion());
        System.out.println("server " + System.getProperty(ShadowAndroidBridge.SERVER_URL_PROPERTY));
        String account = System.getProperty("start.account");
        if (account != null) {
            String[] emailAndPassword = account.split(":", 2);
            System.out.println("server knows account " + emailAndPassword[0] + ", id "
                    + ServerStandIn.start().addAccount(emailAndPassword[0], emailAndPassword[1]));
        }
        if (Boolean.getBoolean("start.offline")) {
            shadowOf((android.net.ConnectivityManager) mApp.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        mSensor = SensorDevice.switchOn(mApp);
        mRide = new Ride(mApp).withSensor(mSensor).speed(5).slope(0.01f).cadence(90);
        String firmware = System.getProperty("start.firmware");
        if (firmware != null) {
            mSensor.setFirmwareVersion(firmware);
            ServerStandIn server = ReflectionHelpers.getStaticField(ServerStandIn.class, "sRunning");
            for (char ab : new char[] {'a', 'b'}) {
                byte[] image = new byte[4096];
                new java.util.Random(ab).nextBytes(image);
                server.addFirmware("dat_v52_swim_" + ab + ".bin", image);
            }
            System.out.println("sensor runs firmware " + firmware + "; the server holds the latest images");
        }
        if (Boolean.getBoolean("start.barometer")) {
            mRide.withBarometer();
            System.out.println("barometer on");
        }
        startServices();
        installCamera();
        String user = System.getProperty("start.user", "").trim();
        if (!user.isEmpty()) {
            SignedInUser.store(user);
            System.out.println("user " + user + " logged in");
        }
        String login = System.getProperty("start.login");
        if (login != null) {
            logIn(login.split(":", 2)[0], login.split(":", 2)[1]);
        }

        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // a phone's wall clock (Robolectric's starts at 0)
        Intent launch = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        System.out.println("launch " + launch.getComponent().flattenToShortString());
        open(launch, -1);
        settle();
        printScreen();

        String steps = System.getProperty("start.steps", "").trim();
        for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
            System.out.println();
            System.out.println("> " + step.trim());
            run(step.trim());
            settle();
            printScreen();
        }
        ServerStandIn server = ReflectionHelpers.getStaticField(ServerStandIn.class, "sRunning");
        if (server != null) {
            System.out.println("== server holds " + server.summary());
        }
    }

    /* The phone has a camera app (package "camera.app"), which answers ACTION_IMAGE_CAPTURE (see open). */
    private void installCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(mApp.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /* Robolectric records startService but creates nothing: create each service and offer its binder. */
    private void startServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(mApp).getNextStartedService()) != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // Each recorded start builds a fresh instance with start id 1, so a service started
            // twice becomes two instances; on Android, repeated starts reach the one running
            // instance with rising start ids.
            ServiceController<? extends Service> service = Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            shadowOf(mApp).setComponentNameAndServiceForBindService(new ComponentName(mApp, cls),
                    service.get().onBind(intent));
            System.out.println("service " + cls.getName() + " created");
        }
    }

    /* A view inside a list row picks that row (as a tap on the row does); any other view is clicked. */
    private static void clickOrPickRow(View v) {
        for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        v.performClick();
    }

    private void run(String step) throws InterruptedException {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "click": {
                View v = find(arg);
                if (v == null) {
                    throw new IllegalStateException("nothing to click named " + arg);
                }
                clickOrPickRow(v);
                break;
            }
            case "type": {
                String[] parts = arg.split("=", 2);
                View v = find(parts[0]);
                EditText edit = v instanceof EditText ? (EditText) v : firstEditText(v);
                if (edit == null) {
                    throw new IllegalStateException("no edit field named " + parts[0]);
                }
                edit.setText(parts.length > 1 ? parts[1] : "");
                break;
            }
            case "wait":
                // The app's clock runs in slices of 100 ms, each with 10 ms of real time for the
                // threads that answer (the server stand-in, the network requests).
                for (long left = Long.parseLong(arg); left > 0; left -= 100) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
                    Thread.sleep(10);
                }
                break;
            case "back": {
                Dialog dialog = topDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            }
            case "menu":
                shadowOf(top()).clickMenuItem(mApp.getResources().getIdentifier(arg, "id", mApp.getPackageName()));
                break;
            case "ride":
                mRide.ride(Integer.parseInt(arg));
                break;
            case "report":
                openStoredReport(arg);
                break;
            case "press":
                mSensor.pressButton();
                break;
            case "slide": {
                View slider = find(arg.split("/")[0]);
                View knob = find(arg.split("/")[1]);
                float x = knob.getLeft() + knob.getWidth() / 2f;
                float y = slider.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                // A single MOVE jumps straight to the end point, where a real finger delivers a
                // series of moves, so a view that follows the drag sees one step.
                slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, slider.getWidth() - x, y, 0));
                slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, slider.getWidth() - x, y, 0));
                break;
            }
            case "sensor":
                if (arg.equals("off")) {
                    mSensor.switchOff();
                } else {
                    mSensor.switchOn();
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /* An account of the server stand-in with a complete profile, logged in as the login screen does it. */
    private void logIn(String email, String password) throws InterruptedException {
        ServerStandIn server = ReflectionHelpers.getStaticField(ServerStandIn.class, "sRunning");
        String userId = server.addAccount(email, password);
        com.google.gson.JsonObject fields = new com.google.gson.JsonObject();
        fields.addProperty("name", email.substring(0, email.indexOf('@')));
        fields.addProperty("gender", 1);
        fields.addProperty("height", 1800);
        fields.addProperty("weight", 75000);
        fields.addProperty("birthday", 0);
        fields.addProperty("unit", 1);
        server.putProfile(userId, fields);
        User[] loggedIn = new User[1];
        cc.moov.sharedlib.onboarding.UserApiHelper.loginWithEmail(email, password,
                new cc.moov.sharedlib.onboarding.UserApiHelper.LoginCompletionHandler() {
                    @Override
                    public void onSuccess(User user) {
                        loggedIn[0] = user;
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        throw new IllegalStateException("login failed: " + errorCode);
                    }
                });
        for (int i = 0; i < 100 && loggedIn[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        User.setCurrentUser(loggedIn[0]);
        System.out.println("user " + email + " (id " + userId + ") logged in");
    }

    /* A workout in the history (stubs.nativecore.StoredWorkout), opened with the extras ProfileActivity gives. */
    private void openStoredReport(String arg) {
        if (User.getCurrentUser() == null) {
            // An account of the server stand-in when it runs (so sync reaches it), else a local one.
            ServerStandIn server = ReflectionHelpers.getStaticField(ServerStandIn.class, "sRunning");
            String userId = server != null ? server.addAccount("rider@example.com", "secret1") : "1001";
            User user = new User();
            user.setUserId(userId);
            user.setEmail("rider@example.com");
            user.setAccessToken(server != null ? server.issueAccessToken(userId) : "local");
            user.setAccessTokenExpiryTime(System.currentTimeMillis() + 30 * 24 * 3600 * 1000L);
            UserProfile profile = new UserProfile();
            profile.setUnit(UserProfile.UNIT_TYPE_METRIC);
            user.setUserProfile(profile);
            User.setCurrentUser(user);
            System.out.println("signed in user " + userId + (server != null ? " (account of the server stand-in)" : " (local)"));
        }
        long userId = Long.parseLong(User.getCurrentUser().getUserId());
        String session = StoredWorkout.store(userId, Integer.parseInt(arg), 8, 90, true);
        Intent intent = new Intent(mApp, ReportActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("session_id", session);
        open(intent, -1);
    }

    /* Runs what is due, then follows the screens the app opened and closed until nothing changes. */
    private void settle() {
        boolean changed = true;
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            ShadowActivity.IntentForResult next;
            while (top() != null && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                open(next.intent, next.requestCode);
                changed = true;
            }
            for (int i = mStack.size() - 1; i >= 0; i--) {
                Activity a = mStack.get(i).get();
                if (a.isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
        }
        if (top() != null) {
            // Robolectric's getCurrentFocus answers only what it was told: tell it the window's focus
            shadowOf(top()).setCurrentFocus(top().getWindow().getCurrentFocus());
        }
    }

    private void open(Intent intent, int requestCode) {
        ComponentName target = intent.resolveActivity(mApp.getPackageManager());
        if (target == null || !target.getPackageName().equals(mApp.getPackageName())) {
            System.out.println("opens outside the app: " + intent.getAction() + " " + intent.getDataString());
            if (requestCode >= 0 && MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
                // the camera app takes a picture and hands back its thumbnail, as with no output file
                Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                photo.eraseColor(Color.rgb(0x30, 0x90, 0xE0));
                shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
                System.out.println("the camera app answers with a 64x48 photo");
            }
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(target.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : mStack) {
                c.get().finish();
            }
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // With CLEAR_TOP this finishes the screens above the nearest one of the target class
            // and then still builds a new instance on top, leaving the old one in place; if no
            // screen of that class is open, every screen is finished. On Android the existing
            // instance becomes the top itself, and a class not yet in the task is simply started
            // without finishing anything.
            for (int i = mStack.size() - 1; i >= 0 && mStack.get(i).get().getClass() != cls; i--) {
                mStack.get(i).get().finish();
            }
        }
        if (top() != null) {
            mStack.get(mStack.size() - 1).pause();
        }
        System.out.println("screen " + cls.getName() + " opens");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        mStack.add(controller);
        mRequestCodes.add(requestCode);
        mIntents.add(intent);
        for (int i = 0; i < mStack.size() - 1; i++) {
            if (!mStack.get(i).get().isFinishing()) {
                mStack.get(i).stop();
            }
        }
    }

    private void close(int index) {
        ActivityController<? extends Activity> c = mStack.remove(index);
        int requestCode = mRequestCodes.remove(index);
        Intent intent = mIntents.remove(index);
        boolean wasTop = index == mStack.size();
        Activity a = c.get();
        if (wasTop) {
            c.pause();
        }
        c.stop().destroy();
        System.out.println("screen " + a.getClass().getName() + " closed");
        if (wasTop && !mStack.isEmpty()) {
            ActivityController<? extends Activity> below = mStack.get(mStack.size() - 1);
            if (requestCode >= 0) {
                ShadowActivity shadow = shadowOf(a);
                shadowOf(below.get()).receiveResult(intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            below.restart().resume();
        }
    }

    private Activity top() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1).get();
    }

    private static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /* A view by id name, else a visible text view showing that text; in the dialog on top, else the screen. */
    private View find(String name) {
        Dialog dialog = topDialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        int id = mApp.getResources().getIdentifier(name, "id", mApp.getPackageName());
        View v = id != 0 ? root.findViewById(id) : null;
        return v != null ? v : findText(root, name);
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equalsIgnoreCase(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void printScreen() {
        Activity a = top();
        System.out.println("== on screen: " + (a == null ? "nothing (the app closed)" : a.getClass().getName()
                + " \"" + a.getTitle() + "\""));
        if (a != null) {
            View decor = a.getWindow().getDecorView();
            // a frame of the phone's display: lists make the rows their adapters hold
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 800);
            print(decor, "  ");
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                System.out.println("== dialog " + d.getClass().getName());
                print(d.getWindow().getDecorView(), "  ");
            }
        }
        System.out.println(String.format("== sensor \"%s\" %s, LED colour %d%s, firmware %s", mSensor.currentName(),
                mSensor.isConnected() ? "connected" : "not connected", mSensor.ledColor(),
                mSensor.litRgb() >= 0 ? String.format(", lit #%06X", mSensor.litRgb()) : "", mSensor.firmwareVersion()));
        for (android.app.Notification n : shadowOf((android.app.NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            System.out.println("== notification \"" + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + "\" \""
                    + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + "\"");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(mLastToast)) {
            System.out.println("== toast \"" + toast + "\"");
            mLastToast = toast;
        }
    }

    /* The map stand-in draws nothing: what the app put on it. */
    private static void printMap(GoogleMap map, String indent) {
        StringBuilder markers = new StringBuilder();
        for (Marker m : map.getMarkers()) {
            markers.append(" \"").append(m.getTitle()).append('"');
        }
        System.out.println(indent + "map: markers" + markers + "; " + map.getTileOverlays().size() + " tile overlay(s), "
                + map.getPolylines().size() + " polyline(s)" + (map.getPolylines().isEmpty() ? "" : " of "
                + map.getPolylines().get(0).getPoints().size() + " points"));
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID && v.getId() > 0) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        boolean plain = id.isEmpty() && text.isEmpty() && v instanceof ViewGroup;
        if (!plain) {
            System.out.println(indent + v.getClass().getSimpleName() + id + text
                    + (v.isClickable() && !(v instanceof EditText) && v.isEnabled() ? " [click]" : "")
                    + (!v.isEnabled() ? " [disabled]" : ""));
            if (v instanceof MapView) {
                printMap(((MapView) v).getMap(), indent + "  ");
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), plain ? indent : indent + "  ");
            }
        }
    }
}
