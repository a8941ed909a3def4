package app.gallery.ui2;

import com.easy.apps.garbebex.activity.FolderActivity;

import app.coroutine.CoroutineScope;
import results.ResultUtils;
import continuations.Continuation2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import functions.Function2;
import units.Unit;

/**
 * Finishes the folder activity. It has no suspension point.
 */
public final class FolderFinishCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation2<? super Unit>, Object> {
    public Object scope;
    public final FolderActivity activity;

    /**
     * Argument order is activity first, continuation second, unlike most sibling coroutines.
     */
    public FolderFinishCoroutine(FolderActivity folderActivity, Continuation2 continuation) {
        super(2, continuation);
        this.activity = folderActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2<?> continuation) {
        FolderFinishCoroutine folderFinishCoroutine = new FolderFinishCoroutine(this.activity, continuation);
        folderFinishCoroutine.scope = obj;
        return folderFinishCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation2<? super Unit> continuation2) {
        return ((FolderFinishCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown, and the activity is then left open.
        ResultUtils.throwOnFailure(obj);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
