/*
 * An outer suspend block that, given a coroutine scope, starts a FolderScanItemCoroutine in that
 * scope for one folder path and item binding. The pending task, binding, fragment and path are
 * copied into each new instance by create, and the scope is kept in result. The block does not
 * wait for the launched work: it returns Unit as soon as the launch call returns.
 */
package app.gallery2;

import app.coroutine.CoroutineLauncher;
import app.coroutine.PendingTask;
import app.runtime.ResultUtils;
import com.easy.apps.garbebex.databinding.FolderScanItemBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FolderScanSuspend extends SuspendLambda implements Function2 {
    /**
     * Scope passed to create; invokeSuspend uses it as the scope in which the scan item coroutine
     * is launched.
     */
    public Object result;
    public final FolderScanItemBinding binding;
    public final PendingTask owner;
    public final FolderFragment fragment;
    public final String path;

    public FolderScanSuspend(PendingTask task, FolderScanItemBinding itemBinding, Continuation continuation, FolderFragment folder, String folderPath) {
        super(2, continuation);
        this.binding = itemBinding;
        this.owner = task;
        this.fragment = folder;
        this.path = folderPath;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        FolderFragment fragment = this.fragment;
        String folderPath = this.path;
        FolderScanItemBinding itemBinding = this.binding;
        FolderScanSuspend scanSuspend = new FolderScanSuspend(this.owner, itemBinding, continuation, fragment, folderPath);
        scanSuspend.result = object;
        return scanSuspend;
    }

    @Override
    public final Object invoke(Object object, Object completion) {
        return ((FolderScanSuspend)this.create((CoroutineScope)object, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(object);
        CoroutineScope scope = (CoroutineScope)this.result;
        FolderScanItemBinding binding = this.binding;
        // The inner coroutine receives the same owner, binding, fragment and path, with a null
        // continuation. Because the block returns Unit right after this call, whatever the inner
        // coroutine does happens outside this block's own completion.
        CoroutineLauncher.launch(scope, null, null, new FolderScanItemCoroutine(this.owner, binding, null, this.fragment, this.path), 3);
        return Unit.INSTANCE;
    }
}
