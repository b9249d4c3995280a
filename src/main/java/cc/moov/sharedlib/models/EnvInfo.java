/*
 * Snapshot of the device and app environment, read from and written to JSON with snake_case keys.
 * getInfo fills a new instance from Build, the package manager and the location manager. fromJson
 * and toJson each build a fresh Gson with a boolean adapter that accepts booleans sent as
 * true/false, numbers or strings, and always writes them as JSON booleans.
 */
package cc.moov.sharedlib.models;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import cc.moov.location.MyLocationManager;
import cc.moov.sharedlib.common.ApplicationContextReference;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Arrays;

public class EnvInfo {
    private boolean gpsEnabled;
    private String appVersion;
    private String phoneModel;
    private String appName;
    private String appBuild;
    private String phoneOsVersion;
    /**
     * getInfo always sets this to an empty array, so only deserialized JSON can fill it.
     */
    private String[] devices;

    public static EnvInfo fromJson(String json) {
        return newGson().fromJson(json, EnvInfo.class);
    }

    public String toJson() {
        return newGson().toJson(this);
    }

    /**
     * Field names map from camelCase to lower case with underscores, so gpsEnabled becomes
     * gps_enabled and phoneOsVersion becomes phone_os_version. The adapter is registered for both
     * Boolean and primitive boolean so that the gpsEnabled field uses it.
     */
    private static Gson newGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(Boolean.class, booleanAsIntAdapter)
                .registerTypeAdapter(boolean.class, booleanAsIntAdapter)
                .create();
    }

    /**
     * Lenient boolean reading: a JSON boolean is used as is, any nonzero number counts as true (1
     * is true, 0 is false), and a string goes through Boolean.parseBoolean, so only "true" in any
     * letter case is true. Objects and arrays throw IllegalStateException. On output, a value is
     * always written as a JSON boolean, never as a number.
     */
    private static final TypeAdapter<Boolean> booleanAsIntAdapter = new TypeAdapter<Boolean>() {
        @Override public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.booleanValue());
            }
        }
        @Override public Boolean read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            switch (peek) {
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    return null;
                case NUMBER:
                    return in.nextInt() != 0;
                case STRING:
                    return Boolean.parseBoolean(in.nextString());
                default:
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
            }
        }
    };

    public boolean isGpsEnabled() {
        return gpsEnabled;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getAppBuild() {
        return appBuild;
    }

    public String getPhoneOsVersion() {
        return phoneOsVersion;
    }

    public String[] getDevices() {
        return devices;
    }

    public static EnvInfo getInfo() {

        Context context = ApplicationContextReference.getContext();

        EnvInfo info = new EnvInfo();

        // Joins manufacturer and model with a single space.
        info.phoneModel = Build.MANUFACTURER + " " + Build.MODEL;
        info.phoneOsVersion = Build.VERSION.RELEASE;

        info.appName = context.getPackageName();

        // appVersion receives the numeric versionCode as a string, and appBuild receives the
        // versionName. If the package lookup fails, both stay null and getInfo still returns the
        // object.
        try {
            info.appVersion = String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode);
            info.appBuild = context.getPackageManager().getPackageInfo(context
                    .getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // Reads the GPS state from the MyLocationManager singleton at the moment of the call.
        info.gpsEnabled = MyLocationManager.getInstance().isGpsEnabled();
        info.devices = new String[0];

        return info;

    }

    @Override
    public String toString() {
        return "EnvInfo{" +
                "gpsEnabled=" + gpsEnabled +
                ", appVersion='" + appVersion + '\'' +
                ", phoneModel='" + phoneModel + '\'' +
                ", appName='" + appName + '\'' +
                ", appBuild='" + appBuild + '\'' +
                ", phoneOsVersion='" + phoneOsVersion + '\'' +
                ", devices=" + Arrays.toString(devices) +
                '}';
    }
}
