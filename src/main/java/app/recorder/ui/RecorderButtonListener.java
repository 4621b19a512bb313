/*
 * Handles clicks for the recording screen, where one listener class serves many buttons: the
 * action index fixed at construction picks a switch branch in onClick. Each branch works through
 * state owned by the fragment, either its recorderViewModel (posting to selectedEffectFlow or
 * settingsPanelFlow, toggling recording, or pausing and renaming through recorderController) or
 * its binding (showing or hiding layoutAllMics and disabling actionButton). The binding must be
 * non-null when a click arrives, because checkNotNull throws otherwise. A null recorderViewModel
 * ends in throwUninitializedPropertyAccessException.
 */
package app.recorder.ui;

import android.content.Context;
import android.view.View;

import com.milelia.security.databinding.RecordingFragmentBinding;
import app.model.RecordSource;
import app.util.CommonUtils;

import com.milelia.security.viewmodels.RecorderViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

public final class RecorderButtonListener implements View.OnClickListener {

    /**
     * Values 0 to 9 pick a named case; any other value, including negatives, falls to default and
     * posts 1.
     */
    public final int action;
    public final RecordingFragment fragment;

    public RecorderButtonListener(RecordingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // i and i2 double as the values posted to selectedEffectFlow. Cases 1 and 2 post 2 and 3, case 9
        // posts 0, and default posts i2's initial 1.
        int i = 0;
        int i2 = 1;
        // The fragment is captured at construction and read afresh on every click, so view-model
        // or binding changes made after creation are seen.
        RecordingFragment recordingFragment = this.fragment;
        switch (this.action) {
            case 0:
                recordingFragment.toggleRecording();
                return;
            case 1:
                RecorderViewModel recorderViewModel = recordingFragment.recorderViewModel;
                if (recorderViewModel != null) {
                    i = 2;
                    Integer valueOf = Integer.valueOf(i);
                    recorderViewModel.selectedEffectFlow.setValue(valueOf);
                    return;
                }
                // In cases 1, 2, 9 and default the method returns if throwUninitializedPropertyAccessException does. Cases 4, 6, 7 and 8
                // throw instead.
                Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
                return;
            case 2:
                RecorderViewModel recorderViewModel2 = recordingFragment.recorderViewModel;
                if (recorderViewModel2 != null) {
                    i = 3;
                    Integer valueOf = Integer.valueOf(i);
                    recorderViewModel2.selectedEffectFlow.setValue(valueOf);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
                return;
            case 3:
                // Case 3 always hides the panel whatever its current state, unlike case 5, which
                // toggles it.
                RecordingFragmentBinding binding = recordingFragment.binding;
                Intrinsics.checkNotNull(binding);
                View view2 = binding.layoutAllMics;
                Intrinsics.checkNotNullExpressionValue(view2, "layoutAllMics");
                view2.setVisibility(View.GONE);
                return;
            case 4:
                RecorderViewModel recorderViewModel3 = recordingFragment.recorderViewModel;
                if (recorderViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
                    throw null;
                }
                // Posts the inverse of settingsPanelShown's current value, so each click flips it.
                Boolean bool = !((Boolean) recorderViewModel3.settingsPanelShown.getValue());
                // The cast unboxes settingsPanelShown, so the posted value is the negation of the
                // state read at click time, not a stored copy.
                recorderViewModel3.settingsPanelFlow.setValue(bool);
                return;
            case 5:
                RecordingFragmentBinding binding2 = recordingFragment.binding;
                Intrinsics.checkNotNull(binding2);
                View view3 = binding2.layoutAllMics;
                Intrinsics.checkNotNullExpressionValue(view3, "layoutAllMics");
                RecordingFragmentBinding binding3 = recordingFragment.binding;
                Intrinsics.checkNotNull(binding3);
                View view4 = binding3.layoutAllMics;
                Intrinsics.checkNotNullExpressionValue(view4, "layoutAllMics");
                // Traced: a VISIBLE panel leaves i2 at 1 and becomes GONE; an INVISIBLE or GONE
                // panel sets i2 to 0 and becomes VISIBLE.
                if (view4.getVisibility() != View.VISIBLE) {
                    i2 = 0;
                }
                view3.setVisibility(i2 == 0 ? View.VISIBLE : View.GONE);
                return;
            case 6:
                RecorderViewModel recorderViewModel4 = recordingFragment.recorderViewModel;
                if (recorderViewModel4 != null) {
                    recorderViewModel4.toggleRecording();
                    RecordingFragmentBinding binding4 = recordingFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    // The button is disabled only after toggleRecording has been called, and
                    // through a binding read again from the fragment rather than binding2 or
                    // binding3.
                    binding4.actionButton.setEnabled(false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
                throw null;
            case 7:
                RecorderViewModel recorderViewModel5 = recordingFragment.recorderViewModel;
                if (recorderViewModel5 != null) {
                    recorderViewModel5.toggleRecording();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
                throw null;
            case 8:
                RecorderViewModel recorderViewModel6 = recordingFragment.recorderViewModel;
                if (recorderViewModel6 != null) {
                    // Pausing comes before renaming, and recorderViewModel is read again before
                    // the rename, so each call needs the field to be set at its own moment.
                    recorderViewModel6.recorderController.pauseRecorder();
                    RecorderViewModel recorderViewModel7 = recordingFragment.recorderViewModel;
                    if (recorderViewModel7 != null) {
                        // requireContext throws if the fragment is not attached to a context, so
                        // the rename can fail after the pause has already run.
                        Context requireContext = recordingFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        // The new name is built for RecordSource.AUDIO from the fragment's context
                        // and passed to setRecordName as the title.
                        String buildRecordingName = CommonUtils.buildRecordingName(requireContext, RecordSource.AUDIO);
                        Intrinsics.checkNotNullParameter(buildRecordingName, "title");
                        recorderViewModel7.recorderController.setRecordName(buildRecordingName);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
                throw null;
            case 9:
                RecorderViewModel recorderViewModel8 = recordingFragment.recorderViewModel;
                if (recorderViewModel8 != null) {
                    i2 = 0;
                    Integer valueOf = Integer.valueOf(i2);
                    recorderViewModel8.selectedEffectFlow.setValue(valueOf);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
                return;
            default:
                RecorderViewModel recorderViewModel9 = recordingFragment.recorderViewModel;
                if (recorderViewModel9 != null) {
                    Integer valueOf = Integer.valueOf(i2);
                    recorderViewModel9.selectedEffectFlow.setValue(valueOf);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
                return;
        }
    }
}
