/*
 * Stand-in for the native core's sensor pipeline (the C++ "bridge" library is not here): it
 * listens to the samples the device part decodes from a connected sensor's data notifications
 * (NativeDeviceManager.addSampleListener) and, for each sample,
 *  - hands a DeviceRawDataEvent (the gyro as the sensor quantizes it) and a
 *    SensorPipelineOutputEvent (orientation from the gyro corrected by gravity, rotation,
 *    gravity-free acceleration and velocity, raw values in physical units) to the Java handlers
 *    registered for them (NativeEvents: CentralBus.relayEventInJava while the app listens);
 *  - measures the pedalling cadence (pedal strokes = crossings of the dominant gyro axis) and
 *    gives it to the workout (NativeWorkout).
 * Sensor units (format: SensorSample): accelerometer ACCEL_LSB_PER_G per g, gyroscope
 * GYRO_LSB_PER_DPS per degree/s, magnetometer MAG_UT_PER_LSB microtesla per unit.
 */
package stubs.nativecore;

import cc.moov.androidbridge.events.DeviceRawDataEvent;
import cc.moov.androidbridge.events.SensorPipelineOutputEvent;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public final class SensorPipeline implements NativeDeviceManager.SampleListener {
    public static final float ACCEL_LSB_PER_G = 4096f;
    public static final float GYRO_LSB_PER_DPS = 16.4f;
    public static final float MAG_UT_PER_LSB = 0.15f;
    /** The cadence looks at the last 4 s of samples. */
    static final long CADENCE_WINDOW_MS = 4000;
    /** A stroke swings the dominant axis beyond this (raw units, about 15 degree/s) each way. */
    static final float MIN_SWING = 250;
    private static final float GRAVITY = 9.81f;
    private static final float TILT_GAIN = 1.0f;

    /** The pipeline's state for one sensor. */
    private static final class Track {
        long lastMs = -1;
        float qw = 1, qx, qy, qz;
        float vx, vy, vz;
        final ArrayDeque<short[]> gyro = new ArrayDeque<>();
        final ArrayDeque<Long> gyroMs = new ArrayDeque<>();
        final ArrayDeque<Long> strokes = new ArrayDeque<>();
        int axis = -1;
        int side;
    }

    private final Map<Integer, Track> mTracks = new HashMap<>();

    @Override
    public void onSample(int centralDeviceId, SensorSample s) {
        Track t = mTracks.computeIfAbsent(centralDeviceId, id -> new Track());
        float dt = t.lastMs < 0 ? 0 : Math.max(0, Math.min(0.1f, (s.timestampMs - t.lastMs) / 1000f));
        long stepUs = t.lastMs < 0 ? 0 : (s.timestampMs - t.lastMs) * 1000;
        t.lastMs = s.timestampMs;

        DeviceRawDataEvent.Parameter raw = new DeviceRawDataEvent.Parameter();
        raw.central_device_id = centralDeviceId;
        raw.micro_tick = s.timestampMs * 1000;
        raw.quantized_gyro_x = s.gyro[0];
        raw.quantized_gyro_y = s.gyro[1];
        raw.quantized_gyro_z = s.gyro[2];
        raw.step_size = (int) stepUs;
        NativeEvents.fire(DeviceRawDataEvent.class, raw);

        NativeEvents.fire(SensorPipelineOutputEvent.class, output(centralDeviceId, t, s, dt));
        cadence(t, s);
    }

    private static SensorPipelineOutputEvent.Parameter output(int id, Track t, SensorSample s, float dt) {
        float ax = s.accel[0] / ACCEL_LSB_PER_G, ay = s.accel[1] / ACCEL_LSB_PER_G, az = s.accel[2] / ACCEL_LSB_PER_G;
        float k = (float) Math.toRadians(1 / GYRO_LSB_PER_DPS);
        float gx = s.gyro[0] * k, gy = s.gyro[1] * k, gz = s.gyro[2] * k;

        // orientation: the gyro turns it, the measured gravity pulls its tilt back
        float norm = (float) Math.sqrt(ax * ax + ay * ay + az * az);
        float cx = gx, cy = gy, cz = gz;
        if (norm > 0.5f && norm < 1.5f) {
            float nx = ax / norm, ny = ay / norm, nz = az / norm;
            float vx = 2 * (t.qx * t.qz - t.qw * t.qy);
            float vy = 2 * (t.qw * t.qx + t.qy * t.qz);
            float vz = t.qw * t.qw - t.qx * t.qx - t.qy * t.qy + t.qz * t.qz;
            cx += TILT_GAIN * (ny * vz - nz * vy);
            cy += TILT_GAIN * (nz * vx - nx * vz);
            cz += TILT_GAIN * (nx * vy - ny * vx);
        }
        float h = 0.5f * dt;
        float qw = t.qw + h * (-t.qx * cx - t.qy * cy - t.qz * cz);
        float qx = t.qx + h * (t.qw * cx + t.qy * cz - t.qz * cy);
        float qy = t.qy + h * (t.qw * cy - t.qx * cz + t.qz * cx);
        float qz = t.qz + h * (t.qw * cz + t.qx * cy - t.qy * cx);
        float qn = (float) Math.sqrt(qw * qw + qx * qx + qy * qy + qz * qz);
        t.qw = qw / qn;
        t.qx = qx / qn;
        t.qy = qy / qn;
        t.qz = qz / qn;

        // acceleration in the world frame without gravity, and the velocity it gives (leaking to rest)
        float[] world = rotate(t, ax * GRAVITY, ay * GRAVITY, az * GRAVITY);
        float lx = world[0], ly = world[1], lz = world[2] - GRAVITY;
        float leak = (float) Math.exp(-dt / 2);
        t.vx = (t.vx + lx * dt) * leak;
        t.vy = (t.vy + ly * dt) * leak;
        t.vz = (t.vz + lz * dt) * leak;

        SensorPipelineOutputEvent.Parameter p = new SensorPipelineOutputEvent.Parameter();
        p.outlet_index = 0;
        p.central_device_id = id;
        p.microsecond_tick = s.timestampMs * 1000;
        p.q_w = t.qw;
        p.q_x = t.qx;
        p.q_y = t.qy;
        p.q_z = t.qz;
        p.rotV_x = gx;
        p.rotV_y = gy;
        p.rotV_z = gz;
        p.vel_x = t.vx;
        p.vel_y = t.vy;
        p.vel_z = t.vz;
        p.acc_x = lx;
        p.acc_y = ly;
        p.acc_z = lz;
        p.raw_acc_x = ax;
        p.raw_acc_y = ay;
        p.raw_acc_z = az;
        p.raw_gyro_x = gx;
        p.raw_gyro_y = gy;
        p.raw_gyro_z = gz;
        p.step_time = dt;
        // at rest (still, gravity alone): a point the core may calibrate on
        p.is_calibration_point = Math.abs(norm - 1) < 0.05f && Math.sqrt(gx * gx + gy * gy + gz * gz) < 0.05;
        return p;
    }

    /** Rotates a body-frame vector into the world frame with the track's orientation. */
    private static float[] rotate(Track t, float x, float y, float z) {
        float w = t.qw, a = t.qx, b = t.qy, c = t.qz;
        return new float[] {
            (1 - 2 * (b * b + c * c)) * x + 2 * (a * b - w * c) * y + 2 * (a * c + w * b) * z,
            2 * (a * b + w * c) * x + (1 - 2 * (a * a + c * c)) * y + 2 * (b * c - w * a) * z,
            2 * (a * c - w * b) * x + 2 * (b * c + w * a) * y + (1 - 2 * (a * a + b * b)) * z,
        };
    }

    /**
     * Pedal strokes: the axis of the gyro that swings most over the window crosses its mean
     * twice a turn (with hysteresis). The cadence is the strokes in the window over their span.
     */
    private static void cadence(Track t, SensorSample s) {
        long now = s.timestampMs;
        t.gyro.addLast(s.gyro.clone());
        t.gyroMs.addLast(now);
        while (!t.gyroMs.isEmpty() && now - t.gyroMs.peekFirst() > CADENCE_WINDOW_MS) {
            t.gyroMs.pollFirst();
            t.gyro.pollFirst();
        }
        while (!t.strokes.isEmpty() && now - t.strokes.peekFirst() > CADENCE_WINDOW_MS) {
            t.strokes.pollFirst();
        }
        double[] sum = new double[3];
        double[] sq = new double[3];
        for (short[] g : t.gyro) {
            for (int i = 0; i < 3; i++) {
                sum[i] += g[i];
                sq[i] += (double) g[i] * g[i];
            }
        }
        int n = t.gyro.size();
        int axis = 0;
        double best = -1;
        for (int i = 0; i < 3; i++) {
            double var = sq[i] / n - (sum[i] / n) * (sum[i] / n);
            if (var > best) {
                best = var;
                axis = i;
            }
        }
        if (axis != t.axis) {
            t.axis = axis;
            t.side = 0;
        }
        double swing = Math.max(MIN_SWING, 0.5 * Math.sqrt(Math.max(0, best)));
        double v = s.gyro[axis] - sum[axis] / n;
        int side = v > swing ? 1 : v < -swing ? -1 : 0;
        int strokes = 0;
        if (side != 0 && side != t.side) {
            if (t.side != 0) {
                t.strokes.addLast(now);
                strokes = 1;
            }
            t.side = side;
        }
        float rpm = 0;
        if (t.strokes.size() >= 3) {
            long span = t.strokes.peekLast() - t.strokes.peekFirst();
            if (span > 0) {
                rpm = (t.strokes.size() - 1) / 2f * 60_000f / span;
            }
        }
        NativeWorkout.get().onCadence(rpm, strokes);
    }
}
