/*
 * Converts UserProfile objects to and from two string maps. The local form uses camelCase keys, a
 * version number and the client's own unit ints. The server form uses snake_case unit keys,
 * "0"/"1" codes for gender and units, and a birthday in epoch seconds. The fill methods mostly
 * skip keys that are missing and leave those fields as they were. serverDictFromChangesDict turns
 * a local-style map of changed fields into the server form, and the two helpers at the bottom
 * convert local birthdays to and from dd-MM-yyyy text.
 */
package cc.moov.sharedlib.onboarding;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UserProfileHelper {

    private static final String TAG = UserProfileHelper.class.getSimpleName();

    /**
     * Written into every local map and compared on load; a stored map with another version
     * restores only its user id.
     */
    public static final int CURRENT_VERSION = 1;

    /**
     * The unit ints are stored exactly as the client holds them and read back unchanged by
     * fillProfileFromLocalDict, so the keys of the two methods must stay in step.
     */
    public static Map<String, String> toLocalDict(UserProfile userProfile) {
        Map<String, String> dict = new HashMap<String, String>();
        dict.put("userId", userProfile.getUserId());
        dict.put("version", String.format("%d", CURRENT_VERSION));

        // shared state
        dict.put("unit", String.format("%d", userProfile.getUnit()));
        dict.put("weightUnit", String.format("%d", userProfile.getWeightUnit()));
        dict.put("heightUnit", String.format("%d", userProfile.getHeightUnit()));

        // optional state
        if (userProfile.getGender() == UserProfile.GENDER_MALE || userProfile.getGender() == UserProfile.GENDER_FEMALE)
            dict.put("gender", String.format("%d", userProfile.getGender()));
        // Stored as dd-MM-yyyy text, so the time of day is dropped; reloading gives midnight of
        // that day in the default time zone.
        if (userProfile.getBirthday() != null)
            dict.put("birthday", stringFromDate(userProfile.getBirthday()));
        // Locale.US keeps '.' as the decimal separator, so Float.parseFloat can read the text back
        // under any device locale; 1.75 is written as "1.750000". A height of 0 counts as unset
        // and is left out.
        if (userProfile.getHeight() != 0)
            dict.put("height", String.format(Locale.US, "%f", userProfile.getHeight()));
        if (userProfile.getWeight() != 0)
            dict.put("weight", String.format(Locale.US, "%f", userProfile.getWeight()));
        if (userProfile.getName() != null)
            dict.put("name", userProfile.getName());
        if (userProfile.getLocation() != null)
            dict.put("location", userProfile.getLocation());

        return dict;
    }

    /**
     * Gender, units and birthday are translated to the server encoding, while height, weight, name
     * and location pass through as in the local form. The three unit keys are always present, and
     * any non-metric value is sent as "1".
     */
    public static Map<String, String> toServerDict(UserProfile userProfile) {
        Map<String, String> dict = new HashMap<String, String>();

        // shared state
        if (userProfile.getGender() == UserProfile.GENDER_MALE)
            dict.put("gender", "1");
        else if (userProfile.getGender() == UserProfile.GENDER_FEMALE)
            dict.put("gender", "0");

        // Dividing the millisecond time by 1000 gives whole epoch seconds, the scale that
        // fillProfileFromServerDict and the API replies multiply back by 1000.
        if (userProfile.getBirthday() != null)
            dict.put("birthday", String.format("%d", userProfile.getBirthday().getTime() / 1000));
        if (userProfile.getHeight() != 0)
            dict.put("height", String.format(Locale.US, "%f", userProfile.getHeight()));
        if (userProfile.getWeight() != 0)
            dict.put("weight", String.format(Locale.US, "%f", userProfile.getWeight()));
        if (userProfile.getName() != null)
            dict.put("name", userProfile.getName());
        if (userProfile.getLocation() != null)
            dict.put("location", userProfile.getLocation());

        // the server uses swapped unit values: client 1 is sent as 0 and vice versa
        if (userProfile.getUnit() == UserProfile.UNIT_TYPE_METRIC)
            dict.put("unit", "0");
        else
            dict.put("unit", "1");

        // The server keys are height_unit and weight_unit, while the local map uses heightUnit and
        // weightUnit.
        if (userProfile.getHeightUnit() == UserProfile.UNIT_TYPE_METRIC)
            dict.put("height_unit", "0");
        else
            dict.put("height_unit", "1");

        if (userProfile.getWeightUnit() == UserProfile.UNIT_TYPE_METRIC)
            dict.put("weight_unit", "0");
        else
            dict.put("weight_unit", "1");

        return dict;
    }

    /**
     * Loads a map written by toLocalDict; a null map changes nothing. The user id is set before
     * the version check. A missing or non-numeric version makes Integer.parseInt throw
     * NumberFormatException, and a version other than CURRENT_VERSION is only logged, leaving
     * every other field untouched.
     */
    public static void fillProfileFromLocalDict(UserProfile userProfile, Map<String, String> dict) {
        if (dict != null) {
            userProfile.setUserId(dict.get("userId"));

            int version = Integer.parseInt(dict.get("version"));
            if (version != CURRENT_VERSION) {
                Log.w(TAG, String.format("version incorrect in profile, expected %d, got %d", CURRENT_VERSION, version));
            } else {
                // optional state
                String name = dict.get("name");
                // Location is read only when a name is stored, so a location saved without a name
                // is not restored.
                if (name != null) {
                    userProfile.setName(name);
                    userProfile.setLocation(dict.get("location"));
                }

                String birthday = dict.get("birthday");
                if (birthday != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    // Text that fails to parse yields null from dateFromString, which then clears
                    // the birthday.
                    userProfile.setBirthday(dateFromString(birthday));
                }

                String unit = dict.get("unit");
                // Unit ints are applied as stored, with no translation, matching how toLocalDict
                // wrote them.
                if (unit != null)
                    userProfile.setUnit(Integer.parseInt(dict.get("unit")));

                String height = dict.get("height");
                if (height != null)
                    userProfile.setHeight(Float.parseFloat(dict.get("height")));

                String heightUnit = dict.get("heightUnit");
                if (heightUnit != null)
                    userProfile.setHeightUnit(Integer.parseInt(dict.get("heightUnit")));

                String weight = dict.get("weight");
                if (weight != null)
                    userProfile.setWeight(Float.parseFloat(dict.get("weight")));

                String weightUnit = dict.get("weightUnit");
                if (weightUnit != null)
                    userProfile.setWeightUnit(Integer.parseInt(dict.get("weightUnit")));

                String gender = dict.get("gender");
                if (gender != null)
                    userProfile.setGender(Integer.parseInt(dict.get("gender")));

                // Only a load with a matching version marks the profile dirty; the API helper
                // clears the flag after a server reply.
                userProfile.setDirty(true);
            }
        }
    }

    /**
     * The map must not be null. The birthday is in seconds since the epoch, as toServerDict
     * sends it.
     */
    public static void fillProfileFromServerDict(UserProfile userProfile, Map<String, String> dict) {
        // shared state
        String birthday = dict.get("birthday");
        // Long.parseLong throws NumberFormatException on text that is not a whole number, such as
        // "12.5".
        if (birthday != null)
            userProfile.setBirthday(new Date(Long.parseLong(birthday) * 1000L));

        String gender = dict.get("gender");
        if (gender != null) {
            int genderInt = Integer.parseInt(gender);
            // Only 0 gives female; 1 and any other number give male.
            if (genderInt == 0)
                userProfile.setGender(UserProfile.GENDER_FEMALE);
            else
                userProfile.setGender(UserProfile.GENDER_MALE);
        }

        if (dict.get("height") != null)
            userProfile.setHeight(Float.parseFloat(dict.get("height")));

        if (dict.get("weight") != null)
            userProfile.setWeight(Float.parseFloat(dict.get("weight")));

        if (dict.get("location") != null)
            userProfile.setLocation(dict.get("location"));

        if (dict.get("name") != null)
            userProfile.setName(dict.get("name"));

        String unit = dict.get("unit");
        if (unit != null) {
            int unitInt = Integer.parseInt(unit);
            // Unit values other than 0 or 1 are ignored, whereas height_unit and weight_unit below
            // treat anything but 0 as imperial.
            if (unitInt == 0) {
                userProfile.setUnit(UserProfile.UNIT_TYPE_METRIC);
            } else if (unitInt == 1) {
                userProfile.setUnit(UserProfile.UNIT_TYPE_IMPERIAL);
            }
        }

        String height_unit = dict.get("height_unit");
        if (height_unit != null) {
            int unitInt = Integer.parseInt(height_unit);
            if (unitInt == 0) {
                userProfile.setHeightUnit(UserProfile.UNIT_TYPE_METRIC);
            } else {
                userProfile.setHeightUnit(UserProfile.UNIT_TYPE_IMPERIAL);
            }
        }

        String weight_unit = dict.get("weight_unit");
        if (weight_unit != null) {
            int unitInt = Integer.parseInt(weight_unit);
            if (unitInt == 0) {
                userProfile.setWeightUnit(UserProfile.UNIT_TYPE_METRIC);
            } else {
                userProfile.setWeightUnit(UserProfile.UNIT_TYPE_IMPERIAL);
            }
        }
    }

    /**
     * Returns null for a null input. Name, location, weight and height are copied even when
     * absent, so the result can hold those keys with null values. Unit keys are renamed to
     * snake_case, and their client ints are converted to the server's "0"/"1" codes.
     */
    public static Map<String, String> serverDictFromChangesDict(HashMap<String, String> changesDict) {
        Map<String, String> dict = null;
        if (changesDict != null) {
            dict = new HashMap<String, String>();
            dict.put("name", changesDict.get("name"));
            dict.put("location", changesDict.get("location"));
            dict.put("weight", changesDict.get("weight"));
            dict.put("height", changesDict.get("height"));

            if (changesDict.get("unit") != null) {
                int unit = Integer.parseInt(changesDict.get("unit"));
                // A unit that is neither metric nor imperial adds no unit key, while the height
                // and weight units below fall back to "1".
                if (unit == UserProfile.UNIT_TYPE_METRIC)
                    dict.put("unit", "0");
                else if (unit == UserProfile.UNIT_TYPE_IMPERIAL)
                    dict.put("unit", "1");
            }

            if (changesDict.get("heightUnit") != null) {
                int heighUnit = Integer.parseInt(changesDict.get("heightUnit"));
                if (heighUnit == UserProfile.UNIT_TYPE_METRIC)
                    dict.put("height_unit", "0");
                else
                    dict.put("height_unit", "1");
            }

            if (changesDict.get("weightUnit") != null) {
                int weightUnit = Integer.parseInt(changesDict.get("weightUnit"));
                if (weightUnit == UserProfile.UNIT_TYPE_METRIC)
                    dict.put("weight_unit", "0");
                else
                    dict.put("weight_unit", "1");
            }

            if (changesDict.get("gender") != null) {
                int gender = Integer.parseInt(changesDict.get("gender"));
                // Any gender other than male is sent as "0".
                if (gender == UserProfile.GENDER_MALE)
                    dict.put("gender", "1");
                else
                    dict.put("gender", "0");
            }

            if (changesDict.get("birthday") != null) {
            }
        }
        return dict;
    }

    /**
     * Returns null, after logging, when the text does not match dd-MM-yyyy. A new SimpleDateFormat
     * is made on each call because that class is not thread-safe.
     */
    protected static Date dateFromString(String dateStr) {
        Date birthday = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        try {
            birthday = sdf.parse(dateStr);
        } catch (ParseException e) {
            Log.w(TAG, String.format("parse birthday string failed, %s", dateStr));
        }
        return birthday;
    }

    /**
     * Inverse of dateFromString in the default time zone, so the text holds the local calendar day
     * of the given Date.
     */
    protected static String stringFromDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        return dateFormat.format(date);
    }

}
