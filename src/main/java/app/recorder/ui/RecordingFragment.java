/*
 * Drives an audio recording screen built as a Hilt-injected Android fragment. On attach it wraps
 * the host context and runs injection once. onCreateView inflates the layout, checks each required
 * view and stores them in a binding. onViewCreated then takes an activity-scoped RecorderViewModel
 * and a fragment-scoped MicsViewModel, wires click and seek listeners, and launches coroutine
 * observers that last as long as the view. toggleRecording and stopAndFinish act on the recorder
 * through recorderViewModel, so they only work after onViewCreated has set it, and the binding
 * exists only between onCreateView and onDestroyView.
 */
package app.recorder.ui;

import adapters.ItemListAdapter;
import app.camera.coroutines.BackPressCallback;
import app.camera.ui.MicSelectionHandler;
import app.di.FragmentComponentImpl;
import app.util.CommonUtils;
import com.milelia.security.databinding.RecordingFragmentBinding;
import com.milelia.security.R;
import app.device.DeviceEntry;
import app.model.RecordSource;
import app.records.RecordsRepository;
import recording.RecorderState;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.milelia.security.presentation.custom.CustomVerticalSeekBar;
import com.milelia.security.viewmodels.MicsViewModel;
import com.milelia.security.viewmodels.RecorderViewModel;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt treats the annotated fragment as an injection entry point; Hilt also requires the activity
 * hosting it to be an entry point.
 */
@AndroidEntryPoint
public final class RecordingFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Set at the end of onCreateView and reset to null in onDestroyView; any use outside that
     * window fails with a NullPointerException, either directly or from the checkNotNull calls in
     * onViewCreated.
     */
    public RecordingFragmentBinding binding;
    /**
     * Assigned together with contextWrapper on the first ensureContextWrapper call, from the flag
     * stored in the base context; getContext reads it when the base fragment has no context.
     */
    public boolean contextWrapperFixDisabled;
    /**
     * Activity-scoped view model assigned in onViewCreated; toggleRecording and stopAndFinish
     * throw UninitializedPropertyAccessException if they run before that.
     */
    public RecorderViewModel recorderViewModel;
    /**
     * Set to true by toggleRecording each time it hands the controller a new title; nothing in
     * this class sets it back to false.
     */
    public boolean startPending;

    /**
     * Created lazily by componentManager; volatile, so a manager built under the lock is seen
     * fully constructed by threads that read it outside the lock.
     */
    public volatile FragmentComponentManager componentManagerCache;
    /**
     * Monitor guarding creation of componentManagerCache; it is final, so every thread locks the
     * same object.
     */
    public final Object componentLock = new Object();
    /**
     * Hilt wrapper around the base context, built once in ensureContextWrapper and returned by
     * getContext, so requireContext and other context users in this fragment get the wrapper
     * rather than the bare activity.
     */
    public ContextWrapper contextWrapper;

    /**
     * Guards injectOnce; it is set before the component lookup, so injection runs at most once per
     * instance even though both onAttach overloads call it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both helpers are idempotent, so when this overload and the Activity overload run for the
        // same attach, one wrapper is created and injection happens once.
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On a repeated attach, the existing wrapper must resolve to the same activity; a
        // different activity means this instance was kept across hosts, and checkState fails with
        // the given message. On the first attach the wrapper is still null and the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the single manager returned by componentManager(), so injectOnce and every
        // other caller go through the same manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the base fragment has no context, as when it is not attached, this returns null
        // unless the stored flag is true; with the flag true it falls through to
        // ensureContextWrapper and returns contextWrapper.
        if (super.getContext() == null && !contextWrapperFixDisabled) {
            return null;
        }
        // Builds the wrapper on first use if onAttach has not done so already; later calls return
        // the same instance.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory, so view models requested through
        // ViewModelProvider(this), such as MicsViewModel in onViewCreated, can receive injected
        // dependencies; the activity-scoped RecorderViewModel uses the activity's factory instead.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: this unsynchronized read skips the lock once the manager exists,
        // and the second read inside the lock keeps two threads that both saw null from each
        // building one. If threads A and B both pass here, A builds the manager, then B takes the
        // lock, finds it non-null and returns A's instance.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache;
    }

    public final void toggleRecording() {
        // Every read of recorderViewModel checks for null and throws
        // UninitializedPropertyAccessException through Intrinsics; the throw null after it is
        // unreachable and only tells Java that the branch ends.
        RecorderViewModel recorderVM = this.recorderViewModel;
        if (recorderVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
            throw null;
        }

        // Recording or paused: hand the recorder controller a new title; otherwise stop and leave.
        if (recorderVM.recorderState.getValue() != RecorderState.RECORDING_TO_FILE) {
            RecorderViewModel recorderVM2 = this.recorderViewModel;
            if (recorderVM2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
                throw null;
            }

            // Worked cases: RECORDING_TO_FILE skips both checks and goes on to set the name;
            // PAUSED passes the first check but stops at this one and also goes on; any other
            // value calls stopAndFinish and returns before startPending is touched.
            if (recorderVM2.recorderState.getValue() != RecorderState.PAUSED) {
                stopAndFinish();
                return;
            }
        }
        // The flag is raised before the title is built, so it is already true even if
        // requireContext or building the name throws.
        startPending = true;
        RecorderViewModel recorderVM3 = this.recorderViewModel;
        if (recorderVM3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
            throw null;
        }
        // requireContext goes through the overridden getContext, so it yields the Hilt wrapper; it
        // throws IllegalStateException if that returns null, as it does when the fragment is
        // detached.
        Context appCtx = requireContext();
        Intrinsics.checkNotNullExpressionValue(appCtx, "requireContext(...)");
        // The name is derived from the context and the AUDIO source; this method does not start
        // anything itself and only passes the name on to the controller.
        String title = CommonUtils.buildRecordingName(appCtx, RecordSource.AUDIO);
        recorderVM3.recorderController.setRecordName(title);
    }

    /**
     * Tears down the session through recorderViewModel and then finishes the host activity;
     * toggleRecording reaches it when the state is neither recording to file nor paused.
     */
    public final void stopAndFinish() {
        RecorderViewModel recorderVM = this.recorderViewModel;
        if (recorderVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recorderViewModel");
            throw null;
        }
        // The flag is set first; after it, the controller, live processing and session tracker are
        // stopped in that order.
        recorderVM.stopRequested = true;
        recorderVM.recorderController.stopRecorder();
        recorderVM.liveProcessing.stop();
        recorderVM.sessionTracker.finish();
        // A null token makes Handler remove every pending callback and message, so nothing queued
        // on this handler runs after the session tracker has finished.
        recorderVM.handler.removeCallbacksAndMessages(null);
        // requireActivity throws IllegalStateException if the fragment is no longer attached; in
        // that case the activity is not finished, but everything above has already been stopped.
        requireActivity().finish();
    }

    /**
     * Builds the wrapper only on the first call; later calls, including the one from the second
     * onAttach overload, leave both fields unchanged.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context at the same moment the wrapper is
            // created, so the two fields always come from one attach.
            contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Because the flag is set before the lookup, a cast below that throws is not repeated
            // by the next onAttach call.
            injected = true;

            // The generated component must implement RecordingFragmentComponent and, for the
            // repository lookup, be a FragmentComponentImpl. Any other component type
            // fails with a ClassCastException during attach.
            RecordingFragmentComponent component = (RecordingFragmentComponent) generatedComponent();
            RecordingFragment fragment = (RecordingFragment) UnsafeCasts.unsafeCast(this);
            // The repository is resolved through the component but not kept.
            RecordsRepository repository = (RecordsRepository) ((FragmentComponentImpl) component).singletonComponent.recordsRepositoryProvider.get();
            fragment.getClass();
        }
    }

    // Looks up every view of the layout and reports the first one that is missing.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the fragment manager adds the returned view to the container
        // itself; viewGroup only supplies the layout parameters.
        View root = inflater.inflate(R.layout.fragment_recording, viewGroup, false);
        // i always holds the id of the view currently being looked up. When a lookup returns null,
        // the nesting falls through to the end with i unchanged, and that id names the missing
        // view.
        int i = R.id.container;
        // Views such as container, the guidelines and toolbar are only checked for presence, while
        // others are kept in locals for the binding. Each lookup also casts to the expected class,
        // so a view of the wrong type throws ClassCastException instead of the missing-view error.
        if (((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.container)) != null) {
            i = R.id.btn_start_recording;
            ConstraintLayout btnStartRecording = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.btn_start_recording);
            if (btnStartRecording != null) {
                i = R.id.guideline_panel_start;
                if (((Guideline) ViewBindings.findChildViewById(root, R.id.guideline_panel_start)) != null) {
                    i = R.id.guideline_panel_end;
                    if (((Guideline) ViewBindings.findChildViewById(root, R.id.guideline_panel_end)) != null) {
                        i = R.id.guideline_controls_top;
                        if (((Guideline) ViewBindings.findChildViewById(root, R.id.guideline_controls_top)) != null) {
                            i = R.id.guideline_controls_bottom;
                            if (((Guideline) ViewBindings.findChildViewById(root, R.id.guideline_controls_bottom)) != null) {
                                i = R.id.group_mic_recording;
                                Group groupMicRecording = (Group) ViewBindings.findChildViewById(root, R.id.group_mic_recording);
                                if (groupMicRecording != null) {
                                    i = R.id.icon;
                                    if (((ImageView) ViewBindings.findChildViewById(root, R.id.icon)) != null) {
                                        i = R.id.iv_balance;
                                        ImageView ivBalance = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_balance);
                                        if (ivBalance != null) {
                                            i = R.id.iv_balance_left;
                                            ImageView ivBalanceLeft = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_balance_left);
                                            if (ivBalanceLeft != null) {
                                                i = R.id.iv_balance_right;
                                                ImageView ivBalanceRight = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_balance_right);
                                                if (ivBalanceRight != null) {
                                                    i = R.id.iv_boost;
                                                    ImageView ivBoost = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_boost);
                                                    if (ivBoost != null) {
                                                        i = R.id.iv_boost_left;
                                                        ImageView ivBoostLeft = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_boost_left);
                                                        if (ivBoostLeft != null) {
                                                            i = R.id.iv_boost_right;
                                                            ImageView ivBoostRight = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_boost_right);
                                                            if (ivBoostRight != null) {
                                                                i = R.id.close_mics_button;
                                                                ImageView closeMicsButton = (ImageView) ViewBindings.findChildViewById(root, R.id.close_mics_button);
                                                                if (closeMicsButton != null) {
                                                                    i = R.id.iv_compression;
                                                                    ImageView ivCompression = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_compression);
                                                                    if (ivCompression != null) {
                                                                        i = R.id.iv_compression_left;
                                                                        ImageView ivCompressionLeft = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_compression_left);
                                                                        if (ivCompressionLeft != null) {
                                                                            i = R.id.iv_compression_right;
                                                                            ImageView ivCompressionRight = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_compression_right);
                                                                            if (ivCompressionRight != null) {
                                                                                i = R.id.iv_denoiser;
                                                                                ImageView ivDenoiser = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_denoiser);
                                                                                if (ivDenoiser != null) {
                                                                                    i = R.id.iv_denoiser_left;
                                                                                    ImageView ivDenoiserLeft = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_denoiser_left);
                                                                                    if (ivDenoiserLeft != null) {
                                                                                        i = R.id.iv_denoiser_right;
                                                                                        ImageView ivDenoiserRight = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_denoiser_right);
                                                                                        if (ivDenoiserRight != null) {
                                                                                            i = R.id.mics_icon;
                                                                                            if (((ImageView) ViewBindings.findChildViewById(root, R.id.mics_icon)) != null) {
                                                                                                i = R.id.pause_resume_button;
                                                                                                ImageView pauseResumeButton = (ImageView) ViewBindings.findChildViewById(root, R.id.pause_resume_button);
                                                                                                if (pauseResumeButton != null) {
                                                                                                    i = R.id.exit_button;
                                                                                                    ImageView exitButton = (ImageView) ViewBindings.findChildViewById(root, R.id.exit_button);
                                                                                                    if (exitButton != null) {
                                                                                                        i = R.id.header_image;
                                                                                                        ImageView headerImage = (ImageView) ViewBindings.findChildViewById(root, R.id.header_image);
                                                                                                        if (headerImage != null) {
                                                                                                            i = R.id.mic_status_icon;
                                                                                                            if (((ImageView) ViewBindings.findChildViewById(root, R.id.mic_status_icon)) != null) {
                                                                                                                i = R.id.stop_button;
                                                                                                                ImageView stopButton = (ImageView) ViewBindings.findChildViewById(root, R.id.stop_button);
                                                                                                                if (stopButton != null) {
                                                                                                                    i = R.id.layout_all_mics;
                                                                                                                    LinearLayout layoutAllMics = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_all_mics);
                                                                                                                    if (layoutAllMics != null) {
                                                                                                                        i = R.id.layout_balance;
                                                                                                                        ConstraintLayout layoutBalance = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_balance);
                                                                                                                        if (layoutBalance != null) {
                                                                                                                            i = R.id.layout_boost;
                                                                                                                            ConstraintLayout layoutBoost = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_boost);
                                                                                                                            if (layoutBoost != null) {
                                                                                                                                i = R.id.layout_compression;
                                                                                                                                ConstraintLayout layoutCompression = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_compression);
                                                                                                                                if (layoutCompression != null) {
                                                                                                                                    i = R.id.layout_denoiser;
                                                                                                                                    ConstraintLayout layoutDenoiser = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_denoiser);
                                                                                                                                    if (layoutDenoiser != null) {
                                                                                                                                        i = R.id.layout_mics;
                                                                                                                                        ConstraintLayout layoutMics = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_mics);
                                                                                                                                        if (layoutMics != null) {
                                                                                                                                            i = R.id.layout_setting;
                                                                                                                                            ConstraintLayout layoutSetting = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_setting);
                                                                                                                                            if (layoutSetting != null) {
                                                                                                                                                i = R.id.layout_sound_options;
                                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_sound_options)) != null) {
                                                                                                                                                    i = R.id.layout_sound_seekbar;
                                                                                                                                                    if (((FrameLayout) ViewBindings.findChildViewById(root, R.id.layout_sound_seekbar)) != null) {
                                                                                                                                                        i = R.id.zoom_list;
                                                                                                                                                        // zoom_list must be a RecyclerView; it is passed to
                                                                                                                                                        // the binding in the zoomList position.
                                                                                                                                                        RecyclerView zoomList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.zoom_list);
                                                                                                                                                        if (zoomList != null) {
                                                                                                                                                            i = R.id.toolbar;
                                                                                                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.toolbar)) != null) {
                                                                                                                                                                i = R.id.tv_balance;
                                                                                                                                                                TextView tvBalance = (TextView) ViewBindings.findChildViewById(root, R.id.tv_balance);
                                                                                                                                                                if (tvBalance != null) {
                                                                                                                                                                    i = R.id.tv_boost;
                                                                                                                                                                    TextView tvBoost = (TextView) ViewBindings.findChildViewById(root, R.id.tv_boost);
                                                                                                                                                                    if (tvBoost != null) {
                                                                                                                                                                        i = R.id.tv_compression;
                                                                                                                                                                        TextView tvCompression = (TextView) ViewBindings.findChildViewById(root, R.id.tv_compression);
                                                                                                                                                                        if (tvCompression != null) {
                                                                                                                                                                            i = R.id.tv_denoiser;
                                                                                                                                                                            TextView tvDenoiser = (TextView) ViewBindings.findChildViewById(root, R.id.tv_denoiser);
                                                                                                                                                                            if (tvDenoiser != null) {
                                                                                                                                                                                i = R.id.tv_camera_switch;
                                                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_camera_switch)) != null) {
                                                                                                                                                                                    i = R.id.tv_mic_label;
                                                                                                                                                                                    if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_mic_label)) != null) {
                                                                                                                                                                                        i = R.id.tv_name;
                                                                                                                                                                                        TextView tvName = (TextView) ViewBindings.findChildViewById(root, R.id.tv_name);
                                                                                                                                                                                        if (tvName != null) {
                                                                                                                                                                                            i = R.id.tv_hint_first;
                                                                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_hint_first)) != null) {
                                                                                                                                                                                                i = R.id.tv_hint_second;
                                                                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_hint_second)) != null) {
                                                                                                                                                                                                    i = R.id.tv_elapsed_time;
                                                                                                                                                                                                    TextView tvElapsedTime = (TextView) ViewBindings.findChildViewById(root, R.id.tv_elapsed_time);
                                                                                                                                                                                                    if (tvElapsedTime != null) {
                                                                                                                                                                                                        i = R.id.sound_seekbar;
                                                                                                                                                                                                        // sound_seekbar must be the custom vertical seek bar
                                                                                                                                                                                                        // class, and it is the last argument of the binding.
                                                                                                                                                                                                        CustomVerticalSeekBar soundSeekbar = (CustomVerticalSeekBar) ViewBindings.findChildViewById(root, R.id.sound_seekbar);
                                                                                                                                                                                                        if (soundSeekbar != null) {
                                                                                                                                                                                                            i = R.id.top_shade;
                                                                                                                                                                                                            // top_shade is checked without a cast, so any View
                                                                                                                                                                                                            // type satisfies it, and it is not kept.
                                                                                                                                                                                                            if (ViewBindings.findChildViewById(root, R.id.top_shade) != null) {
                                                                                                                                                                                                                // The inflated root itself must be a
                                                                                                                                                                                                                // ConstraintLayout; a different root type throws
                                                                                                                                                                                                                // ClassCastException even after every child check
                                                                                                                                                                                                                // has passed.
                                                                                                                                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                                                                                                                                                                // Only the views held in locals are passed, in the
                                                                                                                                                                                                                // constructor's order; the presence-only views are
                                                                                                                                                                                                                // left out.
                                                                                                                                                                                                                this.binding = new RecordingFragmentBinding(rootLayout, btnStartRecording, groupMicRecording,
                    ivBalance, ivBalanceLeft, ivBalanceRight, ivBoost, ivBoostLeft, ivBoostRight, closeMicsButton, ivCompression, ivCompressionLeft, ivCompressionRight, ivDenoiser, ivDenoiserLeft, ivDenoiserRight,
                    pauseResumeButton, exitButton, headerImage, stopButton, layoutAllMics, layoutBalance,
                    layoutBoost, layoutCompression, layoutDenoiser, layoutMics, layoutSetting, zoomList, tvBalance,
                    tvBoost, tvCompression, tvDenoiser, tvName, tvElapsedTime, soundSeekbar);
                                                                                                                                                                                                                // rootLayout comes from inflate and is non-null
                                                                                                                                                                                                                // here, so this check passes and the root becomes
                                                                                                                                                                                                                // the fragment's view.
                                                                                                                                                                                                                Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                                                                                                                                                                                return rootLayout;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked example: if iv_boost were absent, i would still equal R.id.iv_boost, and
        // getResourceName returns a name of the form "<package>:id/iv_boost" for the message.
        String resourceName = root.getResources().getResourceName(i);
        // Throwing here ends view creation without assigning binding, so it keeps its previous
        // value.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped to stop it holding a destroyed hierarchy; the next onCreateView creates a new
        // one.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a Hilt context wrapper, so views inflated through it get that
        // wrapper as their context, which Hilt needs in order to inject into entry-point views.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Scoped to the activity, so every fragment of that activity shares one RecorderViewModel,
        // and its state outlives this fragment's view.
        recorderViewModel = new ViewModelProvider(activity).get(RecorderViewModel.class);
        // Scoped to this fragment and created through the Hilt-wrapped default factory; it stays a
        // local and is later reached only through the handler, adapter and observer built from it.
        MicsViewModel micsVM = new ViewModelProvider(this).get(MicsViewModel.class);
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Registered against the view lifecycle owner, so the dispatcher drops the callback when
        // the view is destroyed and a recreated view adds a new one; BackPressCallback gets the
        // fragment and 5.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new BackPressCallback(5, this));
        // binding is used directly here because onCreateView has just set it. Each ClickListener
        // gets the fragment and an integer, and the integers 0 to 10 are each used once in this
        // method, so each value marks a different listener.
        binding.btnStartAudioRecording.setOnClickListener(new ClickListener(this, 0));

        binding.micRotateBtn.setOnClickListener(new ClickListener(this, 4));
        binding.brightnessBtn.setOnClickListener(new ClickListener(this, 5));
        // Each observer coroutine runs in the view lifecycle scope with default start, so it is
        // cancelled when the view is destroyed instead of outliving the binding it works with.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecorderStateObserver(this, null));

        binding.btnPause.setOnClickListener(new ClickListener(this, 6));

        binding.btnResume.setOnClickListener(new ClickListener(this, 7));

        binding.btnStartService.setOnClickListener(new ClickListener(this, 8));

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordingProgressObserver(this, null));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordingStatusObserver(this, null));

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectedEffectObserver(this, null));

        binding.googleMic1Btn.setOnClickListener(new ClickListener(this, 9));

        binding.chestMic1Btn.setOnClickListener(new ClickListener(this, 10));

        binding.resolution1Label.setOnClickListener(new ClickListener(this, 1));

        binding.resolution2Label.setOnClickListener(new ClickListener(this, 2));

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsPanelObserver(this, null));
        // SeekBarListener also receives 3, the same number as the rotate ClickListener; they are
        // different classes, so the two numbers do not clash.
        binding.volume.setOnProgressChangeListener(new SeekBarListener(this, 3));

        // From here on the binding is re-read and passed through checkNotNull before each use,
        // which throws a NullPointerException if onDestroyView has already cleared it.
        RecordingFragmentBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        String str;
        // The label falls back to an empty string when there is no current input or its name is
        // null; a current input named "Mic A" shows "Mic A".
        DeviceEntry deviceEntry = micsVM.deviceManager.currentInput;
        if (deviceEntry == null || (str = deviceEntry.name) == null) {
            str = "";
        }
        binding2.micName.setText(str);
        RecordingFragmentBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.rotate.setOnClickListener(new ClickListener(this, 3));

        // The adapter gets a MicSelectionHandler over micsVM, so the list works with the same
        // fragment-scoped view model that the observer below receives; 1 and 0 are passed as
        // given.
        ItemListAdapter adapter = new ItemListAdapter(new MicSelectionHandler(micsVM, 1), 0);
        RecordingFragmentBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        // The adapter is attached before its observer is launched, and the observer gets this same
        // instance, so whatever the observer does to it affects the list shown in audioSourceInfo.
        binding4.audioSourceInfo.setAdapter(adapter);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MicListObserver(adapter, this, null, micsVM));
    }
}
