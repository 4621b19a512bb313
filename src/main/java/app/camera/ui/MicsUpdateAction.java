package app.camera.ui;

import adapters.MediaItem;

import app.device.DeviceEntry;
import app.recorder.ui.RecordingFragment;

import com.milelia.security.databinding.RecordingFragmentBinding;
import com.milelia.security.viewmodels.MicsViewModel;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: the recording screen's microphone list. Each map of microphones the view model publishes
 * fills the adapter's rows, and the name of the microphone in use is shown again.
 */
public final class MicsUpdateAction implements Function1<Object, Unit> {
    public final MicsViewModel viewModel;
    public final RecordingFragment fragment;
    public final MediaItem adapter;
    public final int kind;

    public MicsUpdateAction(MicsViewModel viewModel, RecordingFragment fragment, MediaItem adapter, int kind) {
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object devices) {
        Map<?, ?> map = (Map<?, ?>) devices;
        adapter.submitList(map == null ? new ArrayList<>() : new ArrayList<Object>(map.values()));
        RecordingFragmentBinding binding = fragment.binding;
        if (binding != null) {
            DeviceEntry current = viewModel.deviceManager.currentInput;
            String name = current == null ? null : current.name;
            binding.micName.setText(name == null ? "" : name);
        }
        return Unit.INSTANCE;
    }
}
