/*
 * Application entry point whose onCreate sets up process-wide services at each process start. It
 * covers crash reporting, the database, default fonts and the shared application context, then
 * starts the BLE service and calls a series of singletons and native bridges. It ends by handing
 * the latest firmware version to the firmware bridge. gotoLaunchActivityAfterResurrection lets
 * callers restart from the launch activity when GlobalStates says the app was not launched
 * normally.
 */
package cc.moov.sharedlib.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cc.moov.altimeter.AltimeterManager;
import cc.moov.androidbridge.AndroidBridge;
import cc.moov.androidbridge.BleBridge;
import cc.moov.androidbridge.FirmwareManagerBridge;
import cc.moov.ble.BleUtils;
import cc.moov.ble.BluetoothLeService;
import cc.moov.location.MyLocationManager;
import cc.moov.sharedlib.R;
import cc.moov.sharedlib.Reachability;
import cc.moov.sharedlib.cloud.CloudClient;
import cc.moov.sharedlib.cloud.UploadQueue;
import cc.moov.sharedlib.firmware.FirmwareLoader;
import cc.moov.sharedlib.network.ReachabilityBridgeHelper;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.sound.AudioSession;
import cc.moov.sharedlib.sound.SoundEffect;
import cc.moov.sharedlib.speech.TextToSpeechWrapper;

import com.activeandroid.ActiveAndroid;

import org.acra.ACRA;
import org.acra.ACRAConfiguration;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@ReportsCrashes(formUri = "http://crash-reports.example/api/v1/acra_report?tbd",
reportType = HttpSender.Type.JSON)
public class MoovApplication extends Application {

    /**
     * Distinct ids keep the running and cycling ongoing notifications from replacing each other.
     */
    public static final int RUNNING_ONGOING_NOTIFICATION_ID = 100001;
    public static final int CYCLING_ONGOING_NOTIFICATION_ID = 100002;
    private static final String TAG = MoovApplication.class.getSimpleName();

    public static final boolean SHOW_GRID = false;

    @Override
    public void onCreate() {
        super.onCreate();

        ACRA.init(this);
        ACRAConfiguration config = ACRA.getConfig();
        // This fallback query is used if the package lookup fails; otherwise it becomes
        // "app=<package>&version=<versionName>". The fallback uses the key v rather than version.
        String form = "app=unknown&v=-1";
        try
        {
            PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            form = "app="+getPackageName()+"&version="+info.versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }
        // The annotation's URI is replaced at runtime, so each report carries the app and version
        // query built above.
        config.setFormUri("http://crash-reports.example/api/v1/acra_report?" + form);
        ACRA.setConfig(config);


        // initialize database
        ActiveAndroid.initialize(this);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Calibre-Regular.otf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        // Keep the application context globally accessible
        final Context context = getApplicationContext();
        // The context is set before the service and singleton calls below. ApiHelper's singleton,
        // for one, reads it when its class is first loaded.
        ApplicationContextReference.setContext(context);

        Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
        startService(gattServiceIntent);

        // Return values are discarded; these calls are made only for what obtaining each instance
        // sets up.
        TextToSpeechWrapper.getSingleton();
        AudioSession.getSingleton();

        MyLocationManager.getInstance().init(context);

        AltimeterManager.getInstance().init(context);

        // This API version is separate from the X-Moov-Client-Version header value "2" that
        // GsonRequest and FileUploadRequest send.
        CloudClient.getSingleton().setClientApiVersion("4");

        ReachabilityBridgeHelper.getSingleton();

        AndroidBridge.init(context);

        Reachability.getInstance().registerReachability(context);

        User.getCurrentUser();

        BleUtils.init();

        BleBridge.nativeInit();

        SoundEffect.getInstance().turnOn(true);

        // Simply make sure we initialize the upload queue
        UploadQueue.getSingleton();

		PhoneInfo.recordPhoneInfo();

		// Notify firmware manager of the latest firmware version
        FirmwareManagerBridge.nativeSetLatestVersion(FirmwareLoader.getInstance().getLatestFirmwareVersion());
    }
    
    /**
     * If GlobalStates reports the app was not launched normally, restarts the launcher activity in
     * a fresh task and returns true; otherwise it does nothing and returns false.
     */
    public boolean gotoLaunchActivityAfterResurrection () {
        if (!GlobalStates.getsInstance().isLaunchedNormally()) {
            final PackageManager pm = getPackageManager();
            final Intent intent = pm.getLaunchIntentForPackage(getPackageName());
            // Clear the activity stack
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return true;
        }

        return false;
    }
}
