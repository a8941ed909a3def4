/*
 * Coroutine body that launches a FolderScanItemUpdater in its scope and then completes with Unit.
 * create clones the captured Deferred, item binding, path and fragment into a new instance and
 * stores the scope argument. invokeSuspend reads that scope to launch the child, whose work is the
 * updater's run method. The Deferred of CharSequence goes to the updater unchanged, so whatever
 * text it yields is resolved inside the updater, not here.
 */
package app.gallery.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import com.easy.apps.garbebex.databinding.FolderScanItemBinding;

public final class FolderScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final FolderSelectionFragment model;
    public Object scope;
    /**
     * Despite its name, this holds a Deferred whose CharSequence result the updater receives;
     * nothing in this class awaits it.
     */
    public final Deferred<CharSequence> dispatcher;
    public final FolderScanItemBinding binding;

    public FolderScanCoroutine(Deferred<CharSequence> dispatcher, FolderScanItemBinding folderScanItemBinding, Continuation continuation, String str, FolderSelectionFragment folderSelectionFragment) {
        super(2, continuation);
        this.binding = folderScanItemBinding;
        this.dispatcher = dispatcher;
        this.model = folderSelectionFragment;
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FolderSelectionFragment model = this.model;
        String path = this.path;
        FolderScanItemBinding binding = this.binding;
        FolderScanCoroutine folderScanCoroutine = new FolderScanCoroutine(dispatcher, binding, continuation, path, model);
        folderScanCoroutine.scope = obj;
        return folderScanCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FolderScanCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result given on resume is rethrown before the child is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        FolderScanItemUpdater folderScanItemUpdater = new FolderScanItemUpdater(dispatcher, binding, path, model);
        // The launched lambda ignores its scope argument and passes only the completion on to run,
        // so run supplies the job's whole body and result.
        app.coroutine.CoroutineLauncher.launch(coroutineScope, null, null, (Function2<Object, Object, Object>) (scope, completion) -> folderScanItemUpdater.run((Continuation) completion), 3);
        return Unit.INSTANCE;
    }
}
