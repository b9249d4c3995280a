package cc.moov.ble.event;

/**
 * Posted on the default bus when a GATT link goes up or down.
 */
public class BleConnectionChangeEvent {
    private final boolean mConnected;

    public BleConnectionChangeEvent(boolean connected) {
        mConnected = connected;
    }

    public boolean isConnected() {
        return mConnected;
    }

    /**
     * Always the opposite of isConnected; both read the one flag.
     */
    public boolean isDisconnected() {
        return !mConnected;
    }
}
