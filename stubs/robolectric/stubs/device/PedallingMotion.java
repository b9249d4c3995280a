/*
 * Stand-in for a rider's ankle motion as the motion sensor (stubs.device.SensorDevice) measures it:
 * the samples of a foot pedalling at a given cadence, 50 per second. The foot swings about the
 * sensor's x axis once per pedal turn (gyroscope x a sine at the cadence); gravity stays on z.
 * Units: stubs.nativecore.SensorSample raw units (stubs.nativecore.SensorPipeline scales them).
 */
package stubs.device;

import stubs.nativecore.SensorSample;

public class PedallingMotion {
    public static final int RATE_HZ = 50;
    /** Peak swing of the foot: 120 degree/s in raw gyro units. */
    static final int SWING = 1968;

    private final float mRpm;
    private long mTimeMs;

    /** rpm 0 gives a foot at rest. */
    public PedallingMotion(float rpm) {
        mRpm = rpm;
    }

    /** The samples of the next ms of motion (device time continues from the last call). */
    public SensorSample[] next(long ms) {
        // Calls under 20 ms yield no sample and lose that time, unlike a real sensor clock.
        int n = (int) (ms * RATE_HZ / 1000);
        SensorSample[] samples = new SensorSample[n];
        for (int i = 0; i < n; i++) {
            double turns = mTimeMs / 60_000.0 * mRpm;
            short swing = (short) Math.round(SWING * Math.sin(2 * Math.PI * turns));
            short lift = (short) Math.round(400 * Math.cos(2 * Math.PI * turns) * (mRpm > 0 ? 1 : 0));
            samples[i] = new SensorSample(mTimeMs, new short[] {0, lift, 4096}, new short[] {swing, 0, 0},
                    new short[] {200, 0, -300});
            mTimeMs += 1000 / RATE_HZ;
        }
        return samples;
    }
}
