package cc.moov.ble.event;

/**
 * Posted on the default bus when the scan has seen a sensor.
 */
public class BleScanEvent {
}
