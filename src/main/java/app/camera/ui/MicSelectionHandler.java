/*
 * Handles a microphone picked from a list. It makes that device the active input and publishes a
 * fresh map of inputs so the view model state shows the choice. Kind 0 stops there. Any other kind
 * also restarts the recorder's native audio streams with the chosen device id. Both paths work
 * through the view model's device manager and its audio recorder.
 */
package app.camera.ui;

import app.audio.device.AudioDeviceManager;
import kotlin.collections.MapsKt;
import app.device.DeviceEntry;
import app.recorder.AudioRecorder;

import com.milelia.security.viewmodels.MicsViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.Map;

public final class MicSelectionHandler implements Function1 {
    public final int kind;
    public final MicsViewModel viewModel;

    public MicSelectionHandler(MicsViewModel micsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = micsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DeviceEntry mic = (DeviceEntry) obj;
        switch (kind) {
            case 0: {
                // A null mic throws here, before any input or state is changed.
                Intrinsics.checkNotNullParameter(mic, "mic");
                MicsViewModel micsViewModel = this.viewModel;
                if (mic != null) {
                    AudioDeviceManager audioDevices = micsViewModel.deviceManager;
                    audioDevices.setInput(mic.id);
                    // toMap copies inputsById, so the published value does not change when the
                    // manager's own map changes later.
                    Map map = MapsKt.toMap(audioDevices.inputsById);
                    micsViewModel.micsState.setValue(map);
                }
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(mic, "mic");
                MicsViewModel micsViewModel = this.viewModel;
                if (mic != null) {
                    AudioDeviceManager audioDevices = micsViewModel.deviceManager;
                    audioDevices.setInput(mic.id);
                    Map map = MapsKt.toMap(audioDevices.inputsById);
                    micsViewModel.micsState.setValue(map);
                }
                if (mic == null) return Unit.INSTANCE;
                int id = mic.id;
                AudioRecorder mediaCatalog = micsViewModel.mediaCatalog;
                // The earpiece id and flags come from the recorder's own device manager, read
                // separately from the view model's deviceManager used above.
                AudioDeviceManager ownVoiceSettings = mediaCatalog.deviceManager;
                // The earpiece id is passed only when the device flags are 0; otherwise 0 is passed.
                int earpieceId = ownVoiceSettings.deviceFlags != 0 ? 0 : ownVoiceSettings.earpieceId;
                // Example: mic id 5 with flags 0 and earpiece id 2 restarts with (5, 2). Any
                // nonzero flags give (5, 0).
                mediaCatalog.bridge.nativeRestartStreams(id, earpieceId);
                return Unit.INSTANCE;
            }
        }
    }
}
