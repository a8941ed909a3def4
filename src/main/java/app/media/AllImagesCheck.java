/*
 * Answers whether every Media in a fixed list has type IMAGE, as a Kotlin suspend lambda. A caller
 * runs it through invoke with a CoroutineScope and a Continuation. invoke calls create to build a
 * fresh instance bound to that scope, then runs invokeSuspend on it directly. invokeSuspend has no
 * suspension point and returns a Boolean.
 */
package app.media;

import kotlinx.coroutines.CoroutineScope;

import renmero.items.Media;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class AllImagesCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Media list to check, given at construction and passed to each instance that create builds.
     */
    public final List  items;
    public Object scope;

    public AllImagesCheck(List list, Continuation continuation) {
        super(2, continuation);
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        AllImagesCheck check = new AllImagesCheck(items, continuation);
        check.scope = obj;
        return check;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        return ((AllImagesCheck)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure carried by the incoming value before any item is read.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutinescope  =(CoroutineScope)scope;
        boolean flag = false;
        Iterator iterator1 = items.iterator();
        // True only when every item is an image; an empty list counts as true.
        do
        {
            if (!iterator1.hasNext())
            {
                flag = true;
                break;
            }
            // Stops at the first item that is not an image and leaves flag false; for example
            // [IMAGE, VIDEO] ends on the second item with false.
            if(((Media)iterator1.next()).getType() != Media.Type.IMAGE)
            {
                break;
            }
        } while (true);
        // The primitive boolean is boxed to Boolean to fit the Object return type.
        return flag;
    }
}
