/*
 * A suspend lambda that publishes a MediaViewModel's folder list to its foldersLiveData, but only
 * while the receiver coroutine scope is active. create keeps the scope in item for that check.
 */
package app.folders;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ListEmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaViewModel owner;
    public Object item;

    public ListEmitCoroutine(Continuation completion, MediaViewModel viewModel) {
        super(2, completion);
        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ListEmitCoroutine coroutine = new ListEmitCoroutine(completion, this.owner);
        coroutine.item = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ListEmitCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before any value is posted.
        ResultKt.throwOnFailure(obj);
        // If the scope was cancelled, nothing is posted and the lambda still ends with Unit.
        if (CoroutineLauncher.isActive((CoroutineScope) this.item)) {
            // toList hands the LiveData a separate read-only snapshot, so later changes to the
            // folders collection don't reach the value observers already received.
            this.owner.foldersLiveData.setValue(CollectionsKt.toList(this.owner.getFolders()));
        }
        return Unit.INSTANCE;
    }
}
