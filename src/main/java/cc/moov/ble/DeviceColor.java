package cc.moov.ble;

/**
 * The LED colours a sensor can be given. intValue() is what the LED characteristic holds (one
 * byte); INVALID stands for "not known yet" or "no colour".
 */
public enum DeviceColor {
    BLUE(0, 0xFF0000FF),
    GREEN(1, 0xFF00FF00),
    PURPLE(2, 0xFF8000FF),
    YELLOW(3, 0xFFFFFF00),
    CYAN(4, 0xFF00FFFF),
    /**
     * Fits the one-byte characteristic and stays apart from the colours 0 to 4.
     */
    INVALID(255, 0xFF000000);

    private final int mValue;
    private final int mColor;

    DeviceColor(int value, int color) {
        mValue = value;
        mColor = color;
    }

    /**
     * Any unlisted value gives INVALID, never an exception.
     */
    public static DeviceColor fromInt(int value) {
        for (DeviceColor color : values()) {
            if (color.mValue == value) {
                return color;
            }
        }
        return INVALID;
    }

    public int intValue() {
        return mValue;
    }

    /**
     * ARGB; INVALID is opaque black, which turns the LED off.
     */
    public int toColor() {
        return mColor;
    }
}
