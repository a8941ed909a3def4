/*
 * Closes the folder activity from inside a coroutine. invokeSuspend rethrows a failed resume
 * result and otherwise calls finish, completing with Unit. create copies the activity into a fresh
 * instance that holds the scope, and invoke runs that instance immediately.
 */
package app.gallery.ui2;

import com.easy.apps.garbebex.activity.FolderActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FolderFinishCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object scope;
    public final FolderActivity activity;

    /**
     * The activity comes before the continuation here; create passes them in the same order.
     */
    public FolderFinishCoroutine(FolderActivity folderActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = folderActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        FolderFinishCoroutine folderFinishCoroutine = new FolderFinishCoroutine(this.activity, continuation);
        folderFinishCoroutine.scope = obj;
        return folderFinishCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((FolderFinishCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs only when the resume result is a success, since the previous line rethrows
        // failures.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
