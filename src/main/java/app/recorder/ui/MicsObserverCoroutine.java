package app.recorder.ui;

import B2.MediaItem;
import Y2.Unit;
import androidx.lifecycle.B_2;
import androidx.lifecycle.LifecycleOwner;
import app.camera.ui.LambdaObserver;
import app.camera.ui.MicsUpdateAction;
import com.milelia.security.viewmodels.MicsViewModel;
import t3.TaskScope;
import W2.ResultKt;
import a3.ContinuationCallback;
import c3.SuspendBlock;
import i3.TwoArgFunction;

/**
 * Suspend block that registers the microphone-list observer for the recording fragment. It carries
 * the view model, fragment and callback through each coroutine restart.
 */
public final class MicsObserverCoroutine extends SuspendBlock implements TwoArgFunction {
    public final MicsViewModel viewModel;
    public final RecordingFragment fragment;
    public final MediaItem callback;

    public MicsObserverCoroutine(MediaItem mediaItem, RecordingFragment recordingFragment, ContinuationCallback continuationCallback, MicsViewModel micsViewModel) {
        super(continuationCallback);
        this.viewModel = micsViewModel;
        this.fragment = recordingFragment;
        this.callback = mediaItem;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        return new MicsObserverCoroutine(this.callback, this.fragment, continuationCallback, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MicsObserverCoroutine) create((TaskScope) obj, (ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Observes the microphone list with the fragment's view lifecycle
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any observer is registered.
        ResultKt.throwOnFailure(obj);
        MicsViewModel micsViewModel = this.viewModel;
        B_2 b_2 = micsViewModel.micsState;
        RecordingFragment recordingFragment = this.fragment;
        // Uses the view's lifecycle owner rather than the fragment. Observation then follows the
        // view, which can be destroyed and recreated while the fragment lives on.
        LifecycleOwner viewLifecycleOwner = recordingFragment.getViewLifecycleOwner();
        MicsUpdateAction micsUpdateAction = new MicsUpdateAction(micsViewModel, recordingFragment, this.callback, 1);
        b_2.observe(viewLifecycleOwner, new LambdaObserver(micsUpdateAction, 1));
        // Finishes as soon as the observer is registered; later list updates arrive through the
        // observer, not through this block.
        return Unit.INSTANCE;
    }
}
