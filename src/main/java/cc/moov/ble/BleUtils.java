/*
 * Installs the native core's UUID helper and device-event handler, and converts between UUIDs,
 * address strings and the byte arrays the native core uses; device callbacks become bus events on
 * the main thread.
 */
package cc.moov.ble;

import android.os.Handler;
import android.os.Looper;

import cc.moov.androidbridge.BleBridge;
import cc.moov.androidbridge.DeviceManagerBridge;
import cc.moov.ble.event.DeviceBatteryUpdateEvent;
import cc.moov.ble.event.DeviceTotallyConnectedEvent;
import cc.moov.ble.event.DeviceUpdateEvent;
import cc.moov.event.EventBusFactory;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Installs the bridge handlers the native core needs besides the GATT transport, and converts
 * identifiers: UUIDs are 16 bytes, most significant first; a device is named by the 6 bytes of its
 * address.
 */
public class BleUtils {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void init() {
        BleBridge.setUuidUtilHandler(new BleBridge.UuidUtilHandler() {
            @Override
            public byte[] uuidBytesFromString(String uuidString) {
                return uuidToBytes(UUID.fromString(uuidString));
            }

            @Override
            public byte[] uuidBytesRandom() {
                return uuidToBytes(UUID.randomUUID());
            }
        });

        // Native may call from any thread; subscribers touch views, so events go out on the main
        // thread.
        DeviceManagerBridge.setDeviceManagerBridgeHandler(new DeviceManagerBridge.DeviceManagerBridgeHandler() {
            @Override
            public void onDeviceUpdate(int centralDeviceId) {
                postOnMainThread(new DeviceUpdateEvent(centralDeviceId));
            }

            @Override
            public void onBatteryUpdate(int centralDeviceId, int batteryValue) {
                postOnMainThread(new DeviceBatteryUpdateEvent(centralDeviceId));
            }

            @Override
            public void onTotallyConnected(int centralDeviceId) {
                postOnMainThread(new DeviceTotallyConnectedEvent(centralDeviceId));
            }
        });
    }

    /**
     * The event object is captured and posted later, so the caller must not change it after this
     * call.
     */
    static void postOnMainThread(final Object event) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventBusFactory.getDefaultBus().post(event);
            }
        });
    }

    /**
     * Big-endian, ByteBuffer's default: 00112233-4455-6677-8899-aabbccddeeff gives bytes 0x00,
     * 0x11, ..., 0xFF in the string's order.
     */
    static byte[] uuidToBytes(UUID uuid) {
        return ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits())
                .putLong(uuid.getLeastSignificantBits()).array();
    }

    /**
     * Reads the first 16 bytes back as two big-endian longs; fewer than 16 bytes throws
     * BufferUnderflowException, and extra bytes are ignored.
     */
    static UUID bytesToUuid(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    /**
     * "AA:BB:CC:DD:EE:FF" to {0xAA, ..., 0xFF}.
     */
    static byte[] addressToBytes(String address) {
        // Each colon-separated part is parsed as hex and cast to a byte, so "0A:FF" gives {10,
        // -1}; a part above FF keeps only its low 8 bits, and a non-hex part throws
        // NumberFormatException.
        String[] parts = address.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    static String bytesToAddress(byte[] bytes) {
        StringBuilder address = new StringBuilder();
        for (byte b : bytes) {
            if (address.length() > 0) {
                address.append(':');
            }
            // Masking with 0xFF stops negative bytes from printing sign-extended, so -1 prints as
            // FF.
            address.append(String.format("%02X", b & 0xFF));
        }
        return address.toString();
    }
}
