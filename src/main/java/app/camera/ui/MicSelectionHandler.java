package app.camera.ui;

import app.audio2.AudioDeviceManager2;
import app.collections.MapUtilsKt;
import app.mics.DeviceEntry;
import app.mics.MicInfo;
import app.recorder.AudioRecorder;

import com.milelia.security.viewmodels.MicsViewModel;

import i3.l_2;

import kotlin.jvm.internal.Intrinsics;

import Y2.u_2;

import java.util.Map;

/**
 * Called with the picked DeviceEntry. Kind 0 only changes the selection; any other kind also
 * restarts the native streams.
 */
public final class MicSelectionHandler implements l_2 {
    public final int kind;
    public final MicsViewModel viewModel;

    public MicSelectionHandler(MicsViewModel micsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = micsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DeviceEntry deviceEntry = (DeviceEntry) obj;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(deviceEntry, "mic");
                MicsViewModel micsViewModel = this.viewModel;
                MicInfo mic = deviceEntry.mic;
                // Entries without a MicInfo leave the selection untouched.
                if (mic != null) {
                    AudioDeviceManager2 audioDevices = micsViewModel.audioDevices;
                    audioDevices.selectDevice(mic.id);
                    // Setting a new map from devicesById makes observers see the changed
                    // selection.
                    Map map = MapUtilsKt.toMap(audioDevices.devicesById);
                    micsViewModel.micsLiveData.setValue(map);
                }
                return u_2.a;
            }
            default: {
                Intrinsics.checkNotNullParameter(deviceEntry, "mic");
                MicsViewModel micsViewModel = this.viewModel;
                MicInfo mic = deviceEntry.mic;
                if (mic != null) {
                    AudioDeviceManager2 audioDevices = micsViewModel.audioDevices;
                    audioDevices.selectDevice(mic.id);
                    Map map = MapUtilsKt.toMap(audioDevices.devicesById);
                    micsViewModel.micsLiveData.setValue(map);
                }
                int id = mic.id;
                AudioRecorder mediaCatalog = micsViewModel.mediaCatalog;
                AudioDeviceManager2 ownVoiceSettings = mediaCatalog.ownVoiceSettings;
                // The route device id is passed only when routeMode is 0; any other mode passes 0.
                int inputsById = ownVoiceSettings.routeMode != 0 ? 0 : ownVoiceSettings.routeDeviceId;
                mediaCatalog.bridge.nativeRestartStreams(id, inputsById);
                return u_2.a;
            }
        }
    }
}
