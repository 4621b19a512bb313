package app.device;

import android.media.AudioDeviceInfo;

/**
 * One audio device the system reports, keyed in AudioDeviceManager2's maps by its id.
 */
public final class DeviceEntry {
    public final int id;
    public final AudioDeviceInfo info;

    public DeviceEntry(AudioDeviceInfo info) {
        this.info = info;
        this.id = info.getId();
    }
}
