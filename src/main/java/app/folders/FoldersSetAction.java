/*
 * A suspend lambda that rebuilds a FolderListViewModel's full folder list. It filters the leading
 * folders of the current list against the captured FoldersData and stores the result through
 * setAllFolders.
 */
package app.folders;

import renmero.items.FoldersData;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FoldersSetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FoldersData data;
    public final FolderListViewModel repository;

    public FoldersSetAction(FolderListViewModel foldersRepository, FoldersData foldersData, Continuation completion) {
        super(2, completion);
        this.repository = foldersRepository;
        this.data = foldersData;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The receiver scope is not kept; each run carries only the repository and the data.
        return new FoldersSetAction(this.repository, this.data, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((FoldersSetAction) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the list is touched.
        ResultKt.throwOnFailure(obj);
        FolderListViewModel foldersRepository = this.repository;
        // After loadFolders the list also holds the title row, which filterFolders (folders only)
        // can't take, and after it the shown hidden folders, which loadFolders appends again:
        // only the folders before the title are filtered.
        foldersRepository.setAllFolders(FolderListViewModel.filterFolders(foldersRepository, this.data, kotlin.collections.CollectionsKt.filterIsInstance(kotlin.collections.CollectionsKt.takeWhile(foldersRepository.getAllFolders(), item -> !(item instanceof renmero.items.TitleItem)), renmero.items.Folder.class)));
        return Unit.INSTANCE;
    }
}
