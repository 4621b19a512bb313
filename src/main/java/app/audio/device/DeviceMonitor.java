/*
 * Keeps a shared manager's input and output device maps in step with the system's audio devices.
 * The constructor and both system callbacks follow the same order. First they update the id-keyed
 * maps. Then they pick the saved or fallback default devices. Last, they push the maps to the
 * registered view-model callbacks. All state lives in the manager's fields, which these methods
 * read and write.
 */
package app.audio.device;

import app.util.DeviceListener;

import android.content.SharedPreferences;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.milelia.security.viewmodels.MicsViewModel;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

import app.device.DeviceEntry;

public final class DeviceMonitor extends AudioDeviceCallback {


    public final AudioDeviceManager manager;

    public DeviceMonitor(AudioDeviceManager manager) {
        this.manager = manager;  // Initialize the field

        // Add initial devices
        AudioDeviceInfo[] diList = manager.audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
        Intrinsics.checkNotNull(diList);
        // The maps must be filled before selection, because selection looks devices up by id in
        // them.
        addDevices(diList);

        // Select default devices
        selectDefaultDevices();

        // Publish initial state
        publishDevices();
    }

    // True if an entry of the map has the same id as the given device
    public static boolean containsDevice(DeviceEntry device, TreeMap<Integer, DeviceEntry> list) {
        if (device != null) {
            if (!(list.values() instanceof Collection) || !list.values().isEmpty()) {
                Iterator it = list.values().iterator();
                // Walks the values in ascending key order and stops at the first entry whose id
                // equals the given device's id; a null device or an empty map gives false.
                do {
                    if (!it.hasNext()) {
                        return false;
                    }
                } while (((DeviceEntry) it.next()).id != device.id);
                return true;
            }
        }
        return false;
    }

    // Id of the first device of the given type, or -1 if there is none
    public static int findDeviceIdByType(TreeMap<Integer, DeviceEntry> list, int deviceType) {
        Object obj;
        // TreeMap iterates by ascending id, so with built-in mics under keys 3 and 7 the one under
        // 3 is returned.
        Iterator it = list.values().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((DeviceEntry) obj).info.getType() == deviceType) {
                break;
            }
        }
        DeviceEntry entry = (DeviceEntry) obj;
        if (entry != null) {
            AudioDeviceInfo deviceInfo = entry.info;
            if (deviceInfo != null) {
                return deviceInfo.getId();
            }
        }
        return -1;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        Intrinsics.checkNotNullParameter(addedDevices, "addedDevices");
        addDevices(addedDevices);
        selectDefaultDevices();
        publishDevices();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        Intrinsics.checkNotNullParameter(removedDevices, "removedDevices");
        for (AudioDeviceInfo audioDevice : removedDevices) {
            // A source is removed only from inputs, and otherwise a sink only from outputs,
            // mirroring how addDevices sorts them.
            if (audioDevice.isSource()) {
                manager.inputsById.remove(Integer.valueOf(audioDevice.getId()));
            } else if (audioDevice.isSink()) {
                manager.outputsById.remove(Integer.valueOf(audioDevice.getId()));
            }
        }
        // Reselecting after removal replaces a saved device that has just disappeared.
        selectDefaultDevices();
        publishDevices();
    }

    public final void addDevices(AudioDeviceInfo[] addedDevices) {
        for (AudioDeviceInfo audioDevice : addedDevices) {
            // The earpiece id is recorded before the supported-type filter, so it is kept even
            // when earpieces are not a supported type.
            if (audioDevice.getType() == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                manager.earpieceId = audioDevice.getId();
            }
            if (!manager.supportedTypes.contains(audioDevice.getType())) {
                continue;
            }
            // A device that is both source and sink goes only into inputs, and a repeated id
            // replaces the old entry.
            if (audioDevice.isSource()) {
                manager.inputsById.put(audioDevice.getId(), new DeviceEntry(audioDevice));
            } else if (audioDevice.isSink()) {
                manager.outputsById.put(audioDevice.getId(), new DeviceEntry(audioDevice));
            }
        }
    }

    public final void selectDefaultDevices() {

        // Saved ids default to 0 when nothing is stored.
        int inputId = manager.prefs.getInt("AudioDeviceManager_SP_INPUT", 0);
        int outputId = manager.prefs.getInt("AudioDeviceManager_SP_OUTPUT", 0);

        final DeviceEntry inputDevice = manager.inputsById.get(inputId);
        // currentInput takes the lookup result even when it is null, in which case the fallback
        // below runs.
        manager.currentInput = inputDevice;

        if (!containsDevice(inputDevice, manager.inputsById)) {
            // Falls back to the first built-in mic, or -1 when there is none.
            inputId = findDeviceIdByType(manager.inputsById, AudioDeviceInfo.TYPE_BUILTIN_MIC);
            manager.setInput(inputId);
        }

        final DeviceEntry outputDevice = manager.outputsById.get(outputId);
        manager.selectedOutput = outputDevice;

        if (!containsDevice(outputDevice, manager.outputsById)) {
            outputId = findDeviceIdByType(manager.outputsById, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
            // With no built-in speaker, outputId is -1, selectedOutput becomes null, and -1 is
            // saved.
            manager.selectedOutput = manager.outputsById.get(outputId);

            SharedPreferences.Editor editor = manager.prefs.edit();
            editor.putInt("AudioDeviceManager_SP_OUTPUT", outputId);
            editor.apply();

            DeviceEntry selected = manager.selectedOutput;
            // Route listeners are told only when the fallback runs, not when the saved output is
            // still present.
            for (DeviceListener listener : manager.routeListeners) {
                listener.onOutputChanged(selected);
            }
        }
    }

    public final void publishDevices() {
        for (MicsViewModel callback : manager.inputCallbacks) {
            // Each callback gets a map built by toMap rather than the live TreeMap.
            callback.onMapChanged(MapsKt.toMap(manager.inputsById));
        }

        for (MicsViewModel callback : manager.outputCallbacks) {
            callback.onMapChanged(MapsKt.toMap(manager.outputsById));
        }
    }




}
