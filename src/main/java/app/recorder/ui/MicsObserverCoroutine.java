/*
 * Coroutine body that, when run, starts watching the view model's micsState LiveData and hands
 * each change to a MicsUpdateAction built from the view model, the fragment and the adapter. The
 * observer is bound to the fragment's view lifecycle owner, so LiveData stops delivering once that
 * view is destroyed. Nothing suspends: the body registers the observer and completes at once.
 */
package app.recorder.ui;

import adapters.ItemListAdapter;
import kotlin.Unit;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import app.camera.ui.LambdaObserver;
import app.camera.ui.MicsUpdateAction;
import com.milelia.security.viewmodels.MicsViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MicsObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MicsViewModel viewModel;
    public final RecordingFragment fragment;
    public final ItemListAdapter callback;

    public MicsObserverCoroutine(ItemListAdapter mediaItem, RecordingFragment recordingFragment, Continuation continuationCallback, MicsViewModel micsViewModel) {
        super(2, continuationCallback);
        this.viewModel = micsViewModel;
        this.fragment = recordingFragment;
        this.callback = mediaItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        // Builds a fresh instance holding the same three references for each start; that new
        // object, not this one, is the one whose invokeSuspend runs.
        return new MicsObserverCoroutine(this.callback, this.fragment, continuationCallback, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MicsObserverCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Observes the microphone list with the fragment's view lifecycle
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result instead of going on to
        // register the observer.
        ResultKt.throwOnFailure(obj);
        MicsViewModel micsViewModel = this.viewModel;
        LiveData micsState = micsViewModel.micsState;
        RecordingFragment recordingFragment = this.fragment;
        // getViewLifecycleOwner throws when the fragment has no view, so this coroutine must be
        // started while the view exists.
        LifecycleOwner viewLifecycleOwner = recordingFragment.getViewLifecycleOwner();
        MicsUpdateAction micsUpdateAction = new MicsUpdateAction(micsViewModel, recordingFragment, this.callback, 1);
        micsState.observe(viewLifecycleOwner, new LambdaObserver(micsUpdateAction, 1));
        return Unit.INSTANCE;
    }
}
