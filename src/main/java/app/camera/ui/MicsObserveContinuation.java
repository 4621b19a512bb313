/*
 * Coroutine body that subscribes the camera fragment to the mics view model's microphone map. When
 * it runs, it registers a LambdaObserver around a MicsChangeHandler on micsState, using the
 * fragment's view lifecycle as owner. The body has no suspension point, so it finishes in the same
 * call that starts it.
 */
package app.camera.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import adapters.ItemListAdapter;

import com.milelia.security.viewmodels.MicsViewModel;

import kotlin.Unit;

public final class MicsObserveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraFragment fragment;
    public final ItemListAdapter adapter;
    public final MicsViewModel viewModel;

    /**
     * super(2, completion) declares the two-argument arity that Function2.invoke relies on.
     */
    public MicsObserveContinuation(ItemListAdapter adapter, CameraFragment fragment, Continuation completion, MicsViewModel model) {
        super(2, completion);
        this.viewModel = model;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        CameraFragment fragment = this.fragment;
        // Each run gets a fresh instance that carries the same adapter, fragment and view model.
        return new MicsObserveContinuation(this.adapter, fragment, completion, this.viewModel);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // invoke builds a new instance through create and runs its body at once. It always returns
        // Unit, since nothing can suspend.
        MicsObserveContinuation continuation = (MicsObserveContinuation) create(receiver, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before anything is registered.
        ResultKt.throwOnFailure(obj);
        MicsChangeHandler observerFunction = new MicsChangeHandler(this.viewModel, this.fragment, this.adapter, 0);
        // getViewLifecycleOwner throws if the fragment has no view, so this must run while the
        // fragment's view exists.
        this.viewModel.micsState.observe(this.fragment.getViewLifecycleOwner(), new LambdaObserver(observerFunction, 0));
        return Unit.INSTANCE;
    }
}
