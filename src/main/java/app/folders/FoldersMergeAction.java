package app.folders;

import renmero.items.FoldersData;

import app.continuation.Continuation;
import app.core.Unit;
import app.coroutine.CoroutineScope;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.results.ResultUtils;
import app.suspending.SuspendLambda;

/**
 * Replaces repository.visibleFolders with the result of filterFolders applied to it and data.
 */
public final class FoldersMergeAction extends SuspendLambda implements Function2 {
    public final FoldersData data;
    public final FoldersRepository repository;

    public FoldersMergeAction(FoldersRepository foldersRepository, FoldersData foldersData, Continuation completion) {
        super(2, completion);
        this.repository = foldersRepository;
        this.data = foldersData;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Every copy shares the same repository and data; the scope argument is not kept.
        return new FoldersMergeAction(this.repository, this.data, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((FoldersMergeAction) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Reading and writing visibleFolders are separate steps, so runs that overlap can each
        // start from the same old list. Callers that need ordering must run them one at a time.
        FoldersRepository foldersRepository = this.repository;
        foldersRepository.visibleFolders = FoldersRepository.filterFolders(foldersRepository, this.data, foldersRepository.visibleFolders);
        return Unit.INSTANCE;
    }
}
