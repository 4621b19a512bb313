/*
 * Turns device events into audio routing for the camera hearing-aid view model. Each event type is
 * acted on only by the instance of the matching kind. Both bind overloads are public, so a caller
 * can also apply a value directly.
 */
package app.recorder.jobs;

import android.media.AudioManager;
import android.media.AudioRecord;

import app.device.DeviceEntry;
import app.util.DeviceListener;
import capture.AudioCaptureState;
import com.milelia.security.viewmodels.CameraHearingAidViewModel;

/**
 * The camera hearing-aid screen's listener on AudioDeviceManager.
 * Kind 0 sits in selectionListeners: the chosen input becomes the
 * microphone the session captures from. Kind 1 sits in inputListeners: the device state picks the
 * route, nonzero flags MODE_NORMAL with the speakerphone on, zero MODE_IN_COMMUNICATION with it off.
 * bind applies the current value once. It reads the view model's recorderSession and audioManager
 * fields, as CameraFragment does (@JvmField there).
 */
public final class DeviceChangeListener implements DeviceListener {
    public final int kind;
    public final CameraHearingAidViewModel viewModel;

    public DeviceChangeListener(int kind, CameraHearingAidViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public void bind(DeviceEntry entry) {
        Object source = viewModel.recorderSession.engine.source;
        // Only an AudioCaptureState source has an AudioRecord to route. Any other source is left
        // alone, and so is a capture whose record is null.
        if (source instanceof AudioCaptureState) {
            AudioRecord record = ((AudioCaptureState) source).audioRecord;
            // A null entry passes null, which clears the preferred device so the system picks one.
            if (record != null) record.setPreferredDevice(entry != null ? entry.info : null);
        }
    }

    public void bind(int flags) {
        AudioManager audio = viewModel.audioManager;
        if (flags != 0) {
            audio.setMode(AudioManager.MODE_NORMAL);
            audio.setSpeakerphoneOn(true);
        } else {
            audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audio.setSpeakerphoneOn(false);
        }
    }

    @Override
    public void onDeviceSelected(DeviceEntry entry) {
        if (kind == 0) bind(entry);
    }

    @Override
    public void onDeviceStateChanged(int state) {
        // Kind 0 ignores state changes, just as kind 1 ignores selections.
        if (kind == 1) bind(state);
    }
}
