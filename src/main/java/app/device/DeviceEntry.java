/*
 * Copies an AudioDeviceInfo's id and product name at construction. A null product name leaves name
 * null, and a null info fails with NullPointerException when its id is read.
 */
package app.device;

import android.media.AudioDeviceInfo;

/**
 * One audio device the system reports, keyed in AudioDeviceManager's maps by its id; name is the
 * product name shown for it.
 */
public final class DeviceEntry {
    public final int id;
    public final AudioDeviceInfo info;
    public final String name;

    public DeviceEntry(AudioDeviceInfo info) {
        this.info = info;
        this.id = info.getId();
        CharSequence productName = info.getProductName();
        this.name = productName != null ? productName.toString() : null;
    }
}
