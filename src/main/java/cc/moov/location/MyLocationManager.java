package cc.moov.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Single process-wide instance. init must run before start or isGpsEnabled. Between start and
 * stop, every GPS fix goes to native code, which filters it and sends LocationUpdateFiltered
 * events.
 */
public class MyLocationManager implements LocationListener {
    private static MyLocationManager sInstance = new MyLocationManager();
    private LocationManager          mLocationManager;

    public static MyLocationManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Asks for every fix the GPS provider has. Starting again replaces the earlier request.
     */
    public void start() {
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
    }

    public void stop() {
        mLocationManager.removeUpdates(this);
    }

    public boolean isGpsEnabled() {
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Time in ms since 1970, degrees, metres, metres per second and degrees east of north.
        nativeOnLocationChanged(location.getTime(), location.getLatitude(), location.getLongitude(),
                location.getAltitude(), location.getSpeed(), location.getBearing(), location.getAccuracy());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    // Native Methods
    private static native void nativeOnLocationChanged(long time, double latitude, double longitude,
            double altitude, float speed, float bearing, float accuracy);
}
