/*
 * A two-argument suspend block that returns the list of selected media from the
 * SelectionMenuController it was built with. create makes a new instance with the same controller
 * and stores the scope argument in item. invoke chains create and invokeSuspend, so each call runs
 * on its own instance, and the block returns its list without ever suspending.
 */
package app.gallery2;

import app.media.SelectionMenuController;
import kotlin.ResultKt;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("rawtypes")
public final class FetchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope passed to create; invokeSuspend only casts it.
     */
    public Object item;
    public final SelectionMenuController source;

    public FetchSuspend(Continuation continuation, SelectionMenuController parent) {
        super(2, continuation);
        this.source = parent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FetchSuspend fetchSuspend = new FetchSuspend(continuation, this.source);
        fetchSuspend.item = obj;
        return fetchSuspend;
    }

    @Override
    public final Object invoke(Object object, Object completion) {
        // Each invoke builds a fresh instance and runs it at once with Unit as the resume value.
        return ((FetchSuspend)(Object)this.create((CoroutineScope)object, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here before any work is done.
        ResultKt.throwOnFailure(object);
        CoroutineScope coroutineScope = (CoroutineScope)this.item;
        // The list is read when the block runs, so it reflects the selection at that moment, not
        // at construction.
        List list = this.source.selectedMedia();
        return list;
    }
}
