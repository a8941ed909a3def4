/*
 * Coroutine body that writes the captured info string into the objectsInfo view of the folder
 * screen and resumes with Unit. The binding is fetched from the activity on each run and cast, so
 * it must be an ActivityFolderBinding. Since it calls setText on a view, the coroutine has to run
 * on Android's main thread. create and invoke rebuild the instance with the same folder and text.
 */
package app.gallery.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.easy.apps.garbebex.databinding.ActivityFolderBinding;

public final class FolderInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseFolderActivity folder;
    public final String info;
    public Object scope;

    public FolderInfoCoroutine(Continuation completion, BaseFolderActivity folder, String info) {
        super(2, completion);
        this.folder = folder;
        this.info = info;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        FolderInfoCoroutine coroutine = new FolderInfoCoroutine(completion, folder, info);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FolderInfoCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the view is touched.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        ((ActivityFolderBinding) folder.getViewBinding()).objectsInfo.setText(info);
        return Unit.INSTANCE;
    }
}
