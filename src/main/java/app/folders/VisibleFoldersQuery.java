/*
 * A suspend lambda that, when run, returns the visible folder paths from the repository's
 * prefCreatedFoldersCache as its result instead of Unit, so whoever awaits it receives that value.
 */
package app.folders;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VisibleFoldersQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public VisibleFoldersQuery(FolderListViewModel foldersRepository, Continuation completion) {
        super(2, completion);
        this.repository = foldersRepository;
    }

    public final FolderListViewModel repository;

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Only the repository is carried into the new instance; the receiver scope is dropped
        // because the body never reads it.
        return new VisibleFoldersQuery(this.repository, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((VisibleFoldersQuery) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the cache is read.
        ResultKt.throwOnFailure(obj);
        return this.repository.getPrefCreatedFoldersCache().getVisibleFolderPaths();
    }
}
