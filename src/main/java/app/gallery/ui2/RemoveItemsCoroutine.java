package app.gallery.ui2;

import renmero.items.Media;
import app.coroutine.CoroutineScope;
import results.ResultUtils;
import continuations.Continuation2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import functions.Function2;
import units.Unit;

import java.util.ArrayList;

/**
 * Removes the entries matched by ItemRemovalPredicate from items and reports whether any were
 * removed.
 */
public final class RemoveItemsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation2<? super Boolean>, Object> {
    public Object scope;
    public final ArrayList<Media> items;

    public RemoveItemsCoroutine(ArrayList<Media> arrayList, Continuation2 continuation) {
        super(2, continuation);
        this.items = arrayList;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2<?> continuation) {
        // Every instance works on the same list object.
        RemoveItemsCoroutine removeItemsCoroutine = new RemoveItemsCoroutine(this.items, continuation);
        removeItemsCoroutine.scope = obj;
        return removeItemsCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation2<? super Boolean> continuation2) {
        return ((RemoveItemsCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Mutates the caller's list in place. The result is true only if at least one element was
        // removed.
        return Boolean.valueOf(this.items.removeIf(new ItemRemovalPredicate()));
    }
}
