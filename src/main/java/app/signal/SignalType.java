package app.signal;

/**
 * Each constant carries a fixed string in value that differs from its constant name.
 */
public enum SignalType {

    DEVICE_CONNECTED("d_connected"),
    DEVICE_DISCONNECTED("d_disconnected"),
    ZOOM_VALUE("zoom_value"),
    FLASHLIGHT_VALUE("flashlight_value");

    public final String value;

    SignalType(String str) {
        this.value = str;
    }
}
