/*
 * Reads the device brand, model, OS release, SDK level and the Java runtime and VM version
 * properties, and logs them as a single "phone_information" event in the phone category.
 */
package cc.moov.sharedlib.common;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import cc.moov.OutputGlobals;

public class PhoneInfo {
    public static void recordPhoneInfo() {
        TelephonyManager tm = (TelephonyManager)ApplicationContextReference.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceModel = Build.MODEL;
        String deviceBrand = Build.BRAND;
        String osReleaseVersion = Build.VERSION.RELEASE;
        int osSdkVersion = Build.VERSION.SDK_INT;
        // System.getProperty returns null for a property that is not defined, and that null is
        // passed on as is.
        String jRuntimeVersion = System.getProperty("java.runtime.version");
        String jVmVersion = System.getProperty("java.vm.version");

        // Values are given as alternating name and value strings, so the SDK level is formatted as
        // text first.
        OutputGlobals.logEvent(OutputGlobals.OUTPUT_CATEGORY_PHONE, "phone_information",
                "brand", deviceBrand,
                "model", deviceModel,
                "os", osReleaseVersion,
                "sdk", String.format("%d", osSdkVersion),
                "jre", jRuntimeVersion,
                "jvm", jVmVersion
        );
    }
}
