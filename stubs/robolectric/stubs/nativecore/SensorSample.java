/*
 * Stand-in for the native core's device part (the C++ "bridge" library is not here): the sample
 * format of the sensor's data notifications, shared by the native-core stand-in (which decodes)
 * and the sensor-device stand-in in stubs.device (which encodes).
 * One sample is 22 bytes, little-endian: uint32 timestamp (ms), 3 x int16 accelerometer,
 * 3 x int16 gyroscope, 3 x int16 magnetometer (raw sensor units). A notification carries one or
 * more whole samples.
 */
package stubs.nativecore;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class SensorSample {
    public static final int SIZE = 22;

    public final long timestampMs;
    public final short[] accel;
    public final short[] gyro;
    public final short[] magnet;

    public SensorSample(long timestampMs, short[] accel, short[] gyro, short[] magnet) {
        this.timestampMs = timestampMs & 0xFFFFFFFFL;
        this.accel = accel.clone();
        this.gyro = gyro.clone();
        this.magnet = magnet.clone();
    }

    public byte[] encode() {
        ByteBuffer b = ByteBuffer.allocate(SIZE).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt((int) timestampMs);
        for (short[] v : new short[][] {accel, gyro, magnet}) {
            for (int i = 0; i < 3; i++) {
                b.putShort(v[i]);
            }
        }
        return b.array();
    }

    /** Decodes every whole sample in value; trailing bytes that do not make a sample are ignored. */
    public static List<SensorSample> decodeAll(byte[] value) {
        List<SensorSample> samples = new ArrayList<>();
        if (value == null) {
            return samples;
        }
        ByteBuffer b = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN);
        while (b.remaining() >= SIZE) {
            long ts = b.getInt() & 0xFFFFFFFFL;
            short[][] v = new short[3][3];
            for (int k = 0; k < 3; k++) {
                for (int i = 0; i < 3; i++) {
                    v[k][i] = b.getShort();
                }
            }
            samples.add(new SensorSample(ts, v[0], v[1], v[2]));
        }
        return samples;
    }

    @Override
    public String toString() {
        return "t=" + timestampMs + " acc=" + java.util.Arrays.toString(accel) + " gyro="
                + java.util.Arrays.toString(gyro) + " mag=" + java.util.Arrays.toString(magnet);
    }
}
