package app.folders;

import app.continuation.Continuation;
import app.core.Unit;
import app.coroutine.CoroutineScope;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.results.ResultUtils;
import app.suspending.SuspendLambda;

/**
 * Returns createdFoldersCache.getVisibleFolderPaths() as the coroutine's result, not Unit.
 */
public final class VisibleFoldersQuery extends SuspendLambda implements Function2 {
    public VisibleFoldersQuery(FoldersRepository foldersRepository, Continuation completion) {
        super(2, completion);
        this.repository = foldersRepository;
    }

    public final FoldersRepository repository;

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is dropped; only the repository carries over.
        return new VisibleFoldersQuery(this.repository, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((VisibleFoldersQuery) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Whatever the cache returns, including null or an empty set, passes straight through to
        // the awaiting caller.
        return this.repository.createdFoldersCache.getVisibleFolderPaths();
    }
}
