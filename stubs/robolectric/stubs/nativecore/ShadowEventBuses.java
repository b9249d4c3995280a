/*
 * Stand-in for the native core's event registration (the C++ "bridge" library is not here): the
 * nativeRegisterHandler / nativeUnregisterHandler natives of the event buses the app listens to,
 * one shadow each (Robolectric shadows one class per shadow), all kept in NativeEvents.
 * Registered in src/test/resources/robolectric.properties (shadows=, as ShadowEventBuses$<Name>).
 */
package stubs.nativecore;

import cc.moov.androidbridge.events.BleBluetoothFaultyEvent;
import cc.moov.androidbridge.events.BleDeviceButtonClickEvent;
import cc.moov.androidbridge.events.BleDeviceConnectionTimeoutEvent;
import cc.moov.androidbridge.events.DeviceRawDataEvent;
import cc.moov.androidbridge.events.LocationUpdateFiltered;
import cc.moov.androidbridge.events.SensorPipelineOutputEvent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class ShadowEventBuses {

    @Implements(BleBluetoothFaultyEvent.class)
    public static class BluetoothFaulty {
        @Implementation
        protected static void nativeRegisterHandler() {
            NativeEvents.register(BleBluetoothFaultyEvent.class);
        }

        @Implementation
        protected static void nativeUnregisterHandler() {
            NativeEvents.unregister(BleBluetoothFaultyEvent.class);
        }
    }

    @Implements(BleDeviceButtonClickEvent.class)
    public static class ButtonClick {
        @Implementation
        protected static void nativeRegisterHandler() {
            NativeEvents.register(BleDeviceButtonClickEvent.class);
        }

        @Implementation
        protected static void nativeUnregisterHandler() {
            NativeEvents.unregister(BleDeviceButtonClickEvent.class);
        }
    }

    @Implements(BleDeviceConnectionTimeoutEvent.class)
    public static class ConnectionTimeout {
        @Implementation
        protected static void nativeRegisterHandler() {
            NativeEvents.register(BleDeviceConnectionTimeoutEvent.class);
        }

        @Implementation
        protected static void nativeUnregisterHandler() {
            NativeEvents.unregister(BleDeviceConnectionTimeoutEvent.class);
        }
    }

    @Implements(DeviceRawDataEvent.class)
    public static class RawData {
        @Implementation
        protected static void nativeRegisterHandler() {
            NativeEvents.register(DeviceRawDataEvent.class);
        }

        @Implementation
        protected static void nativeUnregisterHandler() {
            NativeEvents.unregister(DeviceRawDataEvent.class);
        }
    }

    @Implements(LocationUpdateFiltered.class)
    public static class Location {
        @Implementation
        protected static void nativeRegisterHandler() {
            NativeEvents.register(LocationUpdateFiltered.class);
        }

        @Implementation
        protected static void nativeUnregisterHandler() {
            NativeEvents.unregister(LocationUpdateFiltered.class);
        }
    }

    @Implements(SensorPipelineOutputEvent.class)
    public static class SensorPipelineOutput {
        @Implementation
        protected static void nativeRegisterHandler() {
            NativeEvents.register(SensorPipelineOutputEvent.class);
        }

        @Implementation
        protected static void nativeUnregisterHandler() {
            NativeEvents.unregister(SensorPipelineOutputEvent.class);
        }
    }
}
