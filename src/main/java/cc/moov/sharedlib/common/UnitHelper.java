/*
 * Converts raw measurements in meters, meters per second and seconds into numbers, display strings
 * and unit labels. Every distance, pace and speed result depends on isMetric, which falls back to
 * metric when there is no current user or profile. Time formatting is shared: pace strings go
 * through timeFromSeconds. Each voice distance method is paired with a unit method that picks its
 * label using the same threshold.
 */
package cc.moov.sharedlib.common;

import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.onboarding.UserProfile;

public class UnitHelper
{
    final private static float k_meter_to_feet = 3.2808f;
    final private static float k_meter_to_yard = 1.0936133f;
    final private static float k_yard_to_meter = 0.9144f;
    final private static float k_mile_to_km = 1.60934f;
    /**
     * The divisor for all imperial distance, pace and speed conversions.
     */
    final private static float k_meters_per_mile = 1609.344f;

    final private static int k_thousand = 1000;
    /**
     * Voice-output thresholds: distances below these are spoken as whole meters instead of km or
     * miles.
     */
    final private static float IMPERIAL_FALLBACK_TO_METER = 402.335f;
    final private static float METRIC_FALLBACK_TO_METER = 1.0f * k_thousand;

    final private static int k_seconds_per_minute = 60;
    final private static int k_minutes_per_hour = 60;
    final private static int k_milliseconds_per_second = 1000;


    // Units = Imperial: 0, Metric: 1
    public static boolean isMetric() { return (User.getCurrentUser() == null || User.getCurrentUser().getUserProfile() == null || User.getCurrentUser().getUserProfile().getUnit() == UserProfile.UNIT_TYPE_METRIC); }

    //-- Pace.
    public static float paceNumberFromSpeed(float speed)
    {
        // Turns m/s into minutes per km or mile, for example 2.5 m/s metric gives 1000 / (60 ×
        // 2.5) ≈ 6.667. A speed of 0 yields float Infinity.
        return (isMetric() ? k_thousand : k_meters_per_mile) / (k_seconds_per_minute * speed);
    }
    public static float speedNumberFromPace(float pace)
    {
        // The same formula inverts the pace: 1000 / (60 × 6.667) ≈ 2.5 m/s.
        return (isMetric() ? k_thousand : k_meters_per_mile) / (k_seconds_per_minute * pace);
    }
    public static String paceFromSpeed(float speed)
    {
        return paceFromSpeed(speed, true);
    }

    public static String paceFromSpeed(float speed, boolean withZeroPadding)
    {
        // A zero speed is caught before the division. Otherwise, 2.5 m/s metric gives 400 s, shown
        // as "06:40". Negative speeds give negative seconds, which timeFromSeconds turns into
        // "--:--".
        return speed == 0
                ? "--:--"
                : (isMetric()
                ? timeFromSeconds((int)((1.0f / speed * k_thousand)), withZeroPadding) // m/s => s/km.
                : timeFromSeconds((int)((1.0f / speed * k_meters_per_mile)), withZeroPadding)); // m/s => s/mile.
    }
    public static String paceUnit()        { return (isMetric() ? "/ km" : "/ mile"); }

    //-- Speed.
    public static float speedNumberFromMeterPerSecond(float speed)
    {
        // For example, 2.5 m/s metric gives 2.5 / 1000 × 3600 = 9.0 km/h.
        return (isMetric()
                ? (speed / k_thousand)  * k_seconds_per_minute * k_minutes_per_hour // m/s => km/h.
                : (speed / k_meters_per_mile) * k_seconds_per_minute * k_minutes_per_hour);// m/s => mph.
    }
    public static String speedFromMeterPerSecond(float speed)
    {
        // String.format uses the default locale, so the decimal separator may be a comma.
        return (isMetric()
                ? String.format("%.02f", (speed / k_thousand) * k_seconds_per_minute * k_minutes_per_hour) // m/s => km/h.
                : String.format("%.02f", (speed / k_meters_per_mile) * k_seconds_per_minute * k_minutes_per_hour));// m/s => mph.
    }
    public static String speedUnit()        { return (isMetric() ? "km/h" : "mph"); }

    //-- Time.
    public static String timeFromSeconds(double timeInSeconds)
    {
        return timeFromSeconds(timeInSeconds, true);
    }
    public static String timeFromSeconds(double timeInSeconds, boolean withZeroPadding)
    {
        // For example, 125.7 s gives 2 minutes and 5 seconds, which is "02:05". A negative time or
        // 1000 or more minutes gives "--:--".
        int minutes = (int)(timeInSeconds / k_seconds_per_minute);
        int seconds = (int)(timeInSeconds - (minutes * k_seconds_per_minute));
        return (timeInSeconds >= 0 && minutes < k_thousand
                ? String.format((withZeroPadding? "%02d:%02d" : "%d:%02d"), minutes, seconds)
                : "--:--");
    }
    public static String timeFromMilliseconds(long timeInMilliseconds)
    {
        // Integer division drops the milliseconds first, so 1999 ms is shown as 1 second.
        return UnitHelper.timeFromSeconds(timeInMilliseconds / k_milliseconds_per_second);
    }
    public static String timeWithHourFromSeconds(double timeInSeconds)
    {
        // For example, 3725 s gives 62 minutes and 5 seconds, then 1 hour and 2 minutes, which is
        // " 1:02:05"; %2d pads a one-digit hour with a space.
        int minutes = (int) (timeInSeconds / k_seconds_per_minute);
        int seconds = (int) (timeInSeconds - (minutes * k_seconds_per_minute));
        int hours = minutes / k_minutes_per_hour;
        minutes = minutes % k_minutes_per_hour;
        // Under one hour, the hour field is left out entirely.
        return (timeInSeconds >= 0 && hours < k_thousand
                ? hours > 0 ? String.format("%2d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds)
                : "--:--");
    }

    public static String prettyTimeFromMilliseconds(long timeInMilliseconds)
    {
        // Divides by 1000.0, so fractional seconds reach prettyTimeFromSeconds, unlike
        // timeFromMilliseconds.
        return prettyTimeFromSeconds(timeInMilliseconds / 1000.0);
    }
    public static String prettyTimeFromSeconds(double timeInSeconds)
    {
        int minutes = (int)(timeInSeconds / k_seconds_per_minute);
        int seconds = (int)(timeInSeconds - (minutes * k_seconds_per_minute));
        // For example, 75 s gives "1' 15\"" and 45 s gives "45\"". There is no range check here.
        return minutes > 0
                ? String.format("%d' %02d\"", minutes, seconds)
                : String.format("%d\"", seconds);
    }

    //-- Distance.
    public static float distanceNumberFromMeter(float distance)
    {
        // For example, 5000 m gives 5.0 km or about 3.107 miles.
        return isMetric() ? distance / k_thousand : distance / k_meters_per_mile;
    }

    public static String distanceFromMeter(float distance)
    {
        return String.format("%.01f", distanceNumberFromMeter(distance)); // from m to km / mi.
    }

    public static String distanceFromMeter(float distance, int numberOfDecimals)
    {
        // numberOfDecimals is placed into the format pattern, so 2 gives "%.2f". It must not be
        // negative.
        return String.format("%." + String.valueOf(numberOfDecimals) + "f", distanceNumberFromMeter(distance)); // from m to km / mi.
    }

    public static String distanceUnit()         { return (isMetric() ? "km" : "miles"); }
    public static String distanceUnitShort()    { return (isMetric() ? "km" : "mi"); }

    public static String distanceNumberMatchVoice(float meters, int numberOfDecimals) {
        // Below the threshold, the meters are truncated to a whole number, so 950.6 m metric gives
        // "950". Above it, 1500 m with 1 decimal gives "1.5".
        return isMetric()
                ? meters < METRIC_FALLBACK_TO_METER
                    ? String.format("%d", (long)(meters))
                    : distanceFromMeter(meters, numberOfDecimals)
                : meters < IMPERIAL_FALLBACK_TO_METER
                    ? String.format("%d", (long)(meters))
                    : distanceFromMeter(meters, numberOfDecimals);
    }

    public static String distanceUnitMatchVoice(float meters) {
        // Uses the same thresholds as distanceNumberMatchVoice and must stay in step with it, or
        // the number and unit will disagree.
        return isMetric()
                ? (meters < METRIC_FALLBACK_TO_METER
                        ? "meters" : "km" )
                : (meters < IMPERIAL_FALLBACK_TO_METER
                        ? "meters" : "miles" );
    }

    public static String rangeOfMotion(float range) { return String.format("%.0f°", range); }

    public static String cadenceUnit() { return "steps/min"; }

    // --Elevation.
    public static float elevationFromMeter(float elevation)     { return (!isMetric() ? (elevation * k_meter_to_feet) : elevation); } // from m to ft.
    public static String elevationUnitShort() { return (isMetric() ? "m" : "ft"); }
    public static String elevationUnit()      { return (isMetric() ? "meters" : "feet"); }

    public static String ordinalSuffixForNumber(int number) {
        // The tens digit rules out 11–13: 11 gives "th", 21 gives "st", 112 gives "th". A negative
        // input yields negative digits and so "th".
        int units = number % 10;
        int tens = (number / 10) % 10;
        return units == 1 && tens != 1 ? "st"
             : units == 2 && tens != 1 ? "nd"
             : units == 3 && tens != 1 ? "rd"
             :                           "th";
    };

}
