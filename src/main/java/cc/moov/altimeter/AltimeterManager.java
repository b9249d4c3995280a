/*
 * Reads the device's barometric pressure sensor and passes each reading, with an altitude derived
 * from it, to native code through AltimeterBridge. init has to run first with a Context: it looks
 * up the pressure sensor and installs this singleton as the bridge's handler. After that, start
 * and stop register and unregister it as a sensor listener. While it is registered,
 * onSensorChanged runs once per reading.
 */
package cc.moov.altimeter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cc.moov.androidbridge.AltimeterBridge;

public class AltimeterManager implements AltimeterBridge.AltimeterBridgeHandler, SensorEventListener {
    private static AltimeterManager sInstance = new AltimeterManager();
    private SensorManager           mSensorManager;
    /**
     * Null when the device has no pressure sensor, and isAvailable reports exactly that.
     */
    private Sensor                  mSensor;
    private boolean                 mIsRunning;

    public static AltimeterManager getInstance () {
        return sInstance;
    }

    public void init(Context context) {
        mSensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        AltimeterBridge.setAltimeterBridgeHandler(this);
    }

    @Override
    public void start() {
        mIsRunning = true;
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void stop() {
        mIsRunning = false;
        mSensorManager.unregisterListener(this);
    }

    @Override
    public boolean isAvailable() {
        return (mSensor != null);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float millibars_of_pressure = event.values[0];
        // The reference pressure is the standard atmosphere of 1013.25 hPa, not the local
        // sea-level pressure, so the altitude assumes standard conditions.
        float altitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, millibars_of_pressure);
        // The sensor reports hPa (millibars), and dividing by 10 gives the kilopascals the bridge
        // expects; for example, 1013.25 hPa is sent as 101.325 kPa.
        AltimeterBridge.onPressureChanged(millibars_of_pressure/10, altitude);
    }
}
