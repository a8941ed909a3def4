package app.gallery.ui;

import kotlin.ResultKt;
import com.easy.apps.garbebex.databinding.FolderScanItemBinding;

/**
 * Suspend lambda that launches a child coroutine to update one folder item's view and returns
 * without waiting for it.
 */
public final class FolderScanCoroutine extends lambdas.SuspendLambda implements functions.Function2 {
    public final String path;
    public final FolderSelectionFragment model;
    public Object scope;
    public final coroutines.CoroutineDispatcher dispatcher;
    public final FolderScanItemBinding binding;

    public FolderScanCoroutine(coroutines.CoroutineDispatcher dispatcher, FolderScanItemBinding folderScanItemBinding, continuations.Continuation continuation, String str, FolderSelectionFragment folderSelectionFragment) {
        super(2, continuation);
        this.binding = folderScanItemBinding;
        this.dispatcher = dispatcher;
        this.model = folderSelectionFragment;
        this.path = str;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        FolderSelectionFragment model = this.model;
        String path = this.path;
        FolderScanItemBinding binding = this.binding;
        FolderScanCoroutine folderScanCoroutine = new FolderScanCoroutine(dispatcher, binding, continuation, path, model);
        // The receiver scope is kept here; invokeSuspend launches the child into it.
        folderScanCoroutine.scope = obj;
        return folderScanCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create, so no run reuses another's scope.
        return ((FolderScanCoroutine) create((app.coroutine.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        app.coroutine.CoroutineScope coroutineScope = (app.coroutine.CoroutineScope) this.scope;
        // A null continuation means the updater starts as its own coroutine rather than resuming
        // this one.
        FolderScanItemUpdater folderScanItemUpdater = new FolderScanItemUpdater(dispatcher, binding, null, path, model);
        // Returns right after launching, so the update runs independently of this body.
        app.coroutine.CoroutineLauncher.launch(coroutineScope, null, null, folderScanItemUpdater, 3);
        return core.Unit.INSTANCE;
    }
}
