/*
 * Filters a media list in place inside a coroutine. invokeSuspend removes every element that a new
 * ReflectionPredicate accepts and returns whether any was removed, boxed as Boolean. The
 * constructor's list is modified directly, and create hands the same list to each clone, so all
 * clones share it.
 */
package app.gallery.ui2;

import renmero.items.Media;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.ArrayList;

public final class RemoveItemsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public Object scope;
    /**
     * Mutated by invokeSuspend; callers see the removals in their own reference.
     */
    public final ArrayList<Media> items;

    public RemoveItemsCoroutine(ArrayList<Media> arrayList, Continuation continuation) {
        super(2, continuation);
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        RemoveItemsCoroutine removeItemsCoroutine = new RemoveItemsCoroutine(this.items, continuation);
        removeItemsCoroutine.scope = obj;
        return removeItemsCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation2) {
        return ((RemoveItemsCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // removeIf returns false for an empty list or when nothing matches; for example, three
        // items with one match leave two items and return true.
        return Boolean.valueOf(this.items.removeIf(new ReflectionPredicate()));
    }
}
