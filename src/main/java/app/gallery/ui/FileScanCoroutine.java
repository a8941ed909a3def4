/*
 * Runs as a coroutine body that, once started, launches a FileSizeUpdate job in its own scope and
 * then finishes at once with Unit. create copies the captured dispatcher, binding, path and
 * fragment into a fresh instance and records the scope argument. invoke chains create and
 * invokeSuspend, and invokeSuspend reads that scope back to launch the child. The child gets the
 * same four captured values plus a null argument.
 */
package app.gallery.ui;

import kotlin.ResultKt;
import com.easy.apps.garbebex.databinding.FileScanItemBinding;

public final class FileScanCoroutine extends lambdas.SuspendLambda implements functions.Function2 {
    public final String path;
    /**
     * Set only by create, so it stays null on an instance built straight from the constructor;
     * invokeSuspend therefore has to run on an instance that create produced.
     */
    public Object scope;
    public final coroutines.CoroutineDispatcher dispatcher;
    public final FileScanItemBinding binding;
    public final FolderSelectFragment model;

    public FileScanCoroutine(coroutines.CoroutineDispatcher dispatcher, FileScanItemBinding fileScanItemBinding, continuations.Continuation continuation, String str, FolderSelectFragment folderSelectFragment) {
        super(2, continuation);
        this.binding = fileScanItemBinding;
        this.dispatcher = dispatcher;
        this.model = folderSelectFragment;
        this.path = str;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        FolderSelectFragment folderSelectFragment = this.model;
        String str = this.path;
        FileScanItemBinding fileScanItemBinding = this.binding;
        FileScanCoroutine fileScanCoroutine = new FileScanCoroutine(dispatcher, fileScanItemBinding, continuation, str, folderSelectFragment);
        fileScanCoroutine.scope = obj;
        return fileScanCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileScanCoroutine) create((app.coroutine.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failure result, so the launch is skipped.
        ResultKt.throwOnFailure(obj);
        app.coroutine.CoroutineScope coroutineScope = (app.coroutine.CoroutineScope) this.scope;
        FileSizeUpdate fileSizeUpdate = new FileSizeUpdate(dispatcher, binding, null, path, model);
        // Returns right after launching and does not wait for the child, so the Unit result does
        // not mean the size update has finished.
        app.coroutine.CoroutineLauncher.launch(coroutineScope, null, null, fileSizeUpdate, 3);
        return core.Unit.INSTANCE;
    }
}
