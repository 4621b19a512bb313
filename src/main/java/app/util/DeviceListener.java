package app.util;

import app.device.DeviceEntry;

/**
 * Hears AudioDeviceManager's changes: the route state, the chosen input and the output.
 */
public interface DeviceListener {
    default void onDeviceStateChanged(int state) {
    }

    default void onDeviceSelected(DeviceEntry entry) {
    }

    default void onOutputChanged(DeviceEntry entry) {
    }
}
