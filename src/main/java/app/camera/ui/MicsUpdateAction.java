/*
 * Turns each emitted device map into the adapter's list and, for the matching screen, sets its
 * current-input label from the view model's deviceManager. The value must be a Map or null, and
 * null clears the list.
 */
package app.camera.ui;

import androidx.fragment.app.Fragment;

import adapters.ItemListAdapter;

import app.device.DeviceEntry;
import app.recorder.ui.RecordingFragment;

import com.milelia.security.viewmodels.MicsViewModel;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer body of a microphone list: each new map of input devices (id to entry) is shown in the
 * list's adapter. Kind 0 is the camera screen (whose title also shows the current input), kind 1
 * the recorder screen.
 */
public class MicsUpdateAction implements Function1<Object, Unit> {
    public final MicsViewModel viewModel;
    public final Fragment host;
    public final ItemListAdapter adapter;
    public final int kind;

    public MicsUpdateAction(MicsViewModel viewModel, Fragment host, ItemListAdapter adapter, int kind) {
        this.viewModel = viewModel;
        this.host = host;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        Map<?, ?> devices = (Map<?, ?>) value;
        // A fresh ArrayList of the map's values is submitted in the map's iteration order; the
        // keys are dropped.
        adapter.submitList(devices != null ? new ArrayList<Object>(devices.values()) : new ArrayList<>());
        // The label is set only when kind and host type agree; any other pair updates the list
        // alone.
        if (kind == 0 && host instanceof CameraFragment) {
            CameraFragment fragment = (CameraFragment) host;
            DeviceEntry current = viewModel.deviceManager.currentInput;
            // A null binding skips the label; a missing input or a missing name shows an empty
            // label.
            if (fragment.binding != null) {
                fragment.binding.titleText.setText(current != null && current.name != null ? current.name : "");
            }
        } else if (kind == 1 && host instanceof RecordingFragment) {
            RecordingFragment fragment = (RecordingFragment) host;
            DeviceEntry current = viewModel.deviceManager.currentInput;
            if (fragment.binding != null) {
                fragment.binding.micName.setText(current != null && current.name != null ? current.name : "");
            }
        }
        return Unit.INSTANCE;
    }
}
