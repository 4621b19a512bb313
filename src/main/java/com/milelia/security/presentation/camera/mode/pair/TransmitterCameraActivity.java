/*
 * Builds a camera-transmitting screen. Creation inflates the layout, checks every required child
 * view, and binds the ones it keeps. It then attaches a video publisher's view from the session
 * controller owned by the view model, reusing an existing publisher when there is one. Next it
 * starts a set of coroutines and wires click listeners to the bound views. Hilt injection state
 * (component manager, saved-state holder) is set up lazily and released in onDestroy. Leaving goes
 * through stopAndFinish, which stops usage tracking, turns the flashlight off, closes the session
 * and finishes the activity.
 */
package com.milelia.security.presentation.camera.mode.pair;

import com.milelia.security.R;
import app.camera.pairing.ZoomLevelAdapter;

import app.installation.CallbackDispatcher;

import app.camera.coroutines.TransmitterCameraClickListener;
import app.camera.coroutines.PermissionDialogClickListener;
import app.camera.coroutines.SettingsPanelLauncher;
import app.camera.coroutines.MutedStateLauncher;
import app.camera.coroutines.DurationLauncher;
import app.camera.coroutines.CameraStateLaunchFive;
import app.camera.coroutines.CameraStateLaunchSix;
import app.camera.coroutines.CameraStateLaunchSeven;
import app.camera.coroutines.TransmitterFlowLauncher;
import app.camera.coroutines.TransmitterItemLauncher;
import app.camera.coroutines.TransmitterDismissListener;
import app.camera.coroutines.TransmitterStatusLauncher;
import app.camera.coroutines.CallbackFunction;
import app.camera.coroutines.BackPressCallback;
import app.camera.coroutines.ActivityInjector;
import app.camera.coroutines.FlashStateLauncher;
import app.camera.coroutines.LaunchBlocks;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.util.CommonUtils;
import app.util.CameraRoomCode;

import app.recorder.jobs.RemotePublisherSubscribeTask;

import app.session.PublisherLogger;
import app.session.SessionController;

import app.camera.CameraCapturer;

import androidx.viewbinding.ViewBindings;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import com.milelia.security.databinding.ActivityTransmitterCameraBinding;

import androidx.core.view.ViewCompat;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.opentok.android.Publisher;
import com.milelia.security.viewmodels.RemoteCameraViewModel;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * Hilt entry point: injection starts from the context-available listener registered in the
 * constructor, and the component comes from a lazily created ActivityComponentManager.
 */
@AndroidEntryPoint
public final class TransmitterCameraActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_FLAGS = 0;
    public static final int $stable = 0;
    /** A constant of this screen that no code reads. */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreate only after all required views are found; each later read checks it for
     * null before use.
     */
    public ActivityTransmitterCameraBinding binding;
    /**
     * Set by performCreate only when the application is a Hilt GeneratedComponentManager, so it
     * can stay null; onDestroy clears it only if set.
     */
    public SavedStateHandleHolder savedStateHolder;
    /**
     * Obtained in onCreate through the Hilt-wrapped factory; stopAndFinish throws if it is still
     * unset when called.
     */
    public RemoteCameraViewModel cameraViewModel;
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * Monitor guarding the one-time creation of activityComponentManager.
     */
    public final Object lock;
    /**
     * Starts false in the constructor.
     */
    public boolean injected;

    /**
     * The listener is registered before any context exists, so it runs during creation, once the
     * activity's context becomes available.
     */
    public TransmitterCameraActivity() {
        this.lock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityInjector(this, 1));
    }

    /**
     * Delegates to componentManager, which creates the manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Wraps the default factory with Hilt's activity factory, so the ViewModelProvider(this)
     * lookup in onCreate gets an injected RemoteCameraViewModel.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * performCreate must run first because it calls super.onCreate and prepares the saved-state
     * holder before the view model is requested.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.performCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Inflated with no parent and not attached, so the root is set later by setContentView;
        // the cast requires the layout root to be a ConstraintLayout.
        View view = this.getLayoutInflater().inflate(R.layout.activity_transmitter_camera, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout)view;
        // Pre-set to the first id checked, so a missing container leaves the block with the right
        // id without an assignment.
        int missingId = R.id.container;
        // Leaves the block with the id of the first required view that is missing.
        missing: {
            // Some views, like this one, are only checked for presence and not kept. They still
            // count as required: if any is absent, creation fails.
            if(((ConstraintLayout)ViewBindings.findChildViewById(view, R.id.container)) == null) {
                break missing;
            }

            // Example: if camera_view is absent, missingId becomes R.id.camera_view, the block is
            // left, and the code after it throws with that view's resource name.
            FrameLayout cameraFrame = (FrameLayout)ViewBindings.findChildViewById(view, R.id.camera_view);
            if(cameraFrame == null) {
                missingId = R.id.camera_view;
                break missing;
            }

            if(((TextView)ViewBindings.findChildViewById(view, R.id.top_caption)) == null) {
                missingId = R.id.top_caption;
                break missing;
            }

            TextView headerText = (TextView)ViewBindings.findChildViewById(view, R.id.info_text);
            if(headerText == null) {
                missingId = R.id.info_text;
                break missing;
            }

            ImageView senaryButton = (ImageView)ViewBindings.findChildViewById(view, R.id.switch_camera_button);
            if(senaryButton == null) {
                missingId = R.id.switch_camera_button;
                break missing;
            }

            ImageView extraImage = (ImageView)ViewBindings.findChildViewById(view, R.id.connected_icon);
            if(extraImage == null) {
                missingId = R.id.connected_icon;
                break missing;
            }

            ImageView quaternaryButton = (ImageView)ViewBindings.findChildViewById(view, R.id.mute_button);
            if(quaternaryButton == null) {
                missingId = R.id.mute_button;
                break missing;
            }

            ImageView tertiaryButton = (ImageView)ViewBindings.findChildViewById(view, R.id.mic_button);
            if(tertiaryButton == null) {
                missingId = R.id.mic_button;
                break missing;
            }

            ImageView primaryButton = (ImageView)ViewBindings.findChildViewById(view, R.id.exit_button);
            if(primaryButton == null) {
                missingId = R.id.exit_button;
                break missing;
            }

            ImageView secondaryButton = (ImageView)ViewBindings.findChildViewById(view, R.id.header_image);
            if(secondaryButton == null) {
                missingId = R.id.header_image;
                break missing;
            }

            if(((LinearLayout)ViewBindings.findChildViewById(view, R.id.top_bar)) == null) {
                missingId = R.id.top_bar;
                break missing;
            }

            if(((ConstraintLayout)ViewBindings.findChildViewById(view, R.id.bottom_bar)) == null) {
                missingId = R.id.bottom_bar;
                break missing;
            }

            LinearLayout buttonRow = (LinearLayout)ViewBindings.findChildViewById(view, R.id.layout_setting);
            if(buttonRow == null) {
                missingId = R.id.layout_setting;
                break missing;
            }

            if(((TextView)ViewBindings.findChildViewById(view, R.id.duration_label)) == null) {
                missingId = R.id.duration_label;
                break missing;
            }

            TextView labelText = (TextView)ViewBindings.findChildViewById(view, R.id.duration_text);
            if(labelText == null) {
                missingId = R.id.duration_text;
                break missing;
            }

            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progress_connecting);
            if(progressBar == null) {
                missingId = R.id.progress_connecting;
                break missing;
            }

            RecyclerView itemList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.item_list);
            if(itemList == null) {
                missingId = R.id.item_list;
                break missing;
            }

            if(((ConstraintLayout)ViewBindings.findChildViewById(view, R.id.toolbar)) == null) {
                missingId = R.id.toolbar;
                break missing;
            }

            TextView statusText = (TextView)ViewBindings.findChildViewById(view, R.id.room_code_text);
            if(statusText == null) {
                missingId = R.id.room_code_text;
                break missing;
            }

            TextView detailText = (TextView)ViewBindings.findChildViewById(view, R.id.timer_text);
            if(detailText == null) {
                missingId = R.id.timer_text;
                break missing;
            }

            TextView quinaryButton = (TextView)ViewBindings.findChildViewById(view, R.id.permission_button);
            if(quinaryButton == null) {
                missingId = R.id.permission_button;
                break missing;
            }

            if(ViewBindings.findChildViewById(view, R.id.divider) == null) {
                missingId = R.id.divider;
                break missing;
            }

            // The binding holds the root plus the fifteen kept views; argument order must match
            // the binding's constructor. The seven checked-only views are not passed.
            this.binding = new ActivityTransmitterCameraBinding(rootLayout, cameraFrame, headerText, senaryButton, extraImage, quaternaryButton, tertiaryButton, primaryButton, secondaryButton, buttonRow, labelText, progressBar, itemList, statusText, detailText, quinaryButton);
            this.setContentView(rootLayout);
            // Looked up only after setContentView, because findViewById searches the installed
            // content view.
            View mainView = this.findViewById(R.id.main_layout);
            CallbackDispatcher insetsListener = new CallbackDispatcher(3);
            ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
            // The display stays on while this screen is shown.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Goes through the overridden default factory, so Hilt supplies the view model's
            // dependencies.
            this.cameraViewModel = (RemoteCameraViewModel)new ViewModelProvider(this).get(RemoteCameraViewModel.class);
            BackPressCallback backPressCallback = new BackPressCallback(1, this);
            // Registered with this activity as lifecycle owner, so the callback is removed
            // automatically when the activity is destroyed.
            this.getOnBackPressedDispatcher().addCallback(this, backPressCallback);
            RemoteCameraViewModel viewModel = this.cameraViewModel;
            // Each read of a late-set field repeats this check. Reaching the throw raises Kotlin's
            // UninitializedPropertyAccessException naming the field.
            if(viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                throw null;
            }

            ActivityTransmitterCameraBinding cameraBinding = this.binding;
            if(cameraBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            FrameLayout cameraView = cameraBinding.cameraView;
            Intrinsics.checkNotNullExpressionValue(cameraView, "cameraView");
            // The session controller lives inside the view model, so its publisher and capturer
            // outlive a configuration-change recreation of this activity.
            SessionController sessionController = (SessionController)viewModel.tokBoxManager;
            // Builds the capturer and publisher only while the session controller has none. When
            // one already exists (a recreation), its view moves from the old frame to cameraView.
            if(sessionController.publisher == null) {
                Object capturerLock = CameraCapturer.LOCK;
                Context context = cameraView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The capturer is created with low resolution at 30 frames per second before the
                // publisher is built, so the publisher can use it.
                Publisher.CameraCaptureResolution resolution = Publisher.CameraCaptureResolution.LOW;
                Publisher.CameraCaptureFrameRate frameRate = Publisher.CameraCaptureFrameRate.FPS_30;
                sessionController.cameraCapturer = new CameraCapturer(context, resolution, frameRate);
                // Supplying the custom capturer makes the publisher take frames from it instead of
                // a default camera source.
                Publisher publisher = new Publisher.Builder(cameraView.getContext()).capturer(sessionController.cameraCapturer).build();
                publisher.setPublisherListener(new PublisherLogger());
                // Sets the video scale style to fill for the publisher's renderer view.
                publisher.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
                sessionController.publisher = publisher;
                cameraView.addView(publisher.getView());
            } else {
                View publisherView = sessionController.publisher.getView();
                // An Android view can have only one parent, and addView throws if the child is
                // still attached, so the old frame must release it first.
                if(publisherView.getParent() != null) {
                    ((ViewGroup) publisherView.getParent()).removeView(publisherView);
                }
                cameraView.addView(publisherView);
            }

            viewModel = this.cameraViewModel;
            if(viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                throw null;
            }

            // Runs in the view model's scope on the IO dispatcher, so it is not cancelled with
            // this activity. The launches below use the lifecycle scope and are cancelled on
            // destroy.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemotePublisherSubscribeTask(viewModel, null));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LaunchBlocks.of(new DurationLauncher(this)));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransmitterFlowLauncher(this, null));
            ActivityTransmitterCameraBinding primaryBinding = this.binding;
            if(primaryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // One listener class serves all buttons; the integer selects the behaviour. Indices 0
            // to 5 go to the exit, header image, mic, mute, permission and switch-camera views.
            primaryBinding.primaryButton.setOnClickListener(new TransmitterCameraClickListener(this, 0));
            // The same list and adapter instances are handed to TransmitterItemLauncher, so the
            // coroutine works on exactly what the list view displays.
            List items = CommonUtils.buildLevelList();
            ZoomLevelAdapter adapter = new ZoomLevelAdapter(items, new CallbackFunction(1, this));
            ActivityTransmitterCameraBinding listBinding = this.binding;
            if(listBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // The adapter is attached before the coroutine that receives it is launched.
            listBinding.itemList.setAdapter(adapter);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransmitterItemLauncher(this, items, adapter, null));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransmitterStatusLauncher(this, null));
            ActivityTransmitterCameraBinding secondaryBinding = this.binding;
            if(secondaryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            secondaryBinding.secondaryButton.setOnClickListener(new TransmitterCameraClickListener(this, 1));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LaunchBlocks.of(new SettingsPanelLauncher(this)));
            ActivityTransmitterCameraBinding tertiaryBinding = this.binding;
            if(tertiaryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            tertiaryBinding.tertiaryButton.setOnClickListener(new TransmitterCameraClickListener(this, 2));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LaunchBlocks.of(new FlashStateLauncher(this)));
            ActivityTransmitterCameraBinding quaternaryBinding = this.binding;
            if(quaternaryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            quaternaryBinding.quaternaryButton.setOnClickListener(new TransmitterCameraClickListener(this, 3));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LaunchBlocks.of(new MutedStateLauncher(this)));
            ActivityTransmitterCameraBinding statusBinding = this.binding;
            if(statusBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Set once at creation; nothing here updates it afterwards.
            statusBinding.statusText.setText(CameraRoomCode.code());
            ActivityTransmitterCameraBinding quinaryBinding = this.binding;
            if(quinaryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            quinaryBinding.quinaryButton.setOnClickListener(new TransmitterCameraClickListener(this, 4));
            ActivityTransmitterCameraBinding senaryBinding = this.binding;
            if(senaryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            senaryBinding.senaryButton.setOnClickListener(new TransmitterCameraClickListener(this, 5));
            // Three more lifecycle-scoped launches, all cancelled automatically when the activity
            // is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LaunchBlocks.of(new CameraStateLaunchFive(this)));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LaunchBlocks.of(new CameraStateLaunchSix(this)));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LaunchBlocks.of(new CameraStateLaunchSeven(this)));
            // Success path ends here, so only a missing view reaches the throw below.
            return;
        }

        // getResourceName returns the full "package:type/entry" form, so the message names the
        // exact layout id that was absent.
        String missingName = rootLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }

    /**
     * holder is null when the application is not a Hilt component manager, hence the check before
     * clearing.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHolder;
        if(holder != null) {
            holder.clear();
        }
    }

    /**
     * Double-checked locking: the unsynchronized read avoids locking once the manager exists, and
     * the second read inside the lock keeps two threads from each creating one.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if(this.activityComponentManager == null) {
            Object lockObject = this.lock;
            synchronized(lockObject) {
                if(this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.activityComponentManager;
    }

    /**
     * The positive button is handled by PermissionDialogClickListener with this activity and the
     * negative by TransmitterDismissListener. The dialog is built and shown in one step.
     */
    public final void showConfirmDialog() {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
        dialogBuilder.setMessage(R.string.leave_session_question);
        PermissionDialogClickListener confirmListener = new PermissionDialogClickListener(0, this);
        dialogBuilder.setPositiveButton(R.string.dialog_leave, confirmListener);
        TransmitterDismissListener dismissListener = new TransmitterDismissListener(3);
        dialogBuilder.setNegativeButton(R.string.dialog_cancel, dismissListener);
        dialogBuilder.create().show();
    }

    /**
     * Order matters: usage tracking stops first, then the flashlight is switched off while the
     * session is still open, and the activity finishes only after closeSession. If the view model
     * was never assigned, nothing is stopped and the call throws.
     */
    public final void stopAndFinish() {
        RemoteCameraViewModel viewModel = this.cameraViewModel;
        if(viewModel != null) {
            viewModel.tokboxUsageManager.stop();
            SessionController sessionController = (SessionController)viewModel.tokBoxManager;
            sessionController.setFlashlight(false);
            sessionController.closeSession();
            this.finish();
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
        throw null;
    }

    /**
     * Holds the real super.onCreate call, so onCreate calls this before anything else.
     */
    public final void performCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a Hilt component manager, savedStateHolder stays null and
        // onDestroy skips clearing it.
        if((this.getApplication() instanceof GeneratedComponentManager)) {
            SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
            this.savedStateHolder = holder;
            // An invalid holder gets the default view-model creation extras, so saved-state
            // handles can be built for view models created afterwards.
            if(holder.isInvalid()) {
                holder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }
}
