package app.camera.ui;

import app.continuations.ContinuationCallback;
import app.functions.CoroutineBody;
import app.lambdas.SuspendBlock;
import app.results.ResultChecks;
import app.scopes.ScopeHandle;
import app.tasks.MediaItem;

import com.milelia.security.viewmodels.MicsViewModel;

import Y2.u_2;

/**
 * Coroutine body that, when run, subscribes the fragment to the view model's mic list state.
 */
public final class MicsObserveContinuation extends SuspendBlock implements CoroutineBody {
    public final CameraFragment fragment;
    public final MediaItem scope;
    public final MicsViewModel viewModel;

    public MicsObserveContinuation(MediaItem scope, CameraFragment fragment, ContinuationCallback completion, MicsViewModel model) {
        super(completion);
        this.viewModel = model;
        this.fragment = fragment;
        this.scope = scope;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback completion) {
        CameraFragment fragment = this.fragment;
        return new MicsObserveContinuation(this.scope, fragment, completion, this.viewModel);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Each invocation builds a fresh copy bound to the new completion, so this instance is
        // never run itself.
        MicsObserveContinuation continuation = (MicsObserveContinuation) create((ScopeHandle) receiver, (ContinuationCallback) completion);
        u_2 unit = u_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before any observer is registered.
        ResultChecks.throwOnFailure(obj);
        MicsChangeHandler observerFunction = new MicsChangeHandler(this.viewModel, this.fragment, this.scope, 0);
        // Observing with the view lifecycle owner ties the subscription to the fragment's view,
        // not to the fragment, so each new view gets its own observer.
        this.viewModel.micsState.observe(this.fragment.getViewLifecycleOwner(), new LambdaObserver(observerFunction, 0));
        return u_2.a;
    }
}
