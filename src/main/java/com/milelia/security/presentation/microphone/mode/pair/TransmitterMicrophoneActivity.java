package com.milelia.security.presentation.microphone.mode.pair;

import androidx.viewbinding.ViewBindings;

import app.installation.CallbackDispatcher;

import app.camera.coroutines.BackPressCallback;
import app.camera.coroutines.TransmitterDismissListener;
import app.camera.coroutines.PermissionDialogClickListener;

import base.BaseActivity;

import app.microphone.coroutines.TransmitterActivityStarter;
import app.microphone.coroutines.TransmitterClickListener;
import app.microphone.coroutines.TransmitterEventLauncher;
import app.microphone.coroutines.TransmitterFlowLauncher;
import app.microphone.coroutines.TransmitterMicObserver;
import app.microphone.coroutines.TransmitterModelCollectStarter;
import app.microphone.coroutines.TransmitterResumedLauncher;
import app.microphone.coroutines.TransmitterStateCollectStarter;
import app.microphone.coroutines.TransmitterTStateLauncher;
import app.microphone.coroutines.TransmitterUStateLauncher;
import app.microphone.coroutines.TransmitterWStateLauncher;


import app.recorder.jobs.TransmitterPublisherSubscribeTask;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;

import com.opentok.android.Publisher;
import recorder.MicRecorder;
import com.milelia.security.presentation.custom.CustomVerticalSeekBar;
import com.milelia.security.viewmodels.TransmitterMicViewModel;

import dagger.hilt.android.AndroidEntryPoint;


import app.session.PublisherErrorLogger;
import app.session.SessionController;

import kotlin.jvm.internal.Intrinsics;


import com.milelia.security.databinding.TransmitterMicBinding;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.core.view.ViewCompat;

import util.MicRoomCode;


import app.ui.AlertDialogBuilder;

/**
 * Hilt entry point for the transmitting side of a microphone pair. It builds an audio-only
 * publisher, wires the controls and starts the state collectors. It closes the session when the
 * user leaves through stopAndFinish.
 */
@AndroidEntryPoint
public final class TransmitterMicrophoneActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Null until onCreate has found every required view. Every reader checks it and throws the
     * uninitialized-property exception named "binding" while it is still null.
     */
    public TransmitterMicBinding binding;
    /**
     * Set to true only in startSession, just before the recording is stopped; nothing in this
     * class sets it back to false.
     */
    public boolean publishing;
    /**
     * Assigned from ViewModelProvider in onCreate. Readers that find it null throw with the name
     * "transmitterViewModel", not the field name, so search logs for that string.
     */
    public TransmitterMicViewModel viewModel;
    /** The same view model under the name the observers, listeners and collectors read. */
    public TransmitterMicViewModel transmitterViewModel;
    /** Read by PermissionDialogClickListener; like DEFAULT_STATE it carries no meaning. */
    public static final int $stable = 0;

    public TransmitterMicrophoneActivity() {
        super(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before any content is set, so the window draws behind the system bars from the
        // first frame. The insets listener attached further down then receives the bar sizes for
        // its target view.
        EdgeToEdge.enable(this);

        // Inflated with no parent and not attached, so the root's own layout attributes are not
        // applied here; setContentView adds the root to the window later.
        View inflate = getLayoutInflater().inflate(2131558440, null, false);
        // i always holds the id being looked up next. When a lookup returns null, control drops
        // out of the whole nest and i names the missing view in the exception at the bottom.
        int i = 2131361905;
        // Some views are looked up only to prove they exist and are then dropped. Removing one of
        // them from the layout still aborts onCreate, even though nothing here uses it.
        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361905) != null) {
            i = 2131361922;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361922);
            if (constraintLayout != null) {
                i = 2131361977;
                if ((TextView) ViewBindings.findChildViewById(inflate, 2131361977) != null) {
                    i = 2131361978;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361978);
                    if (textView != null) {
                        i = 2131362079;
                        // The four guidelines are required but not bound; the layout must keep all
                        // of them.
                        if ((Guideline) ViewBindings.findChildViewById(inflate, 2131362079) != null) {
                            i = 2131362080;
                            if ((Guideline) ViewBindings.findChildViewById(inflate, 2131362080) != null) {
                                i = 2131362082;
                                if ((Guideline) ViewBindings.findChildViewById(inflate, 2131362082) != null) {
                                    i = 2131362083;
                                    if ((Guideline) ViewBindings.findChildViewById(inflate, 2131362083) != null) {
                                        i = 2131362089;
                                        Group group = (Group) ViewBindings.findChildViewById(inflate, 2131362089);
                                        // Each lookup below is bound only if it is non-null. Its
                                        // result goes to the binding constructor in the same order
                                        // the views are found.
                                        if (group != null) {
                                            i = 2131362131;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362131);
                                            if (imageView2 != null) {
                                                i = 2131362132;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362132);
                                                if (imageView3 != null) {
                                                    i = 2131362133;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362133);
                                                    if (imageView4 != null) {
                                                        i = 2131362134;
                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362134);
                                                        if (imageView5 != null) {
                                                            i = 2131362135;
                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362135);
                                                            if (imageView6 != null) {
                                                                i = 2131362136;
                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362136);
                                                                if (imageView7 != null) {
                                                                    i = 2131362141;
                                                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362141);
                                                                    if (imageView8 != null) {
                                                                        i = 2131362142;
                                                                        ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362142);
                                                                        if (imageView9 != null) {
                                                                            i = 2131362143;
                                                                            ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362143);
                                                                            if (imageView10 != null) {
                                                                                i = 2131362144;
                                                                                ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362144);
                                                                                if (imageView11 != null) {
                                                                                    i = 2131362147;
                                                                                    ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362147);
                                                                                    if (imageView12 != null) {
                                                                                        i = 2131362148;
                                                                                        ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362148);
                                                                                        if (imageView13 != null) {
                                                                                            i = 2131362149;
                                                                                            ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362149);
                                                                                            if (imageView14 != null) {
                                                                                                i = 2131362181;
                                                                                                ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362181);
                                                                                                if (imageView15 != null) {
                                                                                                    i = 2131362183;
                                                                                                    ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362183);
                                                                                                    if (imageView16 != null) {
                                                                                                        i = 2131362190;
                                                                                                        ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362190);
                                                                                                        if (imageView17 != null) {
                                                                                                            i = 2131362198;
                                                                                                            // Required but not bound; only its presence is
                                                                                                            // checked.
                                                                                                            if ((ImageView) ViewBindings.findChildViewById(inflate, 2131362198) != null) {
                                                                                                                i = 2131362199;
                                                                                                                ImageView imageView18 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362199);
                                                                                                                if (imageView18 != null) {
                                                                                                                    i = 2131362214;
                                                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362214);
                                                                                                                    if (constraintLayout2 != null) {
                                                                                                                        i = 2131362215;
                                                                                                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362215);
                                                                                                                        if (constraintLayout3 != null) {
                                                                                                                            i = 2131362217;
                                                                                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362217);
                                                                                                                            if (constraintLayout4 != null) {
                                                                                                                                i = 2131362219;
                                                                                                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362219);
                                                                                                                                if (constraintLayout5 != null) {
                                                                                                                                    i = 2131362227;
                                                                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362227) != null) {
                                                                                                                                        i = 2131362228;
                                                                                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362228) != null) {
                                                                                                                                            i = 2131362240;
                                                                                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362240);
                                                                                                                                            if (linearLayout != null) {
                                                                                                                                                i = 2131362243;
                                                                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362243) != null) {
                                                                                                                                                    i = 2131362244;
                                                                                                                                                    // Required but not bound; only its presence is
                                                                                                                                                    // checked.
                                                                                                                                                    if ((FrameLayout) ViewBindings.findChildViewById(inflate, 2131362244) != null) {
                                                                                                                                                        // The root is cast only here, after the earlier
                                                                                                                                                        // lookups. A root that is not a ConstraintLayout
                                                                                                                                                        // throws ClassCastException instead of the
                                                                                                                                                        // missing-view exception.
                                                                                                                                                        ConstraintLayout constraintLayout1 = (ConstraintLayout) inflate;
                                                                                                                                                        i = 2131362299;
                                                                                                                                                        if ((TextView) ViewBindings.findChildViewById(inflate, 2131362299) != null) {
                                                                                                                                                            i = 2131362300;
                                                                                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362300);
                                                                                                                                                            if (textView2 != null) {
                                                                                                                                                                i = 2131362391;
                                                                                                                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131362391);
                                                                                                                                                                if (progressBar != null) {
                                                                                                                                                                    i = 2131362551;
                                                                                                                                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362551) != null) {
                                                                                                                                                                        i = 2131362573;
                                                                                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362573);
                                                                                                                                                                        if (textView3 != null) {
                                                                                                                                                                            i = 2131362574;
                                                                                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362574);
                                                                                                                                                                            if (textView4 != null) {
                                                                                                                                                                                i = 2131362580;
                                                                                                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131362580);
                                                                                                                                                                                if (textView5 != null) {
                                                                                                                                                                                    i = 2131362581;
                                                                                                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131362581);
                                                                                                                                                                                    if (textView6 != null) {
                                                                                                                                                                                        i = 2131362582;
                                                                                                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131362582);
                                                                                                                                                                                        if (textView7 != null) {
                                                                                                                                                                                            i = 2131362586;
                                                                                                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131362586);
                                                                                                                                                                                            if (textView8 != null) {
                                                                                                                                                                                                i = 2131362612;
                                                                                                                                                                                                if ((TextView) ViewBindings.findChildViewById(inflate, 2131362612) != null) {
                                                                                                                                                                                                    i = 2131362624;
                                                                                                                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, 2131362624);
                                                                                                                                                                                                    if (textView9 != null) {
                                                                                                                                                                                                        i = 2131362627;
                                                                                                                                                                                                        if ((TextView) ViewBindings.findChildViewById(inflate, 2131362627) != null) {
                                                                                                                                                                                                            i = 2131362628;
                                                                                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(inflate, 2131362628) != null) {
                                                                                                                                                                                                                i = 2131362633;
                                                                                                                                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, 2131362633);
                                                                                                                                                                                                                if (textView10 != null) {
                                                                                                                                                                                                                    i = 2131362650;
                                                                                                                                                                                                                    // The seek bar is looked up as the custom vertical
                                                                                                                                                                                                                    // type. A plain SeekBar with this id throws
                                                                                                                                                                                                                    // ClassCastException rather than reaching the
                                                                                                                                                                                                                    // missing-view path.
                                                                                                                                                                                                                    CustomVerticalSeekBar seekBar = (CustomVerticalSeekBar) ViewBindings.findChildViewById(inflate, 2131362650);
                                                                                                                                                                                                                    if (seekBar != null) {
                                                                                                                                                                                                                        i = 2131362651;
                                                                                                                                                                                                                        // Looked up as a plain View with no cast. Only its
                                                                                                                                                                                                                        // presence matters, and it is not passed to the
                                                                                                                                                                                                                        // binding.
                                                                                                                                                                                                                        if (ViewBindings.findChildViewById(inflate, 2131362651) != null) {
                                                                                                                                                                                                                            // The argument order must match the binding
                                                                                                                                                                                                                            // constructor exactly. Many arguments share a type,
                                                                                                                                                                                                                            // so a swap still compiles but binds the wrong view.
                                                                                                                                                                                                                            // Views checked above but left out here stay in the
                                                                                                                                                                                                                            // layout without being reachable through the
                                                                                                                                                                                                                            // binding.
                                                                                                                                                                                                                            this.binding = new TransmitterMicBinding(constraintLayout1, constraintLayout, textView, group, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, imageView18, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, linearLayout, textView2, progressBar, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, seekBar);
                                                                                                                                                                                                                            // The inflated root becomes the content view. The
                                                                                                                                                                                                                            // findViewById call below depends on this happening
                                                                                                                                                                                                                            // first.
                                                                                                                                                                                                                            setContentView(constraintLayout1);
                                                                                                                                                                                                                            // Looked up through the activity, not the binding,
                                                                                                                                                                                                                            // and not among the required views. The checks above
                                                                                                                                                                                                                            // therefore do not catch a layout without this id.
                                                                                                                                                                                                                            View insetsTarget = findViewById(2131362262);
                                                                                                                                                                                                                            CallbackDispatcher insetsListener = new CallbackDispatcher(13);
                                                                                                                                                                                                                            // Attached after setContentView, so the target is
                                                                                                                                                                                                                            // already in the window's hierarchy when insets are
                                                                                                                                                                                                                            // dispatched.
                                                                                                                                                                                                                            ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, insetsListener);
                                                                                                                                                                                                                            // FLAG_KEEP_SCREEN_ON
                                                                                                                                                                                                                            getWindow().addFlags(128);
                                                                                                                                                                                                                            // ViewModelProvider keyed on this activity returns
                                                                                                                                                                                                                            // the same instance after a configuration change.
                                                                                                                                                                                                                            // The view model outlives a recreation, but the
                                                                                                                                                                                                                            // publisher built below is made again on every
                                                                                                                                                                                                                            // onCreate.
                                                                                                                                                                                                                            viewModel = (TransmitterMicViewModel) new ViewModelProvider(this).get(TransmitterMicViewModel.class);
                                                                                                                                                                                                                            transmitterViewModel = viewModel;
                                                                                                                                                                                                                            BackPressCallback onBackPressedCallback = new BackPressCallback(4, this);

                                                                                                                                                                                                                            // Registered with this activity as the lifecycle
                                                                                                                                                                                                                            // owner. The dispatcher calls it only while the
                                                                                                                                                                                                                            // activity is at least started and drops it when the
                                                                                                                                                                                                                            // activity is destroyed.
                                                                                                                                                                                                                            getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
                                                                                                                                                                                                                            // The local shadows the field. The field was set
                                                                                                                                                                                                                            // just above from ViewModelProvider.get, which does
                                                                                                                                                                                                                            // not return null, so this throw is not reached on
                                                                                                                                                                                                                            // this path.
                                                                                                                                                                                                                            TransmitterMicViewModel viewModel = this.viewModel;
                                                                                                                                                                                                                            if (viewModel == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            // tokBoxManager is cast to SessionController. Any
                                                                                                                                                                                                                            // other implementation throws ClassCastException
                                                                                                                                                                                                                            // here and in the other methods of this class that
                                                                                                                                                                                                                            // make the same cast.
                                                                                                                                                                                                                            SessionController sessionController = (SessionController) viewModel.tokBoxManager;
                                                                                                                                                                                                                            // Audio-only publisher: the audio track is on and
                                                                                                                                                                                                                            // the video track is off. It is built with the
                                                                                                                                                                                                                            // controller's context, not with this activity.
                                                                                                                                                                                                                            // A new publisher only when none exists: after a recreation the controller keeps publishing with its own.
                                                                                                                                                                                                                            if (sessionController.publisher == null) {
                                                                                                                                                                                                                            Publisher opentokPublisher = new com.opentok.android.Publisher.Builder(sessionController.context).audioTrack(true).videoTrack(false).build();
                                                                                                                                                                                                                            // The error listener is attached before the
                                                                                                                                                                                                                            // publisher is handed to the controller, so the
                                                                                                                                                                                                                            // controller never holds this publisher without it.
                                                                                                                                                                                                                            opentokPublisher.setPublisherListener(new PublisherErrorLogger());
                                                                                                                                                                                                                            // The controller keeps it across recreations.
                                                                                                                                                                                                                            sessionController.publisher = opentokPublisher;
                                                                                                                                                                                                                            }

                                                                                                                                                                                                                            TransmitterMicViewModel viewModel1 = this.viewModel;
                                                                                                                                                                                                                            if (viewModel1 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            // Launched only after the controller holds the new
                                                                                                                                                                                                                            // publisher. Moving it above the assignment would
                                                                                                                                                                                                                            // let the task start while the controller still
                                                                                                                                                                                                                            // holds the previous publisher or none. The task
                                                                                                                                                                                                                            // receives the view model and runs on the default
                                                                                                                                                                                                                            // dispatcher passed here.
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    ViewModelKt.getViewModelScope(viewModel1),
                                                                                                                                                                                                                                    Dispatchers.getDefault(),
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterPublisherSubscribeTask(viewModel1, null)
                                                                                                                                                                                                                            );

                                                                                                                                                                                                                            // binding was assigned before setContentView. The
                                                                                                                                                                                                                            // field is public, so each read here is rechecked
                                                                                                                                                                                                                            // and throws with the name "binding" if it is null.
                                                                                                                                                                                                                            TransmitterMicBinding binding = this.binding;
                                                                                                                                                                                                                            if (binding == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            // Each control gets its own TransmitterClickListener
                                                                                                                                                                                                                            // built with this activity and a distinct integer.
                                                                                                                                                                                                                            // The values 0 to 9 are each used exactly once in
                                                                                                                                                                                                                            // this method.
                                                                                                                                                                                                                            TransmitterClickListener clickListener = new TransmitterClickListener(this, 2);
                                                                                                                                                                                                                            binding.micIcon.setOnClickListener(clickListener);

                                                                                                                                                                                                                            // The collectors are handed this activity and
                                                                                                                                                                                                                            // launched only after binding and viewModel are set.
                                                                                                                                                                                                                            // Any read of those fields through the activity
                                                                                                                                                                                                                            // therefore finds them assigned.
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterActivityStarter(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterModelCollectStarter(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            TransmitterMicBinding binding1 = this.binding;
                                                                                                                                                                                                                            if (binding1 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener2 = new TransmitterClickListener(this, 3);
                                                                                                                                                                                                                            // The speaker icon gets its own listener instance,
                                                                                                                                                                                                                            // separate from the mic icon's.
                                                                                                                                                                                                                            binding1.speakerIcon.setOnClickListener(clickListener2);

                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterStateCollectStarter(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            TransmitterMicBinding binding3 = this.binding;
                                                                                                                                                                                                                            if (binding3 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener3 = new TransmitterClickListener(this, 4);
                                                                                                                                                                                                                            // The recording, play-audio and playing layouts each
                                                                                                                                                                                                                            // get a separate listener instance. They are not
                                                                                                                                                                                                                            // sharing one object.
                                                                                                                                                                                                                            binding3.layoutAudioPlayerRecording.setOnClickListener(clickListener3);

                                                                                                                                                                                                                            TransmitterMicBinding binding4 = this.binding;
                                                                                                                                                                                                                            if (binding4 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener4 = new TransmitterClickListener(this, 5);
                                                                                                                                                                                                                            binding4.layoutPlayAudio.setOnClickListener(clickListener4);
                                                                                                                                                                                                                            TransmitterMicBinding binding5 = this.binding;
                                                                                                                                                                                                                            if (binding5 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener5 = new TransmitterClickListener(this, 6);
                                                                                                                                                                                                                            binding5.layoutAudioPlayerPlaying.setOnClickListener(clickListener5);

                                                                                                                                                                                                                            TransmitterMicBinding binding6 = this.binding;
                                                                                                                                                                                                                            if (binding6 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener6 = new TransmitterClickListener(this, 7);
                                                                                                                                                                                                                            binding6.layoutMicOn.setOnClickListener(clickListener6);

                                                                                                                                                                                                                            // Launched after the recording and playback layouts
                                                                                                                                                                                                                            // have their listeners, like the other collectors,
                                                                                                                                                                                                                            // it is handed this activity.
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterFlowLauncher(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            TransmitterMicBinding binding7 = this.binding;
                                                                                                                                                                                                                            if (binding7 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterMicObserver micObserver = new TransmitterMicObserver(this, 1);
                                                                                                                                                                                                                            // Progress changes from the vertical seek bar go to
                                                                                                                                                                                                                            // a TransmitterMicObserver built with this activity.
                                                                                                                                                                                                                            binding7.volumeSeekBar.setOnProgressChangeListener(micObserver);

                                                                                                                                                                                                                            TransmitterMicBinding binding8 = this.binding;
                                                                                                                                                                                                                            if (binding8 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }

                                                                                                                                                                                                                            // The label comes from MicRoomCode.load(), not from a
                                                                                                                                                                                                                            // string resource in this layout.
                                                                                                                                                                                                                            String appName = MicRoomCode.load();
                                                                                                                                                                                                                            binding8.appNameText.setText(appName);

                                                                                                                                                                                                                            TransmitterMicBinding binding9 = this.binding;
                                                                                                                                                                                                                            if (binding9 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener7 = new TransmitterClickListener(this, 8);
                                                                                                                                                                                                                            // The action text and the call layout are clickable
                                                                                                                                                                                                                            // on their own, each with a distinct listener value.
                                                                                                                                                                                                                            binding9.actionText.setOnClickListener(clickListener7);

                                                                                                                                                                                                                            TransmitterMicBinding binding10 = this.binding;
                                                                                                                                                                                                                            if (binding10 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener8 = new TransmitterClickListener(this, 9);
                                                                                                                                                                                                                            binding10.callLayout.setOnClickListener(clickListener8);

                                                                                                                                                                                                                            TransmitterMicBinding binding11 = this.binding;
                                                                                                                                                                                                                            if (binding11 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener9 = new TransmitterClickListener(this, 0);
                                                                                                                                                                                                                            // The close icon uses value 0 and the more icon uses
                                                                                                                                                                                                                            // value 1, the last two values of the 0 to 9 set.
                                                                                                                                                                                                                            binding11.closeIcon.setOnClickListener(clickListener9);

                                                                                                                                                                                                                            TransmitterMicBinding binding12 = this.binding;
                                                                                                                                                                                                                            if (binding12 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            TransmitterClickListener clickListener10 = new TransmitterClickListener(this, 1);
                                                                                                                                                                                                                            binding12.moreIcon.setOnClickListener(clickListener10);

                                                                                                                                                                                                                            // These last collectors start after every click
                                                                                                                                                                                                                            // listener is in place. They are also handed this
                                                                                                                                                                                                                            // activity.
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterResumedLauncher(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterTStateLauncher(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterUStateLauncher(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterWStateLauncher(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            BuildersKt.launch(
                                                                                                                                                                                                                                    LifecycleOwnerKt.getLifecycleScope(this),
                                                                                                                                                                                                                                    EmptyCoroutineContext.INSTANCE,
                                                                                                                                                                                                                                    CoroutineStart.DEFAULT,
                                                                                                                                                                                                                                    new TransmitterEventLauncher(this, null)
                                                                                                                                                                                                                            );
                                                                                                                                                                                                                            // The only normal exit. Falling out of any of the
                                                                                                                                                                                                                            // nested checks reaches the throw below instead.
                                                                                                                                                                                                                            return;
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
                }
            }
        }
        // Reached only when a required lookup returned null. i holds the id of that view, so the
        // message names the first missing one in lookup order. For example, if only the seek bar
        // is absent, i is 2131362650 here and that id's resource name is reported.
        String name = inflate.getResources().getResourceName(i);
        // The inflated tree is dropped on this path. setContentView has not been called, and no
        // listener, publisher or collector has been set up.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Chooses between stopping only the recording and closing the whole screen, based on the
     * current view model state. For example, state 3 is not 1 or 2 but equals 3, so publishing
     * becomes true and stopRecording runs. State 0 or 5 differs from all four values, so
     * stopAndFinish runs and publishing is left unchanged.
     */
    public final void startSession() {
        // The state value is cast to Number. A value of another type throws ClassCastException
        // before anything is stopped.
        TransmitterMicViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
            throw null;
        }
        // In states 1 to 4 only the recording is stopped; otherwise the screen is closed.
        if (((Number) viewModel.state.getValue()).intValue() != 1) {
            // The state is read again for each comparison rather than once. Each comparison sees
            // the value current at its own read.
            TransmitterMicViewModel viewModel2 = this.viewModel;
            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                throw null;
            }
            if (((Number) viewModel2.state.getValue()).intValue() != 2) {
                TransmitterMicViewModel viewModel3 = this.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                    throw null;
                }
                if (((Number) viewModel3.state.getValue()).intValue() != 3) {
                    TransmitterMicViewModel viewModel4 = this.viewModel;
                    if (viewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
                        throw null;
                    }
                    if (((Number) viewModel4.state.getValue()).intValue() != 4) {
                        // Leaves at once, so on this path publishing is not set and stopRecording
                        // is not called after the session has been closed.
                        stopAndFinish();
                        return;
                    }
                }
            }
        }
        // Set before stopRecording, so the flag is already true even if that call throws.
        this.publishing = true;
        // A null view model throws here after publishing has already been set to true.
        TransmitterMicViewModel viewModel5 = this.viewModel;
        if (viewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
            throw null;
        }
        // Mended: the recording to stop is this screen's own (MicRecorder); the session's was never started.
        ((MicRecorder) viewModel5.recorder).stopRecording();
    }

    /**
     * Asks for confirmation, and a new dialog is built on every call. The positive button handler
     * is given this activity; the negative one is a DialogDismissListener that holds no reference
     * to it.
     */
    public final void showConfirmDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(2132017234);
        // The negative button is written straight into the builder's params instead of through a
        // builder method. Its text is resolved now through the params' context.
        TransmitterDismissListener listener = new TransmitterDismissListener(6);
        builder.setNegativeButton(2132017231, listener);

        // The positive button goes through the builder method, unlike the negative one above.
        builder.setPositiveButton(2132017246, new PermissionDialogClickListener(1, this));
        // build() creates the dialog and show() displays it immediately.
        builder.build().show();
    }

    /**
     * Tears down in order: usage tracking, then the state collector, then the session, and only
     * then finish(). finish() only asks for the activity to close, so all three releases have
     * already run by the time closing begins.
     */
    public final void stopAndFinish() {
        // If viewModel is still null, the throw happens before anything is stopped, closed or
        // finished.
        TransmitterMicViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transmitterViewModel");
            throw null;
        }
        viewModel2.tokboxUsageManager.stop();
        viewModel2.recordingStateCollector.release();
        ((SessionController) viewModel2.tokBoxManager).closeSession();
        // publishing is not changed on this path.
        finish();
    }
}
