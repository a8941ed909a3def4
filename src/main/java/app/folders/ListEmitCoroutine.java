package app.folders;

import app.callback.CollectionUtils;
import app.continuation.Continuation;
import app.core.Unit;
import app.coroutine.CoroutineLauncher;
import app.coroutine.CoroutineScope;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.results.ResultUtils;
import app.suspending.SuspendLambda;

/**
 * Publishes a list built from owner.folders to owner.foldersLiveData, at most once per run.
 */
public final class ListEmitCoroutine extends SuspendLambda implements Function2 {
    public final MediaViewModel owner;
    public Object item;

    public ListEmitCoroutine(Continuation completion, MediaViewModel viewModel) {
        super(2, completion);
        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ListEmitCoroutine coroutine = new ListEmitCoroutine(completion, this.owner);
        // Keeps the scope passed in so invokeSuspend can check it for cancellation.
        coroutine.item = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ListEmitCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Skips the publish once the scope is no longer active, so a cancelled run leaves the
        // previous list in place.
        if (CoroutineLauncher.isActive((CoroutineScope) this.item)) {
            this.owner.foldersLiveData.setValue(CollectionUtils.toList(this.owner.folders));
        }
        return Unit.INSTANCE;
    }
}
